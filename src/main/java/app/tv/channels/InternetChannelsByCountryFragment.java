/*
 * Hosts three leanback grids whose item selections drive a delayed, cancellable chain of loads.
 * onCreateView inflates the binding. onActivityCreated then gets the activity-scoped
 * ChannelsViewModel, builds the three adapters, attaches one selection listener per grid, starts
 * the countries request and observes the view model's list events. The gridThree and gridTwo
 * listeners hand their follow-up work to scheduleRowLoad, which keeps one pending Disposable per
 * row and cancels later rows when an earlier one changes. The focused-view fields hold each grid's
 * highlighted item between selection callbacks.
 */
package app.tv.channels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.adapters.BindingListAdapter;
import app.databinding.CategoryItemBaseBinding;
import app.databinding.ChannelGridBinding;
import app.databinding.ChannelItemBinding6;
import app.databinding.CountryItemBindingBase;
import app.callbacks.CallbackDispatcher;
import app.main.listeners.ChannelsViewModel;
import app.main.listeners.ListCallback;
import app.main.listeners.ResultCallback;
import app.arena.data.TagDispatcher;
import app.tv.data.FixedTask;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Countries;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.iliria.tv.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.schedulers.Schedulers;

/**
 * Fragment showing internet channels by country.
 */
public class InternetChannelsByCountryFragment extends Fragment {

    public static final int INITIAL_ROW;

    public ChannelGridBinding binding;
    public ChannelsViewModel viewModel;

    // Adapters
    public BindingListAdapter<Channel, ChannelItemBinding6> channelAdapter;
    public CountryAdapter countryAdapter;
    public CategoryAdapter categoryAdapter;

    // View focus tracking
    public View channelFocusedView;
    /**
     * The last highlighted item view of gridTwo, passed back as the previous view on its next
     * selection; it is null until the first selection.
     */
    public View categoryFocusedView;
    /**
     * The same for gridOne, kept by CountryFocusListener.
     */
    public View countryFocusedView;

    // Pending delayed loads and per-row loading flags
    public Disposable[] pendingRowLoads = new Disposable[4];
    /**
     * One flag per row, all false at the start; scheduleRowLoad sets the flag of the row it
     * schedules.
     */
    public List<Boolean> rowLoaded = new ArrayList<>(Collections.nCopies(4, Boolean.FALSE));

    static {
        INITIAL_ROW = 0;
    }

    /**
     * Cancels the pending loads from {@code startRow} onward, marks the row and runs
     * {@code task} on the main thread after a 750 ms delay.
     */
    public static void scheduleRowLoad(InternetChannelsByCountryFragment homeFragment, int startRow, Runnable task) {
        // Cancels pending loads in slots startRow through 2. For example, startRow 1 disposes
        // slots 1 and 2 and keeps slot 0, while startRow 0 disposes all three, so a new selection
        // in an earlier grid drops the later grid's pending task.
        for (int i = startRow; i < 3; i++) {
            if (homeFragment.pendingRowLoads[i] != null) {
                homeFragment.pendingRowLoads[i].dispose();
            }
        }

        homeFragment.rowLoaded.set(startRow, true);

        FixedTask noOp = FixedTask.stubTask;
        // An empty action delayed by 750 ms serves as the timer; only its completion matters.
        Completable delayed = new CompletableFromAction(noOp)
                .delay(750L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        // The Disposable is stored in this row's slot so the next call for this row or an earlier
        // one can cancel it. On completion on the main thread, RowLoadAction receives the task and
        // the row index. A selection held for 750 ms therefore reaches its task once, while
        // quicker moves replace it.
        homeFragment.pendingRowLoads[startRow] = new CompletableObserveOn(delayed, mainThread)
                .subscribe(new RowLoadAction(homeFragment, task, startRow, 0), Functions.ON_ERROR_MISSING);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skips all setup when the fragment has no activity.
        if (getActivity() == null) return;

        // Scoped to the activity, so this is the same instance the activity and its other
        // fragments get from ViewModelProvider.
        viewModel = new ViewModelProvider(getActivity()).get(ChannelsViewModel.class);
        binding.setViewModel(viewModel);

        channelAdapter = new ChannelAdapter(this, new ArrayList<>(), R.layout.rv_channel_radio_item);
        categoryAdapter = new CategoryAdapter(this, new ArrayList<>(), R.layout.rv_internet_cateogry_item);
        countryAdapter = new CountryAdapter(this, new ArrayList<>(), R.layout.rv_countries_item);

        // All three grids share the same window alignment and align each item at 65 percent of its
        // size.
        binding.gridThree.setWindowAlignment(0);
        binding.gridThree.setItemAlignmentOffsetPercent(65);
        binding.gridTwo.setWindowAlignment(0);
        binding.gridTwo.setItemAlignmentOffsetPercent(65);
        binding.gridOne.setWindowAlignment(0);
        binding.gridOne.setItemAlignmentOffsetPercent(65);

        // gridThree and gridTwo also schedule delayed loads, on rows 0 and 1; gridOne only moves
        // its highlight.
        binding.gridThree.setOnChildViewHolderSelectedListener(new ChannelFocusListener(this));
        binding.gridTwo.setOnChildViewHolderSelectedListener(new CategoryFocusListener(this));
        binding.gridOne.setOnChildViewHolderSelectedListener(new CountryFocusListener(this));

        // gridThree shows countryAdapter, so ChannelFocusListener positions index countries.
        // gridTwo shows channelAdapter, whose positions CategoryFocusListener's task looks up in
        // countryChannels.
        binding.gridThree.setAdapter(countryAdapter);
        binding.gridTwo.setAdapter(channelAdapter);
        binding.gridOne.setAdapter(categoryAdapter);

        // Load the countries
        ChannelsViewModel model = viewModel;
        // Progress is shown before the request. ListCallback code 16 handles the countries and
        // ResultCallback code 14 the error.
        model.showProgress(true);
        CompositeDisposable disposables = model.disposables;
        Single request = model.repository.getCountries();
        ListCallback onSuccess = new ListCallback(model, 16);
        ResultCallback onError = new ResultCallback(model, 14);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
        request.subscribe(observer);
        disposables.add(observer);

        // All lists are observed with the view lifecycle.
        viewModel.countriesListEvent.observe(getViewLifecycleOwner(), new FragmentListObserver(this, 0));
        viewModel.filteredListEvent.observe(getViewLifecycleOwner(), new TagDispatcher(this, 2));
        viewModel.channelsListEvent.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 7));
        viewModel.categoryListEvent.observe(getViewLifecycleOwner(), new FragmentListObserver(this, 1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int unusedFlag = ChannelGridBinding.P;
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // The binding must exist before onActivityCreated, which the fragment lifecycle calls
        // after onCreateView. Passing false leaves attaching the returned root to the fragment
        // manager.
        binding = (ChannelGridBinding) DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_internet_channels_by_country,
                container,
                false,
                null);
        return binding.getRoot();
    }
}
