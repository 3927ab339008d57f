package app.main.listeners;

import com.obrizo.tv.screens.main.MainActivity;

/** Selection listener of the TV section, fourth column: the EPG entries of the day. */
public class TvFourthSelectedListener extends MainRowSelectDispatcherThree {
    public TvFourthSelectedListener(MainActivity activity) {
        super(activity);
    }
}
