package com.obrizo.tv.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.leanback.widget.VerticalGridView;

import com.obrizo.tv.TestApp;
import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.screens.player.PlayerFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TV channels by category: a channel chosen in a category plays, with the category's channels as the player's list. */
@RunWith(RobolectricTestRunner.class)
public class TvChannelsTest {
    @After
    public void close() {
        TestApp.closeScreens();
    }

    /**
     * TV section: the categories open on All, whose load keeps every category's channels; the
     * category at this row is chosen and the first of its channels clicked. Returns the player.
     */
    static PlayerFragment playFromCategory(MainActivity main, int row) {
        chooseCategory(main, row);
        main.binding.recyclerSecond.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestApp.pass(Duration.ofSeconds(1));
        TestApp.await(() -> main.playerFragment.viewModel.currentChannel != null);
        return main.playerFragment;
    }

    /** TV section: the category at this row is chosen and its channels listed. */
    private static void chooseCategory(MainActivity main, int row) {
        TestApp.openMenu(main, 1);
        TestApp.await(() -> main.viewModel.displayedChannels.getValue() != null && !main.viewModel.displayedChannels.getValue().isEmpty());
        main.binding.recyclerFirst.setSelectedPosition(row);
        TestApp.await(() -> {
            TestApp.pass(Duration.ofMillis(17));
            return main.viewModel.selectedPosition == row && main.binding.recyclerSecond.findViewHolderForAdapterPosition(0) != null;
        });
        TestApp.pass(Duration.ofSeconds(1));
    }

    @Test
    public void aChannelOfTheChosenCategoryPlaysWithItsCategorysList() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();
        PlayerFragment player = playFromCategory(main, 4); // All, Favourites, Internet TV, News, Sport
        TestApp.assertPlayerInFront(main);
        assertEquals(7, player.viewModel.channels.size());
        assertEquals("Atlas Sport 1", player.viewModel.currentChannel.name);
        // The guide beside the channel column selects the show on air, in Sport as in All.
        TestApp.await(() -> main.binding.epgItemRecycler.getAdapter() == main.epgItemAdapter && !main.epgItemAdapter.items.isEmpty());
        assertEquals(main.viewModel.lastRequestedPage, main.binding.epgItemRecycler.getSelectedPosition());
        Epg onAir = main.epgItemAdapter.items.get(main.viewModel.lastRequestedPage);
        assertEquals(1, onAir.now_playing);
        // The guide is the chosen channel's, and OK on its show on air plays that show.
        for (Epg show : main.epgItemAdapter.items) {
            assertEquals(String.valueOf(player.viewModel.currentChannel.id), show.channel_id);
        }
        main.binding.epgItemRecycler.findViewHolderForAdapterPosition(main.viewModel.lastRequestedPage).itemView.performClick();
        TestApp.await(() -> (onAir.src + "?token=" + TestApp.backend().streamToken("demo")).equals(String.valueOf(player.playerWrapper.H)));
        assertEquals("Atlas Sport 1", player.viewModel.currentChannel.name);
    }

    /** With the remote: Right from a Sport channel goes to its days, and Right again into its guide, on the show on air. */
    @Test
    public void rightFromAChannelReachesItsGuideOnTheShowOnAir() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();
        TestApp.windowFocus(main);
        chooseCategory(main, 4);
        main.binding.recyclerFirst.requestFocus();
        for (VerticalGridView column : java.util.List.of(main.binding.recyclerSecond, main.binding.recyclerThird, main.binding.recyclerFourth)) {
            TestApp.await(() -> !main.selectedFlags.contains(true)); // a column's choice is made
            TestApp.press(main, KeyEvent.KEYCODE_DPAD_RIGHT);
            TestApp.await(column::hasFocus);
        }
        int onAirRow = main.binding.recyclerFourth.getChildAdapterPosition(main.binding.recyclerFourth.getFocusedChild());
        int last = main.epgItemAdapter.items.size() - 1;
        assertEquals(1, main.epgItemAdapter.items.get(onAirRow).now_playing);
        // Right on a show opens its details. On the day's first and last rows the keys move between
        // days instead, so there the focus first moves one row in.
        int shown = onAirRow == 0 ? 1 : onAirRow == last ? last - 1 : onAirRow;
        if (shown != onAirRow) {
            TestApp.press(main, onAirRow == 0 ? KeyEvent.KEYCODE_DPAD_DOWN : KeyEvent.KEYCODE_DPAD_UP);
        }
        TestApp.await(() -> main.epgItemAdapter.items.get(shown).equals(main.viewModel.selectedEpg));
        TestApp.press(main, KeyEvent.KEYCODE_DPAD_RIGHT);
        android.content.Intent details = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(com.obrizo.tv.screens.epg_details.EpgDetailsPopActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(main.epgItemAdapter.items.get(shown).title, ((Epg) details.getSerializableExtra("epg")).title);
        // OK on the next show, still to come on this catch-up channel, opens its details too (a show
        // on air that ends the day has none after it).
        int next = onAirRow + 1;
        if (next <= last) {
            if (shown != next) {
                TestApp.press(main, KeyEvent.KEYCODE_DPAD_DOWN);
            }
            TestApp.await(() -> main.epgItemAdapter.items.get(next).equals(main.viewModel.selectedEpg));
            TestApp.press(main, KeyEvent.KEYCODE_DPAD_CENTER);
            details = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(main.epgItemAdapter.items.get(next).title, ((Epg) details.getSerializableExtra("epg")).title);
        }
        // The guide's progress bar goes with the guide (Settings' page takes its place).
        assertTrue(main.binding.epgProgress.isShown());
        TestApp.openMenu(main, 9);
        TestApp.await(() -> !main.binding.recyclerFourth.isShown());
        assertFalse(main.binding.epgProgress.isShown());
    }

    /** All keeps its channels as every category does: chosen again after an empty Favourites, it lists them all from that cache. */
    @Test
    public void allChosenAfterAnEmptyCategoryListsEveryChannel() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();
        chooseCategory(main, 1); // Favourites: demo has none
        TestApp.await(() -> main.viewModel.channelsByCategory.get(0L) != null && main.viewModel.channelsByCategory.get(0L).size() == 45);
        main.binding.recyclerFirst.setSelectedPosition(0);
        TestApp.await(() -> main.viewModel.selectedPosition == 0 && !main.selectedFlags.contains(true));
        assertEquals(false, main.viewModel.processing.get()); // no reload
        assertEquals(45, main.binding.recyclerSecond.getAdapter().getItemCount());
    }
}
