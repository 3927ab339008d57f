/*
 * Robolectric test that logs in, opens Settings on the main screen, selects settings page 5 and
 * clicks the grid's second tile. It then checks that background_image holds the backend's base URL
 * plus img/background/2.png. It also checks that the main screen's background view loads a
 * drawable and that both that view and the settings image are visible.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;

import app.databinding.ActivityMainBinding;
import app.tv.data.PreferencesStore;

import com.obrizo.tv.TestApp;
import com.obrizo.tv.screens.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A background image chosen in Settings is saved and the main screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundImageTest {
    @Test
    public void chosenBackgroundIsSavedAndShownOnTheMainScreen() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();
        SettingsFragment settings = TestApp.openSettings(main);
        main.binding.recyclerFirst.setSelectedPosition(5);
        TestApp.await(() -> settings.binding.settingsGrid.getChildCount() > 1);
        TestApp.pass(java.time.Duration.ofMillis(100));
        settings.binding.settingsGrid.getChildAt(1).performClick();

        String chosen = TestApp.backend().baseUrl() + "img/background/2.png";
        // The empty default makes the assertion fail, rather than throw, when nothing was saved.
        assertEquals(chosen, PreferencesStore.get(main).preferences.getString("background_image", ""));
        ImageView background = ((ActivityMainBinding) main.binding).mainBackground;
        TestApp.await(() -> background.getDrawable() != null);
        assertEquals(View.VISIBLE, background.getVisibility());
        assertEquals(View.VISIBLE, settings.binding.image.getVisibility());
    }
}
