/*
 * Binds the player-controls layout, which has no bound variables or observables. It only finds the
 * views, hands them to BasePlayerControlsBinding and tags the root with itself. The dirty-flag
 * methods keep the rebind cycle going, but a pass just clears the flag and writes nothing to the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.iliria.tv.R;

public class PlayerControlsBinding extends BasePlayerControlsBinding {

    /**
     * Maps 13 layout ids to slots 1 to 13. Slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.exo_position, 3);
        sViewsWithIds.put(R.id.exo_progress, 4);
        sViewsWithIds.put(R.id.exo_duration, 5);
        sViewsWithIds.put(R.id.layout_player_buttons, 6);
        sViewsWithIds.put(R.id.exo_rew, 7);
        sViewsWithIds.put(R.id.layout_play_pause, 8);
        sViewsWithIds.put(R.id.exo_play, 9);
        sViewsWithIds.put(R.id.exo_pause, 10);
        sViewsWithIds.put(R.id.exo_ffwd, 11);
        sViewsWithIds.put(R.id.btn_audio, 12);
        sViewsWithIds.put(R.id.btn_subtitles, 13);
    }
    public long mDirtyFlags = -1L;

    public PlayerControlsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root
        , ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private PlayerControlsBinding(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // The local field count is 0, since no observable is ever registered.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageButton) bindings[12]
            , (ImageButton) bindings[13], (ConstraintLayout) bindings[0], (TextView) bindings[5]
            , (ImageButton) bindings[11], (ImageButton) bindings[10], (ImageButton) bindings[9]
            , (TextView) bindings[3], (DefaultTimeBar) bindings[4], (ImageButton) bindings[7]
            , (FrameLayout) bindings[8], (LinearLayout) bindings[6], (TextView) bindings[2]
            );
        // Only the root's tag is cleared, because it is the one view not found through
        // sViewsWithIds.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Clearing the flag is the whole pass, so hasPendingBindings turns false after the
                // first rebind.
                mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // The bit 0x1 only marks the binding as pending. executeBindings never checks it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
