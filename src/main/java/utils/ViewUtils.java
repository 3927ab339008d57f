package utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * View helpers. The int fields are flags the shrinker left behind as reads: the label classes and
 * the application read them and use nothing of them.
 */
public class ViewUtils {
    public static int value;
    public static int featureFlag;
    public static int backgroundImageMode;

    public static Drawable getDrawable(Context context, int drawableRes) {
        return AppCompatResources.getDrawable(context, drawableRes);
    }
}
