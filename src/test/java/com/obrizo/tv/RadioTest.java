package com.obrizo.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.ExoPlayer;
import com.obrizo.tv.screens.main.MainActivity;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.radio.RadioFragment;

/** The radio menu plays its stations: stream, stream title, equaliser bars, another station, pause. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RadioTest {
    private static boolean allBars(RadioFragment radio, Predicate<EqualizerView> test) {
        for (int i = 0; i < radio.binding.buttonContainer.getChildCount(); i++) {
            if (!test.test((EqualizerView) radio.binding.buttonContainer.getChildAt(i))) {
                return false;
            }
        }
        return radio.binding.buttonContainer.getChildCount() > 0;
    }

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
        assertTrue(allBars(radio, bar -> bar.p.getAlpha() == 0.5f && bar.q.getAlpha() == 1f && bar.r.getAlpha() == 0.75f));

        // The station's stream carries its title as timed metadata (ID3 TIT2), as stations do in HLS.
        TestApp.awaitPlaying(() -> player.isPlaying() && "Radio Pulse - On air".equals(radio.binding.subtitleView.getText().toString()));
        // Playing, each bar gets its loop; paused, its resting set (Robolectric cuts endless
        // animations short, so the sets are looked at, not the bars' frames).
        TestApp.awaitPlaying(() -> allBars(radio, bar -> bar.s != null && bar.t == null));
        assertTrue(radio.viewModel.processing.get());

        TestApp.await(() -> radio.binding.gridView.getChildCount() > 1);
        radio.binding.gridView.getChildAt(1).performClick();
        TestApp.awaitPlaying(() -> "Hit FM - On air".equals(radio.binding.subtitleView.getText().toString()));
        assertEquals("Hit FM", radio.binding.titleView.getText().toString());
        assertTrue(player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/stream/radio/2.m3u8"));

        radio.binding.secondaryButton.performClick(); // pause
        TestApp.awaitPlaying(() -> !player.isPlaying() && allBars(radio, bar -> bar.t != null));
        assertTrue(!radio.viewModel.processing.get());
        assertNull(player.getPlayerError());
    }
}
