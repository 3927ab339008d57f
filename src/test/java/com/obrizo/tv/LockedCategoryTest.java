/*
 * A locked category only fills the home grid after the correct PIN. The test locks the category
 * through TestApp before launch and waits until the grid and the category spinner's adapter are
 * ready. It then makes two openWithPin rounds, one with a wrong PIN and one with the server user's
 * PIN, comparing grid's text after each. The finally block unlocks the category, so the locked
 * state does not carry over to other tests.
 */
package com.obrizo.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.home.HomeFragment;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.pin.PinPopActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A locked category chosen on the home grid asks the PIN (PinPopActivity type 1) before its channels show. */
@RunWith(RobolectricTestRunner.class)
public class LockedCategoryTest {
    /**
     * Category id, matched against the view model's filter list and passed to TestApp when locking
     * and unlocking.
     */
    private static final long KIDS = 14;

    /** Chooses the locked category in the home grid's category list and types the PIN into the screen that opens. */
    private static void openWithPin(MainActivity main, HomeFragment home, String digits) {
        // Linear search for the spinner index of the KIDS entry; without a match, get runs past
        // the end and throws.
        int kids = 0;
        while (home.viewModel.categoryFilterList.get(kids).id != KIDS) {
            kids++;
        }
        // Selecting index 0 first makes the second selection a real change, so the spinner's
        // listener fires again on the test's second call.
        home.binding.categorySpinner.setSelection(0);
        TestApp.pass(Duration.ofMillis(100));
        home.binding.categorySpinner.setSelection(kids);
        // The PIN screen must have been started for result with request code 3333, and its pinType
        // is checked before any digit is typed.
        PinPopActivity pin = (PinPopActivity) TestApp.openedForResult(main, 3333);
        assertEquals(1, pin.pinType);
        TestApp.typeDigits(pin, digits);
        // Waiting for the PIN screen to finish lets its result be set before it is handed back to
        // main.
        TestApp.await(pin::isFinishing);
        TestApp.returnResult(main, pin);
    }

    /** The channels the home grid lists. */
    private static String grid(HomeFragment home) {
        // Lets half a second pass first, so the adapter has caught up with the last selection
        // before its names are joined, one per line.
        TestApp.pass(Duration.ofMillis(500));
        StringBuilder names = new StringBuilder();
        for (Channel channel : home.adapter.items) {
            names.append(channel.name).append('\n');
        }
        return names.toString();
    }

    @Test
    public void lockedCategoryOpensWithTheRightPinOnly() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        TestApp.lockCategory(KIDS, true);
        try {
            MainActivity main = (MainActivity) TestApp.launch();
            TestApp.await(() -> main.navigationHelper != null && main.navigationHelper.binding.gridView.getChildCount() > 0
                    && main.navigationHelper.binding.categorySpinner.getAdapter() != null);
            HomeFragment home = main.navigationHelper;

            // Expected grid text in grid's format: each name followed by a newline.
            String kids = "Kids Planet\nCartoon Town\nJunior Lab\nTiny Tales\nTeen Wave\n";
            openWithPin(main, home, "9999");
            assertNotEquals(kids, grid(home));

            openWithPin(main, home, TestApp.serverUser().pincode);
            // Polled, not asserted once, since the right PIN's channels may need more time to
            // load.
            TestApp.await(() -> grid(home).equals(kids));
        } finally {
            TestApp.lockCategory(KIDS, false);
        }
    }
}
