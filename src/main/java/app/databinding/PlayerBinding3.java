/*
 * Binds a ChannelViewModel to a player screen that holds a PlayerView and includes
 * layout_info_guide as an inner binding named controls. The view model's infoBoxMessage is watched
 * as local field 1. An empty message makes controls invisible; any other value, null included,
 * makes it visible. The inner binding is tracked as local field 0 and receives the view model. It
 * is also invalidated and executed together with this binding, so hasPendingBindings reports work
 * in either.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.base.AppViewModel;
import app.player.ChannelViewModel;

import com.google.android.exoplayer2.ui.PlayerView;
import com.iliria.tv.R;

public class PlayerBinding3 extends PlayerBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the included layout at 1 and the player view at 2. The
        // include belongs to the root and fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_info_guide"},
            new int[] {1},
            new int[] {R.layout.layout_info_guide});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 2);
    }

    // 0x1: controls, 0x2: playerVM.infoBoxMessage, 0x4: playerVM, 0x8: full rebind
    public long dirtyFlags = -1L;

    public PlayerBinding3(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private PlayerBinding3(DataBindingComponent component, View root, Object[] bindings) {
        // Local field count 2: field 0 is the controls binding and field 1 the view model's
        // infoBoxMessage.
        super(component, root, 2,
                (LayoutInfoGuideBinding) bindings[1],
                (PlayerView) bindings[2]
                );
        // Makes the inner binding a child of this one, so it is rebound through executeBindingsOn
        // during this binding's pass.
        setContainedBinding(super.controls);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work in the inner binding, because executeBindings runs that
        // binding too.
        if (controls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted. It goes through setPlayerViewModel, so the dirty bit and
        // the notification are handled in one place.
        if (4 == variableId) {
            setPlayerViewModel((ChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerViewModel(@Nullable ChannelViewModel PlayerVM) {
        super.playerVM = PlayerVM;
        synchronized(this) {
            // 0x4 makes the next bind re-register infoBoxMessage and pass the new view model to
            // controls.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeControls((LayoutInfoGuideBinding) object, fieldId);
            case 1 :
                return onChangePlayerVMInfoBoxMessage((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeControls(LayoutInfoGuideBinding Controls, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerVMInfoBoxMessage(ObservableField<java.lang.String> PlayerVMInfoBoxMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            AppViewModel playerVM = this.playerVM;

        int playerVMInfoBoxMessageIsEmptyViewINVISIBLEViewVISIBLE = 0;
        boolean playerVMInfoBoxMessageIsEmpty = false;
        java.lang.String playerVMInfoBoxMessageGet = null;
        ObservableField<java.lang.String> playerVMInfoBoxMessage = null;

        // 0xe covers the message, the view model and a full rebind. 0x1 (controls changed) alone
        // skips this block and only reruns the inner binding.
        if ((dirtyFlags & 0xeL) != 0) {
                if (playerVM != null) {
                    // read playerVM.infoBoxMessage
                    playerVMInfoBoxMessage = playerVM.infoBoxMessage;
                }
                // Re-registers local field 1 on the current view model's infoBoxMessage, or on
                // null when there is no view model.
                updateRegistration(1, playerVMInfoBoxMessage);

                if (playerVMInfoBoxMessage != null) {
                    // read playerVM.infoBoxMessage.get()
                    playerVMInfoBoxMessageGet = playerVMInfoBoxMessage.get();
                }

                // read playerVM.infoBoxMessage.get().isEmpty()
                playerVMInfoBoxMessageIsEmpty = ((playerVMInfoBoxMessageGet) != null) ? (playerVMInfoBoxMessageGet.isEmpty()) : false;
            if((dirtyFlags & 0xeL) != 0) {
                if(playerVMInfoBoxMessageIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read playerVM.infoBoxMessage.get().isEmpty() ? View.INVISIBLE : View.VISIBLE
                playerVMInfoBoxMessageIsEmptyViewINVISIBLEViewVISIBLE = ((playerVMInfoBoxMessageIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Example: a message of "" gives INVISIBLE; a null view model or a null message gives
        // VISIBLE, because a null string is not treated as empty.
        if ((dirtyFlags & 0xeL) != 0) {
            this.controls.getRoot().setVisibility(playerVMInfoBoxMessageIsEmptyViewINVISIBLEViewVISIBLE);
        }
        // 0xc skips changes to the message alone, because the view model passed to controls
        // changes only with playerVM or a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {
            this.controls.setViewModel(playerVM);
        }
        // Runs the inner binding's pending work after this binding has set its view model, so
        // controls binds against the current one.
        executeBindingsOn(controls);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        // Invalidates the inner binding too, so a full rebind refreshes both layouts.
        controls.invalidateAll();
        requestRebind();
    }
}
