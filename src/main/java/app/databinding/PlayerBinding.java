/*
 * Binds the player screen layout. It looks up thirty-six child views by id and hands them,
 * together with the root, to PlayerBaseBinding: channel and EPG grids, play and pause controls, a
 * preview time bar and image, option buttons, arrows and a static info panel. It observes nothing,
 * has no variables and writes no view values. After construction, its only work on each pass is
 * clearing the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.iliria.tv.R;

public class PlayerBinding extends PlayerBaseBinding  {

    /**
     * Each id maps to a slot in the bindings array. The slots run from 1 to 36 without a gap, and
     * slot 0 is the root, which is found by its tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.channels_grid, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.emitter_container, 4);
        sViewsWithIds.put(R.id.txt_emitter_label, 5);
        sViewsWithIds.put(R.id.img_internet_channels, 6);
        sViewsWithIds.put(R.id.txt_emmiter, 7);
        sViewsWithIds.put(R.id.arena_logo, 8);
        sViewsWithIds.put(R.id.time, 9);
        sViewsWithIds.put(R.id.previewFrameLayout, 10);
        sViewsWithIds.put(R.id.img_preview, 11);
        sViewsWithIds.put(R.id.exo_progress, 12);
        sViewsWithIds.put(R.id.layout_player_buttons, 13);
        sViewsWithIds.put(R.id.btn_catch_up, 14);
        sViewsWithIds.put(R.id.btn_voice_search, 15);
        sViewsWithIds.put(R.id.btn_pip, 16);
        sViewsWithIds.put(R.id.btn_pip_close, 17);
        sViewsWithIds.put(R.id.btn_play_from_beginning, 18);
        sViewsWithIds.put(R.id.layout_play_pause, 19);
        sViewsWithIds.put(R.id.exo_play, 20);
        sViewsWithIds.put(R.id.exo_pause, 21);
        sViewsWithIds.put(R.id.btn_play_live, 22);
        sViewsWithIds.put(R.id.btn_audio, 23);
        sViewsWithIds.put(R.id.btn_subtitles, 24);
        sViewsWithIds.put(R.id.btn_favorites, 25);
        sViewsWithIds.put(R.id.epg_grid, 26);
        sViewsWithIds.put(R.id.arrow_left, 27);
        sViewsWithIds.put(R.id.arrow_right, 28);
        sViewsWithIds.put(R.id.static_container, 29);
        sViewsWithIds.put(R.id.arrow_up, 30);
        sViewsWithIds.put(R.id.static_img, 31);
        sViewsWithIds.put(R.id.static_text, 32);
        sViewsWithIds.put(R.id.static_position, 33);
        sViewsWithIds.put(R.id.static_catch_up, 34);
        sViewsWithIds.put(R.id.arrow_down, 35);
        sViewsWithIds.put(R.id.space, 36);
    }

    public PlayerBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 37 slots: the root plus the thirty-six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }
    private PlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots. Arguments follow PlayerBaseBinding's parameter order rather
        // than slot order: slot 8 (arena_logo) comes first, and the root (slot 0) is the
        // seventeenth argument. Each cast must match the view's class in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageButton) bindings[23]
                , (android.widget.ImageButton) bindings[14]
                , (com.google.android.material.button.MaterialButton) bindings[25]
                , (android.widget.ImageButton) bindings[16]
                , (android.widget.ImageButton) bindings[17]
                , (android.widget.ImageButton) bindings[18]
                , (android.widget.ImageButton) bindings[22]
                , (android.widget.ImageButton) bindings[24]
                , (android.widget.ImageButton) bindings[15]
                , (androidx.leanback.widget.VerticalGridView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.leanback.widget.HorizontalGridView) bindings[26]
                , (android.widget.ImageButton) bindings[21]
                , (android.widget.ImageButton) bindings[20]
                , (com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar) bindings[12]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.FrameLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[13]
                , (com.google.android.material.card.MaterialCardView) bindings[10]
                , (android.widget.Space) bindings[36]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                );
        // Only rootLayout's lookup tag is cleared. The root view is then tagged with this binding
        // so the binding can be found from the view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x1 and requests a pass. Since nothing is bound, that pass only clears the
        // flags.
        invalidateAll();
    }
    @Override
    public void executeBindings(
    ) {
        // Clearing the flags is the whole pass. Without it, hasPendingBindings would keep
        // returning true after invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
    @Override
    public boolean hasPendingBindings(
    ) {
        // mDirtyFlags starts with every bit set, so this returns true from construction until the
        // first pass runs.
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
            // Overwrites any pending bits with the single invalidate-all bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId
            , Object object
            , int fieldId
    ) {
        // No observable is registered, so no field change is ever reported as handled.
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId
            , Object variable
    ) {
        // Every id is reported as set, though the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }
}
