package com.obrizo.tv.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obrizo.tv.TestApp;
import com.obrizo.tv.screens.dialog.DialogActivity;
import com.obrizo.tv.screens.welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen warns of a subscription that ends within five days and leaves an ended one. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionExpiryTest {
    @After
    public void close() {
        TestApp.closeScreens();
    }

    @Test
    public void aSubscriptionEndingWithinFiveDaysIsAnnounced() throws Exception {
        TestApp.loggedIn("soon", "soon1234");
        Activity screen = TestApp.launch();
        DialogActivity dialog = (DialogActivity) screen;
        assertEquals(2, dialog.dialogType);
        String texts = TestApp.visibleTexts(dialog.binding.getRoot());
        // The soon account has three days left: two whole days and some hours (by the device's zone).
        assertTrue(texts, texts.matches("(?s)Your subscription ends in\\n[23] days\\nOK.*"));
    }

    @Test
    public void anEndedSubscriptionGoesBackToTheWelcomeScreen() throws Exception {
        TestApp.loggedIn("expired", "expired123");
        Activity screen = TestApp.launch();
        assertTrue(screen instanceof WelcomeActivity);
        assertTrue(screen.getIntent().getBooleanExtra("expired", false));
    }
}
