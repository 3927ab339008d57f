/*
 * Robolectric test of how ChannelRepository keeps the chosen language in Room. Two saves in turn
 * must leave only the second language in language_data_table, found by URL. language builds a
 * Language from JSON with Gson. stored reads the row's json text and falls back to an empty
 * LanguageData when the lookup errors, so the wait keeps polling.
 */
package app.tv.data;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.google.gson.Gson;
import com.obrizo.tv.TestApp;
import com.obrizo.tv.models.model.Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import entity.LanguageData;

@RunWith(RobolectricTestRunner.class)
public class LocalCacheTest {
    static final String URL = "https://media-api.example//api/languages";

    /** The chosen language is kept in Room under its URL: a second save replaces the first. */
    @Test
    public void savedLanguageIsFoundByUrlAndReplaced() {
        ChannelRepository repository = ChannelRepository.getInstance(RuntimeEnvironment.getApplication());
        repository.saveLanguage(language("English"));
        // The test polls instead of reading once, since the save may finish later.
        TestApp.await(() -> stored(repository).contains("English"));
        repository.saveLanguage(language("Deutsch"));
        TestApp.await(() -> stored(repository).contains("Deutsch"));
        try (Cursor rows = repository.database.query(new SimpleSQLiteQuery("SELECT count(*) FROM language_data_table"))) {
            rows.moveToFirst();
            // One row after two saves shows the second save replaced the first under the same URL.
            assertEquals(1, rows.getInt(0));
        }
    }

    static Language language(String name) {
        return new Gson().fromJson("{\"id\":1,\"name\":\"" + name + "\",\"channels\":{\"submenu\":{\"pip\":\"PiP\"}}}", Language.class);
    }

    static String stored(ChannelRepository repository) {
        LanguageData row = repository.database.languageDao().findLanguageByUrl(URL).onErrorReturnItem(new LanguageData()).blockingGet();
        return String.valueOf(row.json);
    }
}
