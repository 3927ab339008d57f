/*
 * Signs in on the welcome screen and takes the guide activity it opened for result with request
 * code 9877. The test then drives the guide's page counter with the D-pad, checking that its two
 * pages wrap both ways and that centre finishes the guide with RESULT_OK.
 */
package com.obrizo.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;

import com.obrizo.tv.screens.guide.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A help guide (here the Login guide shown after signing in): its pages turn with left/right, OK accepts. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void pagesTurnWithLeftAndRightAndOkAccepts() {
        Activity welcome = TestApp.signInScreen();
        TestApp.signIn(welcome, "demo", "demo1234");
        GuideActivity guide = (GuideActivity) TestApp.openedForResult(welcome, 9877);
        TestApp.awaitText(guide, "1/2");
        // Waiting for the poster keeps the button texts from being read before the page is filled.
        TestApp.await(() -> guide.binding.posterImage.getDrawable() != null);
        assertTrue(TestApp.visibleTexts(guide.getWindow().getDecorView()).contains("Previous\nNext\nGot it\nDon't show again"));

        TestApp.press(guide, KeyEvent.KEYCODE_DPAD_RIGHT);
        TestApp.awaitText(guide, "2/2");
        // Right on the last page wraps to the first, and Left below wraps back to the last.
        TestApp.press(guide, KeyEvent.KEYCODE_DPAD_RIGHT);
        TestApp.awaitText(guide, "1/2");
        TestApp.press(guide, KeyEvent.KEYCODE_DPAD_LEFT);
        TestApp.awaitText(guide, "2/2");

        TestApp.press(guide, KeyEvent.KEYCODE_DPAD_CENTER);
        // Centre must finish the screen with RESULT_OK, the result the welcome screen receives for
        // request 9877.
        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
    }
}
