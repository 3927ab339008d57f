/*
 * Shows LocalTv rows without writing any item data into the binding. Focus on the root goes to a
 * ScreenFocusListener tagged 2, and a click starts TvActivity for a result.
 */
package app.main.listeners;

import android.content.Intent;

import com.obrizo.tv.models.model.LocalTv;
import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.tv.TvActivity;

import java.util.List;

import app.adapters.BindingListAdapter;
import app.databinding.BaseLocalTvBinding;
import app.channels.ui.ScreenFocusListener;

public class LocalTvListAdapter extends BindingListAdapter<LocalTv, BaseLocalTvBinding> {
    public final MainActivity mainActivity;

    public LocalTvListAdapter(MainActivity mainActivity, List<LocalTv> items, int layoutId){
        super(items, layoutId);
        this.mainActivity = mainActivity;
    }

    @Override
    public void bindItem(LocalTv item, int position, BaseLocalTvBinding binding) {
    }

    @Override
    public void setupFocusListeners(BaseLocalTvBinding binding){
        binding.rootLayout.setOnFocusChangeListener(new ScreenFocusListener(this, 2));
    }

    @Override
    public void onItemClick(LocalTv item, int position) {
        // Only the clicked position is sent, as channel_position. The result comes back to the
        // activity's onActivityResult with request code 4321.
        mainActivity.startActivityForResult(
                new Intent(
                        mainActivity, TvActivity.class)
                        .putExtra("channel_position", position)
                , 4321);
    }

}
