/*
 * Two tests on the movies screen, both starting from openMovies. openMovies signs in, launches the
 * main screen and opens menu entry 5. It then waits for a MoviesFragment in the container with a
 * non-empty adapter. The first test covers paging, sorting, search and the focused card's info.
 * The second opens a movie's details, marks it favourite and watched, checks the stream URL it
 * plays, and hands the result back so the list item updates.
 */
package com.obrizo.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obrizo.tv.screens.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.movies.MoviesFragment;

import static org.robolectric.Shadows.shadowOf;

import com.obrizo.tv.models.model.Movie;
import com.obrizo.tv.screens.movies.MovieDetailsActivity;
import com.obrizo.tv.screens.player.GuidePlayerActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MoviesTest {
    private static MoviesFragment openMovies() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();
        TestApp.openMenu(main, 5);
        // The fragment is looked up twice because the awaited condition only tests its type; the
        // second lookup takes the same instance for return.
        TestApp.await(() -> main.getSupportFragmentManager().findFragmentById(com.iliria.tv.R.id.fragment_container) instanceof MoviesFragment);
        MoviesFragment movies = (MoviesFragment) main.getSupportFragmentManager().findFragmentById(com.iliria.tv.R.id.fragment_container);
        TestApp.await(() -> movies.movieAdapter.getItemCount() > 0);
        return movies;
    }

    @Test
    public void browsesPagesAndSearchesTheMovies() throws Exception {
        MoviesFragment movies = openMovies();
        assertTrue(TestApp.visibleTexts(movies.getView()).startsWith("All\nFavourites\nAction\n"));
        // The first page holds 50 movies; scrolling to the last index, 49, loads a further page,
        // which brings the count to 55.
        assertEquals(50, movies.movieAdapter.getItemCount());
        movies.binding.recyclerMovies.scrollToPosition(49);
        TestApp.await(() -> movies.movieAdapter.getItemCount() == 55);

        // A new sort order reloads from the first page, so the count falls back to 50 with a
        // different first title.
        movies.binding.spinnerSort.setSelection(2);
        TestApp.await(() -> movies.movieAdapter.getItemCount() == 50 && movies.movieAdapter.items.get(0).name.equals("A Quiet Winter"));

        movies.binding.searchInput.setText("Iron");
        TestApp.await(() -> movies.movieAdapter.getItemCount() == 1);
        // The focused card shows its title and year, whole, on the card.
        android.view.View card = movies.binding.recyclerMovies.getChildAt(0);
        card.requestFocus();
        android.view.View info = card.findViewById(com.iliria.tv.R.id.layout_info);
        android.graphics.Rect shown = new android.graphics.Rect();
        // Each check lets 17 ms pass so the focus animation moves on, until the info view's
        // visible rect matches its full size and none of it is clipped.
        TestApp.await(() -> {
            TestApp.pass(java.time.Duration.ofMillis(17));
            return info.getGlobalVisibleRect(shown) && shown.height() == info.getHeight() && shown.width() == info.getWidth();
        });
        assertTrue(TestApp.visibleTexts(card).endsWith("Iron Valley\n(2021)"));
    }

    @Test
    public void detailsChangeTheMovieInTheListAndPlayIt() throws Exception {
        MoviesFragment movies = openMovies();
        // At least two children are needed before the second card, index 1, is clicked.
        TestApp.await(() -> movies.binding.recyclerMovies.getChildCount() > 1);
        movies.binding.recyclerMovies.getChildAt(1).performClick();
        // The click only records a for-result start, so the details screen is built by hand from
        // that intent.
        ShadowActivity.IntentForResult started = shadowOf(movies.getActivity()).getNextStartedActivityForResult();
        MovieDetailsActivity details = Robolectric.buildActivity(MovieDetailsActivity.class, started.intent).setup().get();
        assertTrue(TestApp.visibleTexts(details.binding.getRoot()).startsWith("Iron Valley\nYear: 2021\n"));
        // Button 1 sets the favourite and button 4 marks it watched; each wait also needs
        // processing to clear, so the flag is read after the request ends.
        details.binding.button1.performClick();
        TestApp.await(() -> details.viewModel.favorite.get() && !details.viewModel.processing.get());
        details.binding.button4.performClick();
        TestApp.await(() -> details.viewModel.watched.get() && !details.viewModel.processing.get());

        details.binding.button3.performClick();
        GuidePlayerActivity player = TestApp.follow(details, GuidePlayerActivity.class);
        // The expected URL joins the backend base URL, the VOD path and demo's stream token, as
        // read back from the player.
        assertEquals(TestApp.backend().baseUrl() + "stream/vod/2.m3u8?token=" + TestApp.backend().streamToken("demo"),
                TestApp.playing(player.playerWrapper.x));

        details.onBackPressed();
        // The details result is delivered to the movies activity by hand, and the list entry at
        // index 1 then carries both flags under the same name.
        shadowOf(movies.getActivity()).receiveResult(started.intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        Movie changed = movies.movieAdapter.items.get(1);
        assertEquals("Iron Valley", changed.name);
        assertTrue(changed.is_favorite && changed.is_watched);
    }
}
