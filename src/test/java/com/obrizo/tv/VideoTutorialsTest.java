/*
 * Checks that a tutorial chosen from the main menu's tutorials section opens GuidePlayerActivity
 * playing that tutorial's stream with the demo user's stream token.
 */
package com.obrizo.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.player.GuidePlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VideoTutorialsTest {
    @Test
    public void playsATutorialOfACategory() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();
        TestApp.openMenu(main, 8);
        // The section shows its categories, then the first category's tutorials.
        TestApp.await(() -> TestApp.visibleTexts(main.binding.getRoot()).contains("Getting started\nChannels\nSettings\n1. Signing in\n2. The main menu\n"));

        // Selecting the second category must swap the tutorial column's rows.
        main.binding.recyclerFirst.setSelectedPosition(1);
        TestApp.await(() -> TestApp.visibleTexts(main.binding.getRoot()).contains("Settings\n1. Watching catch-up\n2. Adding favourites\n"));
        main.binding.recyclerSecond.getChildAt(1).performClick();
        GuidePlayerActivity player = TestApp.follow(main, GuidePlayerActivity.class);
        // The expected address joins the stub server's base URL, the tutorial's stream path and
        // the token the server issued to demo.
        assertEquals(TestApp.backend().baseUrl() + "stream/tutorial/4.m3u8?token=" + TestApp.backend().streamToken("demo"),
                TestApp.playing(player.playerWrapper.x));
    }
}
