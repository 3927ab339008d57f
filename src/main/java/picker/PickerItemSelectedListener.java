/*
 * Copies each position picked in a spinner into the captured PickerFragment's selectedPosition, so
 * the fragment holds the latest choice.
 */
package picker;

import android.view.View;
import android.widget.AdapterView;

/** Keeps the picked position in the PickerFragment. */
public class PickerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final PickerFragment fragment;

    public PickerItemSelectedListener(PickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectedPosition = position;
    }

    /**
     * Losing the selection leaves the last stored position unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
