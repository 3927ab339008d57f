/*
 * On each selection that is not empty, passes the row position to scheduleTabFocus with 1 and a
 * DeferredAction tagged 2. This DeferredAction is the app.channels.ui one.
 */
package app.main.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;

import app.channels.ui.DeferredAction;

public class RowSelectActionListener extends androidx.leanback.widget.OnChildViewHolderSelectedListener {
    public final MainActivity mainActivity;

    public RowSelectActionListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView recyclerView,
                                          RecyclerView.ViewHolder viewHolder,
                                          int position, int subposition) {
        // -1 means no row is selected.
        if (position == -1) return;

        MainActivity.scheduleTabFocus(mainActivity, 1, new DeferredAction(this, position, 2));
    }
}
