/*
 * Three sign-in outcomes on the welcome screen: success, a rejected password and an unverified
 * account. Each test builds the screen with TestApp.signInScreen and submits credentials with
 * TestApp.signIn. It then checks which activity the welcome screen starts and what is stored in
 * "shared_prefs". Screens started for result are handed back through TestApp.returnResult before
 * the next step, because the main screen's start is read only after that hand-back.
 */
package com.obrizo.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.verification_pin.VerificationPinActivity;
import com.obrizo.tv.screens.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Signing in with a username and password on the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void signingInShowsTheLoginGuideThenSavesTheSessionAndOpensTheMainScreen() {
        WelcomeActivity welcome = TestApp.signInScreen();
        TestApp.signIn(welcome, "demo", "demo1234");

        // The guide is started for result with code 9877 and gets "Login" as its type extra; "1/2"
        // must appear before the centre press.
        Activity guide = TestApp.openedForResult(welcome, 9877);
        assertEquals("Login", guide.getIntent().getStringExtra("type"));
        TestApp.awaitText(guide, "1/2");
        TestApp.press(guide, KeyEvent.KEYCODE_DPAD_CENTER);
        TestApp.returnResult(welcome, guide);

        // The main screen is read as the next started activity only after the guide's result
        // reached the welcome screen.
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences prefs = welcome.getSharedPreferences("shared_prefs", 0);
        // Both tokens are stored as 40-character strings, and the customer is stored as a JSON
        // string containing the display name.
        assertEquals(40, prefs.getString("access_token", "").length());
        assertEquals(40, prefs.getString("stream_token", "").length());
        assertTrue(prefs.getString("customer", "").contains("\"name\":\"Demo Viewer\""));
    }

    @Test
    public void aWrongPasswordIsShownAndNothingIsSaved() {
        WelcomeActivity welcome = TestApp.signInScreen();
        TestApp.signIn(welcome, "demo", "wrong");

        // The error text must appear, nothing may be started, and the null default tells a missing
        // token apart from an empty one.
        TestApp.awaitText(welcome, "Wrong username or password");
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertNull(welcome.getSharedPreferences("shared_prefs", 0).getString("access_token", null));
    }

    @Test
    public void anUnverifiedAccount423GoesThroughTheVerificationCodeScreenToTheMainScreen() {
        WelcomeActivity welcome = TestApp.signInScreen();
        TestApp.signIn(welcome, "locked", "locked123");

        // The unverified account gets the verification screen instead of the guide, started for
        // result with code 3333 and given the username as an extra.
        Activity pin = TestApp.openedForResult(welcome, 3333);
        assertEquals(VerificationPinActivity.class, pin.getClass());
        assertEquals("locked", pin.getIntent().getStringExtra("user_name"));
        TestApp.awaitText(pin, "Enter the 4-digit code we sent you");

        // After the resend, the toast names the number, and the code typed is the backend's latest
        // one, so it is the code from the resend.
        TestApp.click(pin, "Send the code again");
        TestApp.await(() -> "A new code was sent to 38344777888".equals(ShadowToast.getTextOfLatestToast()));
        TestApp.typeDigits(pin, TestApp.backend().lastVerificationCode());
        TestApp.await(pin::isFinishing);
        TestApp.returnResult(welcome, pin);

        // The same username and password are sent again and now let in.
        Activity guide = TestApp.openedForResult(welcome, 9877);
        TestApp.press(guide, KeyEvent.KEYCODE_DPAD_CENTER);
        TestApp.returnResult(welcome, guide);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
