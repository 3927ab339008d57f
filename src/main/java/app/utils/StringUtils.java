/*
 * Static helpers that build and join strings, colour and size views from resources, write a
 * boolean preference and attach a MainObserver to LiveData. applyTint only calls setTextColor,
 * observeState only calls observe, and builder and newBuilder do the same thing.
 */
package app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.main.listeners.MainObserver;

import com.obrizo.tv.screens.main.MainActivity;

/**
 * Static string, text-colour, size and preference helpers the shrinker merged into one class.
 */
public class StringUtils {

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static String concat(String text, Object value) {
        // Uses string concatenation, so a null value appends the text "null".
        return text + value;
    }

    /** Sets textView's colour to the colour resource colorRes. */
    public static void setTextColor(Context context, int colorRes, TextView textView) {
        // ContextCompat.getColor turns the resource id into a colour for the context's theme.
        // Passing the id itself to setTextColor would be read as a raw colour value.
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public static void applyTint(Context context, int colorRes, TextView textView) {
        setTextColor(context, colorRes, textView);
    }

    /** Sets view's width to the dimension resource dimenRes. */
    public static void setWidth(Context context, int dimenRes, View view) {
        // The view must already have layout params, or params.width throws. Only the width
        // changes; the height is kept.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = context.getResources().getDimensionPixelSize(dimenRes);
        view.setLayoutParams(params);
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        // apply returns at once and writes to disk in the background. The new value can be read
        // from the preferences immediately.
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Observes liveData for owner with MainObserver of kind. */
    public static void observe(MainActivity activity, int kind, LiveData liveData, LifecycleOwner owner) {
        // LiveData sends values only while owner is at least started, and removes the observer
        // when owner is destroyed.
        liveData.observe(owner, new MainObserver(activity, kind));
    }

    public static void observeState(MainActivity activity, int kind, LiveData liveData, LifecycleOwner owner) {
        observe(activity, kind, liveData, owner);
    }
}
