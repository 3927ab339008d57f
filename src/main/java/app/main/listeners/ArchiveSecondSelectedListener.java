package app.main.listeners;

import com.obrizo.tv.screens.main.MainActivity;

/** Selection listener of the video tutorial section, second column: the tutorials; a click plays one. */
public class ArchiveSecondSelectedListener extends NoOpItemSelectedListener {
    public ArchiveSecondSelectedListener(MainActivity activity) {
        super(activity);
    }
}
