/*
 * Drives the settings screen's parental add and remove buttons through the category grid and the
 * PIN screen, and also the change-PIN flow. lockOrUnlock clicks the first grid item and types the
 * server's current PIN, so the lock test calls it twice in order and expects the same category id
 * back. changesThePin types the old PIN, the new one and its confirmation. It then sets the
 * server's PIN to 0000 through the API for later tests.
 */
package com.obrizo.tv.screens.parental_categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obrizo.tv.TestApp;
import com.obrizo.tv.screens.change_pin.ChangePinPop;
import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.pin.PinPopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParentalControlTest {
    /** Settings -> parental add or remove -> first category -> PIN; returns the category id. */
    private static long lockOrUnlock(MainActivity main, boolean lock) {
        app.settings.SettingsFragment settings = TestApp.openSettings(main);
        (lock ? settings.binding.parentalAdd : settings.binding.parentalRemove).performClick();
        ParentalCategoriesPopActivity list = (ParentalCategoriesPopActivity) TestApp.next(main);
        // getChildAt(0) would be null before the grid has any children.
        TestApp.await(() -> list.binding.gridView.getChildCount() > 0);
        list.binding.gridView.getChildAt(0).performClick();
        PinPopActivity pin = (PinPopActivity) TestApp.next(list);
        // Adding must open the PIN screen with pinType 0, and removing with 3.
        assertEquals(lock ? 0 : 3, pin.pinType);
        typePin(pin, TestApp.serverUser().pincode); // the server is shared: another test may have changed it
        TestApp.await(pin::isFinishing);
        // The clicked child is item 0, so the id returned is the category just changed.
        return list.viewModel.items.get(0).id;
    }

    @Test
    public void locksAndUnlocksACategoryWithThePin() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();
        long locked = lockOrUnlock(main, true);
        assertTrue(TestApp.serverUser().locked_categories.contains(locked));
        // The lock must also be stored in the local prefs, not only on the server.
        assertTrue(main.viewModel.repository.prefs.getCategoryIds().categoryIds.contains(locked));
        assertEquals(locked, lockOrUnlock(main, false));
        assertFalse(TestApp.serverUser().locked_categories.contains(locked));
    }

    private static void typePin(PinPopActivity pin, String digits) {
        android.widget.EditText[] boxes = {pin.binding.digitInput1, pin.binding.digitInput2,
                pin.binding.digitInput3, pin.binding.digitInput4};
        for (int i = 0; i < 4; i++) {
            // One character goes into each box. A PIN shorter than four characters throws
            // StringIndexOutOfBoundsException.
            boxes[i].setText(digits.substring(i, i + 1));
        }
        // 100 ms let the screen take the four digits before the next group is typed.
        TestApp.pass(java.time.Duration.ofMillis(100));
    }

    @Test
    public void changesThePin() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();
        TestApp.openSettings(main).binding.changePin.performClick();
        ChangePinPop changePin = (ChangePinPop) TestApp.next(main);
        changePin.binding.mTextTwo.performClick();
        PinPopActivity pin = (PinPopActivity) TestApp.next(changePin);
        assertEquals(2, pin.pinType);
        // Three groups of four digits: the current PIN, the new PIN, then its confirmation.
        typePin(pin, TestApp.serverUser().pincode);
        typePin(pin, "4321");
        typePin(pin, "4321");
        TestApp.await(pin::isFinishing);
        assertEquals("4321", TestApp.serverUser().pincode);
        // Other tests share the server: its PIN is set back.
        com.obrizo.tv.dto.RequestChangePinCode back = new com.obrizo.tv.dto.RequestChangePinCode();
        back.old_pincode = "4321";
        back.new_pincode = "0000";
        // Blocks until the reset call returns.
        main.viewModel.repository.api.changePinCode(main.viewModel.repository.authHeader(), back).blockingGet();
    }
}
