/*
 * Tests the search screen, opened as menu 7 after logging in, with a typed query and a spoken one,
 * and opens what each group shows. The results are matched as one text of the whole screen: the
 * query, then the groups TV, Radio and Movies, then the results. Selecting a group in the first
 * list fills the second list or opens the group's screen, and showGroup selects a group and waits
 * for its texts. closeScreens runs after each test.
 */
package com.obrizo.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.movies.MovieDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import app.movies.MoviesFragment;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SearchTest {
    @After
    public void close() {
        TestApp.closeScreens();
    }

    /**
     * Logs in as the demo user, launches the app and opens menu 7.
     */
    private static MainActivity openSearch() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();
        TestApp.openMenu(main, 7);
        return main;
    }

    private static void showGroup(MainActivity main, int position, String shown) {
        main.binding.recyclerFirst.setSelectedPosition(position);
        // Waits on the visible texts of the whole root, so the expected text can come from any
        // view inside it.
        TestApp.await(() -> TestApp.visibleTexts(main.binding.getRoot()).contains(shown));
    }

    @Test
    public void findsChannelsRadiosMoviesAndCategoriesAndOpensThem() throws Exception {
        MainActivity main = openSearch();
        main.binding.searchInput.setText("mo");
        main.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The expected text is the query, the three group names, then the TV group's results,
        // ending with channel 11.
        TestApp.await(() -> TestApp.visibleTexts(main.binding.getRoot()).contains("mo\nTV\nRadio\nMovies\nMovies\n11.\n"));
        main.binding.recyclerSecond.getChildAt(0).performClick();
        TestApp.await(() -> main.playerFragment.playerWrapper.x.getCurrentMediaItem() != null);
        // Clicking the first result plays channel 11 with the demo token.
        assertTrue(TestApp.playing(main.playerFragment.playerWrapper.x).endsWith("/stream/ch/11.m3u8?token=" + TestApp.backend().streamToken("demo")));
        // The channel plays in front; Back closes its controls, and Back again brings the results back.
        TestApp.key(main, android.view.KeyEvent.KEYCODE_BACK);
        TestApp.key(main, android.view.KeyEvent.KEYCODE_BACK);

        // Group 1 opens a radio screen that plays the found station's stream.
        showGroup(main, 1, "Mountain Songs\n");
        assertTrue(TestApp.playing(main.playerHost.player.x).endsWith("/stream/radio/7.m3u8"));

        showGroup(main, 2, "Mountains Breathe\n(2021)\nBright Morning\n(2023)\n");
        // The Movies group puts a MoviesFragment in the container, and clicking a film starts
        // MovieDetailsActivity for a result.
        MoviesFragment movies = (MoviesFragment) main.getSupportFragmentManager().findFragmentById(com.iliria.tv.R.id.fragment_container);
        movies.binding.recyclerMovies.getChildAt(0).performClick();
        Intent details = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());

        // A second query runs on the same screen without reopening it.
        main.binding.searchInput.setText("kids");
        main.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.await(() -> TestApp.visibleTexts(main.binding.getRoot()).contains("kids\nTV\nRadio\nMovies\nKids\n"));
        main.binding.recyclerFirst.setSelectedPosition(3);
        // Position 3 is the found category Kids, whose selection sets selectedCategory; its list
        // then holds one item.
        TestApp.await(() -> main.viewModel.selectedCategory != null && "Kids".equals(main.viewModel.selectedCategory.category_name));
        TestApp.await(() -> main.binding.recyclerSecond.getAdapter().getItemCount() == 1);
    }

    @Test
    public void searchesWhatTheUserSays() throws Exception {
        // Registers an activity that answers ACTION_RECOGNIZE_SPEECH, so a recognizer exists
        // before the screen opens and the voice button is shown.
        android.content.ComponentName recognizer = new android.content.ComponentName("speech.recognizer", "speech.recognizer.Listen");
        org.robolectric.shadows.ShadowPackageManager packages = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(recognizer);
        packages.addIntentFilterForActivity(recognizer, new android.content.IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
        MainActivity main = openSearch();
        assertEquals(View.VISIBLE, main.binding.voiceSearchButton.getVisibility());

        main.binding.voiceSearchButton.performClick();
        // The 100 ms lets the permission request go out.
        TestApp.pass(java.time.Duration.ofMillis(100));
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO), Arrays.asList(asked.requestedPermissions));
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Grants RECORD_AUDIO and delivers the result by hand, after which the recognizer intent
        // is started with request code 6666.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        org.robolectric.shadows.ShadowActivity.IntentForResult listen = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.intent.getAction());
        assertEquals(6666, listen.requestCode);

        // The recognizer answers with the list ["mountain"], which becomes the query, and the
        // screen adds a Voice search label.
        shadowOf(main).receiveResult(listen.intent, android.app.Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("mountain"))));
        TestApp.await(() -> TestApp.visibleTexts(main.binding.getRoot()).contains("mountain\nVoice search\nTV\nRadio\nMovies\n"));
        // The Radio group finds the station that matches the spoken word.
        showGroup(main, 1, "Mountain Songs\n");
    }
}
