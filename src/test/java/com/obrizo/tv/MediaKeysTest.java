/*
 * Remote media keys reach the ExoPlayer: pause clears playWhenReady and play sets it again.
 * mediaKey finds the framework MediaSession behind the main screen's session through reflection on
 * its private mCbStub field. It then calls that object's onMediaButton with an ACTION_MEDIA_BUTTON
 * intent. The key therefore takes the session callback path instead of a direct call on the
 * player.
 */
package com.obrizo.tv;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.session.MediaSession;
import android.os.ResultReceiver;
import android.view.KeyEvent;

import com.google.android.exoplayer2.Player;
import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.player.PlayerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A remote's media keys reach the player through the main screen's media session. */
@RunWith(RobolectricTestRunner.class)
public class MediaKeysTest {
    /** Hands a media key to the active session as the system does (its session callback binder). */
    private static void mediaKey(MainActivity main, int keyCode) throws Exception {
        MediaSession session = (MediaSession) main.mediaSession.getMediaSession();
        // The field name and the onMediaButton signature must match the framework class of the SDK
        // in use; otherwise reflection throws and the test fails.
        java.lang.reflect.Field stub = MediaSession.class.getDeclaredField("mCbStub");
        stub.setAccessible(true);
        Object callback = stub.get(session);
        Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        callback.getClass().getMethod("onMediaButton", String.class, int.class, int.class, Intent.class, int.class, ResultReceiver.class)
                .invoke(callback, "com.android.systemui", 1, 1000, button, 0, null);
        // The condition holds at once, so this call serves only for what TestApp.await does before
        // returning, ahead of the next read of the player.
        TestApp.await(() -> true);
    }

    @Test
    public void mediaPauseAndPlayReachThePlayer() throws Exception {
        PlayerFragment player = TestApp.play(2);
        MainActivity main = (MainActivity) player.getActivity();
        Player exo = (Player) player.playerWrapper.x;
        // Playback must start with playWhenReady true, so the pause makes an observable change.
        assertTrue(exo.getPlayWhenReady());
        mediaKey(main, KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertFalse(exo.getPlayWhenReady());
        mediaKey(main, KeyEvent.KEYCODE_MEDIA_PLAY);
        assertTrue(exo.getPlayWhenReady());
    }
}
