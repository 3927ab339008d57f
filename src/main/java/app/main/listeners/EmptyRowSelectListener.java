/*
 * Selection listener that does nothing, so attaching it makes grid selection changes have no
 * effect.
 */
package app.main.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;

public class EmptyRowSelectListener extends androidx.leanback.widget.OnChildViewHolderSelectedListener {

    /**
     * The activity argument is not stored.
     */
    public EmptyRowSelectListener(MainActivity mainActivity) {
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView recyclerView,
                                          RecyclerView.ViewHolder viewHolder,
                                          int position, int subposition) {
    }
}
