/*
 * Styles the newly selected category row and then hands off to MainActivity. The row's icon and
 * label are tinted with the focused colour. MainActivity.scheduleTabFocus then gets tab index 0
 * and a DeferredAction built from this listener, the selected position and the constant 6.
 */
package app.main.listeners;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import app.channels.ui.DeferredAction;
import helpers.ImageTintHelper;
import app.utils.StringUtils;

import com.obrizo.tv.screens.main.MainActivity;
import com.iliria.tv.R;

public class CategoryRowSelectListener extends OnChildViewHolderSelectedListener {

    public final MainActivity activity;

    public CategoryRowSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder view, int position, int id) {
        // RecyclerView reports -1 (NO_POSITION) when nothing is selected, and then there is no row
        // whose views could be looked up.
        if (position == -1) return;
        ImageView imageView = view.itemView.findViewById(R.id.image_view);
        ImageTintHelper.tint(activity, R.color.rv_color_focused, imageView);
        TextView textView = view.itemView.findViewById(R.id.text_test);
        StringUtils.setTextColor(activity, R.color.rv_color_focused, textView);
        MainActivity.scheduleTabFocus(this.activity, 0, new DeferredAction(this, position, 6));
    }
}
