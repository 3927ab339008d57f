/*
 * Ignores every preference change. PreferencesStore registers this one static instance, and the
 * static field keeps it reachable, since SharedPreferences holds its listeners weakly.
 */
package app.tv.data;

import android.content.SharedPreferences;

public final class NoOpPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final NoOpPreferenceListener instance = new NoOpPreferenceListener();

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
    }
}
