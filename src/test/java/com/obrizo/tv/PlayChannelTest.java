/*
 * Drives the TV player through TestApp. Each test plays a channel by number with TestApp.play,
 * then checks the channel's URL and labels, the zapping keys, typed numbers, the favourite button,
 * token reissue and restart against the backend. Most assertions compare the strings from two
 * helpers: url gives what the player's wrapper holds, and live gives the live URL the backend
 * expects for a channel number with the current demo token.
 */
package com.obrizo.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.player.PlayerFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A channel chosen on the main screen plays in the player with the stream token. */
@RunWith(RobolectricTestRunner.class)
public class PlayChannelTest {
    private String url(PlayerFragment player) {
        return String.valueOf(player.playerWrapper.H);
    }

    private String live(int channel) {
        // For example, channel 2 gives baseUrl + "stream/ch/2.m3u8?token=" + the demo token. The
        // token is read at call time, so after a reissue the URL carries the new one.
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
        // Channel 1 is a catch-up channel whose URL is set only later, hence the wait before the
        // match.
        TestApp.await(() -> player.playerWrapper.H != null);
        // The regex accepts any programme id with the current token, and the URL itself is the
        // failure message.
        assertTrue(url(player), url(player).matches(".*/stream/epg/\\d+\\.m3u8\\?token=" + TestApp.backend().streamToken("demo")));
        assertEquals(player.viewModel.currentChannel.current_epg.title, player.controllerBinding.programTitle.getText().toString());
    }

    @Test
    public void channelKeysZapAndWrap() throws Exception {
        PlayerFragment player = TestApp.play(2);
        MainActivity main = (MainActivity) player.getActivity();
        TestApp.key(main, KeyEvent.KEYCODE_CHANNEL_UP);
        assertEquals("Nova News", player.viewModel.currentChannel.name);
        // A catch-up channel plays its show on air (stream/epg/..): it prepares and leaves the
        // controls hidden, so the next press zaps on.
        ExoPlayer exo = player.playerWrapper.exoPlayer;
        // Waits until the catch-up stream is either ready or failed, so the error check below can
        // tell the two apart instead of timing out.
        TestApp.awaitPlaying(() -> url(player).contains("/stream/epg/") && exo.getPlaybackState() == Player.STATE_READY || exo.getPlayerError() != null);
        assertNull(exo.getPlayerError());
        assertFalse(player.binding.playerView.isControllerVisible());
        TestApp.key(main, KeyEvent.KEYCODE_CHANNEL_UP);
        // The second Channel Up from channel 2 lands on channel 45, which is checked by its live
        // URL.
        assertEquals(live(45), url(player));
        // Channel Down goes back to the catch-up channel.
        TestApp.key(main, KeyEvent.KEYCODE_CHANNEL_DOWN);
        assertEquals("Nova News", player.viewModel.currentChannel.name);
    }

