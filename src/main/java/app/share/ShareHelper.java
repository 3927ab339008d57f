package app.share;

import android.app.Activity;

/** Holds the activity a text is shared from (ClickHandler sends the share intent). */
public class ShareHelper {
    public final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }
}
