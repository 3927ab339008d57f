package com.obrizo.tv.screens.info;

import static org.junit.Assert.assertEquals;

import com.google.firebase.messaging.RemoteMessage;
import com.obrizo.tv.TestApp;
import com.obrizo.tv.notifications.ArenaFirebaseMessagingService;
import com.obrizo.tv.screens.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoMessageTest {
    @Test
    public void aModalPushOpensTheInfoScreen() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();
        Robolectric.setupService(ArenaFirebaseMessagingService.class).onMessageReceived(
                new RemoteMessage.Builder("info@fcm").addData("type", "modal").addData("title", "Maintenance")
                        .addData("text", "Service pauses at 02:00").build());
        TestApp.pass(java.time.Duration.ofMillis(100));
        InfoActivity info = (InfoActivity) TestApp.next(main);
        assertEquals("Maintenance\nService pauses at 02:00\nBack", TestApp.visibleTexts(info.binding.getRoot()));
    }
}
