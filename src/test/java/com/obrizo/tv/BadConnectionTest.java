/*
 * Robolectric test that starts playback, turns the backend's streams off, changes channel with
 * CHANNEL_UP and waits for the info box to show the weak-connection text. The After method turns
 * the streams back on so later tests are not affected.
 */
package com.obrizo.tv;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.obrizo.tv.screens.player.PlayerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** When the stream's connection fails, the player shows the bad-connection box. */
@RunWith(RobolectricTestRunner.class)
public class BadConnectionTest {
    @After
    public void networkBack() {
        TestApp.backend().streamsDown(false);
    }

    @Test
    public void failingConnectionShowsTheBadConnectionBox() throws Exception {
        PlayerFragment player = TestApp.play(2);
        View box = player.binding.layoutInfoGuide.infoBox;
        // The box must be hidden at first, so its later appearance can only come from the failure.
        assertTrue(box.getVisibility() != View.VISIBLE);
        TestApp.backend().streamsDown(true);
        TestApp.key(player.getActivity(), KeyEvent.KEYCODE_CHANNEL_UP);
        TestApp.awaitPlaying(() -> box.getVisibility() == View.VISIBLE
                && TestApp.visibleTexts(box).contains("Weak internet connection"));
    }
}
