/*
 * Locks category 14 for the test user, opens the TV menu and finds that category's row by id. It
 * then runs chooseWithPin twice. After a wrong PIN the channel column must differ from the five
 * kids names. After the PIN the server holds, the column must become exactly those names. The lock
 * is lifted in finally so that tests sharing the server start with the category unlocked.
 */
package com.obrizo.tv.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.obrizo.tv.TestApp;
import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.screens.pin.PinPopActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A locked category chosen in the TV section asks the PIN; the right one shows its channels. */
@RunWith(RobolectricTestRunner.class)
public class TvLockedCategoryTest {
    /**
     * Category id the test locks, searches for and unlocks again.
     */
    private static final long KIDS = 14;

    @After
    public void close() {
        TestApp.closeScreens();
    }

    /** The channel column's names. */
    private static String column(MainActivity main) {
        StringBuilder names = new StringBuilder();
        for (Channel channel : main.viewModel.displayedChannels.getValue()) {
            names.append(channel.name).append('\n');
        }
        return names.toString();
    }

    /** Moves to the category row, clicks it and types the digits into the PIN screen that opens. */
    private static void chooseWithPin(MainActivity main, int row, String digits) {
        // Going to row 0 first and waiting for it makes the move to row a real change on the
        // second call, when row is still the selected one.
        main.binding.recyclerFirst.setSelectedPosition(0);
        TestApp.await(() -> {
            TestApp.pass(Duration.ofMillis(17));
            return main.viewModel.selectedPosition == 0;
        });
        main.binding.recyclerFirst.setSelectedPosition(row);
        // Each check advances 17 ms. The click below needs a bound view holder at row.
        TestApp.await(() -> {
            TestApp.pass(Duration.ofMillis(17));
            return main.viewModel.selectedPosition == row && main.binding.recyclerFirst.findViewHolderForAdapterPosition(row) != null;
        });
        assertEquals("This category is locked", main.binding.statusText.getText().toString());
        main.binding.recyclerFirst.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The click must have started PinPopActivity for result with request code 3333.
        PinPopActivity pin = (PinPopActivity) TestApp.openedForResult(main, 3333);
        assertEquals(1, pin.pinType);
        TestApp.typeDigits(pin, digits);
        TestApp.await(pin::isFinishing);
        // The result is handed back to main by hand, then 500 ms pass so the column can reload.
        TestApp.returnResult(main, pin);
        TestApp.pass(Duration.ofMillis(500));
    }

    @Test
    public void lockedCategoryShowsItsChannelsWithTheRightPinOnly() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        TestApp.lockCategory(KIDS, true);
        try {
            MainActivity main = (MainActivity) TestApp.launch();
            TestApp.openMenu(main, 1);
            TestApp.await(() -> main.viewModel.displayedChannels.getValue() != null && !main.viewModel.displayedChannels.getValue().isEmpty());
            int kids = 0;
            // Linear search by id. If no category matches, get() throws IndexOutOfBoundsException.
            while (main.viewModel.categories.getValue().get(kids).id != KIDS) {
                kids++;
            }
            assertTrue(main.viewModel.categories.getValue().get(kids).lockedCategory);
            String kidsChannels = "Kids Planet\nCartoon Town\nJunior Lab\nTiny Tales\nTeen Wave\n";

            chooseWithPin(main, kids, "9999");
            assertNotEquals(kidsChannels, column(main));

            chooseWithPin(main, kids, TestApp.serverUser().pincode);
            TestApp.await(() -> column(main).equals(kidsChannels));
        } finally {
            TestApp.lockCategory(KIDS, false);
        }
    }
}
