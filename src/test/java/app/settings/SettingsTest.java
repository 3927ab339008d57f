/*
 * Robolectric tests of the settings screen's actions: changing the language through
 * WelcomeActivity, signing out through a confirmation dialog, opening the store page and listing
 * the call centre. settings() logs in, launches MainActivity, keeps it in main for the other
 * helpers and opens the SettingsFragment. page(key) selects a row of the first column and waits
 * until the view model reports that key as selected.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obrizo.tv.TestApp;
import com.obrizo.tv.screens.dialog.DialogActivity;
import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MainActivity main;

    private SettingsFragment settings() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        main = (MainActivity) TestApp.launch();
        return TestApp.openSettings(main);
    }

    /** Selects a settings page (its row in the first column) as the user does. */
    private void page(int key) {
        main.binding.recyclerFirst.setSelectedPosition(key);
        // Integer.valueOf(key).equals compares by value and is simply false while the field is
        // still null, so the wait ends only on the right key.
        TestApp.await(() -> Integer.valueOf(key).equals(main.viewModel.selectedOptionKey.get()));
        TestApp.pass(java.time.Duration.ofMillis(100));
    }

    @Test
    public void changesTheLanguage() throws Exception {
        settings().binding.changeLanguage.performClick();
        WelcomeActivity welcome = (WelcomeActivity) TestApp.next(main);
        assertTrue(welcome.languageMode);
        TestApp.await(() -> welcome.binding.mLanguageList.getChildCount() == 2);
        assertTrue(TestApp.visibleTexts(welcome.binding.mLanguageList).contains("Zgjidh"));
        welcome.binding.mLanguageList.setSelectedPosition(1);
        TestApp.pass(java.time.Duration.ofMillis(200));
        welcome.binding.mLanguageList.getChildAt(1).performClick();
        TestApp.await(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        // Checks that the choice reached the backend's user record as language_id 2, not just the
        // screen.
        assertEquals(2, TestApp.serverUser().language_id);
    }

    @Test
    public void logsOut() throws Exception {
        settings();
        page(6);
        main.binding.recyclerFirst.getLayoutManager().findViewByPosition(6).performClick();
        DialogActivity dialog = (DialogActivity) TestApp.next(main);
        assertEquals(1, dialog.dialogType);
        assertTrue(TestApp.visibleTexts(dialog.binding.getRoot()).contains("Do you want to sign out?"));
        // Clicking mTextThree must finish the dialog.
        dialog.binding.mTextThree.performClick();
        assertTrue(dialog.isFinishing());
        // Robolectric does not deliver activity results by itself, so the pending
        // startActivityForResult is answered here by hand with RESULT_OK, as if the dialog had
        // confirmed.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        TestApp.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(WelcomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A null server user shows the sign-out ended the session on the backend too.
        assertNull(TestApp.serverUser());
    }

    @Test
    public void opensTheStorePage() throws Exception {
        settings().binding.btnCheckUpdate.performClick();
        // The update button must start an ACTION_VIEW intent to the app's store listing.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.iliria.tv", store.getDataString());
    }

    @Test
    public void showsTheCallCentre() throws Exception {
        SettingsFragment settings = settings();
        page(2);
        assertTrue(TestApp.visibleTexts(settings.binding.countriesRecycler).contains("Kosovo\n+383 38 000 000"));
    }
}
