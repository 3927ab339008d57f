/*
 * When a channel row becomes selected, MainActivity.scheduleTabFocus is asked to handle tab index
 * 1 with a DeferredCategoryAction. That action carries this listener, the position and the
 * constant 7. A position of -1 means no selection and is ignored.
 */
package app.main.listeners;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import app.tv.channels.DeferredCategoryAction;

import com.obrizo.tv.screens.main.MainActivity;

public class ChannelRowSelectListener extends OnChildViewHolderSelectedListener {

    public final MainActivity activity;

    public ChannelRowSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder view, int position, int id) {
        if (position == -1) return;
        MainActivity.scheduleTabFocus(this.activity, 1, new DeferredCategoryAction(this, position, 7));
    }
}
