/*
 * Checks the home grid on the main screen. The category and sort spinners change which channels
 * the grid holds and in what order. Pressing Left from the grid's cards eventually moves the focus
 * into the left menu. Both tests read the grid through its BindingListAdapter items and wait with
 * TestApp.await, because loads finish asynchronously.
 */
package com.obrizo.tv.screens.main;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.widget.Spinner;

import app.adapters.BindingListAdapter;
import app.home.HomeFragment;

import com.obrizo.tv.TestApp;
import com.obrizo.tv.models.model.Channel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home grid's category and sort spinners choose what the grid shows. */
@RunWith(RobolectricTestRunner.class)
public class HomeGridTest {
    @After
    public void close() {
        TestApp.closeScreens();
    }

    /** The names on the home grid, once its list (not the loading skeleton) is in. */
    private static String channels(HomeFragment home) {
        // Until the list is in, the grid holds another adapter, so the empty string keeps the
        // awaits waiting. Each name is followed by a comma, so splitting on commas counts the
        // names.
        if (!(home.binding.gridView.getAdapter() instanceof BindingListAdapter)) {
            return "";
        }
        StringBuilder names = new StringBuilder();
        for (Object channel : ((BindingListAdapter) home.binding.gridView.getAdapter()).items) {
            names.append(((Channel) channel).name).append(',');
        }
        return names.toString();
    }

    @Test
    public void theSpinnersNarrowAndSortTheGrid() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();
        HomeFragment home = main.homeFragment;
        Spinner categories = home.binding.categorySpinner;
        // 45 names means the full list for the opening category has loaded.
        TestApp.await(() -> channels(home).split(",").length == 45);

        // The picks the spinners' drop-downs make.
        categories.setSelection(5);
        assertEquals("Kids", categories.getSelectedItem());
        TestApp.await(() -> channels(home).equals("Kids Planet,Cartoon Town,Junior Lab,Tiny Tales,Teen Wave,"));
        // Sort position 2 is Z-A: the same five Kids channels, with their names descending.
        home.binding.sortSpinner.setSelection(2);
        assertEquals("Z-A", home.binding.sortSpinner.getSelectedItem());
        TestApp.await(() -> channels(home).equals("Tiny Tales,Teen Wave,Kids Planet,Junior Lab,Cartoon Town,"));
    }

    @Test
    public void leftFromACardReachesTheMenu() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();
        TestApp.windowFocus(main);
        MainMenuTest.awaitFocus(main.binding.menuRecycler);
        // Up through the menu to the row with key 0, whose Right opens the home grid, as the await
        // on homeFragment confirms.
        MainMenuTest.menuTo(main, 0, KeyEvent.KEYCODE_DPAD_UP);
        TestApp.press(main, KeyEvent.KEYCODE_DPAD_RIGHT);
        TestApp.await(() -> main.homeFragment != null && channels(main.homeFragment).length() > 0);
        MainMenuTest.awaitFocus(main.homeFragment.binding.sortSpinner);
        TestApp.press(main, KeyEvent.KEYCODE_DPAD_DOWN); // from the spinners down to the cards
        MainMenuTest.awaitFocus(main.homeFragment.binding.gridView);
        // The loop stops as soon as the menu holds the focus, so no extra Left lands there. The
        // 100 ms pause lets each focus move settle before the check.
        for (int i = 0; i < 6 && !main.binding.menuRecycler.hasFocus(); i++) { // along the row, then out of it
            TestApp.press(main, KeyEvent.KEYCODE_DPAD_LEFT);
            TestApp.pass(java.time.Duration.ofMillis(100));
        }
        MainMenuTest.awaitFocus(main.binding.menuRecycler);
    }
}
