/*
 * Tracks the selected row of the grid it is added to: each newly selected row goes through
 * AppUtils.updateSelectionAlpha together with the previous one, is stored as rightGrid and gets a
 * KeyHandler.
 */
package app.main.listeners;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;

import app.home.KeyHandler;
import app.ui2.AppUtils;

public class ScrollListener extends OnChildViewHolderSelectedListener {

    public final MainActivity activity;

    public ScrollListener(MainActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        // -1 is reported when nothing is selected, leaving no row to update.
        if (position == -1) {
            return;
        }
        RecyclerView.ViewHolder vh = child;
        // Receives the previous row, so this must run before rightGrid is overwritten on the next
        // line.
        AppUtils.updateSelectionAlpha(activity.rightGrid, vh.itemView);
        activity.rightGrid = vh.itemView;
        vh.itemView.setOnKeyListener(new KeyHandler(this,vh,1));
    }
}
