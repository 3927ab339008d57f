/*
 * Feeds data messages straight into ArenaFirebaseMessagingService and checks where they surface in
 * a logged-in, running app. A message of type modal starts InfoActivity, which shows its title and
 * text. A message without a type shows the player's info overlay, which hides again after its
 * duration. The main screen is launched before each push, because the checks read the activity it
 * starts or its player fragment.
 */
package com.obrizo.tv.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.obrizo.tv.TestApp;
import com.obrizo.tv.screens.info.InfoActivity;
import com.obrizo.tv.screens.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @After
    public void closeScreens() {
        TestApp.closeScreens();
    }

    /** Delivers a data message to the app's messaging service as the messaging library does. */
    private static void push(String... keysAndValues) {
        // Each pushed bundle carries a topic sender and a message id, as delivered ones do. The
        // arguments are then read as key, value pairs, so an odd count fails when it reads past
        // the last key.
        Bundle bundle = new Bundle();
        bundle.putString("from", "/topics/info");
        bundle.putString("google.message_id", "0:1");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        // The service is created under Robolectric and onMessageReceived is called directly, so no
        // messaging server takes part.
        Robolectric.buildService(ArenaFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(bundle));
    }

    @Test
    public void modalMessageOpensInfoScreen() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        Activity main = TestApp.launch();
        assertTrue(main instanceof MainActivity);

        push("type", "modal", "title", "Maintenance", "text", "Back at six", "duration", "0");
        // The screen is started asynchronously, so the test waits for a recorded intent before
        // taking it. Robolectric only records the start, which is why the InfoActivity is built
        // from that intent next.
        TestApp.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), opened.getComponent().getClassName());
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, opened).setup().get();
        String texts = TestApp.visibleTexts(info.getWindow().getDecorView());
        assertTrue(texts, texts.contains("Maintenance") && texts.contains("Back at six"));
    }

    @Test
    public void otherMessageShowsPlayerOverlayForItsDuration() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();

        // A duration of 2 makes the overlay appear and then hide on its own, and the last await
        // checks that it hides.
        push("title", "New film", "text", "Tonight at eight", "duration", "2");
        TestApp.await(() -> main.playerFragment.binding.infoView.getVisibility() == View.VISIBLE);
        String texts = TestApp.visibleTexts(main.playerFragment.binding.infoView);
        assertTrue(texts, texts.contains("New film") && texts.contains("Tonight at eight"));
        TestApp.await(() -> main.playerFragment.binding.infoView.getVisibility() != View.VISIBLE);
    }
}
