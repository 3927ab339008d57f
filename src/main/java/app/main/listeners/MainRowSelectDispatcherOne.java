/*
 * Forwards each row child selection to MainActivity.scheduleTabFocus on tab index 1 without
 * touching the selected views.
 */
package app.main.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;

import app.tv.channels.DeferredCategoryAction;

public class MainRowSelectDispatcherOne extends androidx.leanback.widget.OnChildViewHolderSelectedListener {
    /*Reference to the MainActivity instance*/
    public final MainActivity activity;


    /**
     * Constructor for the MainRowSelectDispatcherOne class.
     *
     * @param activity The MainActivity instance.
     */
    public MainRowSelectDispatcherOne(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder itemViewHolder,
                  int position, int duration) {

        if (position==-1) return;

        // Passes this listener, the position and 5 to a DeferredCategoryAction, unlike the
        // highlighters, which pass 4.
        MainActivity.scheduleTabFocus(activity, 1, new DeferredCategoryAction(this, position, 5));
    }
}
