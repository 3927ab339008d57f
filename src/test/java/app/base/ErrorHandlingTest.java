/*
 * Robolectric tests of how a failed request is handled, driven through PinPopActivity.
 * lockCategory opens it with type 0 for category 2 and types a PIN, which sends the request.
 * Logged in as the expired user, the failure must start DialogActivity with dialog_type 4. Logged
 * in as the demo user with a wrong PIN, the error must appear as a toast and no activity may
 * start.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obrizo.tv.TestApp;
import com.obrizo.tv.screens.dialog.DialogActivity;
import com.obrizo.tv.screens.pin.PinPopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A failed call: "440" (session over) opens the login-expired dialog; any other error is shown. */
@RunWith(RobolectricTestRunner.class)
public class ErrorHandlingTest {
    @Test
    public void expiredSessionOpensTheLoginExpiredDialog() {
        TestApp.logIn("expired", "expired123");
        PinPopActivity pin = lockCategory("0000");
        // The wait uses peek so the intent stays queued for getNextStartedActivity below.
        TestApp.await(() -> shadowOf(pin).peekNextStartedActivity() != null);
        Intent dialog = shadowOf(pin).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals(4, dialog.getIntExtra("dialog_type", -1));
    }

    @Test
    public void otherErrorsAreShownAsTheirMessage() {
        TestApp.logIn("demo", "demo1234");
        PinPopActivity pin = lockCategory("9999");
        TestApp.await(() -> "Wrong PIN".equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity returns null when nothing was started, so this shows the error
        // opened no dialog.
        assertNull(shadowOf(pin).getNextStartedActivity());
    }

    static PinPopActivity lockCategory(String digits) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinPopActivity.class).putExtra("type", 0).putExtra("category_id", 2L);
        PinPopActivity pin = Robolectric.buildActivity(PinPopActivity.class, intent).setup().get();
        TestApp.typeDigits(pin, digits);
        return pin;
    }
}
