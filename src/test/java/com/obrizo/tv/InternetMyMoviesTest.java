/*
 * Uploads an M3U playlist of 120 films for demo, then opens Internet TV's My movies and checks
 * that the list first shows 100 films, starting with Film 1. Scrolling to row 99 must load the
 * remaining 20, ending with Film 120. takeBack deletes every M3U list demo has on the server.
 */
package com.obrizo.tv;

import static org.junit.Assert.assertEquals;

import androidx.leanback.widget.VerticalGridView;

import app.adapters.BindingListAdapter;
import app.tv.data.ArenaApiClient;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.screens.main.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Internet TV section's My movies: the films of the user's M3U lists, paged. */
@RunWith(RobolectricTestRunner.class)
public class InternetMyMoviesTest {
    /** The backend stand-in outlives a test: demo's M3U lists are taken back. */
    @After
    public void takeBack() {
        ArenaApiClient client = new ArenaApiClient(RuntimeEnvironment.getApplication());
        // Every list is deleted, not only the one uploaded here.
        for (com.obrizo.tv.models.model.M3uList list : client.api.getM3uLists(client.authHeader()).blockingGet().body().m3u_lists) {
            client.api.deleteM3uList(client.authHeader(), String.valueOf(list.id)).blockingGet();
        }
    }

    @Test
    public void myMoviesLoadTheirNextPageAtTheEnd() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        StringBuilder films = new StringBuilder("#EXTM3U\n");
        // Each film adds an EXTINF line in group Movies titled Film i, then its URL on the
        // backend, so row n holds Film n+1.
        for (int i = 1; i <= 120; i++) {
            films.append("#EXTINF:-1 group-title=\"Movies\",Film ").append(i).append('\n')
                    .append(TestApp.backend().baseUrl()).append("stream/m3u/film").append(i).append(".mp4\n");
        }
        ArenaApiClient client = new ArenaApiClient(RuntimeEnvironment.getApplication());
        client.api.uploadM3uList(client.authHeader(), films.toString(), "Films").blockingGet();
        MainActivity main = (MainActivity) TestApp.launch();
        TestApp.openMenu(main, 2);
        // Row 1 of the section's first column is My movies.
        main.binding.recyclerFirst.setSelectedPosition(1); // My movies
        VerticalGridView list = main.binding.internetChannelRecycler;
        TestApp.await(() -> {
            // Time passes on each check so the column's delayed choice and the first page's load
            // can run. The Film 1 check confirms the list starts at the playlist's first entry.
            TestApp.pass(Duration.ofMillis(100));
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 100
                    && "Film 1".equals(((Channel) ((BindingListAdapter<?, ?>) list.getAdapter()).items.get(0)).name);
        });
        list.scrollToPosition(99);
        // Row 99 is the last of the first 100, and reaching it loads the remaining 20, giving 120.
        TestApp.await(() -> list.getAdapter().getItemCount() == 120);
        assertEquals("Film 120", ((Channel) ((BindingListAdapter<?, ?>) list.getAdapter()).items.get(119)).name);
    }
}
