/*
 * Checks the phone link on a playing TV. When an endpoint connects, q_2's sent list must get a
 * marker message and then the channel list as JSON arrays of at most 20. Messages received from
 * the phone must tune the player by channel number or by id. The sent list is cleared first so
 * only this connection's messages are counted, and closeScreens runs after the test.
 */
package com.obrizo.tv;

import static com.obrizo.tv.TestApp.await;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.screens.player.PlayerFragment;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import z7.q_2;

@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {

    @After
    public void closeScreens() {
        TestApp.closeScreens();
    }

    @Test
    public void connectedPhoneGetsTheChannelsAndTunesTheTv() throws Exception {
        PlayerFragment player = TestApp.play(2);
        List<Channel> channels = player.viewModel.channels;
        q_2.sent.clear();

        // A phone connects to the TV, which advertises from its start: it gets the marker, then
        // the player's channels in batches of 20.
        q_2.connect("phone-1");
        // Ceiling division: 45 channels give (45 + 19) / 20 = 3 batches, holding 20, 20 and 5.
        int batches = (channels.size() + 19) / 20;
        await(() -> q_2.sent.size() >= 1 + batches);
        assertEquals("l", new String(q_2.sent.get(0).bytes, StandardCharsets.UTF_8));
        for (int i = 1; i <= batches; i++) {
            assertEquals("phone-1", q_2.sent.get(i).endpointId);
            // Each batch is full except possibly the last, e.g. with 45 channels batch 3 holds 45
            // - 40 = 5.
            assertEquals(Math.min(20, channels.size() - 20 * (i - 1)), JsonParser.parseString(
                    new String(q_2.sent.get(i).bytes, StandardCharsets.UTF_8)).getAsJsonArray().size());
        }

        // The phone sends a channel back: by number, then by id.
        q_2.receive("phone-1", ("{\"num\":" + channels.get(10).num + "}").getBytes(StandardCharsets.UTF_8));
        // The comparison is by identity, so the player must tune to the very object in its own
        // channel list.
        await(() -> player.viewModel.currentChannel == channels.get(10));
        q_2.receive("phone-1", ("{\"id\":" + channels.get(20).id + "}").getBytes(StandardCharsets.UTF_8));
        await(() -> player.viewModel.currentChannel == channels.get(20));
    }
}
