package com.obrizo.tv.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.obrizo.tv.TestApp;
import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.screens.player.PlayerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen loads the user (getUser); the channels of its locked categories stay hidden. */
@RunWith(RobolectricTestRunner.class)
public class UserRefreshTest {
    @After
    public void close() {
        TestApp.closeScreens();
    }

    @Test
    public void theLockedCategorysChannelsAreHidden() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        TestApp.lockCategory(12, true); // Sport
        try {
            MainActivity main = (MainActivity) TestApp.launch();
            TestApp.await(() -> main.viewModel.getLockedCategoryIds().contains(12L));
            PlayerFragment player = TvChannelsTest.playFromCategory(main, 0);
            // Sport (id 12) is marked locked in the categories, and its seven channels are not in the list played.
            for (Object category : main.viewModel.categories.getValue()) {
                TvChannelCategory tv = (TvChannelCategory) category;
                assertEquals(tv.category_name, tv.id == 12, tv.lockedCategory);
            }
            assertEquals(38, player.viewModel.channels.size());
            for (Channel channel : player.viewModel.channels) {
                assertFalse(channel.name, channel.name.startsWith("Atlas Sport"));
            }
        } finally {
            TestApp.lockCategory(12, false);
        }
    }
}
