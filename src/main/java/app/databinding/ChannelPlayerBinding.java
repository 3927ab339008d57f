/*
 * Binds a ChannelViewModel to the player screen: a favorite label, a title inside a frame, a
 * progress bar and the info box in the included info-guide layout. Each observable field on the
 * model is registered in its own slot, so a change reaches onFieldChange, sets that slot's dirty
 * bit and causes a rebind. Setting the model sets bit 32 and invalidateAll sets bit 64.
 * executeBindings takes and clears the bits and recomputes only the values whose masks overlap
 * them. It then writes those values to the views, passes the model on and runs the included
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.iliria.tv.R;

import app.player.ChannelViewModel;
import binding2.TextViewBindings;

public class ChannelPlayerBinding extends PlayerBinding4 {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    /**
     * Bits 1, 2, 8 and 16 track favoriteLabel, processing, titleText and infoBoxMessage, bit 32
     * tracks the model variable and bit 64 a full invalidation. The starting -1 keeps everything
     * dirty until the constructor's invalidateAll resets it to 64.
     */
    public long dirtyFlags = -1L;

    /**
     * Frame whose visibility follows whether the title is empty.
     */
    public final FrameLayout mboundView1;

    /**
     * Receives the favorite label text.
     */
    public final TextView mboundView2;

    /**
     * Receives the title text.
     */
    public final TextView mboundView3;

    /**
     * Visible while the model's processing flag is true and GONE otherwise.
     */
    public final ProgressBar progressBar;

    @Override
    public boolean onFieldChange(int index, Object obj, int changeType) {
        // Slot index i sets dirty bit 1 << i, so slots 0 to 4 give bits 1, 2, 4, 8 and 16. Only
        // changeType 0 counts; any other change type, or an index outside 0 to 4, returns false
        // and triggers no rebind.
        if (index == 0) {
            if (changeType != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        if (index == 1) {
            if (changeType != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        if (index == 2) {
            if (changeType != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        if (index == 3) {
            if (changeType != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        if (index != 4) {
            return false;
        }
        if (changeType != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    static {
        // Twenty-three views are tracked, and the info-guide layout is included at index 5 under
        // the root view at index 0.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(23);
        includes = layouts;
        layouts.setIncludes(0, new String[]{"layout_info_guide"}, new int[]{5}, new int[]{R.layout.layout_info_guide});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Views that have ids but no bound expressions get fixed indexes 6 to 22, so mapBindings
        // can place them in the array handed to the superclass.
        sparseIntArray.put(R.id.player_view, 6);
        viewsWithIds.put(R.id.layout_channel_name, 7);
        viewsWithIds.put(R.id.txt_channel_name, 8);
        viewsWithIds.put(R.id.txt_channel_number, 9);
        viewsWithIds.put(R.id.shadow_channel_number, 10);
        viewsWithIds.put(R.id.emitter_container, 11);
        viewsWithIds.put(R.id.text_emitter_label, 12);
        viewsWithIds.put(R.id.text_emitter_internet_icon, 13);
        viewsWithIds.put(R.id.text_emitter_name, 14);
        viewsWithIds.put(R.id.emitter_arena_logo, 15);
        viewsWithIds.put(R.id.txt_m3u_name, 16);
        viewsWithIds.put(R.id.m3u_source, 17);
        viewsWithIds.put(R.id.layout_info, 18);
        viewsWithIds.put(R.id.txt_title, 19);
        viewsWithIds.put(R.id.logo, 20);
        viewsWithIds.put(R.id.txt_details, 21);
        viewsWithIds.put(R.id.txt_timer, 22);
    }

    public ChannelPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includes, viewsWithIds));
    }

    private ChannelPlayerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 5 is the number of observable slots the base class allocates, matching indexes 0 to
        // 4 in onFieldChange.
        super(bindingComponent, view, 5, (ImageView) bindings[15], (LinearLayout) bindings[11], (LayoutInfoGuideBinding) bindings[5], (ConstraintLayout) bindings[7], (LinearLayoutCompat) bindings[18], (ImageView) bindings[20], (ImageView) bindings[17], (PlayerView) bindings[6], (View) bindings[10], (ImageView) bindings[13], (TextView) bindings[12], (TextView) bindings[14], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[21], (TextView) bindings[16], (TextView) bindings[22], (TextView) bindings[19]);
        this.dirtyFlags = -1;
        // mark this binding as the container of the included layout binding
        ViewDataBinding containedBinding = this.layoutInfoGuide;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        ((FrameLayout) bindings[0]).setTag((Object) null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag((Object) null);
        // Storing the binding under R.id.dataBinding lets later lookups on the root view find it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock is released before the included binding is queried, because that binding
            // guards its own flags.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included info-guide binding also counts, since executeBindings
        // finishes by running it.
        if (this.layoutInfoGuide.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 64 instead of OR-ing is enough because every mask checked in
            // executeBindings includes 64.
            this.dirtyFlags = 64;
        }
        // The included binding is invalidated too, so its own views refresh on the next pass.
        this.layoutInfoGuide.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Only variable id 4, the player model, is accepted; other ids return false.
        if (4 != variableId) {
            return false;
        }
        bindPlayerState((ChannelViewModel) object);
        return true;
    }

    @Override
    public void bindPlayerState(ChannelViewModel playerState) {
        // The field is stored before bit 32 is set so that executeBindings sees the new model. Bit
        // 32 is in every mask, so every value is recomputed and each registration moves to the new
        // model's fields.
        this.playerModel = playerState;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a change that arrives during
            // the run sets fresh bits and schedules another pass, so it is not lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChannelViewModel playerModel = this.playerModel;
        String infoMessage = null;
        String titleText;
        int titleVisibility;
        String favoriteLabelText;
        int processingVisibility;
        int infoVisibility;
        // 123 is 64|32|16|8|2|1, the union of the four value masks below. When none of those bits
        // is set, nothing is recomputed and each view write below is skipped as well.
        if ((123L & dirty) != 0) {
            // 97 is 64|32|1, so the favorite label is reread on a full invalidation, on a new
            // model, or when that field alone changes.
            if ((dirty & 97L) != 0) {
                ObservableField favoriteLabel;
                if (playerModel != null) {
                    favoriteLabel = playerModel.favoriteLabel;
                } else {
                    favoriteLabel = null;
                }
                // Moves the slot-0 listener to the current field, or drops it when the model or
                // field is null, so later edits to the label come back through onFieldChange index
                // 0.
                updateRegistration(0, favoriteLabel);
                if (favoriteLabel != null) {
                    favoriteLabelText = (String) favoriteLabel.get();
                } else {
                    favoriteLabelText = null;
                }
            } else {
                favoriteLabelText = null;
            }
            // 98 is 64|32|2 for the processing flag; a missing model or field counts as not
            // processing.
            long processingDirty = dirty & 98L;
            if (processingDirty != 0) {
                ObservableBoolean processing;
                if (playerModel != null) {
                    processing = playerModel.processing;
                } else {
                    processing = null;
                }
                updateRegistration(1, processing);
                boolean shouldShow;
                if (processing != null) {
                    shouldShow = processing.get();
                } else {
                    shouldShow = false;
                }
                if (processingDirty != 0) {
                    dirty |= shouldShow ? 256L : 128L;
                }
                if (!shouldShow) {
                    // 8 is View.GONE, so the progress bar takes no space when idle; a true
                    // processing flag gives 0, View.VISIBLE.
                    processingVisibility = 8;
                } else {
                    processingVisibility = 0;
                }
            } else {
                processingVisibility = 0;
            }
            int invisible = 4;
            // 104 is 64|32|8 for the title. An empty string hides the title frame with 4
            // (View.INVISIBLE), which keeps its space, while a null title counts as not empty and
            // leaves the frame visible. For example, "" gives 4 and "News" gives 0.
            long titleDirty = dirty & 104L;
            if (titleDirty != 0) {
                ObservableField titleTextField;
                if (playerModel != null) {
                    titleTextField = playerModel.titleText;
                } else {
                    titleTextField = null;
                }
                updateRegistration(3, titleTextField);
                if (titleTextField != null) {
                    titleText = (String) titleTextField.get();
                } else {
                    titleText = null;
                }
                boolean titleEmpty;
                if (titleText != null) {
                    titleEmpty = titleText.isEmpty();
                } else {
                    titleEmpty = false;
                }
                if (titleDirty != 0) {
                    dirty |= titleEmpty ? 4096L : 2048L;
                }
                if (titleEmpty) {
                    titleVisibility = 4;
                } else {
                    titleVisibility = 0;
                }
            } else {
                titleText = null;
                titleVisibility = 0;
            }
            // 112 is 64|32|16 for the info message. hasText is false only for an empty string, so
            // a null message still leaves the info box visible with 0, while "" makes it INVISIBLE
            // with 4.
            long infoDirty = dirty & 112L;
            if (infoDirty != 0) {
                ObservableField infoBoxMessage;
                if (playerModel != null) {
                    infoBoxMessage = playerModel.infoBoxMessage;
                } else {
                    infoBoxMessage = null;
                }
                updateRegistration(4, infoBoxMessage);
                if (infoBoxMessage != null) {
                    infoMessage = (String) infoBoxMessage.get();
                }
                boolean hasText = !(infoMessage != null ? infoMessage.isEmpty() : false);
                if (infoDirty != 0) {
                    dirty |= hasText ? 1024L : 512L;
                }
                infoVisibility = hasText ? 0 : invisible;
            } else {
                infoVisibility = 0;
            }
        } else {
            favoriteLabelText = null;
            titleText = null;
            processingVisibility = 0;
            titleVisibility = 0;
            infoVisibility = 0;
        }
        if ((dirty & 112L) != 0) {
            this.layoutInfoGuide.infoBox.setVisibility(infoVisibility);
        }
        if ((dirty & 96L) != 0) {
            // 96 is 64|32, so the included binding receives the model only when the model itself
            // changes or everything is invalidated, not when a single field changes.
            this.layoutInfoGuide.setPlayerModel(playerModel);
        }
        if ((dirty & 104L) != 0) {
            this.mboundView1.setVisibility(titleVisibility);
            TextViewBindings.setTextIfChanged(this.mboundView3, titleText);
        }
        if ((dirty & 97L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView2, favoriteLabelText);
        }
        if ((dirty & 98L) != 0) {
            this.progressBar.setVisibility(processingVisibility);
        }
        // Runs the included binding after its model and info box visibility have been set in this
        // pass, so it binds against the current model.
        executeBindingsOn(this.layoutInfoGuide);
    }
}
