/*
 * Binds the localized search hint onto the search EditText of a layout that holds three leanback
 * VerticalGridViews with their shadows and dividers. The hint comes from the view model's
 * languageObservable through Language.menu.search. onFieldChange sets bit 0x1 when that field
 * changes, setPresenter sets 0x2 and invalidateAll sets 0x4, and any of these makes
 * executeBindings rebuild the hint. setPresenter stores the view model, and executeBindings reads
 * it back as an AppViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.main.listeners.ChannelsViewModel;
import app.base.AppViewModel;
import com.obrizo.tv.models.model.Language;
import com.obrizo.tv.models.model.MenuLabels;
import com.iliria.tv.R;

public class ChannelListBinding extends RecyclerBaseBinding  {

    /**
     * Slots 2 to 11 come from view ids. Slot 0 (the root) and slot 1 (the search EditText) are
     * found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_recycler_first_shadow, 2);
        sViewsWithIds.put(R.id.recycler_genre, 3);
        sViewsWithIds.put(R.id.view_recycler_second_shadow, 4);
        sViewsWithIds.put(R.id.recycler_second, 5);
        sViewsWithIds.put(R.id.view_recycler_third_shadow, 6);
        sViewsWithIds.put(R.id.recyclerChannels, 7);
        sViewsWithIds.put(R.id.divider2, 8);
        sViewsWithIds.put(R.id.divider1, 9);
        sViewsWithIds.put(R.id.divider3, 10);
        sViewsWithIds.put(R.id.layout_search, 11);
    }

    public ChannelListBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ChannelListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, number 0, for the language field that executeBindings
        // registers.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[10]
                , (android.widget.EditText) bindings[1]
                , (android.widget.FrameLayout) bindings[11]
                , (androidx.leanback.widget.VerticalGridView) bindings[7]
                , (androidx.leanback.widget.VerticalGridView) bindings[3]
                , (androidx.leanback.widget.VerticalGridView) bindings[5]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[6]
                );
        this.mRootLayout.setTag(null);
        this.mSearchInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings(
    ) {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppViewModel viewModel = mViewModel;
        String language_menu_search = null;
        // 0x7 covers all three flags, so every kind of change leads to the same single hint
        // update.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.ObservableField languageObservable = (viewModel == null) ? null : viewModel.languageObservable;
            // Registering on every pass moves the listener to the languageObservable of whichever
            // view model is current. A null view model unregisters slot 0.
            updateRegistration(0, languageObservable);
            // A null view model, field value or menu leaves the hint null, which clears any hint
            // set before.
            Language language = (languageObservable == null) ? null : (Language) languageObservable.get();
            MenuLabels menu = (language == null) ? null : language.menu;
            if (menu != null) {
                language_menu_search = menu.search;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mSearchInput.setHint(language_menu_search);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): languageObservable
        flag 1 (0x2L): presenter
        flag 2 (0x4L): invalidate all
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
            // Sets bit 0x4, which lies within the 0x7 mask, so the pass that the constructor
            // requests fills the hint.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId
            , Object object
            , int fieldId
    ) {
        // Only slot 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLocalizeLanguage((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocalizeLanguage(androidx.databinding.ObservableField localizeLanguage, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting 0x1 and returning true leads to a new pass, which reads the new
                    // Language from the field.
                    mDirtyFlags |= 0x1L;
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
        // Id 4 is also the id that setPresenter announces. Any other id returns false.
        if (4 == variableId) {
            setPresenter((ChannelsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(ChannelsViewModel presenter) {
        this.mViewModel = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
