package app.main.listeners;

import com.obrizo.tv.screens.main.MainActivity;

/** Selection listener of the favourites section, fourth column: the EPG entries of the day. */
public class FavoritesFourthSelectedListener extends MenuItemSelectedListener {
    public FavoritesFourthSelectedListener(MainActivity activity) {
        super(activity);
    }
}
