package speedtest;

import android.app.Activity;

import app.share.ShareHelper;

/** The speed test's result: shown with a share button that shares it from the activity. */
public class ResultHandler extends ShareHelper {
    public ResultHandler(Activity activity) {
        super(activity);
    }
}
