/*
 * Robolectric test that logs in, hosts MoviesFragment in a bare FragmentActivity and waits for the
 * first page of 50 movies. It then scrolls to the last row, so the adapter asks for the next page
 * and the count grows to 55.
 */
package app.adapters;

import static org.junit.Assert.assertEquals;

import com.obrizo.tv.TestApp;
import androidx.fragment.app.FragmentActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.movies.MoviesFragment;

/** A list adapter asks for the next page when its last row is bound (the movie grid, 50 a page). */
@RunWith(RobolectricTestRunner.class)
public class ListPagingTest {
    @Test
    public void bindingTheLastRowLoadsTheNextPage() {
        TestApp.logIn("demo", "demo1234");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MoviesFragment movies = new MoviesFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, movies).commitNow();
        TestApp.await(() -> movies.movieAdapter != null && movies.movieAdapter.getItemCount() > 0);
        assertEquals(50, movies.movieAdapter.getItemCount());
        // Position 49 is the last of the first 50 rows, and binding it is what starts the next
        // page load.
        movies.binding.recyclerMovies.scrollToPosition(49);
        TestApp.await(() -> movies.movieAdapter.getItemCount() > 50);
        // The second page adds 5 rows, so 50 + 5 = 55.
        assertEquals(55, movies.movieAdapter.getItemCount());
    }
}
