/*
 * Declares the views of the movies search screen plus the MoviesViewModel it binds. The views are
 * a root layout, a search field, an included progress layout binding, a vertical category grid
 * with its shadow, a horizontal movie grid, and a sort spinner with its shadow. A subclass
 * implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import app.movies.MoviesViewModel;

public abstract class SearchBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        // Assigned in a static block, so it is not a compile-time constant and is not inlined into
        // code that reads it.
        DEFAULT_VALUE = 0;
    }

    public final ConstraintLayout rootLayout;

    public final View recyclerCategoriesShadow;

    public final HorizontalGridView recyclerMovies;

    public final VerticalGridView recyclerCategories;

    public final View shadowSort;

    public final AbstractLanguageBinding progressLayout;

    public final AppCompatSpinner spinnerSort;

    public final EditText searchInput;

    public MoviesViewModel mViewModel;

    /** The lists under the names the movies screen code uses. */
    public final VerticalGridView categoriesList;
    public final VerticalGridView focusView;
    public final HorizontalGridView moviesGrid;

    public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, View divider2,
        EditText searchInput, AbstractLanguageBinding progressLayout, VerticalGridView recyclerCategories, View recyclerCategoriesShadow, HorizontalGridView recyclerMovies, View shadowSort, AppCompatSpinner spinnerSort) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;



        this.searchInput = searchInput;

        this.progressLayout = progressLayout;

        this.recyclerCategories = recyclerCategories;


        this.recyclerCategoriesShadow = recyclerCategoriesShadow;

        this.recyclerMovies = recyclerMovies;


        this.shadowSort = shadowSort;

        this.spinnerSort = spinnerSort;



        // The alias fields hold the same view objects as the recycler fields: categoriesList and
        // focusView both refer to recyclerCategories, and moviesGrid refers to recyclerMovies.
        this.categoriesList = recyclerCategories;
        this.focusView = recyclerCategories;
        this.moviesGrid = recyclerMovies;
    }

    /**
     * Implementations store the view model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable MoviesViewModel viewModel);
}