    @Test
    public void downZapsAndLeftListsTheChannelsWhileTheControlsAreHidden() throws Exception {
        PlayerFragment player = TestApp.play(2);
        MainActivity main = (MainActivity) player.getActivity();
        // Leaving touch mode and giving the window focus lets key presses move focus as a remote
        // would.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        TestApp.windowFocus(main);
        // Back on the home grid returns to the menu, and Back there brings the player to the front.
        TestApp.press(main, KeyEvent.KEYCODE_BACK);
        TestApp.press(main, KeyEvent.KEYCODE_BACK);
        TestApp.assertPlayerInFront(main);
        assertFalse(player.binding.playerView.isControllerVisible());
        TestApp.press(main, KeyEvent.KEYCODE_DPAD_DOWN);
        // With the controls hidden, D-pad Down zaps to the next channel instead of showing them.
        assertEquals("Metro Info", player.viewModel.currentChannel.name);
        assertFalse(player.binding.playerView.isControllerVisible());
        TestApp.press(main, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(player.controllerBinding.channelList.isShown());
        TestApp.assertPlayerInFront(main);
    }

    @Test
    public void typedNumberTunesTwoSecondsAfterTheLastDigit() throws Exception {
        PlayerFragment player = TestApp.play(2);
        MainActivity main = (MainActivity) player.getActivity();
        // Back on the home grid returns to the menu, and Back there brings the player to the front.
        TestApp.key(main, KeyEvent.KEYCODE_BACK);
        TestApp.key(main, KeyEvent.KEYCODE_BACK);
        TestApp.assertPlayerInFront(main);
        TestApp.key(main, KeyEvent.KEYCODE_1);
        TestApp.key(main, KeyEvent.KEYCODE_3);
        // The typed digits show in titleText while the player waits for more.
        assertEquals("13", player.viewModel.titleText.get());
        // At 1.9 s after the last digit nothing has tuned yet. 100 ms more reaches 2 s, so channel
        // 13 plays and the typed number clears.
        TestApp.pass(Duration.ofMillis(1900));
        assertEquals(live(2), url(player));
        TestApp.pass(Duration.ofMillis(100));
        assertEquals(live(13), url(player));
        assertEquals("", player.viewModel.titleText.get());
    }

    /**
     * Reads the favourite channel names straight from the server, using the player's own client
     * and auth header; blockingGet waits for the answer.
     */
    private java.util.List<String> favourites(PlayerFragment player) {
        app.tv.data.ArenaApiClient client = player.viewModel.repository;
        java.util.List<String> names = new java.util.ArrayList<>();
        for (com.obrizo.tv.models.model.Channel channel : client.api.getFavorites(client.authHeader()).blockingGet().body().channels) {
            names.add(channel.name);
        }
        return names;
    }

    @Test
    public void favouriteButtonAddsAndRemovesTheChannel() throws Exception {
        PlayerFragment player = TestApp.play(2);
        com.obrizo.tv.models.model.Language language = player.viewModel.languageObservable.get();
        player.controllerBinding.favoriteButton.performClick();
        // The flag flips only once the server call finishes, so the label and the server list are
        // checked after it.
        TestApp.await(() -> player.viewModel.currentChannel.favorite);
        // The expected labels come from the loaded Language texts, not fixed strings.
        assertEquals(language.internet_channels.channels.favorite, player.controllerBinding.favoriteButton.getText().toString());
        assertTrue(favourites(player).contains("Atlas News 24"));
        player.controllerBinding.favoriteButton.performClick();
        TestApp.await(() -> !player.viewModel.currentChannel.favorite);
        assertEquals(language.internet_channels.channels.add_to_favorite, player.controllerBinding.favoriteButton.getText().toString());
        assertTrue(!favourites(player).contains("Atlas News 24"));
    }

    @Test
    public void expiredStreamTokenIsReissuedAndThePlayerGoesOn() throws Exception {
        PlayerFragment player = TestApp.play(2);
        // Keeps the old token so the wait can tell when a new one has been issued.
        String old = TestApp.backend().streamToken("demo");
        TestApp.backend().expireStreamToken("demo");
        TestApp.key(player.getActivity(), KeyEvent.KEYCODE_CHANNEL_UP);
        // The stream answers 403 to the old token; the app has it reissued and plays on with it.
        TestApp.awaitPlaying(() -> !old.equals(TestApp.backend().streamToken("demo")) && url(player).endsWith(TestApp.backend().streamToken("demo")));
        assertTrue(url(player), url(player).matches(".*/stream/epg/\\d+\\.m3u8\\?token=" + TestApp.backend().streamToken("demo")));
        // The view model holds the reissued token too, so later streams are asked for with it.
        assertEquals(TestApp.backend().streamToken("demo"), player.viewModel.getStreamToken());
    }

    @Test
    public void restartPlaysTheProgrammeOnAirAgainFromItsStart() throws Exception {
        PlayerFragment player = TestApp.play(1);
        // Waits for epgPlaybackPending, then keeps G so its replacement can be seen.
        TestApp.await(() -> player.viewModel.epgPlaybackPending);
        Object source = player.playerWrapper.G;
        String programme = url(player);
        // The info button restarts the programme here: it sets seekToStartPending, and the
        // wrapper's G is replaced while the URL stays on the same programme.
        player.controllerBinding.infoButton.performClick();
        assertTrue(player.seekToStartPending);
        TestApp.await(() -> player.playerWrapper.G != source);
        assertEquals(programme, url(player));
    }
}
