package app.main.listeners;

import com.obrizo.tv.screens.main.MainActivity;

/** Selection listener of the TV section, third column: the EPG days. */
public class TvThirdSelectedListener extends MainRowSelectDispatcherTwo {
    public TvThirdSelectedListener(MainActivity activity) {
        super(activity);
    }
}
