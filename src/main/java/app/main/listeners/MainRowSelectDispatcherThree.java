package app.main.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;

import app.channels.ui.DeferredAction;

/**
 * Row selection listener that schedules tab 3 with an app.channels.ui DeferredAction of kind 3.
 * This is a different class from the app.tv.channels DeferredAction of the same name.
 */
public class MainRowSelectDispatcherThree extends androidx.leanback.widget.OnChildViewHolderSelectedListener {
    /*Reference to the MainActivity instance*/
    public final MainActivity activity;


    /**
     * Constructor for the MainRowSelectDispatcherThree class.
     *
     * @param activity The MainActivity instance.
     */
    public MainRowSelectDispatcherThree(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder itemViewHolder,
                  int position, int subPosition) {

        // Ignore selections without a position
        if (position == -1) {
            return;
        }

        MainActivity.scheduleTabFocus(activity, 3, new DeferredAction(this, position, 3));

    }
}
