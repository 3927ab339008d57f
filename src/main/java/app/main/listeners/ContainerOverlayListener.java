/*
 * Shows a remove overlay on the selected row while the sidebar is at position 2. The overlay view
 * is kept in mainActivity.centerGrid across calls. Each selection first hides the stored view with
 * alpha 0, then finds and shows remove_container in the new row. For sidebar positions 0 to 2, it
 * also passes the row position to scheduleTabFocus with 1 and a DeferredCategoryAction tagged 3.
 */
package app.main.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;
import com.iliria.tv.R;

import app.tv.channels.DeferredCategoryAction;

public class ContainerOverlayListener extends androidx.leanback.widget.OnChildViewHolderSelectedListener {
    public final MainActivity mainActivity;
    /** The same activity, under the name the deferred actions read. */
    public final MainActivity activity;

    public ContainerOverlayListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.activity = mainActivity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView recyclerView,
                                          RecyclerView.ViewHolder viewHolder,
                                          int position, int subposition) {
        // This runs before the -1 check, so the old overlay is hidden even when the selection
        // clears.
        if (mainActivity.centerGrid != null)
            mainActivity.centerGrid.setAlpha(0);

        if (position == -1) return;

        if (mainActivity.binding.sidebarGrid.getSelectedPosition() == 2) {
            // The row layout may have no remove_container, which is why the null check follows.
            mainActivity.centerGrid = viewHolder.itemView.findViewById(R.id.remove_container);



            if (mainActivity.centerGrid != null) {

                mainActivity.centerGrid.setAlpha(1);



            }
        }

        if (mainActivity.binding.sidebarGrid.getSelectedPosition() == 0
                || mainActivity.binding.sidebarGrid.getSelectedPosition() == 1
                || mainActivity.binding.sidebarGrid.getSelectedPosition() == 2)
            MainActivity.scheduleTabFocus(mainActivity, 1, new DeferredCategoryAction(this, position, 3));
    }

}
