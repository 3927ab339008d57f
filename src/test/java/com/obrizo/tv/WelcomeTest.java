/*
 * Drives the welcome screen under Robolectric against the test server. It covers choosing a
 * language with the remote, the sign-in screen's call-centre and QR details, and the weather
 * widget. Each test gets its screen from TestApp and then waits on the texts the window shows.
 */
package com.obrizo.tv;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.obrizo.tv.screens.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The welcome screen: the server's languages, its call-centre and QR details, the weather widget. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    /**
     * Reads every text in the window, one per line as the expected strings show, so that the
     * asserts can search it with contains.
     */
    private static String texts(WelcomeActivity screen) {
        return TestApp.visibleTexts(screen.getWindow().getDecorView());
    }

    @Test
    public void theLanguageChosenWithTheRemoteLabelsTheSignInScreen() {
        WelcomeActivity welcome = TestApp.welcome();
        // Each language of the server is listed under its own "choose" label.
        TestApp.awaitText(welcome, "Choose\nZgjidh");

        // Down moves from the first listed language to the second and centre chooses it, so the
        // labels awaited below come from that language.
        TestApp.press(welcome, KeyEvent.KEYCODE_DPAD_DOWN);
        TestApp.press(welcome, KeyEvent.KEYCODE_DPAD_CENTER);

        TestApp.awaitText(welcome, "Konfirmo");
        assertTrue(texts(welcome).contains("Hyr\n"));
    }

    @Test
    public void theSignInScreenShowsTheCallCentreAndTheQrCodeFromTheServer() {
        WelcomeActivity welcome = TestApp.signInScreen();

        TestApp.awaitText(welcome, "Customer centre\nCall us any time for help\n"
                + "Kosovo\n+383 38 000 000\nAlbania\n+355 4 000 0000\nGermany\n+49 30 0000000\n");
        assertTrue(texts(welcome).contains("Scan the code to register on your phone"));
        // The QR image arrives after the texts, so the test waits until the image view holds a
        // drawable rather than checking once.
        TestApp.await(() -> welcome.binding.imgQrCode.getDrawable() != null);
    }

    @Test
    public void theWeatherWidgetShowsTheServersWeather() {
        WelcomeActivity welcome = TestApp.welcome();

        TestApp.awaitText(welcome, "18\nPrishtina");
    }
}
