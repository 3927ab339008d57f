/*
 * Checks the message and button labels that DialogActivity shows for each dialog_type from 0 to 4,
 * with "3 days" passed as the info message, after a logged-in launch.
 */
package com.obrizo.tv.screens.dialog;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.obrizo.tv.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DialogTypesTest {
    /**
     * Builds a fresh dialog for each type and destroys it after reading, so the five dialogs don't
     * pile up. Newlines become bars so that each expected string fits on one line.
     */
    private static String shown(int type) {
        ActivityController<DialogActivity> dialog = Robolectric.buildActivity(DialogActivity.class,
                new Intent().putExtra("dialog_type", type).putExtra("info_message", "3 days")).setup();
        String texts = TestApp.visibleTexts(dialog.get().binding.getRoot()).replace('\n', '|');
        dialog.destroy();
        return texts;
    }

    @Test
    public void eachTypeShowsItsMessageAndButtons() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        TestApp.launch();
        assertEquals("Do you want to leave?|Stay|Leave", shown(0));
        assertEquals("Do you want to sign out?|Stay|Sign out", shown(1));
        // Type 2 is the only one whose texts include the info_message extra.
        assertEquals("Your subscription ends in|3 days|OK", shown(2));
        assertEquals("List added|Watch", shown(3));
        assertEquals("Your session has expired, please sign in again|OK", shown(4));
    }
}
