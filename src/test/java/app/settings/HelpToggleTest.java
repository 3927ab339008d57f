/*
 * Robolectric test of the help toggles on settings page 4. It checks the two toggle labels and
 * their Yes/No choices, then clicks each choice in turn. After each click it checks the saved
 * show_home_guide flag and whether a freshly launched MainActivity starts GuideActivity.
 * guideOnNextStart acts as a restart by launching a new MainActivity, letting a second pass and
 * draining the intents it started.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.tv.data.PreferencesStore;

import com.obrizo.tv.TestApp;
import com.obrizo.tv.screens.guide.GuideActivity;
import com.obrizo.tv.screens.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The help toggles in Settings are saved; the home guide toggle decides whether the main screen opens the guide. */
@RunWith(RobolectricTestRunner.class)
public class HelpToggleTest {
    /** A new main screen, as the app opens it after a restart: the guide it opens, if any. */
    private Intent guideOnNextStart() {
        MainActivity again = (MainActivity) TestApp.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TestApp.pass(java.time.Duration.ofSeconds(1));
        Intent next;
        // Intents for other activities are skipped, so the guide is found wherever it sits in the
        // queue, and an emptied queue returns null.
        while ((next = shadowOf(again).getNextStartedActivity()) != null) {
            if (GuideActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void homeGuideToggleIsSavedAndDecidesTheGuide() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();
        SettingsFragment settings = TestApp.openSettings(main);
        main.binding.recyclerFirst.setSelectedPosition(4);
        TestApp.await(() -> settings.binding.settingsGrid.getChildCount() == 2);
        assertEquals("Show info box\nShow guides", TestApp.visibleTexts(settings.binding.settingsGrid));
        settings.binding.settingsGrid.setSelectedPosition(1);
        TestApp.await(() -> settings.binding.categoriesList.getChildCount() == 2);
        assertEquals("Yes\nNo", TestApp.visibleTexts(settings.binding.categoriesList));

        settings.binding.categoriesList.getChildAt(0).performClick();
        // The opposite default (false here, true below) means the assertion passes only if the
        // value was actually written.
        assertTrue(PreferencesStore.get(main).preferences.getBoolean("show_home_guide", false));
        // With the toggle on, the guide opens with type "General".
        assertEquals("General", guideOnNextStart().getStringExtra("type"));

        settings.binding.categoriesList.getChildAt(1).performClick();
        assertFalse(PreferencesStore.get(main).preferences.getBoolean("show_home_guide", true));
        assertEquals(null, guideOnNextStart());
    }
}
