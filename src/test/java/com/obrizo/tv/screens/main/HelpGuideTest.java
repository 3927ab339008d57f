package com.obrizo.tv.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obrizo.tv.TestApp;
import com.obrizo.tv.screens.guide.GuideActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: with the home help guide switched on (Settings > Help), the main screen opens the general guide. */
@RunWith(RobolectricTestRunner.class)
public class HelpGuideTest {
    @After
    public void close() {
        TestApp.closeScreens();
    }

    @Test
    public void theMainScreenOpensTheGeneralGuide() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        // What the home guide toggle of Settings > Help stores (SettingsToggleAdapter).
        app.tv.data.PreferencesStore.get(RuntimeEnvironment.getApplication()).preferences.edit()
                .putBoolean("show_home_guide", true).commit();
        Activity screen = TestApp.launch();
        assertTrue(screen.toString(), screen instanceof GuideActivity);
        assertEquals("General", screen.getIntent().getStringExtra("type"));
        // The server's general guide has three pages.
        TestApp.awaitText(screen, "1/3");
    }
}
