/*
 * Robolectric test that CategoryIds saved by one PreferencesStore are read back, in the same
 * order, by a new one, and that the shared_prefs file then holds exactly one entry.
 */
package app.tv.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import com.obrizo.tv.models.model.CategoryIds;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesStoreTest {

    @Test
    public void categoryIdsAreKeptInTheSharedPrefsFile() {
        Context context = RuntimeEnvironment.getApplication();
        // Nothing has been saved yet in a fresh test context, so getCategoryIds gives null.
        assertNull(new PreferencesStore(context).getCategoryIds());

        CategoryIds ids = new CategoryIds();
        ids.categoryIds.addAll(Arrays.asList(3L, 7L));
        new PreferencesStore(context).saveCategoryIds(ids);

        assertEquals(Arrays.asList(3L, 7L), new PreferencesStore(context).getCategoryIds().categoryIds);
        assertEquals(1, context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE).getAll().size());
    }
}
