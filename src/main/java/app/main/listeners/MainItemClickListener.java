/*
 * On each selection with a real position in a MainActivity list, passes
 * MainActivity.scheduleTabFocus the activity, the value 3 and a DeferredAction carrying this
 * listener and the selected position; NO_POSITION selections are ignored.
 */
package app.main.listeners;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;

import app.tv.channels.DeferredAction;

public class MainItemClickListener extends OnChildViewHolderSelectedListener {
    public final MainActivity activity;

    public MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView recyclerView, RecyclerView.ViewHolder holder, int position, int subposition) {
        if (position == RecyclerView.NO_POSITION) return;
        MainActivity.scheduleTabFocus(activity, 3, new DeferredAction(this, position, 1));
    }
}
