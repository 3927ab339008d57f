package app.main.listeners;

import com.obrizo.tv.screens.main.MainActivity;

/** Selection listener of the favourites section, third column: the EPG days. */
public class FavoritesThirdSelectedListener extends CategorySelectedListener {
    public FavoritesThirdSelectedListener(MainActivity activity) {
        super(activity);
    }
}
