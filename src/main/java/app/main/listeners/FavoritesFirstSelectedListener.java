package app.main.listeners;

import com.obrizo.tv.screens.main.MainActivity;

/** Selection listener of the favourites section, first column: TV, radio or movies. */
public class FavoritesFirstSelectedListener extends ChannelRowFocusHighlighter {
    public FavoritesFirstSelectedListener(MainActivity activity) {
        super(activity);
    }
}
