/*
 * Abstract holder for a channel browser layout: the root, a search EditText, a FrameLayout
 * container and three vertical grids, plus a ChannelsViewModel that subclasses bind through
 * setPresenter. Every view is also stored under further names that point at the same object.
 * listOneCatColors alone carries three of them, so an adapter set as genresList is the one seen as
 * countriesList or listContainer.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import app.main.listeners.ChannelsViewModel;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    /**
     * It is assigned in the static block rather than at the declaration, so it is not a
     * compile-time constant, and other classes read the field at run time instead of inlining 0.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final VerticalGridView listOne;
    @NonNull
    public final VerticalGridView listOneCatColors;
    @NonNull
    public final VerticalGridView listTwo;
    @NonNull
    public final ConstraintLayout recyclerRoot;
    @NonNull
    public final EditText searchOne;
    /**
     * mPresenter and mViewModel are two separate fields of the same type; setting one does not set
     * the other.
     */
    public ChannelsViewModel mPresenter;
    /** The presenter as ChannelListBinding stores and reads it. */
    public ChannelsViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The views under the names ChannelListBinding and the add-internet-channels screen use: the
     * search input and the search-by-name form (layout_search), the first list (search criteria,
     * recycler_genre), the second list (genres or countries, recycler_second) and the channels.
     */
    public final ConstraintLayout mRootLayout;
    public final EditText mSearchInput;
    public final EditText searchInput;
    public final FrameLayout layoutSearch;
    public final FrameLayout byNameContainer;
    public final VerticalGridView categoriesList;
    public final VerticalGridView genresList;
    public final VerticalGridView countriesList;
    public final VerticalGridView listContainer;
    public final VerticalGridView channelsList;

    public RecyclerBaseBinding(@Nullable java.lang.Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , ConstraintLayout recyclerRoot
        , View line2
        , View line3
        , View lineRight
        , EditText searchOne
        , FrameLayout container
        , VerticalGridView listOne
        , VerticalGridView listTwo
        , VerticalGridView listOneCatColors
        , View line4
        , View line5
        , View line6
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerRoot = recyclerRoot;
        this.searchOne = searchOne;
        this.container = container;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listOneCatColors = listOneCatColors;
        // mSearchInput and searchInput are both searchOne, and layoutSearch and byNameContainer
        // are both container.
        this.mRootLayout = recyclerRoot;
        this.mSearchInput = searchOne;
        this.searchInput = searchOne;
        this.layoutSearch = container;
        this.byNameContainer = container;
        // categoriesList is listTwo and channelsList is listOne, so the field names do not follow
        // the list numbers.
        this.categoriesList = listTwo;
        this.genresList = listOneCatColors;
        this.countriesList = listOneCatColors;
        this.listContainer = listOneCatColors;
        this.channelsList = listOne;
    }
    /**
     * This is the only variable setter this class declares; the views get no values from it.
     */
    public abstract void setPresenter(@Nullable ChannelsViewModel Presenter);
}
