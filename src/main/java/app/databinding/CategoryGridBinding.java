/*
 * Binds a ChannelsViewModel to the category grid layout by taking the localized slider title and
 * the search keyword from two ObservableFields and writing them to the title and empty-label
 * TextViews. onFieldChange sets one bit in mDirtyFlags per observable, while setViewModel and
 * invalidateAll set their own bits and request a rebind. executeBindings then takes and clears the
 * flags and redoes only the parts whose masks match. It re-registers each observable it reads, so
 * that later changes keep being reported.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.main.listeners.ChannelsViewModel;
import com.obrizo.tv.models.model.HomeLabels;
import com.obrizo.tv.models.model.Language;
import com.iliria.tv.R;
import binding2.TextViewBindings;

public class CategoryGridBinding extends BaseCategoryGridBinding  {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slots 0 to 2 are absent
     * because they hold the root and the two TextViews that carry binding expressions, and
     * mapBindings finds those by their tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadow_category, 3);
        sViewsWithIds.put(R.id.shadow_sort, 4);
        sViewsWithIds.put(R.id.shadow_label, 5);
        sViewsWithIds.put(R.id.spinnerCategory, 6);
        sViewsWithIds.put(R.id.spinnerSort, 7);
        sViewsWithIds.put(R.id.grid_view, 8);
    }

    public CategoryGridBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private CategoryGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for the language field and 1 for the search keyword. These
        // are the ids that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.leanback.widget.HorizontalGridView) bindings[8]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[4]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        // Clears the tags that mapBindings used to find the bound views, then tags the root so the
        // binding can be looked up from it.
        this.rootLayout.setTag(null);
        this.emptyLabel.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the invalidate-all bit 0x8, which lies within both the 0xd and 0xe masks, so the
        // first pass fills both the title and the label.
        invalidateAll();
    }
    @Override
    public void executeBindings(
    ) {
        // Flags are read and cleared under the lock. A change reported during the pass therefore
        // sets fresh bits and is handled by a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChannelsViewModel viewModel = mViewModel;
        int viewModelKeywordIsEmptyViewINVISIBLEViewVISIBLE = 0;
        String viewModelKeyword = null;
        String viewModelLanguageHomeNow_on_tv_sliderTitle;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd combines the language, view-model and invalidate-all bits. A keyword-only change
            // (0x2) skips this branch and leaves the title as it was.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.ObservableField viewModelLanguageObservable = (viewModel != null) ? viewModel.languageObservable : null;
                // Registering on every pass moves the listener to the current view model's
                // observable, or drops it when the view model or the field is null.
                updateRegistration(0, viewModelLanguageObservable);
                Language viewModelLanguage = (viewModelLanguageObservable != null) ? (Language) viewModelLanguageObservable.get() : null;
                HomeLabels viewModelLanguageHome = (viewModelLanguage != null) ? viewModelLanguage.home : null;
                HomeLabels.SliderLabels viewModelLanguageHomeNow_on_tv_slider = (viewModelLanguageHome != null) ? viewModelLanguageHome.now_on_tv_slider : null;
                viewModelLanguageHomeNow_on_tv_sliderTitle = (viewModelLanguageHomeNow_on_tv_slider != null) ? viewModelLanguageHomeNow_on_tv_slider.title : null;
            } else {
                viewModelLanguageHomeNow_on_tv_sliderTitle = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.databinding.ObservableField viewModelSearchKeyword = (viewModel != null) ? viewModel.searchKeyword : null;
                updateRegistration(1, viewModelSearchKeyword);
                if (viewModelSearchKeyword != null) {
                    viewModelKeyword = (String) viewModelSearchKeyword.get();
                }
                // A null keyword counts as not empty, so the label keeps VISIBLE (the local
                // default 0) and gets null text.
                boolean viewModelKeywordIsEmpty = (viewModelKeyword != null) ? viewModelKeyword.isEmpty() : false;
                if (viewModelKeywordIsEmpty) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
                // an empty keyword hides the label but keeps its space
                if (viewModelKeywordIsEmpty) {
                    viewModelKeywordIsEmptyViewINVISIBLEViewVISIBLE = android.view.View.INVISIBLE;
                }
            }
        } else {
            viewModelLanguageHomeNow_on_tv_sliderTitle = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Visibility is written on every pass of this branch, so a keyword that turns
            // non-empty again gets VISIBLE back.
            TextViewBindings.setTextIfChanged(this.emptyLabel, viewModelKeyword);
            this.emptyLabel.setVisibility(viewModelKeywordIsEmptyViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, viewModelLanguageHomeNow_on_tv_sliderTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): languageObservable
        flag 1 (0x2L): searchKeyword
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): searchKeyword is not empty
        flag 5 (0x20L): searchKeyword is empty
    flag mapping end*/
    @Override
    public boolean hasPendingBindings(
    ) {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll(
    ) {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId
            , Object object
            , int fieldId
    ) {
        switch (localFieldId) {
            case 0 :
                return onChangeLanguage((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeSearchKeyword((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLanguage(androidx.databinding.ObservableField language, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchKeyword(androidx.databinding.ObservableField searchKeyword, int fieldId) {
            // Only a change of the whole field (id 0) sets bit 0x2, and that refreshes the label
            // alone.
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
    }

    @Override
    public boolean setVariable(
            int variableId
            , Object variable
    ) {
        boolean variableSet = true;
        // Id 4 is the one that setViewModel also announces. Any other id returns false and stores
        // nothing.
        if (4 == variableId) {
            setViewModel((ChannelsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ChannelsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view-model bit 0x4 lies in both masks, so the next pass reads both observables
            // from the new model and moves both registrations to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
