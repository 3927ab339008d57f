/*
 * Opens the speed test from settings and checks that it moves from the init page to server
 * selection, listing only 127.0.0.1. It then starts a run and waits for a download figure before
 * checking the test page and its Share text.
 */
package com.obrizo.tv.speedtest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.iliria.tv.R;
import com.obrizo.tv.TestApp;
import com.obrizo.tv.screens.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpeedtestTest {
    @Test
    public void measuresADownloadFromTheServer() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();
        // playPauseButton on the settings screen is the button that starts SpeedtestActivity.
        TestApp.openSettings(main).binding.playPauseButton.performClick();
        SpeedtestActivity test = (SpeedtestActivity) TestApp.next(main);
        TestApp.await(() -> test.currentPage != R.id.page_init);
        assertEquals(R.id.page_serverSelect, test.currentPage);
        assertEquals("127.0.0.1", TestApp.visibleTexts(test.findViewById(R.id.serverList)));
        test.findViewById(R.id.start).performClick();
        // Waits for the download text to end with the Mbps unit.
        TestApp.await(() -> ((TextView) test.findViewById(R.id.dlText)).getText().toString().endsWith(" Mbps"));
        assertEquals(R.id.page_test, test.currentPage);
        assertTrue(TestApp.visibleTexts(test.findViewById(R.id.page_test)).contains("Share"));
    }
}
