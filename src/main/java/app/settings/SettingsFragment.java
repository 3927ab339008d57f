/*
 * Builds the settings screen: onCreateView inflates the layout binding, then onActivityCreated
 * fetches the activity-scoped ChannelsViewModel, wires click and focus listeners onto the fixed
 * views, starts the user data request and subscribes observers to the view model's events.
 * configureRows sets up the two lists and the selection callback on the toggle list. The public
 * fields are shared state: helper listeners and adapters read viewModel, write currentSection, and
 * swap lastFocusedView or selectedView to move the selection highlight.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BindingListAdapter;
import app.arena.data.GuideIndexObserver;
import app.callbacks.CallbackDispatcher;
import app.channels.ui.BranchFocusListener;
import app.channels.ui.ScreenFocusListener;
import app.databinding.GuideItemBinding;
import app.databinding.PlayerPageBindingBase;
import app.databinding.TestItemBindingBase;
import app.errors.ErrorClickListener;
import app.main.listeners.ChannelsViewModel;
import app.main.listeners.ListCallback;
import app.main.listeners.ResultCallback;
import session.UserSession;
import app.ui2.AppUtils;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import com.obrizo.tv.models.model.Guide;
import com.iliria.tv.R;

import io.reactivex.Single;

import java.util.ArrayList;

public class SettingsFragment extends Fragment {
    public static final int DEFAULT_SECTION = 0;

    /**
     * Index of the help section last selected. HelpOptionSelectedListener writes it, and the
     * toggle list callback and SettingsToggleAdapter read it to know which setting a choice
     * belongs to.
     */
    public int currentSection;

    public BindingListAdapter<String, TestItemBindingBase> settingsAdapter;
    public BindingListAdapter<String, TestItemBindingBase> toggleAdapter;
    public BindingListAdapter<Guide, GuideItemBinding> backgroundAdapter;

    public ChannelsViewModel viewModel;
    public PlayerPageBindingBase binding;

    /**
     * Highlighted row of categoriesList, kept apart from lastFocusedView so the two lists each
     * move their own highlight.
     */
    public View selectedView;
    /**
     * Highlighted row shared by HelpOptionSelectedListener and UrlItemSelectedListener.
     */
    public View lastFocusedView;

    public final void configureRows() {
        binding.radiosList.setWindowAlignment(0);
        binding.radiosList.setItemAlignmentOffsetPercent(65.0f);

        binding.categoriesList.setWindowAlignment(0);
        binding.categoriesList.setItemAlignmentOffsetPercent(65.0f);
        // Moves the highlight to the newly selected toggle and, in either help section, shows the
        // selected_option text in the info box.
        binding.categoriesList.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {

                AppUtils.updateSelectionAlpha(selectedView, child.itemView);
                selectedView = child.itemView;

                switch (currentSection) {
                    case 0:
                    case 1:
                        viewModel.infoBoxMessage.set(viewModel.languageObservable.get().guide.settings.help.info_box.selected_option);
                        break;
                }
            }
        });

        binding.categoriesList.setAdapter(toggleAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so the same view model instance is shared with other fragments
        // of that activity and outlives this view.
        viewModel = new ViewModelProvider(getActivity()).get(ChannelsViewModel.class);

        binding.setPlayerModel(viewModel);
        viewModel.loadTvCategories(false);

        // The mode picks the behaviour inside each shared listener class: here 0 opens parental
        // categories, 1 the PIN change screen and 2 the store page.
        binding.countView.setOnClickListener(new SettingsItemClickListener(this, 0));
        binding.errorView.setOnClickListener(new ErrorClickListener(this, 5));

        binding.titleView.setOnClickListener(new SettingsItemClickListener(this, 1));
        binding.subtitleView.setOnClickListener(new SpeedTestClickListener(this, 0));

        binding.countView.setOnFocusChangeListener(new SettingsFocusListener(this, 0));
        binding.errorView.setOnFocusChangeListener(new ScreenFocusListener(this, 4));
        binding.titleView.setOnFocusChangeListener(new BranchFocusListener(this, 5));
        binding.subtitleView.setOnFocusChangeListener(new SettingsFocusListener(this, 1));

        binding.favoriteButton.setOnClickListener(new SettingsItemClickListener(this, 2));
        binding.playPauseButton.setOnClickListener(new SpeedTestClickListener(this, 1));

        // The request is keyed by the current user's id as a string. Success goes to ListCallback
        // and failure to ResultCallback, and the observer is added to the view model's
        // disposables.
        Single userRequest = viewModel.repository.fetchForUser(String.valueOf(UserSession.current().id));
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new ListCallback(viewModel, 12), new ResultCallback(viewModel, 10));
        userRequest.subscribe(observer);
        viewModel.disposables.add(observer);


        viewModel.callCenterEvent.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 16));


        // Runs while toggleAdapter is still unassigned, so the adapter it attaches is replaced
        // below once the adapters exist.
        configureRows();


        backgroundAdapter = new GuideBackgroundAdapter(this, new ArrayList<>(), R.layout.rv_background_image_item);
        settingsAdapter = new SettingsItemAdapter(this, new ArrayList<>(), R.layout.rv_settings_item);
        toggleAdapter = new SettingsToggleAdapter(this, new ArrayList<>(), R.layout.rv_settings_item);
        binding.categoriesList.setAdapter(toggleAdapter);
        // Both events share SettingsPageObserver, told apart by modes 0 and 1.
        viewModel.optionSelectedEvent.observe(getViewLifecycleOwner(), new SettingsPageObserver(this, 0));
        viewModel.guidesEvent.observe(getViewLifecycleOwner(), new SettingsPageObserver(this, 1));

        viewModel.guideIndexEvent.observe(getViewLifecycleOwner(), new GuideIndexObserver(this, 11));


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PlayerPageBindingBase.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
