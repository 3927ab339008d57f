/*
 * Keeps the three-grid channel screen in step with a ChannelsViewModel. The count in gridCount
 * decides how many containers, grids and dividers are visible, and the current language supplies
 * the no-channels text. Setters and observable callbacks only set bits in dirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock and applies just the
 * groups they mark. The two observables are tracked as local fields 0 and 1 through
 * updateRegistration, which is how onFieldChange knows which bit to set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.leanback.widget.VerticalGridView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obrizo.tv.models.model.ChannelsLabels;
import com.obrizo.tv.models.model.Language;
import com.iliria.tv.R;

/**
 * An implementation of {@link ChannelGridBinding}
 */
@SuppressWarnings("unchecked")
public class ChannelGridBindingImpl extends ChannelGridBinding {

    /**
     * Bits: 0x1 language, 0x2 grid count, 0x4 view model, 0x8 invalidateAll(). Bits 0x10 to 0x200 only record
     * which count branch a pass took.
     */
    public long dirtyFlags = -1L;

    /**
     * mapBindings finds the 11 views of the inflated layout and hands them to the private
     * constructor in the slot order it casts them from.
     */
    public ChannelGridBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root
        , ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }
    private ChannelGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observables that executeBindings registers as
        // ids 0 and 1.
        super(bindingComponent, root, 2, (View) bindings[10], (View) bindings[9]
            , (View) bindings[8], (TextView) bindings[5], (VerticalGridView) bindings[7]
            , (VerticalGridView) bindings[6], (VerticalGridView) bindings[4], (View) bindings[3]
            , (View) bindings[2], (View) bindings[1]);
        this.gridContainerA.setTag(null);
        this.gridContainerB.setTag(null);
        this.gridContainerC.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.noChannelsText.setTag(null);
        this.gridOne.setTag(null);
        this.gridTwo.setTag(null);
        this.gridThree.setTag(null);
        this.dividerOne.setTag(null);
        this.dividerTwo.setTag(null);
        this.dividerThree.setTag(null);
        // Tagging the root with this binding lets the binding be found again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change arriving during the pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0L;
        }
        app.main.listeners.ChannelsViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableInt gridCountObservable = null;
        java.lang.String noChannelsLabel = null;
        int oneOrMoreVisibility = 0;
        int twoOrMoreVisibility;
        int threeOrMoreVisibility;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is a language change (0x1), a new view model (0x4) or invalidateAll() (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.languageObservable
                    androidx.databinding.ObservableField languageObservable = viewModel != null ? viewModel.languageObservable : null;
                    // Registering id 0 moves the listener to the current model's observable, so a
                    // later language change reaches onChangeLanguageObservable. A null model,
                    // field or language leaves the text null.
                    updateRegistration(0, languageObservable);
                    Language language = languageObservable != null ? (Language) languageObservable.get() : null;
                    ChannelsLabels channels = language != null ? language.channels : null;
                    noChannelsLabel = channels != null ? channels.no_channels_label : null;
            }
            // 0xe is a count change (0x2), a new view model (0x4) or invalidateAll() (0x8).
            long gridCountFlags = dirtyFlags & 0xeL;
            if (gridCountFlags != 0) {
                    // read viewModel.gridCount
                    if (viewModel != null) {
                        gridCountObservable = viewModel.gridCount;
                    }
                    updateRegistration(1, gridCountObservable);
                    // A missing view model or count reads as 0, which hides every container, grid
                    // and divider. For example, a count of 2 makes the one and two groups visible
                    // and leaves the three group gone.
                    int gridCount = gridCountObservable != null ? gridCountObservable.get() : 0;
                    boolean atLeastOne = gridCount >= 1;
                    boolean atLeastThree = gridCount >= 3;
                    boolean atLeastTwo = gridCount >= 2;

                if (gridCountFlags != 0) {
                    dirtyFlags |= atLeastOne ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= atLeastThree ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= atLeastTwo ? 0x80L : 0x40L;
                }

                    oneOrMoreVisibility = atLeastOne ? View.VISIBLE : View.GONE;
                    threeOrMoreVisibility = atLeastThree ? View.VISIBLE : View.GONE;
                    twoOrMoreVisibility = atLeastTwo ? View.VISIBLE : View.GONE;
            } else {
                // These defaults are never applied, because the visibility block below needs the
                // 0xe bits and those bits send the pass down the other branch.
                twoOrMoreVisibility = 0;
                threeOrMoreVisibility = 0;
            }
        } else {
            twoOrMoreVisibility = 0;
            threeOrMoreVisibility = 0;
        }
        // The grids are matched in the opposite order to the containers and dividers. gridThree
        // follows the one-or-more value and gridOne follows the three-or-more value, while the
        // containers and dividers go from A to C in rising order. With a count of 1, only
        // gridContainerA, gridThree and dividerOne are shown.
        if ((dirtyFlags & 0xeL) != 0) {
            this.gridContainerA.setVisibility(oneOrMoreVisibility);
            this.gridContainerB.setVisibility(twoOrMoreVisibility);
            this.gridContainerC.setVisibility(threeOrMoreVisibility);
            this.gridOne.setVisibility(threeOrMoreVisibility);
            this.gridTwo.setVisibility(twoOrMoreVisibility);
            this.gridThree.setVisibility(oneOrMoreVisibility);
            this.dividerOne.setVisibility(oneOrMoreVisibility);
            this.dividerTwo.setVisibility(twoOrMoreVisibility);
            this.dividerThree.setVisibility(threeOrMoreVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.noChannelsText, noChannelsLabel);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns 0x8 instead of OR-ing it in. Because 0x8 is in both the 0xd and 0xe
            // masks, every group is still refreshed.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls: 0 is the language observable and 1 is the
        // count. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLanguageObservable((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeGridCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLanguageObservable(androidx.databinding.ObservableField languageObservable, int fieldId) {
        // fieldId 0 is the whole-value notice an observable sends on set(). Any other id returns
        // false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGridCount(androidx.databinding.ObservableInt gridCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 4 is accepted, the same id that setViewModel reports through
            // notifyPropertyChanged. Any other id returns false and changes nothing.
            if (4 == variableId) {
                setViewModel((app.main.listeners.ChannelsViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.main.listeners.ChannelsViewModel ViewModel) {
        // A new model only marks 0x4 and schedules a rebind. The listeners move to its observables
        // when executeBindings re-reads them.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

}
