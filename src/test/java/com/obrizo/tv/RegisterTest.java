/*
 * Walks the free-trial flow on the welcome screen. The register form is filled and sent, and a
 * code screen is opened for result 3333. That screen takes the verification code the backend
 * issued last, typed digit by digit as key presses. The three tests share register and typeCode,
 * and each uses its own phone number.
 */
package com.obrizo.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.obrizo.tv.screens.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A free trial: the register form, then the 4-digit code sent to the phone. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /** The register form filled in (privacy policy ticked or not) and sent. */
    private static WelcomeActivity register(String phone, boolean privacy) {
        WelcomeActivity welcome = TestApp.signInScreen();
        TestApp.click(welcome, "Try for free");
        TestApp.awaitText(welcome, "Free trial");
        TestApp.type(welcome, "Name", "Tina Trial");
        TestApp.type(welcome, "Phone", phone);
        if (privacy) {
            welcome.binding.checkboxPrivacyPolicy.performClick();
        }
        TestApp.click(welcome, "Register");
        return welcome;
    }

    private static void typeCode(Activity pin, String code) {
        for (char digit : code.toCharArray()) {
            // Maps a digit to its key code, e.g. '7' gives KEYCODE_0 + 7, which relies on
            // KEYCODE_0 to KEYCODE_9 being consecutive.
            TestApp.press(pin, KeyEvent.KEYCODE_0 + digit - '0');
        }
    }

    @Test
    public void aVerifiedTrialSignsInWithItsPhoneNumber() {
        WelcomeActivity welcome = register("38349100001", true);
        // openedForResult checks that the code screen was started with request code 3333.
        Activity pin = TestApp.openedForResult(welcome, 3333);
        TestApp.awaitText(pin, "Enter the 4-digit code we sent you");
        String code = TestApp.backend().lastVerificationCode();

        typeCode(pin, code);
        TestApp.await(pin::isFinishing);
        // returnResult passes the finished code screen's result back to the welcome screen.
        TestApp.returnResult(welcome, pin);

        // Back on the sign-in form with the phone number, "+" first, as the username.
        TestApp.awaitText(welcome, "+38349100001");
        // The password typed here is the verification code itself.
        TestApp.type(welcome, "Password", code);
        TestApp.click(welcome, "Confirm");
        TestApp.openedForResult(welcome, 9877);
    }

    @Test
    public void fieldErrorsFromTheServerAreShown() {
        WelcomeActivity welcome = register("38349100002", false);
        // With the privacy box left unticked, the server's field error is shown on the form.
        TestApp.awaitText(welcome, "The privacy policy must be accepted.");

        // A number this short gets the phone format error.
        TestApp.type(welcome, "Phone", "12");
        TestApp.click(welcome, "Register");
        TestApp.awaitText(welcome, "The phone format is invalid.");
    }

    @Test
    public void aWrongCodeIsRefusedAndANewCodeCanBeSent() {
        WelcomeActivity welcome = register("38349100003", true);
        Activity pin = TestApp.openedForResult(welcome, 3333);
        String first = TestApp.backend().lastVerificationCode();

        // Types a code sure to differ from the right one: 0000, or 1111 when 0000 is correct.
        typeCode(pin, first.equals("0000") ? "1111" : "0000");
        TestApp.await(() -> "The verification code is wrong".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the code screen stays open on its prompt and its resend link.
        assertTrue(TestApp.visibleTexts(pin.getWindow().getDecorView()).startsWith("Enter the 4-digit code we sent you\nNo code received?"));

        TestApp.click(pin, "Send the code again");
        TestApp.await(() -> "A new code was sent to 38349100003".equals(ShadowToast.getTextOfLatestToast()));
        String second = TestApp.backend().lastVerificationCode();
        // Resending must issue a new code, and only that new code finishes the screen with
        // RESULT_OK.
        assertNotEquals(first, second);
        typeCode(pin, second);
        TestApp.await(pin::isFinishing);
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(pin).getResultCode());
    }
}
