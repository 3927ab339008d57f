package app.main.listeners;

import com.obrizo.tv.screens.main.MainActivity;

/** Selection listener of the local TV section, first column: the local channels; a click tunes one. */
public class AccountSelectedListener extends EmptyRowSelectListener {
    public AccountSelectedListener(MainActivity activity) {
        super(activity);
    }
}
