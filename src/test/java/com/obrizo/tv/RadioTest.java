package com.obrizo.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import app.tv.data.ArenaApiClient;

import com.google.android.exoplayer2.ExoPlayer;
import com.obrizo.tv.screens.main.MainActivity;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import java.time.Duration;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.radio.RadioFragment;

/**
 * The radio menu plays its stations: stream, stream title, equaliser bars, another station, pause;
 * another category's station becomes a favourite with the remote.
 */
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
        TestApp.windowFocus(main);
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

        // With the remote: Down to Folk (All, Favourites, Pop, News & Talk, Folk), whose first
        // station plays; Right leaves the categories for its play button, Right again reaches
        // "Add to favourites", and OK adds the station to the favourites.
        for (int i = 0; i < 4; i++) {
            TestApp.press(main, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        TestApp.await(() -> main.playerHost != radio && main.playerHost.getView() != null
                && "Folk Radio".contentEquals(main.playerHost.binding.titleView.getText()));
        RadioFragment folk = main.playerHost;
        TestApp.pass(Duration.ofMillis(100)); // the new station screen hands the focus back to the categories after 50 ms
        ArenaApiClient client = new ArenaApiClient(RuntimeEnvironment.getApplication());
        try {
            TestApp.press(main, KeyEvent.KEYCODE_DPAD_RIGHT);
            assertTrue(folk.binding.secondaryButton.hasFocus());
            TestApp.press(main, KeyEvent.KEYCODE_DPAD_RIGHT);
            assertTrue(folk.binding.primaryButton.hasFocus());
            assertEquals("Add to favourites", folk.binding.primaryButton.getText().toString());
            TestApp.press(main, KeyEvent.KEYCODE_DPAD_CENTER);
            TestApp.await(() -> "Favourite".contentEquals(folk.binding.primaryButton.getText()));
            assertEquals("Folk Radio", client.api.getFavorites(client.authHeader()).blockingGet().body().radios.get(0).name);
        } finally {
            client.api.removeFavorite(client.authHeader(), "", "", "6", "", "").blockingGet();
        }
    }
}
