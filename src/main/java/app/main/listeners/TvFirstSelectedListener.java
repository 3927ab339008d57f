package app.main.listeners;

import com.obrizo.tv.screens.main.MainActivity;

/** Selection listener of the TV section, first column: the channel categories. */
public class TvFirstSelectedListener extends FocusedItemHighlighter {
    public TvFirstSelectedListener(MainActivity activity) {
        super(activity);
    }
}
