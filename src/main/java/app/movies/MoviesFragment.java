/*
 * Shows a movie grid with a category list and a sort spinner, in one of two modes. The list
 * constructor sets presetMode, so the given movies are shown as they are, categories are hidden
 * and nothing is fetched. Without a list, onViewCreated fetches categories, which
 * CategoriesConsumer fills in, and the movie adapter asks MoviesViewModel for further pages.
 * Returns from the details screen replace the edited movie in place.
 */
package app.movies;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.adapters.BindingListAdapter;
import app.base.BaseFragment;
import app.callbacks.FragmentCallbacks;
import app.arena.data.TagDispatcher;
import app.channels.ui.BranchFocusListener;
import app.databinding.ChannelCategoryBinding;
import app.databinding.MovieCardBinding;
import app.databinding.SearchBinding;
import app.main.listeners.ChannelsViewModel;
import helpers.ImageTintHelper;

import com.obrizo.tv.models.model.Movie;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.iliria.tv.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MoviesFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_FLAG = 0;
    public BindingListAdapter<TvChannelCategory, ChannelCategoryBinding> categoryAdapter;
    public ChannelsViewModel channelViewModel;
    public SearchBinding binding;
    /**
     * The last selected category row, passed to AppUtils.updateSelectionAlpha together with the
     * next selection.
     */
    public View focusedView;
    public List<Movie> initialMovies;
    public BindingListAdapter<Movie, MovieCardBinding> movieAdapter;
    public boolean presetMode;
    public int selectedPosition;
    public MoviesViewModel viewModel;
    /**
     * Set to false by ScrollSelectionListener on each category selection.
     */
    public boolean scrollEnabled = true;
    /**
     * Stays true until SortSpinnerListener skips the first spinner callback.
     */
    public boolean ignoreSpinnerEvent = true;

    /**
     * Preset mode: the list is pushed into viewModel.movies in onViewCreated instead of being
     * loaded.
     */
    public MoviesFragment(List<Movie> list) {
        this.initialMovies = list;
        this.presetMode = true;
    }

    public MoviesFragment() {
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // -1 is RESULT_OK; only results of details request 1212 that carry data are applied, at
        // the position stored when the card was clicked.
        if (i2 == -1 && i == 1212 && intent != null) {
            this.movieAdapter.items.set(this.selectedPosition, intent.getParcelableExtra("movie"));
            this.movieAdapter.notifyItemChanged(this.selectedPosition);
            this.movieAdapter.refreshItem(this.selectedPosition);
        }
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (SearchBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_movies, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The view model is scoped to this fragment, while ChannelsViewModel is shared across the
        // activity; MovieKeyListener uses it for navigateEvent.
        this.viewModel = new ViewModelProvider(this).get(MoviesViewModel.class);
        this.channelViewModel = new ViewModelProvider(getActivity()).get(ChannelsViewModel.class);
        this.binding.setViewModel(this.viewModel);
        // The spinner needs an activity context; without one it gets no adapter or listener.
        if (getActivity() != null) {
            List movies = this.viewModel.languageObservable.get().movies.getSortTypeNames();
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_main, movies);
            this.binding.spinnerSort.setAdapter(arrayAdapter);
            arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
            this.binding.spinnerSort.setOnItemSelectedListener(new SortSpinnerListener(this, movies));
        }
        this.binding.recyclerMovies.setHorizontalSpacing(10);
        this.binding.recyclerMovies.setVerticalSpacing(15);
        this.binding.recyclerMovies.setNumRows(2);
        this.binding.recyclerMovies.setOnFocusChangeListener(new BranchFocusListener(this, 2));
        this.movieAdapter = new MovieAdapter(this, new ArrayList(), R.layout.rv_movie_item);
        this.binding.recyclerMovies.setAdapter(this.movieAdapter);
        // Full lists go through FragmentCallbacks and added pages through TagDispatcher on the
        // adapter, each tied to the view lifecycle.
        this.viewModel.movies.observe(getViewLifecycleOwner(), new FragmentCallbacks(this, 7));
        this.viewModel.newMovies.observe(getViewLifecycleOwner(), new TagDispatcher(this.movieAdapter, 4));
        this.binding.recyclerCategories.setWindowAlignment(0);
        this.binding.recyclerCategories.setItemAlignmentOffsetPercent(65.0f);
        this.binding.recyclerCategories.setOnChildViewHolderSelectedListener(new ScrollSelectionListener(this));
        this.categoryAdapter = new CategoryAdapter(this, new ArrayList(), R.layout.rv_categories_item);
        this.binding.recyclerCategories.setAdapter(this.categoryAdapter);
        this.viewModel.categories.observe(getViewLifecycleOwner(), new TagDispatcher(this, 3));
        // Observers are registered before the preset list is set, and returning here skips the
        // filter request entirely.
        if (this.presetMode) {
            this.binding.recyclerCategories.setVisibility(View.GONE);
            this.binding.recyclerCategoriesShadow.setVisibility(View.GONE);
            this.viewModel.movies.setValue(this.initialMovies);
            return;
        }
        this.viewModel.processing.set(true);
        // The filter request runs on an io thread and reports on the main thread, and on success
        // CategoriesConsumer id 0 builds the categories. It is kept in viewModel.disposables, so a
        // later loadMovies(0), which clears them, also cancels it if it is still pending.
        this.viewModel.disposables.add(ImageTintHelper.mapSingle(this.viewModel.repository, 10, this.viewModel.repository.api.getMovieFilters(this.viewModel.repository.authHeader())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CategoriesConsumer(this.viewModel, 0), new TagDispatcher(this.viewModel, 5)));
    }
}
