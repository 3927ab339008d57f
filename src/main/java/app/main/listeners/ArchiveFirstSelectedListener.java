package app.main.listeners;

import com.obrizo.tv.screens.main.MainActivity;

/** Selection listener of the video tutorial section, first column: the tutorial categories. */
public class ArchiveFirstSelectedListener extends CardHighlightListener {
    public ArchiveFirstSelectedListener(MainActivity activity) {
        super(activity);
    }
}
