package app.channels.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.iliria.tv.R;
import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Countries;
import com.obrizo.tv.models.model.TvChannelCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.adapters.BindingListAdapter;
import app.callbacks.CallbackDispatcher;
import app.databinding.ChannelCategoryBinding;
import app.databinding.ChannelItemBinding4;
import app.databinding.CountryItemBindingBase;
import app.databinding.RecyclerBaseBinding;
import app.home.FocusChangeHandler;
import app.main.listeners.ChannelsViewModel;
import app.main.listeners.ResultCallback;
import app.tv.channels.ClearFlagTask;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * Adds internet channels to the user's list: first column the way to search (by country, by genre,
 * by name), second column the countries or genres, third column the channels found, each with a
 * check box that adds or removes it.
 */
public class AddInternetChannelsFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;

    public RecyclerBaseBinding binding;
    public ChannelsViewModel viewModel;
    /** The ways to search: by country, by genre, by name. */
    public BindingListAdapter<TvChannelCategory, ChannelCategoryBinding> categoryAdapter;
    public BindingListAdapter<Countries, CountryItemBindingBase> countryAdapter;
    public GenreAdapter genreAdapter;
    public BindingListAdapter<Channel, ChannelItemBinding4> channelAdapter;
    /** The selected rows of the three columns, dimmed again when the selection moves. */
    public View contentView;
    public View emptyView;
    public View loadingView;
    public boolean firstLoad = true;
    public boolean selectionChanged;
    /** One pending selection task per column (0 the search ways, 1 the countries or genres). */
    public Disposable[] pendingTasks = new Disposable[2];
    public List<Boolean> loadedFlags = new ArrayList<>(Collections.nCopies(2, Boolean.FALSE));

    /**
     * Runs task on the main thread 750 ms after the last selection in column index; an earlier
     * task of that column that has not run yet is dropped.
     */
    public static void scheduleTask(AddInternetChannelsFragment fragment, int index, Runnable task) {
        if (fragment.pendingTasks[index] != null) {
            fragment.pendingTasks[index].dispose();
        }
        fragment.loadedFlags.set(index, true);
        fragment.pendingTasks[index] = Completable.timer(750L, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ClearFlagTask(fragment, task, index, 1), Functions.ON_ERROR_MISSING);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_internet_channel, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(getActivity()).get(ChannelsViewModel.class);
        binding.setPresenter(viewModel);

        categoryAdapter = new BindingListAdapter<>(new ArrayList<>(), R.layout.rv_categories_item);
        genreAdapter = new GenreAdapter(this, new ArrayList<>(), R.layout.rv_categories_item);
        countryAdapter = new BindingListAdapter<>(new ArrayList<>(), R.layout.rv_countries_item);
        channelAdapter = new ChannelCheckAdapter(this, new ArrayList<>(), R.layout.rv_add_internet_channels_item);
        binding.categoriesList.setAdapter(categoryAdapter);
        binding.channelsList.setAdapter(channelAdapter);

        binding.categoriesList.setOnChildViewHolderSelectedListener(new ItemSelectedListener(this));
        binding.genresList.setOnChildViewHolderSelectedListener(new CategorySelectedListener(this));
        binding.channelsList.setOnChildViewHolderSelectedListener(new PreviewSelectedListener(this));
        binding.genresList.setOnFocusChangeListener(new ScreenFocusListener(this, 0));
        binding.channelsList.setOnFocusChangeListener(new BranchFocusListener(this, 0));
        binding.searchInput.setOnFocusChangeListener(new FocusChangeHandler(this, 1));
        binding.searchInput.setOnEditorActionListener(new SearchEditorListener(this));

        viewModel.categoriesEvent.observe(getViewLifecycleOwner(), new ListObserver(this, 0));
        viewModel.searchByCategoryEvent.observe(getViewLifecycleOwner(), new ListAdapterObserver(this, 0));
        viewModel.searchByCountryEvent.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 8));
        viewModel.filteredChannelsEvent.observe(getViewLifecycleOwner(), new ListObserver(this, 1));
        viewModel.resetAddChannelFormEvent.observe(getViewLifecycleOwner(), new ListAdapterObserver(this, 1));

        // The countries and genres to search by; the genres are kept for the by-genre list.
        viewModel.showProgress(true);
        viewModel.disposables.add(viewModel.repository.getInternetCategories()
                .doOnSuccess(response -> viewModel.searchCategories = response.categories)
                .subscribe(new ResultCallback(viewModel, 16), new ResultCallback(viewModel, 17)));
    }

    @Override
    public void onDestroyView() {
        for (Disposable task : pendingTasks) {
            if (task != null) {
                task.dispose();
            }
        }
        super.onDestroyView();
    }
}
