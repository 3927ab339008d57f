package app.main.listeners;

import android.app.Application;

/**
 * The main screen's view model under the name its callbacks use. MainActivity's view model factory
 * creates this class whenever a ChannelsViewModel is asked for, so the activity and its fragments
 * share one instance of it.
 */
public class HomeViewModel extends ChannelsViewModel {
    public HomeViewModel(Application application) {
        super(application);
    }
}
