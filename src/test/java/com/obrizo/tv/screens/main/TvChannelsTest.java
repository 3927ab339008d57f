package com.obrizo.tv.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obrizo.tv.TestApp;
import com.obrizo.tv.screens.player.PlayerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: TV channels by category: the chosen category's channels go to the player, which plays the first. */
@RunWith(RobolectricTestRunner.class)
public class TvChannelsTest {
    @After
    public void close() {
        TestApp.closeScreens();
    }

    @Test
    public void theCategoryTakesTheFocusAndItsChannelsPlay() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();
        TestApp.openMenu(main, 1);
        TestApp.await(() -> TestApp.visibleTexts(main.binding.recyclerFirst).equals("All\nFavourites\nInternet TV\nNews\nSport"));
        // The categories, when they come, take the focus; the one selected (All) hands its channels to the player.
        assertTrue(main.binding.recyclerFirst.hasFocus());
        PlayerFragment player = main.playerFragment;
        TestApp.await(() -> player.viewModel.currentChannel != null);
        assertEquals(1, main.viewModel.pendingIndex.get());
        assertEquals(45, player.viewModel.channels.size());
        assertEquals("Nova News", player.viewModel.currentChannel.name);
        assertTrue(TestApp.visibleTexts(player.getView()).startsWith("1.\n"));
    }
}
