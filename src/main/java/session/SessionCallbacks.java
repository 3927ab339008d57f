/*
 * Lifecycle callbacks that keep the app's currentActivity field on the activity in the foreground:
 * resuming sets it, and pausing or destruction clears it. The other four callbacks do nothing.
 */
package session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.obrizo.tv.ArenaApp;

/**
 * Keeps the application's currentActivity on the activity in front: set when one resumes, cleared
 * when that one pauses or is destroyed.
 */
public class SessionCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ArenaApp app;

    public SessionCallbacks(ArenaApp app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        app.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The field is cleared only if it still holds this activity, so a pause that arrives after
        // another activity has resumed leaves the newer one current.
        if (app.currentActivity == activity) {
            app.currentActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (app.currentActivity == activity) {
            app.currentActivity = null;
        }
    }
}
