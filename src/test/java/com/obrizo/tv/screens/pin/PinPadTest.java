/*
 * Builds PinPopActivity directly with a type extra and checks what it does. With type 1 it reports
 * whether the digits match the user's PIN. With type 2 it takes the old PIN, the new one and a
 * confirmation, then saves the new PIN on the server.
 */
package com.obrizo.tv.screens.pin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obrizo.tv.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The PIN screen's pad: a digit moves focus on, four digits are accepted, the fields clear between steps. */
@RunWith(RobolectricTestRunner.class)
public class PinPadTest {
    @Test
    public void checkingThePinReportsWhetherItIsRight() {
        TestApp.logIn("demo", "demo1234");
        // The demo user's PIN is expected to be 0000.
        assertEquals(true, check("0000"));
        assertEquals(false, check("1234"));
    }

    @Test
    public void changingThePinTakesOldNewAndConfirmation() {
        TestApp.logIn("soon", "soon1234");
        PinPopActivity pin = open(2);
        TestApp.typeDigits(pin, "1234");
        // After the old PIN the boxes clear and focus returns to the first box.
        assertEquals("", pin.binding.digitInput1.getText().toString());
        assertEquals(pin.binding.digitInput1, pin.getWindow().getDecorView().findFocus());
        TestApp.typeDigits(pin, "4321");
        TestApp.typeDigits(pin, "4321");
        TestApp.await(() -> pin.isFinishing());
        // Logs in again until the server reports 4321 as the PIN.
        TestApp.await(() -> TestApp.login("soon", "soon1234").blockingGet().customer.pincode.equals("4321"));
    }

    static boolean check(String digits) {
        PinPopActivity pin = open(1);
        TestApp.typeDigits(pin, digits);
        ShadowActivity shadow = shadowOf(pin);
        // -1 is RESULT_OK, returned for right and wrong PINs alike. The answer is the
        // password_correct extra, which reads false when absent.
        assertEquals(-1, shadow.getResultCode());
        return shadow.getResultIntent().getBooleanExtra("password_correct", false);
    }

    static PinPopActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinPopActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(PinPopActivity.class, intent).setup().get();
    }
}
