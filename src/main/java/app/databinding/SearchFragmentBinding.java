/*
 * Binds a MoviesViewModel to the movies search screen in both directions. Three view model
 * observables (languageObservable, processing, query) and the included progress layout binding are
 * tracked as local fields 0 to 3, each with its own dirty bit, so executeBindings rereads only
 * what changed. The language sets the search hint and is passed to the progress layout, processing
 * sets that layout's visibility, and query fills the search field. Text typed into the field flows
 * back into viewModel.query through searchTextWatcher. All dirty bits are read and written under
 * synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import app.movies.MoviesViewModel;

import com.obrizo.tv.models.model.Language;
import com.iliria.tv.R;

public class SearchFragmentBinding extends SearchBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 the root, 1 the search field, 2 the included layout_progress binding, and
        // 3 to 8 the views mapped by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_progress"},
            new int[] {2},
            new int[] {R.layout.layout_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadow_sort, 3);
        sViewsWithIds.put(R.id.divider2, 4);
        sViewsWithIds.put(R.id.recycler_categories_shadow, 5);
        sViewsWithIds.put(R.id.recycler_categories, 6);
        sViewsWithIds.put(R.id.spinnerSort, 7);
        sViewsWithIds.put(R.id.recycler_movies, 8);
    }
    // writes text typed into the search field back to viewModel.query
    public InverseBindingListener searchTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a string and writes it into viewModel.query. With
            // no view model, or a null query field, the typed text is not stored anywhere.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
                MoviesViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ObservableField<java.lang.String> viewModelQuery = viewModel.query;
                    if (viewModelQuery != null) {
                        // Setting query notifies its listeners, which marks bit 0x4 and rebinds
                        // the field. TextViewBindingAdapter.setText leaves identical text alone,
                        // so this does not loop.
                        viewModelQuery.set(callbackArg_0);
                    }
                }
        }
    };
    // 0x1: viewModel.languageObservable, 0x2: viewModel.processing, 0x4: viewModel.query,
    // 0x8: progressLayout, 0x10: viewModel, 0x20: full rebind
    public long mDirtyFlags = -1L;

    public SearchFragmentBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    private SearchFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Local field count 4, matching the four change handlers below.
        super(component, root, 4,
                (ConstraintLayout) bindings[0], (View) bindings[4],
                (EditText) bindings[1], (AbstractLanguageBinding) bindings[2],
                (VerticalGridView) bindings[6], (View) bindings[5],
                (HorizontalGridView) bindings[8], (View) bindings[3],
                (AppCompatSpinner) bindings[7]);
        super.rootLayout.setTag(null);
        super.searchInput.setTag(null);
        // Makes the progress layout a child binding, rebound through executeBindingsOn during this
        // binding's pass.
        setContainedBinding(super.progressLayout);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the progress layout counts too, because this binding runs it.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted, and it is routed through setViewModel.
        if (4 == variableId) {
            setViewModel((MoviesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MoviesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 alone passes every rebind check except the text watcher's, so a new view model
            // re-registers all three observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 match the updateRegistration calls in executeBindings; 3 is the progress
        // layout.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLanguageObservable((ObservableField<Language>) object, fieldId);
            case 1 :
                return onChangeViewModelProcessing((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelQuery((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeProgressLayout((AbstractLanguageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLanguageObservable(ObservableField<Language> ViewModelLanguageObservable, int fieldId) {
        // Each handler sets its own bit only for fieldId 0 and returns true, so that a rebind is
        // scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProcessing(ObservableBoolean ViewModelProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuery(ObservableField<java.lang.String> ViewModelQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressLayout(AbstractLanguageBinding ProgressLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock; changes that arrive mid-bind set new bits
            // and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            MoviesViewModel viewModel = mViewModel;
        ObservableField<Language> viewModelLanguageObservable = null;
        Language.MoviesLabels languageMovies = null;
        int viewModelProcessingViewVISIBLEViewGONE = 0;
        java.lang.String languageMoviesSearchHint = null;
        java.lang.String viewModelQueryGet = null;
        Language viewModelLanguageObservableGet = null;
        ObservableField<java.lang.String> viewModelQuery = null;
        ObservableBoolean viewModelProcessing = null;
        boolean viewModelProcessingGet = false;

        // 0x37 is the union of the three blocks below. Each block includes 0x10 and 0x20, so a new
        // view model or a full rebind refreshes everything.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.languageObservable
                        viewModelLanguageObservable = viewModel.languageObservable;
                    }
                    // Re-registers field 0 on the current languageObservable, or on null for a
                    // null view model, so changes from an old view model stop arriving.
                    updateRegistration(0, viewModelLanguageObservable);


                    if (viewModelLanguageObservable != null) {
                        // read viewModel.languageObservable.get()
                        viewModelLanguageObservableGet = viewModelLanguageObservable.get();
                    }


                    // The hint is reached through the language, then movies, then search_hint. A
                    // null at any step leaves it null, which clears the hint.
                    if (viewModelLanguageObservableGet != null) {
                        // read viewModel.languageObservable.get().movies
                        languageMovies = viewModelLanguageObservableGet.movies;
                    }


                    if (languageMovies != null) {
                        // read viewModel.languageObservable.get().movies.search_hint
                        languageMoviesSearchHint = languageMovies.search_hint;
                    }
            }

            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.processing
                        viewModelProcessing = viewModel.processing;
                    }
                    // Registers field 1 on processing in the same way.
                    updateRegistration(1, viewModelProcessing);


                    if (viewModelProcessing != null) {
                        // read viewModel.processing.get()
                        viewModelProcessingGet = viewModelProcessing.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelProcessingGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.processing.get() ? View.VISIBLE : View.GONE
                viewModelProcessingViewVISIBLEViewGONE = ((viewModelProcessingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.query
                        viewModelQuery = viewModel.query;
                    }
                    // Registers field 2 on query; the search field then shows its value, or null
                    // if the query field or its value is null.
                    updateRegistration(2, viewModelQuery);


                    if (viewModelQuery != null) {
                        // read viewModel.query.get()
                        viewModelQueryGet = viewModelQuery.get();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Language changes update both the hint and the progress layout's language, passing
            // null when no language is available.
            this.searchInput.setHint(languageMoviesSearchHint);
            this.progressLayout.setLanguage(viewModelLanguageObservableGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Example: setting query to "star" from code marks 0x4 and puts "star" in the field;
            // typing goes the other way, through searchTextWatcher.
            TextViewBindingAdapter.setText(this.searchInput, viewModelQueryGet);
        }
        // The text watcher is attached only on a full rebind (0x20), which the constructor's
        // invalidateAll triggers once. Later view model changes keep the same watcher, which reads
        // mViewModel each time it fires.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    searchTextWatcher);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Example: processing true shows the progress layout; false sets it GONE.
            this.progressLayout.getRoot().setVisibility(viewModelProcessingViewVISIBLEViewGONE);
        }
        // The progress layout binds after this binding has passed it the language, in the same
        // pass.
        executeBindingsOn(progressLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Invalidates the included binding too, so a full rebind refreshes both.
        progressLayout.invalidateAll();
        requestRebind();
    }
}
