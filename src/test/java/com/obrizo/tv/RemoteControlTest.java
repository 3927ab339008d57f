package com.obrizo.tv;

import static com.obrizo.tv.TestApp.await;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.obrizo.tv.dto.RequestChannels;
import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.screens.main.MainActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.tv.data.ArenaApiClient;
import z7.q_2;

@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {

    @After
    public void closeScreens() {
        TestApp.closeScreens();
    }

    @Test
    public void connectedPhoneGetsTheChannelsAndTunesTheTv() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();
        ArenaApp app = (ArenaApp) main.getApplication();
        // The Nearby connection callback that keeps the connected endpoint is absent from the
        // sources: set the endpoint id as it would.
        app.accessToken = "phone-1";
        q_2.sent.clear();

        // The TV channels as the channel list loads them, and the first played as its click does.
        List<Channel> loaded = new ArrayList<>();
        RequestChannels request = new RequestChannels();
        new ArenaApiClient(app).getChannels(request).subscribe(loaded::addAll, Throwable::printStackTrace);
        await(() -> !loaded.isEmpty());
        main.playChannelList(loaded, loaded.get(0), null, false, true);
        await(() -> q_2.sent.size() >= 4);

        assertEquals("l", new String(q_2.sent.get(0).bytes, StandardCharsets.UTF_8));
        for (int i = 1; i <= 3; i++) {
            assertEquals("phone-1", q_2.sent.get(i).endpointId);
            assertEquals(i < 3 ? 20 : 5, JsonParser.parseString(
                    new String(q_2.sent.get(i).bytes, StandardCharsets.UTF_8)).getAsJsonArray().size());
        }

        List<Channel> channels = main.playerFragment.viewModel.channels;
        app.intEvents.postValue(channels.get(10).num);
        await(() -> main.playerFragment.viewModel.currentChannel == channels.get(10));
        app.longEvents.postValue(channels.get(20).id);
        await(() -> main.playerFragment.viewModel.currentChannel == channels.get(20));
    }
}
