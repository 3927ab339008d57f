/*
 * Keeps the parental categories pop-up's heading in step with its view model. Setting the view
 * model, or a change to its language or add-mode field, sets a dirty bit and asks for a rebind.
 * executeBindings then reads and clears the bits and writes the heading. The bits are read and
 * reset under the instance lock, so a change that arrives during a bind sets fresh bits for the
 * next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import binding2.TextViewBindings;
import com.iliria.tv.R;
import com.obrizo.tv.models.model.Language;
import com.obrizo.tv.models.model.SettingsLabels;

import parental.ListViewModel;

/**
 * Binding of activity_parental_categories_pop: a heading (tagged slot 1) over the category grid.
 * The heading is the parental add or remove message of the current language, as the view model's
 * add mode says; the grid and the empty view are found by id.
 */
public class ActivityParentalCategoriesPopBinding extends VerticalGridBinding {

    /**
     * Maps layout ids to slots in the bindings array: the empty view goes to slot 2 and the grid
     * to slot 3, which is where the private constructor reads them.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.parental_grid, 3);
    }

    // 0x1: viewModel.languageObservable, 0x2: viewModel.addModeLiveData, 0x4: viewModel,
    // 0x8: full rebind
    public long mDirtyFlags = -1L;

    public ActivityParentalCategoriesPopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots (0 to 3) are collected: the root at 0, the tagged heading at 1 and the two
        // views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityParentalCategoriesPopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 the language, slot 1 the add mode.
        super(bindingComponent, root, 2, (View) bindings[2], (VerticalGridView) bindings[3], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.headerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starts with the full-rebind bit set, so the first pass writes the heading even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning the bit instead of OR-ing it is enough, because executeBindings treats any
            // bit inside 0xf the same way.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 4 (the view model) is accepted; any other id returns false.
        if (4 == variableId) {
            setViewModel((ListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 marks a slot dirty; any other id returns false and leaves the bits
        // unchanged.
        if (fieldId != 0) {
            return false;
        }
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListViewModel viewModel = this.mViewModel;
        String heading = null;
        // Any dirty bit re-registers both observables, so replacing the view model moves the
        // listeners onto the new model's fields, and a null view model leaves both slots
        // unregistered.
        if ((dirtyFlags & 0xfL) != 0) {
            ObservableField<Language> languageObservable = viewModel != null ? viewModel.languageObservable : null;
            updateRegistration(0, languageObservable);
            ObservableBoolean addMode = viewModel != null ? viewModel.addModeLiveData : null;
            updateRegistration(1, addMode);
            Language language = languageObservable != null ? languageObservable.get() : null;
            SettingsLabels settings = language != null ? language.settings : null;
            SettingsLabels.ParentalLabel parental = settings != null ? settings.parental : null;
            if (parental != null) {
                // Example: if add mode flips to true, bit 0x2 is set and the heading becomes
                // add_msg; if add mode is null or false, it becomes remove_msg.
                heading = addMode != null && addMode.get() ? parental.add_msg : parental.remove_msg;
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The heading stays null when the language, its settings or its parental labels are
            // missing.
            TextViewBindings.setTextIfChanged(this.headerView, heading);
        }
    }
}
