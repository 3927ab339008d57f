/*
 * Builds the splash under three stored states: cleared, promo_expired set, then logged in. Each
 * time it checks which screen is started and the expired extra. assertRoute lets 600 ms pass,
 * takes the first started intent and checks that the splash finished.
 */
package com.obrizo.tv.screens.splash_screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.obrizo.tv.TestApp;
import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.welcome.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.tv.data.PreferencesStore;

/**
 * Where the launcher's splash goes: the main screen with a stored login (its saved language loaded),
 * else welcome (the expired flag passed on).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {
    @Test
    public void splashRoutesByStoredLogin() {
        TestApp.backend();
        SharedPreferences prefs = PreferencesStore.getInstance(RuntimeEnvironment.getApplication()).prefs;
        // commit writes synchronously, so the splash reads the cleared prefs.
        prefs.edit().clear().commit();
        assertRoute(WelcomeActivity.class, false);
        // The flag is set on top of the cleared prefs, still with no stored login.
        prefs.edit().putBoolean("promo_expired", true).commit();
        assertRoute(WelcomeActivity.class, true);
        TestApp.loggedIn("demo", "demo1234");
        assertRoute(MainActivity.class, false);
    }

    static void assertRoute(Class<?> screen, boolean expired) {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        TestApp.pass(Duration.ofMillis(600));
        Intent[] started = new Intent[1];
        // A one-slot array lets the lambda hand back the intent, since captured locals must be
        // effectively final.
        TestApp.await(() -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        // A missing expired extra reads as false.
        assertEquals(expired, started[0].getBooleanExtra("expired", false));
        assertEquals(true, splash.isFinishing());
    }
}
