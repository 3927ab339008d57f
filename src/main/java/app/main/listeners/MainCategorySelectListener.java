/*
 * Reacts to selection in the main category list. It tints the selected item's image and text with
 * the focused colour, then updates the view model's menuState or attaches a click handler,
 * depending on the item. Finally it schedules deferred tab focus with 0 and a
 * DeferredCategoryAction.
 */
package app.main.listeners;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tv.channels.DeferredCategoryAction;
import com.obrizo.tv.screens.main.MainActivity;
import com.iliria.tv.R;

public class MainCategorySelectListener extends androidx.leanback.widget.OnChildViewHolderSelectedListener {

    public final MainActivity activity;

    public MainCategorySelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder itemViewHolder, int position, int subposition) {


        // -1 is RecyclerView.NO_POSITION; returning here keeps the menuItems lookup below from
        // indexing at -1.
        if (position == -1) {
            return;
        }


        ImageView imageView = itemViewHolder.itemView.findViewById(R.id.image_view);
        a5.o_2.w(activity, R.color.rv_color_focused, imageView);


        TextView textView = itemViewHolder.itemView.findViewById(R.id.text_test);
        a7.c_2.x(activity, R.color.rv_color_focused, textView);


        // An item with key 6 gets a ClickActionHandler and menuState is left unchanged. Key 1, or
        // position 3 whatever its key, sets menuState to 3. Every other item resets it to 0.
        if (activity.viewModel.menuItems.getValue().get(position).key == 6) {
            itemViewHolder.itemView.setOnClickListener(new ClickActionHandler(this, 2));
        } else if (activity.viewModel.menuItems.getValue().get(position).key == 1 || position == 3)
            activity.viewModel.menuState.set(3);
        else {
            activity.viewModel.menuState.set(0);
        }

        MainActivity.scheduleTabFocus(activity, 0, new DeferredCategoryAction(this, position, 6));

    }
}
