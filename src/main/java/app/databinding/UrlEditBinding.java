/*
 * Two-way binds the edit form's two inputs to a ChannelsViewModel: nameEdit shows and writes back
 * lastRequestedFilter, and urlEdit shows and writes back lastRequestedSort. In one direction, a
 * change to either observable marks its dirty bit, and executeBindings copies the value into its
 * input. In the other, text watchers attached on a full invalidate call nameListener or
 * urlListener, which write the input's text into the matching observable of the current model.
 * setEditViewModel stores a new model and marks bit 0x4, so both observables are re-registered and
 * reread.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import binding2.TextViewBindings;
import app.main.listeners.ChannelsViewModel;
import com.google.android.material.button.MaterialButton;
import com.iliria.tv.R;

public class UrlEditBinding extends EditFormBinding  {

    /**
     * Gives the twelve views that carry no binding tags slots 3 to 14 of the array mapBindings
     * fills.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.shadow_name, 3);
        VIEW_ID_MAP.put(R.id.shadow_url, 4);
        VIEW_ID_MAP.put(R.id.shadow_edit, 5);
        VIEW_ID_MAP.put(R.id.shadow_btn, 6);
        VIEW_ID_MAP.put(R.id.shadow_save, 7);
        VIEW_ID_MAP.put(R.id.shadow_paste, 8);
        VIEW_ID_MAP.put(R.id.notSelected, 9);
        VIEW_ID_MAP.put(R.id.btn_paste, 10);
        VIEW_ID_MAP.put(R.id.text, 11);
        VIEW_ID_MAP.put(R.id.saveButton, 12);
        VIEW_ID_MAP.put(R.id.divider_edit, 13);
        VIEW_ID_MAP.put(R.id.divider_button, 14);
    }
    // writes the name field back into viewModel.lastRequestedFilter
    public InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads mEditViewModel at change time, so after setEditViewModel the watcher writes
            // into the new model without being reattached; with no model or no filter observable,
            // the typed text is not stored.
            java.lang.String viewModelFilterGet = TextViewBindings.textOf(UrlEditBinding.this.nameEdit);
            ChannelsViewModel viewModel = UrlEditBinding.this.mEditViewModel;
            // viewModel.lastRequestedFilter != null
            boolean viewModelFilterJavaLangObjectNull = false;
            // viewModel.lastRequestedFilter
            ObservableField<java.lang.String> viewModelFilter = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelFilter = viewModel.lastRequestedFilter;

                viewModelFilterJavaLangObjectNull = (viewModelFilter) != (null);
                if (viewModelFilterJavaLangObjectNull) {

                    viewModelFilter.set(((java.lang.String) (viewModelFilterGet)));
                }
            }
        }
    };
    // writes the url field back into viewModel.lastRequestedSort
    public InverseBindingListener urlListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Works like nameListener, for urlEdit and lastRequestedSort.
            java.lang.String viewModelOrderGet = TextViewBindings.textOf(UrlEditBinding.this.urlEdit);
            ChannelsViewModel viewModel = UrlEditBinding.this.mEditViewModel;
            // viewModel.lastRequestedSort
            ObservableField<java.lang.String> viewModelOrder = null;
            // viewModel.lastRequestedSort != null
            boolean viewModelOrderJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelOrder = viewModel.lastRequestedSort;

                viewModelOrderJavaLangObjectNull = (viewModelOrder) != (null);
                if (viewModelOrderJavaLangObjectNull) {

                    viewModelOrder.set(((java.lang.String) (viewModelOrderGet)));
                }
            }
        }
    };

    public UrlEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, VIEW_ID_MAP));
    }
    private UrlEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are watched, 0 for lastRequestedSort and 1 for lastRequestedFilter;
        // bindings[1] is the URL input and bindings[2] the name input.
        super(bindingComponent, root, 2
            , (MaterialButton) bindings[10]
            , (View) bindings[14]
            , (View) bindings[13]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (TextView) bindings[9]
            , (MaterialButton) bindings[12]
            , (View) bindings[6]
            , (View) bindings[5]
            , (View) bindings[3]
            , (View) bindings[8]
            , (View) bindings[7]
            , (View) bindings[4]
            , (TextView) bindings[11]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameEdit.setTag(null);
        this.urlEdit.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this bit attaches the text watchers, and 0x8 also lies in both value masks,
                // 0xd and 0xe, so both inputs are refilled.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted, and it is routed through setEditViewModel.
        if (4 == variableId) {
            setEditViewModel((ChannelsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEditViewModel(ChannelsViewModel EditViewModel) {
        this.mEditViewModel = EditViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new model rereads both observables and moves both
            // registrations to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1 and slot 1 to bit 0x2, matching the updateRegistration calls in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeEditViewModelLastRequestedSort((ObservableField) object, fieldId);
            case 1 :
                return onChangeEditViewModelLastRequestedFilter((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditViewModelLastRequestedSort(ObservableField EditViewModelLastRequestedSort, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports when set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditViewModelLastRequestedFilter(ObservableField EditViewModelLastRequestedFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps bits set during the update for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField editViewModelLastRequestedSort = null;
        java.lang.String editViewModelLastRequestedFilterGet = null;
        java.lang.String editViewModelLastRequestedSortGet = null;
        ChannelsViewModel editViewModel = this.mEditViewModel;
        ObservableField editViewModelLastRequestedFilter = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is sort (0x1), model (0x4) and all (0x8); a filter change alone (0x2) skips this
            // block and leaves the URL input as it is.
            if ((dirtyFlags & 0xdL) != 0) {
                    if(editViewModel != null) {
                        // read editViewModel.lastRequestedSort
                        editViewModelLastRequestedSort = editViewModel.lastRequestedSort;
                    }
                    updateRegistration(0, editViewModelLastRequestedSort);
                    // A missing observable yields null text for the input.
                    editViewModelLastRequestedSortGet = ((editViewModelLastRequestedSort != null) ? (java.lang.String)editViewModelLastRequestedSort.get() : null);
            }
            // 0xe is filter, model and all. Example: typing in nameEdit sets the filter through
            // nameListener, giving flags 0x2, so only the name input's value is recomputed.
            if ((dirtyFlags & 0xeL) != 0) {
                    if(editViewModel != null) {
                        // read editViewModel.lastRequestedFilter
                        editViewModelLastRequestedFilter = editViewModel.lastRequestedFilter;
                    }
                    updateRegistration(1, editViewModelLastRequestedFilter);
                    editViewModelLastRequestedFilterGet = ((editViewModelLastRequestedFilter != null) ? (java.lang.String)editViewModelLastRequestedFilter.get() : null);
            }

        }
        if ((dirtyFlags & 0xeL) != 0) {
            // After an edit, the value the listener stored in lastRequestedFilter comes back here
            // on the next pass and is handed to setTextIfChanged for nameEdit.
            TextViewBindings.setTextIfChanged(this.nameEdit, editViewModelLastRequestedFilterGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Watchers are attached only when bit 0x8 is set, which the constructor's
            // invalidateAll ensures for the first pass; a model change alone does not reattach
            // them.
            TextViewBindings.bindTextWatcher(this.nameEdit, null, null, null, nameListener);
            TextViewBindings.bindTextWatcher(this.urlEdit, null, null, null, urlListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindings.setTextIfChanged(this.urlEdit, editViewModelLastRequestedSortGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editViewModel.lastRequestedSort
        flag 1 (0x2L): editViewModel.lastRequestedFilter
        flag 2 (0x4L): editViewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
