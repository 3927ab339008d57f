package app.main.listeners;

import com.obrizo.tv.screens.main.MainActivity;

/** Selection listener of the radio section, first column: the radio categories. */
public class RadioFirstSelectedListener extends MainRowFocusHighlighter {
    public RadioFirstSelectedListener(MainActivity activity) {
        super(activity);
    }
}
