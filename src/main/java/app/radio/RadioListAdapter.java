/*
 * Station list adapter whose clicks drive the fragment's selection, and bindItem adds nothing
 * beyond the item layout.
 */
package app.radio;

import app.adapters.BindingListAdapter;
import app.databinding.RadioItemBinding2;

import com.obrizo.tv.models.model.Radio;

import java.util.List;

public class RadioListAdapter extends BindingListAdapter<Radio, RadioItemBinding2> {
  public final RadioFragment fragment;

  public RadioListAdapter(RadioFragment fragment, List<Radio> list, int layoutId) {
    super(list, layoutId);
    this.fragment = fragment;
  }

  @Override
  public void bindItem(Radio item, int position, RadioItemBinding2 binding) {

  }

  @Override
  public void onItemClick(Radio item, int position) {
    // Compared by identity: clicking the current station forwards a click to secondaryButton,
    // while any other instance becomes the selection, is rebound and is played.
    if (fragment.selectedRadio == item) {
      fragment.binding.secondaryButton.performClick();
    } else {
      fragment.selectedRadio = item;
      fragment.binding.setRadio(fragment.selectedRadio);
      fragment.binding.executePendingBindings();
      fragment.playSelectedRadio();
    }
  }
}
