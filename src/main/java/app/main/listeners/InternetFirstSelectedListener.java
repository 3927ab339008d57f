package app.main.listeners;

import com.obrizo.tv.screens.main.MainActivity;

/** Selection listener of the internet TV section, first column: its submenu. */
public class InternetFirstSelectedListener extends ImageTextSelectListener {
    public InternetFirstSelectedListener(MainActivity activity) {
        super(activity);
    }
}
