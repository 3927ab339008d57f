package observers;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.main.listeners.MainActivityObserver;
import app.main.listeners.MainObserver2;

import com.obrizo.tv.screens.main.MainActivity;

/** Observer wiring for MainActivity's view model events. */
public class ObserverUtils {

    /** Observes liveData for owner with MainActivityObserver of kind. */
    public static void observe(MainActivity activity, int kind, LiveData liveData, LifecycleOwner owner) {
        liveData.observe(owner, new MainActivityObserver(activity, kind));
    }

    /** Observes liveData for owner with MainObserver2 of kind. */
    public static void observeEvent(MainActivity activity, int kind, LiveData liveData, LifecycleOwner owner) {
        liveData.observe(owner, new MainObserver2(activity, kind));
    }
}
