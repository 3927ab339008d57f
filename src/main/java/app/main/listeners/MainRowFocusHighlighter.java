/*
 * Highlights the selected child of a Leanback row by tinting its image_view and text_test views
 * with rv_color_focused, then schedules a DeferredCategoryAction for that position through
 * MainActivity.scheduleTabFocus.
 */
package app.main.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;
import com.iliria.tv.R;

import app.tv.channels.DeferredCategoryAction;
import helpers.ImageTintHelper;

public class MainRowFocusHighlighter extends androidx.leanback.widget.OnChildViewHolderSelectedListener {
    /*Reference to the MainActivity instance*/
    public final MainActivity activity;


    /**
     * Constructor for the MainRowFocusHighlighter class.
     *
     * @param activity The MainActivity instance.
     */
    public MainRowFocusHighlighter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder itemViewHolder,
                  int position, int duration) {

        // A -1 position returns before any view lookup, so no tint is applied.
        if (position==-1) return;

        View mainContainerItem = itemViewHolder.itemView;
        ImageView img = mainContainerItem.findViewById(R.id.image_view);
        ImageTintHelper.tintImage(activity, R.color.rv_color_focused, img);
        TextView label = mainContainerItem.findViewById(R.id.text_test);
        a7.c_2.x(activity, R.color.rv_color_focused, label);
        // Uses tab index 0 and passes this listener, the position and 4 to the deferred action.
        MainActivity.scheduleTabFocus(activity, 0, new DeferredCategoryAction(this, position, 4));
    }
}
