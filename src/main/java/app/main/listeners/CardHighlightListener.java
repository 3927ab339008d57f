/*
 * Tints the selected row's image and text in a Leanback grid with the focused colour, then passes
 * the row position to MainActivity.scheduleTabFocus with 0 and a DeferredAction tagged 6. Both
 * activity fields point at the same MainActivity.
 */
package app.main.listeners;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.screens.main.MainActivity;
import com.iliria.tv.R;

import app.tv.channels.DeferredAction;
import app.utils.StringUtils;
import helpers.ImageTintHelper;

public class CardHighlightListener extends androidx.leanback.widget.OnChildViewHolderSelectedListener {
    /**
     * The activity whose colour resource tints the row and which scheduleTabFocus receives.
     */
    public final MainActivity mainActivity;
    /** The same activity, under the name the deferred actions read. */
    public final MainActivity activity;

    public CardHighlightListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.activity = mainActivity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView recyclerView,
                                          RecyclerView.ViewHolder viewHolder,
                                          int position, int subposition) {
        // -1 means no row is selected, so there is no view to tint and nothing to schedule.
        if (position == -1) return;

        ImageView imageView = viewHolder.itemView.findViewById(R.id.image_view);
        ImageTintHelper.applyTint(mainActivity, R.color.rv_color_focused, imageView);
        TextView textView = viewHolder.itemView.findViewById(R.id.text_test);
        StringUtils.applyTint(mainActivity, R.color.rv_color_focused, textView);

        // The tag 6 sets this listener's DeferredAction apart from the ones built with 2 and 3 by
        // the other highlight listeners.
        MainActivity.scheduleTabFocus(mainActivity, 0, new DeferredAction(this, position, 6));
    }
}
