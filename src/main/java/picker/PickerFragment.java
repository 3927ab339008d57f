package picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

/**
 * A single spinner to pick one of a list of names. The names come through an observer that fills
 * binding.spinner; the choice is kept in selectedPosition.
 */
public class PickerFragment extends Fragment {
    /** The fragment's only view. */
    public static class Views {
        public AppCompatSpinner spinner;
    }

    public final Views binding = new Views();
    public int selectedPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding.spinner = new AppCompatSpinner(requireContext());
        return binding.spinner;
    }
}
