package app.main.listeners;

import com.obrizo.tv.screens.main.MainActivity;

/** Selection listener of the TV section, second column: the channels of the category. */
public class TvSecondSelectedListener extends RowSelectActionListener {
    public TvSecondSelectedListener(MainActivity activity) {
        super(activity);
    }
}
