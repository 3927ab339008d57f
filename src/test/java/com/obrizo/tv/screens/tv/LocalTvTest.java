/*
 * Tests local broadcast TV by replacing the system's tv_input service with a dynamic proxy. The
 * proxy answers from a given list of TvInputInfo and records the input id of each createSession in
 * tuned. tuner() builds one tuner input through TvInputInfo's private constructor by reflection,
 * and publish() registers the proxy. Each test then builds TvActivity at channel position 0. The
 * first test answers the input's setup screen with two channels and checks saving, tuning and
 * up/down zapping. The second publishes no input, saves one channel directly and checks that
 * zapping leaves the name blank.
 */
package com.obrizo.tv.screens.tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Icon;
import android.hardware.hdmi.HdmiDeviceInfo;
import android.media.tv.ITvInputManager;
import android.media.tv.TvInputInfo;
import android.os.Binder;
import android.os.Bundle;

import com.obrizo.tv.TestApp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * Local broadcast TV. The device's TV input service is the host's part: the test publishes
 * one tuner input (with its setup screen) as the system's tv_input service, and records the
 * sessions the screen's TvView asks it for (one per tune).
 */
@RunWith(RobolectricTestRunner.class)
public class LocalTvTest {
    /**
     * The proxy records this id on each session request. The first test expects it exactly once.
     */
    private static final String INPUT = "com.example.tuner/.TunerService";
    /**
     * JUnit builds a new instance per test, so each test starts with an empty list.
     */
    private final List<String> tuned = new ArrayList<>();

    private TvInputInfo tuner() throws Exception {
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "com.example.tuner";
        service.serviceInfo.name = "com.example.tuner.TunerService";
        // TvInputInfo's private 18-argument constructor, looked up by exact parameter types. A
        // different framework signature makes this throw NoSuchMethodException.
        Constructor<TvInputInfo> create = TvInputInfo.class.getDeclaredConstructor(ResolveInfo.class, String.class,
                int.class, boolean.class, CharSequence.class, int.class, Icon.class, Icon.class, Icon.class, String.class,
                boolean.class, boolean.class, int.class, HdmiDeviceInfo.class, boolean.class, int.class, String.class, Bundle.class);
        create.setAccessible(true);
        // The setup activity name given here is the one the first test expects the screen to
        // start.
        return create.newInstance(service, INPUT, TvInputInfo.TYPE_TUNER, false, "Tuner", 0, null, null, null,
                "com.example.tuner.SetupActivity", false, false, 1, null, false, 0, null, new Bundle());
    }

    /** Publishes the system's tv_input service with these inputs (the service stays for later tests). */
    private void publish(List<TvInputInfo> inputs) throws Exception {
        // asBinder returns this binder, and attachInterface makes its local interface the proxy,
        // so code that converts the binder back gets the proxy itself.
        Binder binder = new Binder();
        ITvInputManager service = (ITvInputManager) Proxy.newProxyInstance(ITvInputManager.class.getClassLoader(),
                new Class<?>[]{ITvInputManager.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "asBinder": return binder;
                        case "getTvInputList": return inputs;
                        // Answers the first input for any id, or null when the list is empty.
                        case "getTvInputInfo": return inputs.isEmpty() ? null : inputs.get(0);
                        // args[1] is the input id, and the call itself returns nothing.
                        case "createSession": tuned.add((String) args[1]); return null;
                        default:
                            // Other methods get false, 0 or 0L according to their return type, and
                            // null otherwise.
                            Class<?> type = method.getReturnType();
                            if (type == boolean.class) return Boolean.FALSE;
                            if (type == int.class) return Integer.valueOf(0);
                            if (type == long.class) return Long.valueOf(0);
                            return null;
                    }
                });
        binder.attachInterface(service, ITvInputManager.class.getName());
        // Registered under TV_INPUT_SERVICE, so the TvInputManager the screen gets from its
        // context calls this proxy.
        ShadowServiceManager.addBinderService(Context.TV_INPUT_SERVICE, ITvInputManager.class, service);
    }

    @Test
    public void setupChannelsAreSavedTunedAndZapped() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        publish(Collections.singletonList(tuner()));
        // Menu keys 10 and 11 are not in the server's menu, so the screen is started as the
        // account section's local TV list starts it.
        TvActivity tv = Robolectric.buildActivity(TvActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TvActivity.class).putExtra("channel_position", 0)).setup().get();

        // No channels saved yet: the input's setup screen opens, and its channel list is kept.
        TestApp.await(() -> shadowOf(tv).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult setup = shadowOf(tv).getNextStartedActivityForResult();
        assertEquals(5555, setup.requestCode);
        assertEquals("com.example.tuner.SetupActivity", setup.intent.getComponent().getClassName());
        // The list the setup screen hands back as service_list: two channels, each with a uri, an
        // lcn and a name.
        String services = "[{\"uri\":\"content://android.media.tv/channel/1\",\"lcn\":1,\"name\":\"RTK 1\"},"
                + "{\"uri\":\"content://android.media.tv/channel/2\",\"lcn\":2,\"name\":\"Klan Kosova\"}]";
        shadowOf(tv).receiveResult(setup.intent, Activity.RESULT_OK, new Intent().putExtra("service_list", services));

        TestApp.await(() -> "RTK 1".equals(tv.binding.channelNameText.getText().toString()));
        // Both channels were saved. blockingFirst takes the stream's first emission.
        assertEquals(2, app.tv.data.ChannelRepository.getInstance(tv).loadLocalChannels().blockingFirst().size());
        assertEquals(Collections.singletonList(INPUT), tuned);

        // Zapping cycles: DOWN goes to the second channel, DOWN again wraps to the first, and UP
        // wraps back to the second.
        TestApp.key(tv, android.view.KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("Klan Kosova", tv.binding.channelNameText.getText().toString());
        TestApp.key(tv, android.view.KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("RTK 1", tv.binding.channelNameText.getText().toString());
        TestApp.key(tv, android.view.KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("Klan Kosova", tv.binding.channelNameText.getText().toString());
    }

    @Test
    public void zappingWithoutATvInputLeavesTheSavedChannelsUntuned() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        publish(Collections.emptyList());
        // Saves one channel synchronously, without a setup screen.
        new app.tv.data.SaveLocalChannelsTask(app.tv.data.ChannelRepository.getInstance(RuntimeEnvironment.getApplication()),
                "[{\"uri\":\"content://android.media.tv/channel/1\",\"lcn\":1,\"name\":\"RTK 1\"}]").run();
        TvActivity tv = Robolectric.buildActivity(TvActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TvActivity.class).putExtra("channel_position", 0)).setup().get();

        TestApp.await(() -> tv.viewModel.channels.getValue() != null && !tv.viewModel.channels.getValue().isEmpty()
                && tv.binding.noTvInputView.getVisibility() == android.view.View.VISIBLE);
        TestApp.key(tv, android.view.KeyEvent.KEYCODE_DPAD_DOWN);
        // Without a TV input the name stays empty after a zap.
        assertEquals("", tv.binding.channelNameText.getText().toString());
    }
}
