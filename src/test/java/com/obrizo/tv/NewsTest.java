/*
 * Walks the news screen from menu entry 6: the country and topic spinners narrow the list from 10
 * items to 4 and then to 2. The first item opens NewsDetailsActivity. DPAD right and left move to
 * the next and back to the previous article, each read after a second passes. The action button
 * toggles between the language's more and less labels, with 10 or 4 description lines. A right
 * press on an expanded description collapses it instead of turning the page.
 */
package com.obrizo.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.news.NewsDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.content.ContentFragment;
import session.UserSession;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NewsTest {
    @Test
    public void readsTheNewsOfACountryAndTopic() throws Exception {
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();
        TestApp.openMenu(main, 6);
        // The null checks let the condition be polled before the fragment and its adapter exist.
        TestApp.await(() -> main.contentFragment != null && main.contentFragment.newsAdapter != null
                && main.contentFragment.newsAdapter.getItemCount() == 10);
        ContentFragment news = main.contentFragment;
        news.binding.countrySpinner.setSelection(1);
        TestApp.await(() -> news.newsAdapter.getItemCount() == 4);
        news.binding.newsSpinner.setSelection(1);
        // The wait also needs two laid-out grid children, so getChildAt(0) below has a view to
        // click.
        TestApp.await(() -> news.newsAdapter.getItemCount() == 2 && news.binding.newsGrid.getChildCount() == 2);
        // Visible text begins with the chosen country, the topic and then the first headline.
        assertTrue(TestApp.visibleTexts(news.getView()).startsWith("Kosovo\nPolitics\nParliament passes the budget\n"));

        news.binding.newsGrid.getChildAt(0).performClick();
        NewsDetailsActivity details = TestApp.follow(main, NewsDetailsActivity.class);
        assertTrue(TestApp.visibleTexts(details.binding.getRoot()).startsWith("Parliament passes the budget\n"));
        details.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        TestApp.pass(java.time.Duration.ofSeconds(1));
        assertTrue(TestApp.visibleTexts(details.binding.getRoot()).startsWith("Local elections set for autumn\n"));
        details.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        TestApp.pass(java.time.Duration.ofSeconds(1));
        assertTrue(TestApp.visibleTexts(details.binding.getRoot()).startsWith("Parliament passes the budget\n"));

        // Expanding sets the label to epg_less_btn and allows 10 lines; a second click restores
        // epg_more_btn.
        details.binding.actionButton.performClick();
        assertEquals(UserSession.getLanguage().channels.epg_less_btn, details.binding.actionButton.getText().toString());
        assertEquals(10, details.binding.textView2.getMaxLines());
        details.binding.actionButton.performClick();
        assertEquals(UserSession.getLanguage().channels.epg_more_btn, details.binding.actionButton.getText().toString());

        // Right collapses an expanded description: the logos hide again as with the button.
        details.binding.actionButton.performClick();
        assertEquals(android.view.View.VISIBLE, details.findViewById(com.iliria.tv.R.id.arena_logo).getVisibility());
        // Unlike the earlier right presses, no time passes here: visibility and line count are
        // read straight after dispatch.
        details.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(android.view.View.INVISIBLE, details.findViewById(com.iliria.tv.R.id.arena_logo).getVisibility());
        assertEquals(4, details.binding.textView2.getMaxLines());
    }
}
