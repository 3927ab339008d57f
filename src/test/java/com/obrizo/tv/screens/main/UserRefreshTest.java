package com.obrizo.tv.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.obrizo.tv.TestApp;
import com.obrizo.tv.dto.RequestLockUnlockCategory;
import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.screens.player.PlayerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 26: the main screen loads the user (getUser); the channels of its locked categories stay hidden. */
@RunWith(RobolectricTestRunner.class)
public class UserRefreshTest {
    @After
    public void close() {
        TestApp.closeScreens();
    }

    @Test
    public void theLockedCategorysChannelsAreHidden() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        app.tv.data.ArenaApiClient client = new app.tv.data.ArenaApiClient(RuntimeEnvironment.getApplication());
        RequestLockUnlockCategory sport = new RequestLockUnlockCategory();
        sport.pincode = "0000";
        sport.category_id = 12;
        assertEquals(200, client.api.lockCategory(client.authHeader(), sport).blockingGet().code());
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
            client.api.unlockCategory(client.authHeader(), sport).blockingGet();
        }
    }
}
