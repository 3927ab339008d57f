/*
 * Ties the PIN dialog's four digit inputs to the view model's pinPart1 to pinPart4
 * ObservableFields in both directions. From model to view, each field is registered as a local
 * observable. A change marks that field's dirty bit, and executeBindings copies only the changed
 * parts into their EditTexts. From view to model, four InverseBindingListeners, attached as text
 * watchers on a full invalidation, write each input's text back into its field. Dirty bits are 0x1
 * to 0x8 for pinPart4 down to pinPart1, 0x10 for a new view model and 0x20 for full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.category.ParentalSettingsViewModel;
import binding2.TextViewBindings;
import com.iliria.tv.R;

public class PinDialogBindingImpl extends PinDialogBinding {

    /**
     * Title, digits placeholder and default PIN text are found by id at slots 5 to 7. Slot 0 is
     * the root layout and slots 1 to 4 are the tagged digit inputs.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txt_title, 5);
        sViewsWithIds.put(R.id.digitsPlaceholder, 6);
        sViewsWithIds.put(R.id.txt_default_pin, 7);
    }

    // Inverse Binding Event Handlers
    public InverseBindingListener digitInput1androidTextAttrChanged = new InverseBindingListener() {
        // Typing in digitInput1 calls this listener, and its set() on pinPart1 reaches
        // onFieldChange with local id 3. That marks 0x8, so executeBindings pushes the same value
        // back into digitInput1. With no view model or no pinPart1, the typed text is not stored
        // anywhere.
        @Override
        public void onChange() {
            // writes the text of digitInput1 back to viewModel.pinPart1
            java.lang.String digitInput1androidTextGet = TextViewBindings.textOf(digitInput1);
            ParentalSettingsViewModel viewModel = PinDialogBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPinPart1 = viewModel.pinPart1;
                if (viewModelPinPart1 != null) {
                    viewModelPinPart1.set(digitInput1androidTextGet);
                }
            }
        }
    };
    /**
     * Same flow as the first listener, for digitInput2 and pinPart2, whose change marks bit 0x4.
     */
    public InverseBindingListener digitInput2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text of digitInput2 back to viewModel.pinPart2
            java.lang.String digitInput2androidTextGet = TextViewBindings.textOf(digitInput2);
            ParentalSettingsViewModel viewModel = PinDialogBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPinPart2 = viewModel.pinPart2;
                if (viewModelPinPart2 != null) {
                    viewModelPinPart2.set(digitInput2androidTextGet);
                }
            }
        }
    };
    /**
     * Counterpart for digitInput3; a pinPart3 change marks bit 0x2.
     */
    public InverseBindingListener digitInput3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text of digitInput3 back to viewModel.pinPart3
            java.lang.String digitInput3androidTextGet = TextViewBindings.textOf(digitInput3);
            ParentalSettingsViewModel viewModel = PinDialogBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPinPart3 = viewModel.pinPart3;
                if (viewModelPinPart3 != null) {
                    viewModelPinPart3.set(digitInput3androidTextGet);
                }
            }
        }
    };
    /**
     * Counterpart for digitInput4; a pinPart4 change marks bit 0x1.
     */
    public InverseBindingListener digitInput4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text of digitInput4 back to viewModel.pinPart4
            java.lang.String digitInput4androidTextGet = TextViewBindings.textOf(digitInput4);
            ParentalSettingsViewModel viewModel = PinDialogBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPinPart4 = viewModel.pinPart4;
                if (viewModelPinPart4 != null) {
                    viewModelPinPart4.set(digitInput4androidTextGet);
                }
            }
        }
    };

    /**
     * Starts as -1 so all bits are set, but the constructor's invalidateAll replaces it with 0x20
     * before any bind runs.
     */
    public long mDirtyFlags = -1L;

    public PinDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PinDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the local observable count, one slot per pinPart field; updateRegistration
        // uses these slots as ids 0 to 3.
        super(bindingComponent, root, 4, (EditText) bindings[1], (EditText) bindings[2], (EditText) bindings[3],
                (EditText) bindings[4], (LinearLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[5]);
        this.digitInput1.setTag(null);
        this.digitInput2.setTag(null);
        this.digitInput3.setTag(null);
        this.digitInput4.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is bit 0x20, the only bit that reattaches the text watchers. Every per-field mask
            // in executeBindings includes it too, so a full invalidation refreshes all four
            // inputs.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The data binding library calls this when a registered observable notifies. The local id
        // is the slot used in updateRegistration, so 0 is pinPart4 and 3 is pinPart1. Returning
        // true makes the library request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPinPart4((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPinPart3((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPinPart2((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPinPart1((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelPinPart4(ObservableField<String> ViewModelPinPart4, int fieldId) {
        // Any other field id is ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPinPart3(ObservableField<String> ViewModelPinPart3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPinPart2(ObservableField<String> ViewModelPinPart2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPinPart1(ObservableField<String> ViewModelPinPart1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id 4 is the view model
        if (4 == variableId) {
            // Delegates to setViewModel, so storing the model, marking 0x10, notifying and
            // scheduling the rebind all happen in one place.
            setViewModel((ParentalSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ParentalSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is in every per-field mask, so a new view model re-reads and re-registers
            // all four fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> ViewModelPinPart1 = null;
        ObservableField<String> ViewModelPinPart2 = null;
        ObservableField<String> ViewModelPinPart3 = null;
        ObservableField<String> ViewModelPinPart4 = null;
        ParentalSettingsViewModel viewModel = this.viewModel;
        java.lang.String viewModelPinPart1 = null;
        java.lang.String viewModelPinPart2 = null;
        java.lang.String viewModelPinPart3 = null;
        java.lang.String viewModelPinPart4 = null;

        // 0x3f covers all six bits. Each inner block uses one field's bit plus 0x30, so a single
        // field change touches only that field.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pinPart4
                    ViewModelPinPart4 = viewModel.pinPart4;
                }
                // Registers pinPart4 under local id 0, replacing any earlier registration. When
                // the model or the field is null, null is passed, the slot is left without an
                // observable, and the input later receives null.
                updateRegistration(0, ViewModelPinPart4);

                if (ViewModelPinPart4 != null) {
                    // read viewModel.pinPart4.get()
                    viewModelPinPart4 = ViewModelPinPart4.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pinPart3
                    ViewModelPinPart3 = viewModel.pinPart3;
                }
                updateRegistration(1, ViewModelPinPart3);

                if (ViewModelPinPart3 != null) {
                    // read viewModel.pinPart3.get()
                    viewModelPinPart3 = ViewModelPinPart3.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pinPart2
                    ViewModelPinPart2 = viewModel.pinPart2;
                }
                updateRegistration(2, ViewModelPinPart2);

                if (ViewModelPinPart2 != null) {
                    // read viewModel.pinPart2.get()
                    viewModelPinPart2 = ViewModelPinPart2.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pinPart1
                    ViewModelPinPart1 = viewModel.pinPart1;
                }
                updateRegistration(3, ViewModelPinPart1);

                if (ViewModelPinPart1 != null) {
                    // read viewModel.pinPart1.get()
                    viewModelPinPart1 = ViewModelPinPart1.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {
            // Example: pinPart1.set on its own leaves flags at 0x8. This block runs and the 0x34,
            // 0x32 and 0x31 blocks do not, so the other three inputs stay as they are.
            TextViewBindings.setTextIfChanged(this.digitInput1, viewModelPinPart1);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Watchers are attached only when 0x20 is set, which after construction happens only
            // on a full invalidation. A new view model therefore does not attach them again.
            TextViewBindings.bindTextWatcher(this.digitInput1, null, null, null, digitInput1androidTextAttrChanged);
            TextViewBindings.bindTextWatcher(this.digitInput2, null, null, null, digitInput2androidTextAttrChanged);
            TextViewBindings.bindTextWatcher(this.digitInput3, null, null, null, digitInput3androidTextAttrChanged);
            TextViewBindings.bindTextWatcher(this.digitInput4, null, null, null, digitInput4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindings.setTextIfChanged(this.digitInput2, viewModelPinPart2);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindings.setTextIfChanged(this.digitInput3, viewModelPinPart3);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindings.setTextIfChanged(this.digitInput4, viewModelPinPart4);
        }
    }
}
