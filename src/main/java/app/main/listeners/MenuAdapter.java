/*
 * Binds the main menu buttons. Each bind wires a MenuKeyListener that opens sections on key
 * presses and, for keys 7 and 5, points right-hand focus at the search field or the category list.
 * A click on the item whose drawable is ic_exit opens a DialogActivity; any other click replays a
 * D-pad right press on the row so it goes through the same key listener.
 */
package app.main.listeners;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.obrizo.tv.models.model.MenuObject;
import com.obrizo.tv.screens.dialog.DialogActivity;
import com.obrizo.tv.screens.main.MainActivity;
import com.iliria.tv.R;

import java.util.List;

import app.adapters.BindingListAdapter;
import app.channels.ui.ButtonFocusListener;
import app.databinding.MenuItemBinding;

public class MenuAdapter extends BindingListAdapter {

    public final MainActivity activity;

    public MenuAdapter(MainActivity activity, List data, int itemId) {
        super(data, itemId);
        this.activity = activity;
    }

    @Override
    public void bindItem(Object item, int position, ViewDataBinding binding) {

        MenuObject menu = (MenuObject) item;
        MenuItemBinding binding1 = (MenuItemBinding) binding;

        // Keys other than 7 and 5 leave nextFocusRightId as it already is on the view.
        if (menu.key == 7) {

            binding1.menuButton.setNextFocusRightId(R.id.edit_search);
        } else if (menu.key == 5) {

            binding1.menuButton.setNextFocusRightId(R.id.recycler_categories);
        }

        binding1.menuButton.setOnKeyListener(new MenuKeyListener(this, menu, binding1));

    }

    @Override
    public void onViewBound(ViewDataBinding binding) {
        MenuItemBinding binding1 = (MenuItemBinding) binding;

        binding1.menuButton.setOnFocusChangeListener(new ButtonFocusListener(this, binding1, 3));

    }

    @Override
    public void onItemClicked(Object item, int position) {
        if (((MenuObject) item).drawableId == R.drawable.ic_exit) {

            Intent intent = new Intent(activity, DialogActivity.class);
            intent.putExtra("dialog_type", 0);
            // The result comes back to the activity's onActivityResult under request code 4444,
            // with dialog_type 0 as the extra.
            activity.startActivityForResult(intent, 4444);

        } else {

            RecyclerView recyclerView = activity.binding.menuRecycler;
            // findViewHolderForAdapterPosition returns null when no holder is laid out at that
            // position, so this depends on the clicked row being on screen.
            View view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
            // dispatchKeyEvent hands the event to the row's OnKeyListener, the MenuKeyListener set
            // in bindItem, which opens the section as a right press would; only ACTION_DOWN is
            // sent, the one action that listener handles.
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
    }
}
