/*
 * Checks that the picture-in-picture button on a playing channel starts a guide player activity.
 * That activity must share the player's H, play muted, be in picture-in-picture mode and carry the
 * channel's name. The system feature is switched on in the shadow package manager first. The
 * started intent is then taken from the player's activity and built into a real activity with
 * Robolectric.
 */
package com.obrizo.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.exoplayer2.ExoPlayer;
import com.obrizo.tv.screens.player.GuidePlayerActivity;
import com.obrizo.tv.screens.player.PlayerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The channel playing goes on, muted, in a picture-in-picture player. */
@RunWith(RobolectricTestRunner.class)
public class PictureInPictureTest {
    @Test
    public void pipButtonOpensTheChannelMutedInPictureInPicture() throws Exception {
        // The feature is declared before play(2), so it is present from the player's start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        PlayerFragment player = TestApp.play(2);
        player.controllerBinding.pipButton.performClick();
        // The click only records the start request; building this intent below is what takes the
        // guide activity through its lifecycle.
        Intent pip = shadowOf(player.getActivity()).getNextStartedActivity();
        GuidePlayerActivity guide = Robolectric.buildActivity(GuidePlayerActivity.class, pip).setup().get();
        assertEquals(player.playerWrapper.H, guide.playerWrapper.H);
        // Volume 0 is the muted state, and the delta of 0 demands an exact match.
        assertEquals(0f, ((ExoPlayer) guide.playerWrapper.x).getVolume(), 0f);
        assertTrue(guide.isInPictureInPictureMode());
        assertEquals("Atlas News 24", guide.channelName);
    }
}
