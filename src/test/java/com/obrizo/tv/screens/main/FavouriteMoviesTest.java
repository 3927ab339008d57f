/*
 * Adds a favourite on the test server through the API client, then walks the main screen to the
 * favourites section's Movies row. It checks the one movie listed there and opens its details. The
 * try/finally removes the favourite, so later tests find the server without it.
 */
package com.obrizo.tv.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.movies.MoviesFragment;

import com.iliria.tv.R;
import com.obrizo.tv.TestApp;
import com.obrizo.tv.screens.movies.MovieDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The favourites section's Movies row lists the favourite movies; a chosen one opens its details. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteMoviesTest {
    @After
    public void close() {
        TestApp.closeScreens();
    }

    @Test
    public void theMoviesRowListsTheFavouriteMoviesAndOpensTheirDetails() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        // The client is built after loggedIn, and authHeader is sent with each call. Only the
        // fourth id slot of addFavorite is set, to 2.
        app.tv.data.ArenaApiClient client = new app.tv.data.ArenaApiClient(RuntimeEnvironment.getApplication());
        // Iron Valley is a favourite on the server (the details screen's favourite button adds one: MoviesTest).
        assertEquals(200, client.api.addFavorite(client.authHeader(), "", "", "", "2", "").blockingGet().code());
        try {
            MainActivity main = (MainActivity) TestApp.launch();
            // Menu row 4 is Favourites, whose first column lists TV, Radio and Movies, so position
            // 2 selects Movies.
            TestApp.openMenu(main, 4);
            TestApp.await(() -> TestApp.visibleTexts(main.binding.recyclerFirst).equals("TV\nRadio\nMovies"));
            main.binding.recyclerFirst.setSelectedPosition(2);
            TestApp.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MoviesFragment);
            MoviesFragment movies = (MoviesFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // Exactly one card is expected: the favourite added above.
            TestApp.await(() -> movies.binding.recyclerMovies.getChildCount() == 1);
            assertEquals("Iron Valley\n(2021)", TestApp.visibleTexts(movies.binding.recyclerMovies));
            movies.binding.recyclerMovies.getChildAt(0).performClick();
            // A click can start other screens for result before the details screen, so the queue
            // is drained until the MovieDetailsActivity intent turns up or the queue runs out.
            ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
            while (started != null && !MovieDetailsActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
                started = shadowOf(main).getNextStartedActivityForResult();
            }
            assertTrue("the details screen opens", started != null);
            // Robolectric only records the start, so the details activity is built from the
            // captured intent in order to read its texts.
            MovieDetailsActivity details = Robolectric.buildActivity(MovieDetailsActivity.class, started.intent).setup().get();
            assertTrue(TestApp.visibleTexts(details.binding.getRoot()).startsWith("Iron Valley\nYear: 2021\n"));
        } finally {
            // This runs even when an assertion fails, which removes the favourite the test added.
            client.api.removeFavorite(client.authHeader(), "", "", "", "2", "").blockingGet();
        }
    }
}
