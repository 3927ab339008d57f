package com.obrizo.tv.screens.main;

import static android.view.KeyEvent.KEYCODE_BACK;
import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static android.view.KeyEvent.KEYCODE_DPAD_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obrizo.tv.TestApp;
import com.obrizo.tv.models.model.MenuObject;
import com.obrizo.tv.screens.dialog.DialogActivity;
import com.obrizo.tv.screens.player.PlayerFragment;

import app.adapters.BindingListAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The left menu opens its sections one after another, each with its own heading; Exit asks first. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @After
    public void close() {
        TestApp.closeScreens();
    }

    /** The menu row that has the focus, by its key. */
    private static int focusedRow(MainActivity main) {
        View focus = main.binding.menuRecycler.getFocusedChild();
        if (focus == null) {
            return -1;
        }
        int position = main.binding.menuRecycler.getChildAdapterPosition(focus);
        return ((MenuObject) ((BindingListAdapter) main.binding.menuRecycler.getAdapter()).items.get(position)).key;
    }

    /** Waits, as time passes, until the view or one in it has the focus. */
    static void awaitFocus(View view) {
        TestApp.await(() -> {
            TestApp.pass(java.time.Duration.ofMillis(17));
            return view.hasFocus();
        });
    }

    /** Moves up or down the menu with the remote until the row with this key has the focus. */
    static void menuTo(MainActivity main, int key, int direction) {
        for (int i = 0; i < 15 && focusedRow(main) != key; i++) {
            TestApp.press(main, direction);
            TestApp.pass(java.time.Duration.ofMillis(100));
        }
        assertEquals(key, focusedRow(main));
    }

    /** Opens a section whose page fills the content: it has room, Right goes in and Left back to the menu. */
    private static void openPage(MainActivity main, int key, int direction) {
        android.view.ViewGroup page = main.findViewById(com.iliria.tv.R.id.fragment_container);
        menuTo(main, key, direction);
        TestApp.press(main, KEYCODE_DPAD_RIGHT);
        TestApp.await(() -> page.getWidth() > 0 && page.getChildCount() > 0);
        TestApp.press(main, KEYCODE_DPAD_RIGHT);
        awaitFocus(page);
        TestApp.await(() -> !main.viewModel.processing.get()); // News gives its page the focus once loaded
        for (int i = 0; i < 2 && !main.binding.menuRecycler.hasFocus(); i++) {
            TestApp.press(main, KEYCODE_DPAD_LEFT);
        }
        awaitFocus(main.binding.menuRecycler);
    }

    @Test
    public void theMenuOpensOneSectionAfterAnother() throws Exception {
        // A channel chosen on the home grid plays behind the menu (pendingIndex 2).
        PlayerFragment player = TestApp.play(2);
        MainActivity main = (MainActivity) player.getActivity();
        TestApp.windowFocus(main);
        // Back in Home's page returns to the menu; Back there brings the player to the front, and
        // Back again the home grid, with the player behind, and then the menu.
        for (int pendingIndex : new int[] {2, 1, 2, 2}) {
            TestApp.press(main, KEYCODE_BACK);
            assertEquals(pendingIndex, main.viewModel.pendingIndex.get());
        }
        awaitFocus(main.binding.menuRecycler);
        TestApp.awaitText(main, "Now on TV");
        // The player behind the menu takes no focus, as the window gives it when a list under the
        // focus is replaced (the player is first in the window).
        assertFalse(player.binding.playerView.requestFocus());

        // Favourites with none on the server tells so in the heading; the next section clears it.
        menuTo(main, 4, KEYCODE_DPAD_DOWN);
        TestApp.press(main, KEYCODE_DPAD_RIGHT);
        TestApp.awaitText(main, "No favourite channels");
        awaitFocus(main.binding.recyclerFirst);
        TestApp.press(main, KEYCODE_DPAD_LEFT);
        awaitFocus(main.binding.menuRecycler);
        openPage(main, 5, KEYCODE_DPAD_DOWN); // Movies after Favourites

        menuTo(main, 9, KEYCODE_DPAD_DOWN);
        TestApp.press(main, KEYCODE_DPAD_RIGHT);
        TestApp.awaitText(main, "Parental control");
        assertFalse(TestApp.visibleTexts(main.getWindow().getDecorView()).contains("Now on TV"));
        assertEquals("", main.binding.titleText.getText().toString());
        // The section's first column takes the focus.
        awaitFocus(main.binding.recyclerFirst);

        // Right from the menu enters the page, and Back there returns to the menu.
        TestApp.press(main, KEYCODE_DPAD_LEFT);
        awaitFocus(main.binding.menuRecycler);
        TestApp.press(main, KEYCODE_DPAD_RIGHT);
        awaitFocus(main.binding.progressFrame);
        TestApp.press(main, KEYCODE_BACK);
        awaitFocus(main.binding.menuRecycler);

        openPage(main, 6, KEYCODE_DPAD_UP); // News after Settings

        // Movies takes the focus to its categories; Up from the first finds no target there and
        // leaves the player behind alone; Back returns to the menu.
        menuTo(main, 5, KEYCODE_DPAD_UP);
        TestApp.press(main, KEYCODE_DPAD_RIGHT);
        awaitFocus(main.binding.progressFrame);
        TestApp.press(main, KEYCODE_DPAD_UP);
        assertTrue(main.binding.progressFrame.hasFocus());
        TestApp.press(main, KEYCODE_BACK);
        awaitFocus(main.binding.menuRecycler);
        menuTo(main, 1, KEYCODE_DPAD_UP);
        TestApp.press(main, KEYCODE_DPAD_RIGHT);
        TestApp.await(() -> TestApp.visibleTexts(main.binding.recyclerFirst).contains("Sport"));
        awaitFocus(main.binding.recyclerFirst);
        assertFalse(TestApp.visibleTexts(main.getWindow().getDecorView()).contains("Parental control"));
        // Up and Down moved along the menu and columns: the channel behind did not change.
        assertEquals(2, main.viewModel.pendingIndex.get());
        assertEquals("Atlas News 24", player.viewModel.currentChannel.name);
    }

    @Test
    public void exitAsksFirstAndClosesOnYes() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();
        TestApp.windowFocus(main);
        awaitFocus(main.binding.menuRecycler);
        menuTo(main, 12, KEYCODE_DPAD_DOWN);
        TestApp.press(main, KEYCODE_DPAD_CENTER);
        DialogActivity dialog = (DialogActivity) TestApp.openedForResult(main, 4444);
        assertEquals(0, dialog.dialogType);
        assertTrue(TestApp.visibleTexts(dialog.binding.getRoot()).contains("Do you want to leave?"));
        assertFalse(main.isFinishing());
        dialog.binding.mTextThree.performClick();
        TestApp.returnResult(main, dialog);
        assertTrue(main.isFinishing());
    }
}
