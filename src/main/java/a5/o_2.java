package a5;

import android.content.Context;
import android.widget.ImageView;

import helpers.ImageTintHelper;

/**
 * Static string helpers the shrinker outlined from the callers' StringBuilder code.
 */
public final class o_2 {
    private o_2() {
    }

    /** The capacity a StringBuilder needs for text after count other chars: text's length plus count. */
    public static int d(String text, int count) {
        return text.length() + count;
    }

    /** Tints imageView with the colour resource colorRes. */
    public static void w(Context context, int colorRes, ImageView imageView) {
        ImageTintHelper.tint(context, colorRes, imageView);
    }

    /** text followed by value, built in a StringBuilder of the given capacity. */
    public static String f(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }
}
