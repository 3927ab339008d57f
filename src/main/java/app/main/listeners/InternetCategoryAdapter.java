package app.main.listeners;

import java.util.List;

import com.obrizo.tv.screens.main.MainActivity;

/**
 * The categories of the selected internet channel, with the favourite row first: the
 * ChannelCategoryAdapter of the main screen under the name its observer uses.
 */
public class InternetCategoryAdapter extends ChannelCategoryAdapter {
    public InternetCategoryAdapter(MainActivity activity, List list, int layout) {
        super(activity, list, layout);
    }
}
