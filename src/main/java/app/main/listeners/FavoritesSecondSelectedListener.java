package app.main.listeners;

import com.obrizo.tv.screens.main.MainActivity;

/** Selection listener of the favourites section, second column: the favourites. */
public class FavoritesSecondSelectedListener extends MainRowSelectDispatcherOne {
    public FavoritesSecondSelectedListener(MainActivity activity) {
        super(activity);
    }
}
