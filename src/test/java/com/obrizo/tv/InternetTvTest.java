package com.obrizo.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.leanback.widget.VerticalGridView;

import app.databinding.M3uItemBinding;
import app.tv.data.ArenaApiClient;

import com.obrizo.tv.screens.guide.GuideActivity;
import com.obrizo.tv.screens.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main menu's Internet TV section: its help guide, M3U lists, adding and removing internet channels. */
@RunWith(RobolectricTestRunner.class)
public class InternetTvTest {
    /** The screen the section opened first: its help guide. */
    private Intent guide;

    private MainActivity openInternetTv() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // the starts that led here, also listed there
        }
        TestApp.openMenu(main, 2);
        guide = shadowOf(main).getNextStartedActivity();
        shadowOf(main).getNextStartedActivityForResult(); // the same start, also listed there
        return main;
    }

    /** Chooses a row of a column as the remote does: the row is selected, its choice runs after the column's delay. */
    private static void choose(VerticalGridView column, int position) {
        TestApp.await(() -> column.getAdapter() != null && column.getAdapter().getItemCount() > position);
        column.setSelectedPosition(position);
        TestApp.pass(Duration.ofMillis(100));
    }

    @Test
    public void helpGuideShowsTheFirstTimeOnly() throws Exception {
        MainActivity main = openInternetTv();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        GuideActivity screen = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        TestApp.awaitText(screen, "1/2");
        assertTrue(screen.viewModel.guideObservable.get().url.endsWith("img/guide/internettv/1.png"));
        TestApp.openMenu(main, 3);
        TestApp.openMenu(main, 2);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void m3uListAddedListedWatchedAndRemoved() throws Exception {
        MainActivity main = openInternetTv();
        choose(main.binding.recyclerFirst, 3);
        TestApp.awaitText(main, "Add a list");
        TestApp.type(main, "List name", "Samples");
        TestApp.type(main, "List URL", TestApp.backend().baseUrl() + "files/sample.m3u");
        TestApp.click(main, "Save");
        Activity added = TestApp.openedForResult(main, 9999);
        assertEquals(3, added.getIntent().getIntExtra("dialog_type", -1));
        TestApp.awaitText(added, "List added");
        TestApp.click(added, "Watch");
        TestApp.returnResult(main, added);

        choose(main.binding.recyclerFirst, 0); // my channels: the list's channels (rows with a logo show it, not the name)
        TestApp.awaitText(main, "Sample Sport");
        assertEquals(3, main.binding.internetChannelRecycler.getAdapter().getItemCount());
        choose(main.binding.recyclerFirst, 1); // my movies: its films
        TestApp.awaitText(main, "Sample Documentary");
        assertTrue(TestApp.visibleTexts(main.binding.internetChannelRecycler).contains("Sample Movie"));
        choose(main.binding.recyclerFirst, 2);
        TestApp.awaitText(main, "Name: Samples");
        M3uItemBinding row = DataBindingUtil.getBinding(main.binding.internetChannelRecycler.getChildAt(0));
        row.urlLayout.requestFocus();
        row.urlLayout.performClick();
        TestApp.awaitText(main, "List removed");
        assertEquals(0, main.binding.internetChannelRecycler.getChildCount());
        ArenaApiClient client = new ArenaApiClient(main.getApplication());
        assertTrue(client.api.getM3uLists(client.authHeader()).blockingGet().body().m3u_lists.isEmpty());
    }
}
