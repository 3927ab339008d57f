package com.obrizo.tv;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.leanback.widget.VerticalGridView;

import app.adapters.BindingListAdapter;
import app.channels.ui.AddInternetChannelsFragment;
import app.databinding.CategoryItemBinding2;
import app.databinding.M3uItemBinding;
import app.tv.channels.InternetChannelsByCountryFragment;
import app.tv.data.ArenaApiClient;

import com.iliria.tv.R;
import com.obrizo.tv.dto.RequestAddInternetChannels;
import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.M3uList;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.screens.guide.GuideActivity;
import com.obrizo.tv.screens.main.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main menu's Internet TV section: its help guide, M3U lists, adding and removing internet channels. */
@RunWith(RobolectricTestRunner.class)
public class InternetTvTest {
    /** The screen the section opened first: its help guide. */
    private Intent guide;

    /** The backend stand-in outlives a test: what the test gave demo is taken back. */
    @After
    public void takeBack() {
        ArenaApiClient client = new ArenaApiClient(RuntimeEnvironment.getApplication());
        String token = client.authHeader();
        RequestAddInternetChannels mine = new RequestAddInternetChannels();
        for (Channel channel : client.api.searchInternetChannels(token, "", null, null).blockingGet().body().channels) {
            if (channel.selected) {
                mine.channels_ids.add(String.valueOf(channel.id));
            }
            for (TvChannelCategory category : client.api.getChannelCategories(token, channel.id).blockingGet().body()) {
                if (category.is_added) {
                    client.api.removeChannelFromCategory(token, channel.id, category.id).blockingGet();
                }
            }
        }
        if (!mine.channels_ids.isEmpty()) {
            client.api.removeInternetChannels(token, mine).blockingGet();
        }
        for (M3uList list : client.api.getM3uLists(token).blockingGet().body().m3u_lists) {
            client.api.deleteM3uList(token, String.valueOf(list.id)).blockingGet();
        }
    }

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
    static void choose(VerticalGridView column, int position) {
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

    /** Presses a key until the condition holds (an input keeps Up and Down while its cursor can move). */
    static void pressUntil(Activity screen, int key, java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 6 && !condition.getAsBoolean(); i++) {
            TestApp.press(screen, key);
            TestApp.pass(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void m3uListAddedWatchedAndRemovedWithTheRemote() throws Exception {
        MainActivity main = openInternetTv();
        TestApp.windowFocus(main);
        for (int i = 0; i < 3; i++) {
            TestApp.press(main, KEYCODE_DPAD_DOWN); // Add M3U list
        }
        TestApp.awaitText(main, "Add a list");
        app.channels.ui.AddM3u8Fragment form = (app.channels.ui.AddM3u8Fragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        TestApp.press(main, KEYCODE_DPAD_RIGHT);
        pressUntil(main, KEYCODE_DPAD_UP, form.binding.urlEdit::hasFocus);
        form.binding.urlEdit.setText(TestApp.backend().baseUrl() + "files/sample.m3u");
        pressUntil(main, KEYCODE_DPAD_UP, form.binding.nameEdit::hasFocus);
        form.binding.nameEdit.setText("Samples");
        pressUntil(main, KEYCODE_DPAD_DOWN, form.binding.pasteButton::hasFocus);
        TestApp.press(main, KEYCODE_DPAD_RIGHT);
        TestApp.press(main, KEYCODE_DPAD_CENTER); // Save
        Activity added = TestApp.openedForResult(main, 9999);
        assertEquals(3, added.getIntent().getIntExtra("dialog_type", -1));
        TestApp.windowFocus(added);
        TestApp.awaitText(added, "List added");
        TestApp.press(added, KEYCODE_DPAD_CENTER); // Watch
        TestApp.returnResult(main, added);
        TestApp.await(() -> { // Watch gives the submenu the focus
            TestApp.pass(Duration.ofMillis(17));
            return main.binding.recyclerFirst.hasFocus();
        });

        // Up to My channels, the list's channels; Right to the first, whose categories load, and OK plays it.
        for (int i = 0; i < 3; i++) {
            TestApp.press(main, KEYCODE_DPAD_UP);
        }
        TestApp.await(() -> main.viewModel.selectedPosition == 0);
        TestApp.await(() -> {
            TestApp.pass(Duration.ofMillis(17));
            return main.binding.internetChannelRecycler.isShown() && !main.selectedFlags.contains(true) // a column's choice is made
                    && TestApp.channelNames(main.binding.internetChannelRecycler).equals("Sample News\nSample Music\nSample Sport\n");
        });
        TestApp.press(main, KEYCODE_DPAD_RIGHT);
        TestApp.await(() -> {
            TestApp.pass(Duration.ofMillis(17));
            return main.binding.internetChannelRecycler.hasFocus() && TestApp.visibleTexts(main.binding.recyclerThird).startsWith("Favourite\nRemove");
        });
        TestApp.press(main, KEYCODE_DPAD_CENTER);
        TestApp.await(() -> main.playerFragment.playerWrapper.x.getCurrentMediaItem() != null);
        assertEquals(TestApp.backend().baseUrl() + "stream/m3u/1.m3u8", TestApp.playing(main.playerFragment.playerWrapper.x));
        TestApp.awaitReady(main.playerFragment.playerWrapper.x);

        // A second list, added on the server. Back to the menu, down to M3U lists; Right to the first list and Right to its
        // Remove: OK removes it, and the column keeps the other, removed the same way.
        ArenaApiClient client = new ArenaApiClient(main.getApplication());
        client.api.uploadM3uList(client.authHeader(), TestApp.backend().baseUrl() + "files/sample.m3u", "More").blockingGet();
        TestApp.press(main, KEYCODE_BACK);
        TestApp.press(main, KEYCODE_BACK);
        TestApp.press(main, KEYCODE_DPAD_LEFT);
        TestApp.press(main, KEYCODE_DPAD_DOWN);
        TestApp.press(main, KEYCODE_DPAD_DOWN);
        TestApp.await(() -> main.viewModel.selectedPosition == 2);
        TestApp.awaitText(main, "Name: More");
        for (int left = 1; left >= 0; left--) {
            TestApp.await(() -> !main.selectedFlags.contains(true));
            TestApp.press(main, KEYCODE_DPAD_RIGHT);
            TestApp.press(main, KEYCODE_DPAD_RIGHT);
            M3uItemBinding row = DataBindingUtil.findBinding(main.getWindow().getDecorView().findFocus());
            assertTrue(row.removeLayout.hasFocus());
            Object channels = main.viewModel.channelsEvent.getValue();
            TestApp.press(main, KEYCODE_DPAD_CENTER);
            int lists = left;
            TestApp.await(() -> client.api.getM3uLists(client.authHeader()).blockingGet().body().m3u_lists.size() == lists);
            TestApp.await(() -> main.viewModel.channelsEvent.getValue() != channels); // the TV channels reloaded after it
            java.util.List<?> shown = ((BindingListAdapter<?, ?>) main.binding.internetChannelRecycler.getAdapter()).items;
            assertEquals(lists, shown.size());
            assertTrue(lists == 0 || ((M3uList) shown.get(0)).name.equals("More"));
        }
        // None is left: the column goes and its empty message shows (the channels reloaded after it stay out of sight).
        TestApp.awaitText(main, "List removed");
        TestApp.await(() -> !main.binding.internetChannelRecycler.isShown() && main.binding.titleText.getText().toString().equals("No lists yet"));
    }

    /** Opened right after scrolling in TV channels, while the guide of the channel scrolled to still loads. */
    @Test
    public void openedWhileATvChannelsGuideLoads() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();
        TestApp.openMenu(main, 1);
        android.view.View internetTv = main.binding.menuRecycler.findViewHolderForAdapterPosition(2).itemView;
        choose(main.binding.recyclerSecond, 5);
        Object sixth = ((BindingListAdapter<?, ?>) main.binding.recyclerSecond.getAdapter()).items.get(5);
        TestApp.await(() -> main.viewModel.selectedChannel == sixth && !main.viewModel.loadSubscription.isDisposed());
        internetTv.requestFocus(); // Right on Internet TV before the guide's answer comes (no time passes)
        internetTv.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, KEYCODE_DPAD_RIGHT));
        assertEquals(2, main.viewModel.selectedMenu.get());
        // The TV guide's answer does not fill Internet TV's columns (it failed there on the empty channel list).
        TestApp.await(main.viewModel.loadSubscription::isDisposed);
    }

    /** The row of a list that shows a channel. */
    private static android.view.View row(VerticalGridView list, String name) {
        java.util.List<?> items = ((BindingListAdapter<?, ?>) list.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) {
            if (((Channel) items.get(i)).name.equals(name)) {
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row " + name + " in " + TestApp.channelNames(list));
    }

    /** Whether the backend has the internet channel in the user's list. */
    private static boolean added(ArenaApiClient client, String name) {
        return client.api.searchInternetChannels(client.authHeader(), name, null, null).blockingGet().body().channels.get(0).selected;
    }

    @Test
    public void channelsAddedByCountryGenreAndNameAndRemoved() throws Exception {
        MainActivity main = openInternetTv();
        ArenaApiClient client = new ArenaApiClient(main.getApplication());
        TestApp.await(() -> main.binding.titleText.getText().toString().equals("You have not added any channels"));
        // With the remote: Down to Add channels, Right to By country, Right to its countries, Down
        // to Albania, Right to its channels and OK on the first.
        TestApp.windowFocus(main);
        for (int i = 0; i < 4; i++) {
            TestApp.press(main, KEYCODE_DPAD_DOWN);
        }
        TestApp.awaitText(main, "By country");
        assertFalse(main.binding.titleText.isShown()); // the page covers My channels' empty message
        AddInternetChannelsFragment add = (AddInternetChannelsFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        TestApp.press(main, KEYCODE_DPAD_RIGHT);
        TestApp.await(add.binding.categoriesList::hasFocus);
        TestApp.awaitText(main, "Albania");
        TestApp.press(main, KEYCODE_DPAD_RIGHT);
        TestApp.press(main, KEYCODE_DPAD_DOWN);
        TestApp.await(() -> TestApp.channelNames(add.binding.channelsList).equals("Tirana Today\nAdriatic Music\nAL Sport Web\nKids Web AL\n"));
        TestApp.press(main, KEYCODE_DPAD_RIGHT);
        TestApp.await(add.binding.channelsList::hasFocus);
        TestApp.press(main, KEYCODE_DPAD_CENTER);
        TestApp.await(() -> added(client, "Tirana Today"));

        choose(add.binding.categoriesList, 1);
        TestApp.awaitText(main, "Kids");
        choose(add.binding.genresList, 3);
        TestApp.await(() -> TestApp.channelNames(add.binding.channelsList).equals("Kinder Web\nKids Web AL\n"));
        row(add.binding.channelsList, "Kids Web AL").performClick();
        TestApp.await(() -> added(client, "Kids Web AL"));

        choose(add.binding.categoriesList, 2);
        TestApp.await(() -> add.binding.layoutSearch.getVisibility() == android.view.View.VISIBLE);
        TestApp.type(main, "Search", "swiss");
        add.binding.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        TestApp.await(() -> TestApp.channelNames(add.binding.channelsList).equals("Swiss Sport Web\n"));
        row(add.binding.channelsList, "Swiss Sport Web").performClick();
        TestApp.await(() -> added(client, "Swiss Sport Web"));
        row(add.binding.channelsList, "Swiss Sport Web").performClick(); // checked: a second OK takes it out again
        TestApp.await(() -> !added(client, "Swiss Sport Web"));
        // A checked row keeps its check when the list scrolls it out of sight and back, so OK still takes it out.
        TestApp.type(main, "Search", "e");
        add.binding.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        TestApp.await(() -> add.binding.channelsList.getAdapter().getItemCount() == 9);
        row(add.binding.channelsList, "Web News KS").requestFocus();
        TestApp.press(main, KEYCODE_DPAD_CENTER);
        TestApp.await(() -> added(client, "Web News KS"));
        for (int key : new int[] {KEYCODE_DPAD_DOWN, KEYCODE_DPAD_UP}) {
            for (int i = 0; i < 8; i++) {
                TestApp.press(main, key);
            }
        }
        TestApp.await(() -> add.binding.channelsList.getSelectedPosition() == 0);
        TestApp.press(main, KEYCODE_DPAD_CENTER);
        TestApp.await(() -> !added(client, "Web News KS"));

        choose(main.binding.recyclerFirst, 0); // My channels lists them, with no empty message
        TestApp.await(() -> TestApp.channelNames(main.binding.internetChannelRecycler).equals("Tirana Today\nKids Web AL\n"));
        assertEquals("", main.binding.titleText.getText().toString());
    }

    /** The row of a list that shows a text. */
    static android.view.View rowShowing(VerticalGridView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestApp.visibleTexts(list.getChildAt(i)).equals(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + TestApp.visibleTexts(list));
    }

    @Test
    public void myChannelsByCountryWithCategoriesAndFavourite() throws Exception {
        MainActivity main = openInternetTv();
        ArenaApiClient client = new ArenaApiClient(main.getApplication());
        RequestAddInternetChannels mine = new RequestAddInternetChannels();
        mine.channels_ids.addAll(java.util.List.of("1001", "1004", "1006")); // Web News KS; Tirana Today, AL Sport Web (Albania)
        client.api.addInternetChannels(client.authHeader(), mine).blockingGet();
        TestApp.openMenu(main, 1);
        choose(main.binding.recyclerFirst, 2); // TV channels' Internet TV category
        TestApp.awaitText(main, "Albania");
        InternetChannelsByCountryFragment byCountry = (InternetChannelsByCountryFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The page shows beside the categories, and Right from them goes into its countries.
        TestApp.windowFocus(main);
        main.binding.recyclerFirst.requestFocus();
        TestApp.await(() -> !main.selectedFlags.contains(true));
        TestApp.press(main, android.view.KeyEvent.KEYCODE_DPAD_RIGHT);
        TestApp.await(byCountry.binding.gridThree::hasFocus);
        choose(byCountry.binding.gridThree, 1);
        TestApp.await(() -> TestApp.channelNames(byCountry.binding.gridTwo).equals("Tirana Today\nAL Sport Web\n"));
        choose(byCountry.binding.gridTwo, 1);
        TestApp.await(() -> {
            TestApp.pass(Duration.ofMillis(17));
            return TestApp.visibleTexts(byCountry.binding.gridOne).startsWith("Favourite\nNews\nSport");
        });
        TvChannelCategory news = category(byCountry, "News"), sport = category(byCountry, "Sport");
        rowShowing(byCountry.binding.gridOne, "Sport").performClick();
        TestApp.await(sport.checkBoxChecked::get); // the check follows the add
        assertTrue(client.api.getChannelCategories(client.authHeader(), 1006).blockingGet().body().get(1).is_added);
        rowShowing(byCountry.binding.gridOne, "Sport").performClick(); // checked: a second OK takes it out again
        TestApp.await(() -> !sport.checkBoxChecked.get());
        assertFalse(client.api.getChannelCategories(client.authHeader(), 1006).blockingGet().body().get(1).is_added);
        rowShowing(byCountry.binding.gridOne, "News").performClick();
        rowShowing(byCountry.binding.gridOne, "Favourite").performClick();
        TestApp.await(() -> news.checkBoxChecked.get() && client.api.getChannelCategories(client.authHeader(), 1006).blockingGet().body().get(0).is_added);
        TestApp.await(() -> client.api.getFavorites(client.authHeader()).blockingGet().body().channels.size() == 1);
        assertEquals("AL Sport Web", client.api.getFavorites(client.authHeader()).blockingGet().body().channels.get(0).name);

        // The TV section's News lists the channel after its TV channels (All loads the channels anew).
        choose(main.binding.recyclerFirst, 0);
        TestApp.await(() -> TestApp.channelNames(main.binding.recyclerSecond).endsWith("AL Sport Web\n"));
        choose(main.binding.recyclerFirst, 3); // All, Favourites, Internet TV, News
        TestApp.await(() -> TestApp.channelNames(main.binding.recyclerSecond).endsWith("Business Now\nAL Sport Web\n"));
        choose(main.binding.recyclerSecond, 6);
        TestApp.pass(Duration.ofSeconds(1));
        row(main.binding.recyclerSecond, "AL Sport Web").performClick(); // and it plays
        TestApp.awaitPlaying(() -> main.playerFragment.playerWrapper.x.getCurrentMediaItem() != null);
        assertTrue(TestApp.playing(main.playerFragment.playerWrapper.x).endsWith("/stream/web/1006.m3u8"));
        TestApp.awaitReady(main.playerFragment.playerWrapper.x);
    }

    /** Whether the backend has the channel in the user's category of this name. */
    private static boolean inCategory(ArenaApiClient client, long channel, String name) {
        for (TvChannelCategory category : client.api.getChannelCategories(client.authHeader(), channel).blockingGet().body()) {
            if (name.equals(category.category_name)) {
                return category.is_added;
            }
        }
        throw new AssertionError("no category " + name);
    }

    /** The category of the channel's actions column that has this name. */
    private static TvChannelCategory category(InternetChannelsByCountryFragment byCountry, String name) {
        for (Object item : byCountry.categoryAdapter.items) {
            if (name.equals(((TvChannelCategory) item).category_name)) {
                return (TvChannelCategory) item;
            }
        }
        throw new AssertionError("no category " + name);
    }

    @Test
    public void theOnlyChannelOfMyChannelsRemoved() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        ArenaApiClient client = new ArenaApiClient(RuntimeEnvironment.getApplication());
        RequestAddInternetChannels mine = new RequestAddInternetChannels();
        mine.channels_ids.add("1001");
        client.api.addInternetChannels(client.authHeader(), mine).blockingGet();
        MainActivity main = openInternetTv(); // opens on My channels, the first one chosen
        TestApp.await(() -> TestApp.channelNames(main.binding.internetChannelRecycler).equals("Web News KS\n"));
        assertEquals("", main.binding.titleText.getText().toString());
        TestApp.await(() -> {
            TestApp.pass(Duration.ofMillis(17));
            return TestApp.visibleTexts(main.binding.recyclerThird).startsWith("Favourite\nRemove");
        });
        // With the remote: Right to the channel, Right to its first category's check, Down to News.
        TestApp.windowFocus(main);
        for (int key : new int[] {KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_DOWN}) {
            TestApp.press(main, key);
            TestApp.pass(Duration.ofMillis(300));
        }
        CategoryItemBinding2 news = DataBindingUtil.findBinding(main.getWindow().getDecorView().findFocus());
        assertEquals("News", news.titleView.getText().toString());
        TestApp.press(main, KEYCODE_DPAD_CENTER); // OK sets the category, a second OK clears it
        TestApp.await(() -> news.category.checkBoxChecked.get() && inCategory(client, 1001, "News"));
        TestApp.press(main, KEYCODE_DPAD_CENTER);
        TestApp.await(() -> !news.category.checkBoxChecked.get() && !inCategory(client, 1001, "News"));
        TestApp.press(main, KEYCODE_DPAD_RIGHT);
        assertTrue(news.footerLayout.hasFocus());
        TestApp.press(main, KEYCODE_DPAD_CENTER); // Remove
        TestApp.await(() -> !added(client, "Web News KS"));
        // None is left: the channel's row and its actions go, and the empty message shows.
        TestApp.await(() -> !main.binding.internetChannelRecycler.isShown() && !main.binding.recyclerThird.isShown());
        assertEquals("You have not added any channels", main.binding.titleText.getText().toString());
    }
}
