/*
 * Hosts the home channel grid: a two-row HorizontalGridView of channel cards, with category and
 * sort spinners, driven by the activity-scoped ChannelsViewModel. onCreateView inflates the
 * binding. onActivityCreated, which needs that binding, starts the category query, registers
 * observers and listeners and applies the current filter. The public flags and strings are shared
 * state for the spinner listeners and FragmentObserver. Those classes route selections into
 * applyFilter or DeferredLoadRunnable and then call showLoadingSkeleton.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.lifecycle.ViewModelProvider;

import app.adapters.BindingListAdapter;
import app.callbacks.CallbackDispatcher;
import app.databinding.AbstractChannelCardBinding;
import app.databinding.BaseCategoryGridBinding;
import app.main.listeners.ChannelsViewModel;
import app.main.listeners.ListCallback;
import app.main.listeners.MainResponseHandler;
import session.UserSession;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.iliria.tv.R;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    public static final int DEFAULT_TAB;
    public BaseCategoryGridBinding binding;
    public BindingListAdapter<Channel, AbstractChannelCardBinding> adapter;
    /**
     * Set by FragmentObserver before a programmatic spinner selection and cleared by
     * CategorySpinnerListener when it consumes that selection.
     */
    public boolean categoryPending;
    /**
     * Both flags start true, so each spinner's listener ignores that spinner's first
     * onItemSelected.
     */
    public boolean skipCategoryEvent = true;
    public boolean skipSortEvent = true;
    public String searchQuery = "";
    /**
     * Sort filter, one of "", "0" or "1", set by SortSpinnerListener and passed with searchQuery
     * to applyFilter and DeferredLoadRunnable.
     */
    public String filterValue = "";
    public ChannelsViewModel viewModel;
    /**
     * Null until the first showLoadingSkeleton call builds it; later calls reuse this object
     * instead of building another.
     */
    public u3.d gridLoader;

    static {
        DEFAULT_TAB = 0;
    }

    // Shows the skeleton placeholder over the grid, creating it on first use
    public final void showLoadingSkeleton() {
        u3.d loader = gridLoader;
        if (loader != null) {
            ((u3.a_2) loader).a();
            return;
        }
        HorizontalGridView horizontalGridView = binding.gridView;
        u3.a_2.b_2 builder = new u3.a_2.b_2(horizontalGridView);
        builder.a = adapter;
        builder.c = R.layout.rv_home_skeleton_item;
        u3.a_2 skeleton = new u3.a_2(builder, null);
        skeleton.a();
        gridLoader = skeleton;
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Scoped to the activity, so this instance is shared with the activity's other users and
        // outlives this fragment.
        ChannelsViewModel channelsViewModel = new ViewModelProvider(getActivity()).get(ChannelsViewModel.class);
        this.viewModel = channelsViewModel;
        binding.setViewModel(channelsViewModel);
        ChannelsViewModel channelsViewModel2 = this.viewModel;
        channelsViewModel2.setProcessing(false);
        CompositeDisposable disposables = channelsViewModel2.disposables;
        Single request = channelsViewModel2.repository.query("");
        MainResponseHandler responseHandler = new MainResponseHandler(channelsViewModel2, 5);
        ListCallback errorCallback = new ListCallback(channelsViewModel2, 4);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(responseHandler, errorCallback);
        request.subscribe(observer);
        // The subscription is held in the view model's CompositeDisposable, not by the fragment.
        disposables.add(observer);
        this.viewModel.clearSearchEvent.observe(getViewLifecycleOwner(), new FragmentObserver(this, 0));
        this.viewModel.categoryNamesEvent.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 6));
        List labels = UserSession.k().sort.getLabels();
        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_main, labels);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        binding.sortSpinner.setAdapter(arrayAdapter);
        binding.sortSpinner.setOnItemSelectedListener(new SortSpinnerListener(this));
        // Created here, before the filterChannelsEvent observer is registered and before
        // showLoadingSkeleton runs, because both use this field.
        adapter = new ChannelAdapter(this, new ArrayList(), R.layout.rv_home_item);
        binding.gridView.setHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.five_dp));
        binding.gridView.setNumRows(2);
        binding.gridView.setOnFocusChangeListener(new FocusChangeHandler(this, 0));
        this.viewModel.applyFilter(searchQuery, filterValue);
        this.viewModel.filterChannelsEvent.observe(getViewLifecycleOwner(), new FragmentObserver(this, 1));
        showLoadingSkeleton();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int layout = BaseCategoryGridBinding.LAYOUT;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        binding = (BaseCategoryGridBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_home, viewGroup, false, null);
        return binding.getRoot();
    }

    @Override 
    public void onDetach() {
        // The view model belongs to the activity, so the selected category is reset to an empty
        // TvChannelCategory when the fragment detaches.
        viewModel.selectedFilterCategory = new TvChannelCategory();
        super.onDetach();
    }
}
