/*
 * On each selection that is not empty, passes the row position to MainActivity.scheduleTabFocus
 * with 2 and a DeferredCategoryAction tagged 2. The activity is kept under both field names that
 * the action can read.
 */
package app.main.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;

import app.tv.channels.DeferredCategoryAction;

public class MainRowSelectListener extends androidx.leanback.widget.OnChildViewHolderSelectedListener {
    public final MainActivity mainActivity;
    /** The same activity, under the name the deferred actions read. */
    public final MainActivity activity;

    public MainRowSelectListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.activity = mainActivity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView recyclerView,
                                          RecyclerView.ViewHolder viewHolder,
                                          int position, int subposition) {
        // -1 means nothing is selected, so nothing is scheduled.
        if (position == -1) return;

        MainActivity.scheduleTabFocus(mainActivity, 2, new DeferredCategoryAction(this, position, 2));
    }
}
