package app.channels.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.iliria.tv.R;

import app.databinding.EditFormBinding;
import app.home.FocusChangeHandler;
import app.main.listeners.ChannelsViewModel;

/**
 * Adds an M3U list: its address (bound to the view model's lastRequestedSort) and its name (bound
 * to lastRequestedFilter), a paste button for the address and a save button that uploads it.
 */
public class AddM3u8Fragment extends Fragment {
    public static final int DEFAULT_MODE = 0;

    public EditFormBinding binding;
    public ChannelsViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_m3u, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(getActivity()).get(ChannelsViewModel.class);
        binding.setEditViewModel(viewModel);
        // The first focus of the form goes to its first input.
        viewModel.isInitialized = true;
        // The address starts as "https://", as it is reset after each saved list.
        viewModel.lastRequestedSort.set("https://");
        // The form's captions in the chosen language.
        com.obrizo.tv.models.model.InternetChannelsLabels.AddM3u8ListLabels labels = viewModel.languageObservable.get().internet_channels.add_m3u8_list;
        binding.bodyText.setText(labels.label);
        binding.nameEdit.setHint(labels.name_placeholder);
        binding.urlEdit.setHint(labels.url_placeholder);
        binding.saveButton.setText(labels.save_btn);

        binding.nameEdit.setOnFocusChangeListener(new BranchFocusListener(this, 1));
        binding.urlEdit.setOnFocusChangeListener(new FocusChangeHandler(this, 2));
        binding.saveButton.setOnFocusChangeListener(new ScreenFocusListener(this, 1));
        binding.saveButton.setOnClickListener(view -> viewModel.saveM3uList());
        binding.pasteButton.setOnClickListener(view -> pasteAddress());
    }

    /** Puts the clipboard's text into the address field. */
    public void pasteAddress() {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            viewModel.lastRequestedSort.set(String.valueOf(clip.getItemAt(0).coerceToText(requireContext())));
        }
    }
}
