/*
 * Handles item selection in a Leanback list. For each real selection it asks MainActivity to
 * schedule tab focus, passing 3 and a DeferredAction built from this listener, the selected
 * position and 5.
 */
package app.main.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.channels.ui.DeferredAction;
import com.obrizo.tv.screens.main.MainActivity;

public class MenuItemSelectedListener extends androidx.leanback.widget.OnChildViewHolderSelectedListener {

    public final MainActivity activity;

    public MenuItemSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder itemViewHolder, int position, int subposition) {
        // -1 is RecyclerView.NO_POSITION, reported when nothing is selected, so no focus work is
        // scheduled then.
        if (position == -1) return;


        MainActivity.scheduleTabFocus(activity, 3, new DeferredAction(this, position, 5));

    }
}
