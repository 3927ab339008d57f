/*
 * Holds the app's single shared_prefs SharedPreferences plus a Gson that stores CategoryIds as
 * JSON under category_ids; ArenaApiClient reads access_token straight from the prefs field.
 */
package app.tv.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.obrizo.tv.models.model.CategoryIds;
import com.google.gson.Gson;

public class PreferencesStore {
    public static PreferencesStore instance;
    public Gson gson;
    public SharedPreferences prefs;
    /** The same SharedPreferences as prefs, under the names other callers use. */
    public SharedPreferences preferences;
    public SharedPreferences sharedPreferences;

    /**
     * The first context passed creates the store; later calls return that same store whatever
     * context they pass.
     */
    public static PreferencesStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferencesStore(context);
        }
        return instance;
    }

    public static PreferencesStore get(Context context) {
        return getInstance(context);
    }

    public PreferencesStore(Context context) {
        prefs = context.getSharedPreferences(
                "shared_prefs",
                Context.MODE_PRIVATE
        );

        prefs.registerOnSharedPreferenceChangeListener(NoOpPreferenceListener.instance);
        preferences = prefs;
        sharedPreferences = prefs;

        gson = new Gson();
    }

    public CategoryIds getCategoryIds() {
        String json = prefs.getString("category_ids", null);
        if (json != null) {
            // Malformed stored JSON makes Gson throw JsonSyntaxException instead of returning
            // null.
            return gson.fromJson(
                    json,
                    CategoryIds.class
            );
        } else {
            return null;
        }
    }

    public void saveCategoryIds(
            CategoryIds ids
    ) {
        // apply updates the in-memory values at once and writes to disk in the background. Saving
        // null stores the text null, which getCategoryIds turns back into null.
        prefs
                .edit()
                .putString(
                        "category_ids",
                        gson.toJson(ids)
                )
                .apply();
    }
}
