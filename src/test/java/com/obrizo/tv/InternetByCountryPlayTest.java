/*
 * Adds two Albanian internet channels to demo through the API, then opens the TV section's
 * Internet TV category by country and chooses the second country row. Its channel grid must list
 * exactly those two. Clicking the second channel must start the player with AL Sport Web from a
 * list of two, on its web stream, without opening another screen. takeBack removes the same ids
 * and closes the screens, whether the test passed or not.
 */
package com.obrizo.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.tv.channels.InternetChannelsByCountryFragment;
import app.tv.data.ArenaApiClient;

import com.iliria.tv.R;
import com.obrizo.tv.dto.RequestAddInternetChannels;
import com.obrizo.tv.screens.main.MainActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** TV channels' Internet TV category, by country: a chosen channel plays. */
@RunWith(RobolectricTestRunner.class)
public class InternetByCountryPlayTest {
    /**
     * Setup and teardown share this list, so exactly the ids added are removed.
     */
    private static final List<String> MINE = List.of("1004", "1006"); // Tirana Today, AL Sport Web (Albania)

    /** The backend stand-in outlives a test: demo's channels are taken back. */
    @After
    public void takeBack() {
        ArenaApiClient client = new ArenaApiClient(RuntimeEnvironment.getApplication());
        RequestAddInternetChannels mine = new RequestAddInternetChannels();
        mine.channels_ids.addAll(MINE);
        // blockingGet waits for the server, so the next test starts without these channels.
        client.api.removeInternetChannels(client.authHeader(), mine).blockingGet();
        TestApp.closeScreens();
    }

    @Test
    public void aChosenChannelPlays() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        ArenaApiClient client = new ArenaApiClient(RuntimeEnvironment.getApplication());
        RequestAddInternetChannels mine = new RequestAddInternetChannels();
        mine.channels_ids.addAll(MINE);
        // Blocking here makes the channels exist on the server before the launched screen loads
        // its lists.
        client.api.addInternetChannels(client.authHeader(), mine).blockingGet();
        MainActivity main = (MainActivity) TestApp.launch();
        // Draining the starts recorded so far leaves the final assertNull to see only starts
        // caused by the click.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the starts that led here
        }
        TestApp.openMenu(main, 1);
        main.binding.recyclerFirst.setSelectedPosition(2); // TV channels' Internet TV category
        // A column's choice runs only after a delay, so time passes before the country list is
        // awaited.
        TestApp.pass(Duration.ofMillis(100));
        TestApp.awaitText(main, "Albania");
        InternetChannelsByCountryFragment byCountry = (InternetChannelsByCountryFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        TestApp.await(() -> byCountry.binding.gridThree.getAdapter().getItemCount() > 1);
        byCountry.binding.gridThree.setSelectedPosition(1);
        TestApp.pass(Duration.ofMillis(100));
        TestApp.await(() -> {
            TestApp.pass(Duration.ofMillis(17));
            // Both the names and a child count of 2 are required, so the grid holds no row beyond
            // the two channels.
            return TestApp.channelNames(byCountry.binding.gridTwo).equals("Tirana Today\nAL Sport Web\n") && byCountry.binding.gridTwo.getChildCount() == 2;
        });
        // Given the order checked above, the second laid-out row is AL Sport Web.
        byCountry.binding.gridTwo.getChildAt(1).performClick();
        TestApp.await(() -> main.playerFragment != null && main.playerFragment.viewModel.currentChannel != null);
        assertEquals("AL Sport Web", main.playerFragment.viewModel.currentChannel.name);
        // The player's channel list is the country's two channels, not the whole catalogue.
        assertEquals(2, main.playerFragment.viewModel.channels.size());
        TestApp.awaitPlaying(() -> main.playerFragment.playerWrapper.x.getCurrentMediaItem() != null);
        // The stream URL ends with the chosen channel's id, 1006.
        assertTrue(TestApp.playing(main.playerFragment.playerWrapper.x).endsWith("/stream/web/1006.m3u8"));
        TestApp.awaitReady(main.playerFragment.playerWrapper.x);
        // Nothing started after the drain above, so the click played in place instead of opening a
        // new screen.
        assertNull(shadowOf(main).getNextStartedActivity()); // not the language screen
    }
}
