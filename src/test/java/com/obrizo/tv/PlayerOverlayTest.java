/*
 * Checks two overlays of the player fragment. The first is the banner shown after Channel Up,
 * filled with the new channel's name and number. The second is an info box pushed as a Firebase
 * message, whose duration sets a countdown. The message is handed straight to a messaging service
 * built by Robolectric, and TestApp.pass moves the clock a second at a time so each count can be
 * read.
 */
package com.obrizo.tv;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.obrizo.tv.notifications.ArenaFirebaseMessagingService;
import com.obrizo.tv.screens.player.PlayerFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The player's info overlays: the channel banner on a zap, and a pushed box's countdown. */
@RunWith(RobolectricTestRunner.class)
public class PlayerOverlayTest {
    @Test
    public void zapShowsTheChannelBannerThatHidesAfterItsTime() throws Exception {
        PlayerFragment player = TestApp.play(2);
        TestApp.key(player.getActivity(), KeyEvent.KEYCODE_CHANNEL_UP);
        // The banner puts the channel's name in timeLabel and its number in durationLabel.
        assertEquals(View.VISIBLE, player.binding.channelBanner.getVisibility());
        assertEquals("Nova News", player.binding.timeLabel.getText().toString());
        assertEquals(String.valueOf(player.viewModel.currentChannel.num), player.binding.durationLabel.getText().toString());
        // The await has to outlast the banner's display time for the banner to hide.
        TestApp.await(() -> player.binding.channelBanner.getVisibility() != View.VISIBLE);
    }

    @Test
    public void pushedInfoBoxCountsDownItsSeconds() throws Exception {
        PlayerFragment player = TestApp.play(2);
        Bundle message = new Bundle();
        message.putString("from", "/topics/info");
        message.putString("title", "New film");
        message.putString("text", "Tonight at eight");
        // A duration of "3" shows 3, 2 and 1, one second apart, before the box hides.
        message.putString("duration", "3");
        // No real push arrives: onMessageReceived is called on a service created directly, with a
        // RemoteMessage built from the bundle.
        Robolectric.buildService(ArenaFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));
        TestApp.await(() -> player.binding.infoView.getVisibility() == View.VISIBLE);
        assertEquals("3", player.binding.countdownText.getText().toString());
        TestApp.pass(Duration.ofSeconds(1));
        assertEquals("2", player.binding.countdownText.getText().toString());
        TestApp.pass(Duration.ofSeconds(1));
        assertEquals("1", player.binding.countdownText.getText().toString());
        TestApp.await(() -> player.binding.infoView.getVisibility() != View.VISIBLE);
    }
}
