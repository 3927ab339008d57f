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

/** Where the launcher's splash goes: main screen with a stored login, else welcome (expired flag passed on). */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {
    @Test
    public void splashRoutesByStoredLogin() {
        SharedPreferences prefs = PreferencesStore.getInstance(RuntimeEnvironment.getApplication()).prefs;
        prefs.edit().clear().commit();
        assertRoute(WelcomeActivity.class, false);
        prefs.edit().putBoolean("promo_expired", true).commit();
        assertRoute(WelcomeActivity.class, true);
        prefs.edit().putString("access_token", "token").commit();
        assertRoute(MainActivity.class, false);
    }

    static void assertRoute(Class<?> screen, boolean expired) {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        TestApp.pass(Duration.ofMillis(600));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(expired, started.getBooleanExtra("expired", false));
        assertEquals(true, splash.isFinishing());
    }
}
