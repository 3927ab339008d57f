/*
 * Searches "sport" from menu 7 of the main screen and walks the result groups. The first list
 * holds TV, Radio, Movies and the found category Sport, and selecting an entry fills the second
 * list. One test opens the Sport category and plays its second channel with the stream token. The
 * other checks that the Radio group stays empty and opens no radio screen, then that TV still
 * fills the list.
 */
package com.obrizo.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import com.obrizo.tv.screens.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A category among the search results: its found channels, one of them played. */
@RunWith(RobolectricTestRunner.class)
public class SearchCategoryTest {
    @Test
    public void aCategoryResultListsItsFoundChannelsAndPlaysOne() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();
        TestApp.openMenu(main, 7);
        main.binding.searchInput.setText("sport");
        main.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.await(() -> TestApp.visibleTexts(main.binding.getRoot()).contains("sport\nTV\nRadio\nMovies\nSport\n"));
        // Index 3 comes after TV, Radio and Movies.
        main.binding.recyclerFirst.setSelectedPosition(3); // the category Sport
        // Each poll moves the clock 17 ms, about one frame, so the list can lay out and bind
        // before its texts are read.
        TestApp.await(() -> {
            TestApp.pass(java.time.Duration.ofMillis(17));
            return TestApp.visibleTexts(main.binding.recyclerSecond).equals("7.\n8."); // rows with a logo show it, not the name
        });
        // Reads the adapter's items to check the model behind a row that shows a logo instead of a
        // name.
        java.util.List<?> found = ((app.adapters.BindingListAdapter<?, ?>) main.binding.recyclerSecond.getAdapter()).items;
        assertEquals("Atlas Sport 2", ((com.obrizo.tv.models.model.Channel) found.get(1)).name);
        assertEquals("Sport", main.viewModel.selectedCategory.category_name);
        main.binding.recyclerSecond.getChildAt(1).performClick();
        // Waits for a media item before checking the channel and its URL.
        TestApp.await(() -> main.playerFragment.playerWrapper.x.getCurrentMediaItem() != null);
        assertEquals("Atlas Sport 2", main.playerFragment.viewModel.currentChannel.name);
        assertTrue(TestApp.playing(main.playerFragment.playerWrapper.x).endsWith("?token=" + TestApp.backend().streamToken("demo")));
    }

    @Test
    public void theRadioGroupWithNoStationFoundStaysEmpty() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();
        TestApp.openMenu(main, 7);
        main.binding.searchInput.setText("sport"); // channels, no station
        main.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.await(() -> TestApp.visibleTexts(main.binding.getRoot()).contains("sport\nTV\nRadio\nMovies\nSport\n"));
        main.binding.recyclerFirst.setSelectedPosition(1); // Radio
        // A full second passes, so a delayed radio screen would have had time to open.
        TestApp.pass(java.time.Duration.ofSeconds(1));
        assertTrue(main.playerHost == null); // no radio screen, which would open on a first station
        assertEquals("", TestApp.visibleTexts(main.binding.recyclerSecond));
        main.binding.recyclerFirst.setSelectedPosition(0); // TV
        TestApp.await(() -> {
            TestApp.pass(java.time.Duration.ofMillis(17));
            // Switching back to TV shows the same two rows, so the empty Radio state did not
            // stick.
            return TestApp.visibleTexts(main.binding.recyclerSecond).equals("7.\n8.");
        });
    }
}
