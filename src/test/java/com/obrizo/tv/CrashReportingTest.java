package com.obrizo.tv;

import static com.obrizo.tv.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.arena.data.AppConfigDispatcher;
import app.tv.data.ArenaApiClient;

import com.obrizo.tv.dto.RequestChannels;
import com.obrizo.tv.dto.RequestLogin;
import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.screens.main.MainActivity;

import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.android.core.SentryAndroid;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashReportingTest {

    @After
    public void closeScreens() {
        TestApp.closeScreens();
        Sentry.close();
        AppConfigDispatcher.sentryDsn = "";
    }

    @Test
    public void playbackErrorIsReportedWithTheUser() throws Exception {
        // No DSN by default: the SDK stays off.
        assertFalse(Sentry.isEnabled());
        // The app starts with a DSN set (the setting is read once, when the app starts).
        ArenaApp app = (ArenaApp) RuntimeEnvironment.getApplication();
        AppConfigDispatcher.sentryDsn = "http://key@localhost/1";
        SentryAndroid.init(app, AppConfigDispatcher.sentryOptions);
        List<SentryEvent> reported = new ArrayList<>();
        Sentry.getCurrentHub().getOptions().setBeforeSend((event, hint) -> {
            reported.add(event);
            return null; // nothing leaves the machine
        });
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();

        // A login elsewhere replaces the stream token: the player's stream gets 403.
        RequestLogin login = new RequestLogin();
        login.username = "demo";
        login.password = "demo1234";
        new ArenaApiClient(app).api.login(login).blockingGet();
        List<Channel> loaded = new ArrayList<>();
        new ArenaApiClient(app).getChannels(new RequestChannels()).subscribe(loaded::addAll, Throwable::printStackTrace);
        await(() -> !loaded.isEmpty());
        main.playChannelList(loaded, loaded.get(0), null, false, true);

        // The player reports the error from its own thread, on its clock.
        TestApp.awaitWhileTimePasses(() -> !reported.isEmpty());
        assertEquals(loaded.get(0).name, reported.get(0).getExtra("channel_name"));
        assertEquals("demo", reported.get(0).getUser().getUsername());
    }
}
