/*
 * Holds typed references to the views of a category grid screen so that a subclass can bind a
 * ChannelsViewModel to them. The constructor takes views the subclass has already resolved and
 * keeps them in final fields. contentGrid refers to the same HorizontalGridView object as
 * gridView. Storing the view model and refreshing the views are left to the subclass through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import app.main.listeners.ChannelsViewModel;

public abstract class BaseCategoryGridBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /** The layout this binding is for, read by HomeFragment. */
    public static final int LAYOUT = com.iliria.tv.R.layout.fragment_home;
    public final HorizontalGridView gridView;
    public final TextView emptyLabel;
    public final AppCompatSpinner categorySpinner;
    public final TextView titleText;
    public final AppCompatSpinner sortSpinner;
    public final ConstraintLayout rootLayout;
    public ChannelsViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /** The grid under the name the main screen code uses. */
    public final HorizontalGridView contentGrid;

    /**
     * Views are matched to fields by argument position only. Two spinners share a type, and so do
     * two TextViews, so swapping them in the caller still compiles but binds the wrong view.
     */
    public BaseCategoryGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, HorizontalGridView gridView, View view2, View view3
        , View view4, AppCompatSpinner categorySpinner, AppCompatSpinner sortSpinner, TextView emptyLabel
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.gridView = gridView;
        this.categorySpinner = categorySpinner;
        this.sortSpinner = sortSpinner;
        this.emptyLabel = emptyLabel;
        this.titleText = titleText;
        this.contentGrid = gridView;
    }
    public abstract void setViewModel(ChannelsViewModel ViewModel);
}
