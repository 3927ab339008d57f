/*
 * Shadows MediaSession so that each session records its tag when built and keeps the metadata it
 * sets, then moves the playing channel into picture-in-picture and reads what the
 * GuidePlayerActivity session published. Both static maps are keyed by the real session object and
 * shared by all sessions. The helper of(tag) joins the two maps.
 */
package com.obrizo.tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadata;
import android.media.session.MediaSession;

import com.obrizo.tv.screens.player.GuidePlayerActivity;
import com.obrizo.tv.screens.player.PlayerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaSession;

/** The picture-in-picture player tells the system, through its media session, what plays. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GuideMediaSessionTest.SystemSessions.class)
public class GuideMediaSessionTest {
    /** The system's side of media sessions: each session's tag and the metadata it publishes. */
    @Implements(MediaSession.class)
    public static class SystemSessions extends ShadowMediaSession {
        /**
         * Static maps outlive a single test in the same runner, so the test clears published
         * before it plays.
         */
        static final java.util.Map<MediaSession, MediaMetadata> published = new java.util.HashMap<>();
        static final java.util.Map<MediaSession, String> tags = new java.util.HashMap<>();
        /**
         * This is the real session this shadow stands in for, and it is the key in both maps.
         */
        @org.robolectric.annotation.RealObject MediaSession session;

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            // This replaces the real setMetadata, and the map keeps one value per session, so a
            // session's latest call wins.
            published.put(session, metadata);
        }

        /** The metadata the session of the given tag published last. */
        static MediaMetadata of(String tag) {
            // The HashMap is searched in its own order, and the first session whose recorded tag
            // equals the given one is returned.
            for (java.util.Map.Entry<MediaSession, MediaMetadata> each : published.entrySet()) {
                if (tag.equals(tags.get(each.getKey()))) {
                    return each.getValue();
                }
            }
            // This fails the test when no session with that tag set metadata, for example when the
            // activity was never built.
            throw new AssertionError("no session " + tag + " published metadata");
        }

        @Implementation
        protected void __constructor__(android.content.Context context, String tag, android.os.Bundle info) {
            // Shadowing __constructor__ replaces the real constructor, so it is run here with the
            // same three arguments before the tag is recorded.
            org.robolectric.shadow.api.Shadow.invokeConstructor(MediaSession.class, session,
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.content.Context.class, context),
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, tag),
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.os.Bundle.class, info));
            tags.put(session, tag);
        }
    }

    @Test
    public void pictureInPicturePublishesTheChannelAsMediaSessionMetadata() throws Exception {
        // The package manager reports picture-in-picture support before the player starts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        SystemSessions.published.clear();
        PlayerFragment player = TestApp.play(2);
        player.controllerBinding.pipButton.performClick();
        // Robolectric only records the started intent, so the test builds GuidePlayerActivity from
        // it; setup runs its lifecycle, after which a session tagged with the activity's simple
        // class name must have published metadata.
        Intent pip = shadowOf(player.getActivity()).getNextStartedActivity();
        Robolectric.buildActivity(GuidePlayerActivity.class, pip).setup().get();
        MediaMetadata metadata = SystemSessions.of(GuidePlayerActivity.class.getSimpleName());
        // The title must be the name of the channel at the position passed to TestApp.play, and
        // the icon URI must be the current channel's stream_icon.
        assertEquals("Atlas News 24", metadata.getString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE));
        assertEquals(player.viewModel.currentChannel.stream_icon, metadata.getString(MediaMetadata.METADATA_KEY_DISPLAY_ICON_URI));
    }
}
