package com.obrizo.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.player.PlayerFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: a channel chosen on the main screen plays in the player with the stream token. */
@RunWith(RobolectricTestRunner.class)
public class PlayChannelTest {
    private String url(PlayerFragment player) {
        return String.valueOf(player.playerWrapper.H);
    }

    private String live(int channel) {
        return TestApp.backend().baseUrl() + "stream/ch/" + channel + ".m3u8?token=" + TestApp.backend().streamToken("demo");
    }

    @Test
    public void chosenChannelPlaysWithStreamToken() throws Exception {
        PlayerFragment player = TestApp.play(2);
        assertEquals(live(2), url(player));
        assertEquals("Atlas News 24", player.controllerBinding.channelName.getText().toString());
    }

    @Test
    public void catchUpChannelPlaysItsProgrammeOnAir() throws Exception {
        PlayerFragment player = TestApp.play(1);
        TestApp.await(() -> player.playerWrapper.H != null);
        assertTrue(url(player), url(player).matches(".*/stream/epg/\\d+\\.m3u8\\?token=" + TestApp.backend().streamToken("demo")));
        assertEquals(player.viewModel.currentChannel.current_epg.title, player.controllerBinding.programTitle.getText().toString());
    }

    @Test
    public void channelKeysZapAndWrap() throws Exception {
        PlayerFragment player = TestApp.play(2);
        MainActivity main = (MainActivity) player.getActivity();
        TestApp.press(main, KeyEvent.KEYCODE_CHANNEL_UP);
        assertEquals("Nova News", player.viewModel.currentChannel.name);
        TestApp.press(main, KeyEvent.KEYCODE_CHANNEL_UP);
        assertEquals(live(45), url(player));
        TestApp.press(main, KeyEvent.KEYCODE_CHANNEL_DOWN);
        assertEquals("Nova News", player.viewModel.currentChannel.name);
    }
}
