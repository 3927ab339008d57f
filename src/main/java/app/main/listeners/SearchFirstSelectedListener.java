package app.main.listeners;

import com.obrizo.tv.screens.main.MainActivity;

/** Selection listener of the search section, first column: the result groups and categories. */
public class SearchFirstSelectedListener extends CategoryRowSelectListener {
    public SearchFirstSelectedListener(MainActivity activity) {
        super(activity);
    }
}
