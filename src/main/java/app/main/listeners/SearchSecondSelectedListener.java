package app.main.listeners;

import com.obrizo.tv.screens.main.MainActivity;

/** Selection listener of the search section, second column: the channels found. */
public class SearchSecondSelectedListener extends RowSelectActionListener {
    public SearchSecondSelectedListener(MainActivity activity) {
        super(activity);
    }
}
