package com.obrizo.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obrizo.tv.screens.welcome.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches the manifest's LAUNCHER activity against the backend stand-in, follows the
 * screens it opens, prints the screen it reached and saves a PNG of it (target/start.png).
 * README: `mvn -B test -Dtest=StartTest`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherOpensTheWelcomeScreenWhenNoOneIsLoggedIn() throws Exception {
        Activity reached = TestApp.welcome();
        TestApp.pass(Duration.ofSeconds(1)); // the last frame drawn, as on a device

        System.out.println("Screen reached: " + reached.getClass().getName());
        System.out.println(TestApp.visibleTexts(reached.getWindow().getDecorView()));
        TestApp.savePng(reached, "target/start.png");
        assertEquals(WelcomeActivity.class, reached.getClass());
        assertTrue(TestApp.visibleTexts(reached.getWindow().getDecorView()).contains("Welcome\nChoose your language\nChoose\nZgjidh"));
    }
}
