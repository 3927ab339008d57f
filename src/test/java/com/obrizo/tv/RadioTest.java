package com.obrizo.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.ExoPlayer;
import com.obrizo.tv.screens.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.radio.RadioFragment;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RadioTest {
    @Test
    public void playsTheStationsOfTheRadioMenu() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();
        TestApp.openMenu(main, 3);
        TestApp.await(() -> main.playerHost != null && main.playerHost.getView() != null);
        RadioFragment radio = main.playerHost;
        ExoPlayer player = (ExoPlayer) radio.player.x;
        assertTrue(TestApp.visibleTexts(main.binding.getRoot()).contains("Pop\n"));
        assertEquals("Radio Pulse", radio.binding.titleView.getText().toString());
        assertTrue(player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/stream/radio/1.m3u8"));

        TestApp.await(() -> radio.binding.gridView.getChildCount() > 1);
        radio.binding.gridView.getChildAt(1).performClick();
        TestApp.pass(java.time.Duration.ofMillis(500));
        assertEquals("Hit FM", radio.binding.titleView.getText().toString());
        assertTrue(player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/stream/radio/2.m3u8"));

        boolean playing = player.getPlayWhenReady();
        radio.binding.secondaryButton.performClick();
        assertEquals(!playing, player.getPlayWhenReady());
        assertNull(player.getPlayerError());
    }
}
