package a7;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import app.utils.StringUtils;

import y4.h0_2;

/**
 * Static helpers the shrinker outlined from the callers' code.
 */
public final class c_2 {
    private c_2() {
    }

    /** A new StringBuilder holding text. */
    public static StringBuilder p(String text) {
        return new StringBuilder(text);
    }

    /** Sets textView's colour to the colour resource colorRes. */
    public static void x(Context context, int colorRes, TextView textView) {
        StringUtils.setTextColor(context, colorRes, textView);
    }

    /** The int stored in bundle under the key of media metadata field, boxed. */
    public static Integer g(int field, Bundle bundle) {
        return Integer.valueOf(bundle.getInt(h0_2.b(field)));
    }
}
