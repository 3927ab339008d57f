package com.obrizo.tv.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obrizo.tv.TestApp;
import com.obrizo.tv.screens.player.PlayerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The favourites section (TV, radio, movies) plays the user's favourite channels. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    @After
    public void close() {
        TestApp.closeScreens();
    }

    @Test
    public void theFavouritesSectionPlaysTheFavouriteChannelsAndRadios() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        app.tv.data.ArenaApiClient client = new app.tv.data.ArenaApiClient(RuntimeEnvironment.getApplication());
        // Metro Info and Hit FM are favourites on the server (the player's favourite button adds one: PlayChannelTest).
        assertEquals(200, client.api.addFavorite(client.authHeader(), "3", "", "", "", "").blockingGet().code());
        assertEquals(200, client.api.addFavorite(client.authHeader(), "", "", "2", "", "").blockingGet().code());
        try {
            MainActivity main = (MainActivity) TestApp.launch();
            TestApp.openMenu(main, 4);
            TestApp.await(() -> TestApp.visibleTexts(main.binding.recyclerFirst).equals("TV\nRadio\nMovies"));
            // The TV row comes first: the favourite channels play, as the player's list.
            PlayerFragment player = main.playerFragment;
            TestApp.await(() -> player.viewModel.currentChannel != null);
            assertEquals(1, player.viewModel.channels.size());
            assertEquals("Metro Info", player.viewModel.currentChannel.name);
            TestApp.awaitText(main, "Favourite");
            assertTrue(TestApp.visibleTexts(player.getView()).startsWith("3.\n"));
            // The Radio row: the favourite stations play in the radio player.
            main.binding.recyclerFirst.setSelectedPosition(1);
            TestApp.await(() -> main.playerHost != null && main.playerHost.getView() != null);
            TestApp.await(() -> "Hit FM".contentEquals(main.playerHost.binding.titleView.getText()));
            String stream = ((com.google.android.exoplayer2.ExoPlayer) main.playerHost.player.x).getCurrentMediaItem().localConfiguration.uri.toString();
            assertTrue(stream, stream.endsWith("/stream/radio/2.m3u8"));
        } finally {
            client.api.removeFavorite(client.authHeader(), "3", "", "", "", "").blockingGet();
            client.api.removeFavorite(client.authHeader(), "", "", "2", "", "").blockingGet();
        }
    }
}
