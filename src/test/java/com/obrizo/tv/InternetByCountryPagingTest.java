/*
 * Gives demo 120 internet channels named Alpine Web 1 to 120 in the backend and opens the Internet
 * TV category by country. After the fourth country row is chosen, the grid must hold a first page
 * of 100. Scrolling to its last row loads the remaining 20, and adding a category to a second-page
 * channel must change only that channel on the server. takeBack drops the made channels after the
 * test.
 */
package com.obrizo.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.adapters.BindingListAdapter;
import app.tv.channels.InternetChannelsByCountryFragment;
import app.tv.data.ArenaApiClient;

import com.iliria.tv.R;
import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.screens.main.MainActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user's internet channels of a country come 100 a page; scrolling to the end loads the next. */
@RunWith(RobolectricTestRunner.class)
public class InternetByCountryPagingTest {
    /**
     * An empty default lets takeBack run even when the test fails before adding. The test treats
     * made.get(i) as the id of the channel at row i.
     */
    private List<Long> made = List.of();

    @After
    public void takeBack() {
        TestApp.backend().dropInternetChannels(made);
    }

    @Test
    public void theNextPageLoadsAtTheEndAndItsChannelsCanBeChosen() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        // 120 channels make one full page of 100 plus a second page of 20.
        made = TestApp.backend().addInternetChannels("demo", 4, "Alpine Web", 120); // Switzerland
        MainActivity main = (MainActivity) TestApp.launch();
        ArenaApiClient client = new ArenaApiClient(main.getApplication());
        TestApp.openMenu(main, 1);
        InternetTvTest.choose(main.binding.recyclerFirst, 2); // TV channels' Internet TV category
        TestApp.awaitText(main, "Switzerland");
        InternetChannelsByCountryFragment byCountry = (InternetChannelsByCountryFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        InternetTvTest.choose(byCountry.binding.gridThree, 3);
        TestApp.await(() -> byCountry.binding.gridTwo.getAdapter().getItemCount() == 100);

        // Row 99 is the last loaded row, and reaching it fetches the next page, so the count grows
        // from 100 to 120.
        byCountry.binding.gridTwo.scrollToPosition(99);
        TestApp.await(() -> byCountry.binding.gridTwo.getAdapter().getItemCount() == 120);
        assertEquals("Alpine Web 120", ((Channel) ((BindingListAdapter<?, ?>) byCountry.binding.gridTwo.getAdapter()).items.get(119)).name);

        // Row 110 lies on the second page, so its actions come from a channel loaded by the
        // scroll.
        InternetTvTest.choose(byCountry.binding.gridTwo, 110); // a channel of the second page: its categories
        TestApp.await(() -> {
            TestApp.pass(Duration.ofMillis(17));
            return TestApp.visibleTexts(byCountry.binding.gridOne).startsWith("Favourite\nNews\nSport");
        });
        InternetTvTest.rowShowing(byCountry.binding.gridOne, "Sport").performClick();
        // Sport must now be added for the channel at row 110, and row 109 must have no category at
        // all. This shows that the click acted on the chosen row's channel and not its neighbour.
        TestApp.await(() -> client.api.getChannelCategories(client.authHeader(), made.get(110)).blockingGet().body().get(1).is_added);
        assertTrue(client.api.getChannelCategories(client.authHeader(), made.get(109)).blockingGet().body().stream().noneMatch(c -> c.is_added));
    }
}
