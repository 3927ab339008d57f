package app.main.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;

import app.tv.channels.DeferredAction;

/**
 * Row selection listener that schedules tab 2 with an app.tv.channels DeferredAction of kind 4 for
 * the selected position.
 */
public class MainRowSelectDispatcherTwo extends androidx.leanback.widget.OnChildViewHolderSelectedListener {
    /*Reference to the MainActivity instance*/
    public final MainActivity activity;


    /**
     * Constructor for the MainRowSelectDispatcherTwo class.
     *
     * @param activity The MainActivity instance.
     */
    public MainRowSelectDispatcherTwo(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder itemViewHolder,
                  int position, int subPosition) {

        // Ignore selections without a position
        if (position == -1) {
            return;
        }

        MainActivity.scheduleTabFocus(activity, 2, new DeferredAction(this, position, 4));
    }
}
