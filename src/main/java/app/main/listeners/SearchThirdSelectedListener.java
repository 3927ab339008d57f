package app.main.listeners;

import com.obrizo.tv.screens.main.MainActivity;

/** Selection listener of the search section, third column: the EPG days. */
public class SearchThirdSelectedListener extends MainRowSelectListener {
    public SearchThirdSelectedListener(MainActivity activity) {
        super(activity);
    }
}
