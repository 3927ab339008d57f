package app.main.listeners;

import com.obrizo.tv.screens.main.MainActivity;

/** Selection listener of the search section, fourth column: the EPG entries of the day. */
public class SearchFourthSelectedListener extends MainItemClickListener {
    public SearchFourthSelectedListener(MainActivity activity) {
        super(activity);
    }
}
