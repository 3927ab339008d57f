/*
 * Lists guide entries as plain strings. Each row shows its string, and focus on the row container
 * goes to a ButtonFocusListener tagged 4. A click opens GuidePlayerActivity with the matching
 * guide entry.
 */
package app.main.listeners;

import android.content.Intent;

import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.player.GuidePlayerActivity;

import java.util.List;

import app.adapters.BindingListAdapter;
import app.databinding.TestItemBindingBase;
import app.channels.ui.ButtonFocusListener;

public class GuideListAdapter extends BindingListAdapter<String, TestItemBindingBase> {
    public final MainActivity mainActivity;


    public GuideListAdapter(MainActivity mainActivity, List<String> items, int layoutId){
        super(items, layoutId);
        this.mainActivity = mainActivity;
    }

    @Override
    public void bindItem(String item, int position, TestItemBindingBase binding){
        binding.text.setText(item);
    }

    @Override
    public void setupFocusListeners(TestItemBindingBase binding){
        binding.container.setOnFocusChangeListener (new ButtonFocusListener(this, binding, 4));
    }

    @Override
    public void onItemClick(String item, int position){
        // The extra comes from viewModel.playerGuideList at the clicked position, not from the
        // string item, so that list must stay index-aligned with this adapter's items.
        mainActivity.startActivity(
                new Intent(
                        mainActivity, GuidePlayerActivity.class)
                        .putExtra("playerGuide", mainActivity.viewModel.playerGuideList.get(position)));
    }
}
