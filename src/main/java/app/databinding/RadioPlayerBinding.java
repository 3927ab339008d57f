/*
 * Binds a Radio and a ChannelsViewModel to a radio player layout: a favorite button whose icon and
 * text follow the radio's isFavorite flag, a play or pause button that follows the view model's
 * isTitleVisible flag, and the radio's icon and name. Three observable fields are registered in
 * slots 0 to 2, language labels, isTitleVisible and isFavorite, and each change sets its own dirty
 * bit through onFieldChange. setRadio, setViewModel and invalidateAll set bits 0x8, 0x10 and 0x20
 * and request a rebind. executeBindings takes and clears the bits under the lock, recomputes each
 * part only when its mask matches, and writes only the matching views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.binding.ImageBindingAdapter;
import binding2.TextViewBindings;
import app.main.listeners.ChannelsViewModel;
import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.InternetChannelsLabels;
import com.obrizo.tv.models.model.Language;
import com.obrizo.tv.models.model.Radio;
import com.iliria.tv.R;
import utils.ViewUtils;

/**
 * Dirty bits: 0x1 language, 0x2 isTitleVisible, 0x4 isFavorite, 0x8 radio set, 0x10 view model
 * set, 0x20 invalidateAll; 0x400 and 0x800 are set only inside executeBindings to pick which
 * favorite label to read.
 */
public class RadioPlayerBinding extends RadioItemBinding {

    /**
     * Maps the ids of views that are only held, not bound, to indices 5 to 12 of the 13-entry
     * array the public constructor builds.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadow_txt_radio, 5);
        sViewsWithIds.put(R.id.shadow_txt_radio_song, 6);
        sViewsWithIds.put(R.id.shadow_favorites, 7);
        sViewsWithIds.put(R.id.shadow_play_pause, 8);
        sViewsWithIds.put(R.id.img_parent, 9);
        sViewsWithIds.put(R.id.txt_current_song, 10);
        sViewsWithIds.put(R.id.equalizers, 11);
        sViewsWithIds.put(R.id.recycler_radios, 12);
    }

    /**
     * The radio's icon, loaded from stream_icon; it is index 1 of the view array and is held here
     * rather than in the parent.
     */
    public final ImageView channelIcon;

    public RadioPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private RadioPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 gives the three registration slots used in executeBindings: 0
        // language, 1 isTitleVisible, 2 isFavorite.
        super(bindingComponent, root, 3,
                (com.google.android.material.button.MaterialButton) bindings[4],
                (com.google.android.material.button.MaterialButton) bindings[3],
                (android.widget.LinearLayout) bindings[11],
                (com.google.android.material.card.MaterialCardView) bindings[9],
                (androidx.leanback.widget.VerticalGridView) bindings[12],
                (android.view.View) bindings[7],
                (android.view.View) bindings[8],
                (android.view.View) bindings[5],
                (android.view.View) bindings[6],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[10]);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.channelIcon = (android.widget.ImageView) bindings[1];
        this.channelIcon.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the bits to 0x20, replacing the all-ones initial value; 0x20 is in every mask, so
        // the first pass writes all views.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object ds, int id) {
        // Slot index picks the handler; an index outside 0 to 2 reports no change.
        switch (index) {
            case 0:
                return onChangeViewModelLanguageObservable((ObservableField) ds, id);
            case 1:
                return onChangeViewModelIsTitleVisible((ObservableBoolean) ds, id);
            case 2:
                return onChangeRadioIsFavorite((ObservableBoolean) ds, id);
        }
        return false;
    }

    // field id 0 means the whole observable changed
    private boolean onChangeViewModelLanguageObservable(ObservableField ViewModelLanguageObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsTitleVisible(ObservableBoolean ViewModelIsTitleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRadioIsFavorite(ObservableBoolean RadioIsFavorite, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 takes a Radio and id 4 a ChannelsViewModel; any other id returns false, and a wrong
        // type fails at the cast before a bit is set.
        if (1 == variableId) {
            setRadio((Radio) variable);
        } else if (4 == variableId) {
            setViewModel((ChannelsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRadio(Radio Radio) {
        this.radio = Radio;
        synchronized (this) {
            // Bit 0x8 is in masks 0x3d, 0x2c and 0x28, so a new radio refreshes the favorite text
            // and icon and the radio icon and name, but not the play button.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ChannelsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is in 0x3d and 0x32, so a new view model refreshes the favorite text and
            // the play or pause icon.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits under the lock keeps any change that arrives during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Channel radio = this.radio;
        ChannelsViewModel viewModel = this.viewModel;
        boolean radioIsFavoriteGet = false;
        Drawable favoriteIcon = null;
        String radioStreamIcon = null;
        String radioName = null;
        // Mask 0x3d is every source except isTitleVisible. Example: isFavorite turning true sets
        // only 0x4, so favoriteIcon becomes ic_favorite, bit 0x800 leads to the favorite label,
        // and the button text and icon change, while masks 0x32 and 0x28 fail and the play icon
        // and radio name stay as they are.
        if ((dirtyFlags & 0x3dL) != 0) {
            ObservableBoolean radioIsFavorite = null;
            if (radio != null) {
                radioIsFavorite = radio.isFavorite;
            }
            // Ties slot 2 to the current radio's isFavorite, so later flips reach onFieldChange
            // case 2; a null radio gives a null field and a false flag.
            updateRegistration(2, radioIsFavorite);
            if (radioIsFavorite != null) {
                radioIsFavoriteGet = radioIsFavorite.get();
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                dirtyFlags |= radioIsFavoriteGet ? 0x200L : 0x100L;
            }
            // This repeats the outer test, so whenever this block runs exactly one of 0x400 and
            // 0x800 is set, and the label lookup below therefore runs too.
            if ((dirtyFlags & 0x3dL) != 0) {
                if (radioIsFavoriteGet) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                // A false flag, including a null radio, selects ic_favorites; true selects
                // ic_favorite.
                favoriteIcon = radioIsFavoriteGet
                        ? ViewUtils.getDrawable(this.primaryButton.getContext(), R.drawable.ic_favorite)
                        : ViewUtils.getDrawable(this.primaryButton.getContext(), R.drawable.ic_favorites);
            }
            // Icon and name are read only when the radio was set or everything was invalidated;
            // isFavorite or language changes alone leave them null and unwritten.
            if ((dirtyFlags & 0x28L) != 0 && radio != null) {
                radioStreamIcon = radio.stream_icon;
                radioName = radio.name;
            }
        }
        // Mask 0x32 is isTitleVisible changing, a new view model or invalidateAll.
        long playStateFlags = dirtyFlags & 0x32L;
        Drawable playPauseIcon = null;
        if (playStateFlags != 0) {
            ObservableBoolean viewModelIsTitleVisible = null;
            if (viewModel != null) {
                viewModelIsTitleVisible = viewModel.isTitleVisible;
            }
            // Ties slot 1 to the view model's isTitleVisible; with no view model the flag counts
            // as false.
            updateRegistration(1, viewModelIsTitleVisible);
            boolean viewModelIsTitleVisibleGet = false;
            if (viewModelIsTitleVisible != null) {
                viewModelIsTitleVisibleGet = viewModelIsTitleVisible.get();
            }
            if (playStateFlags != 0) {
                dirtyFlags |= viewModelIsTitleVisibleGet ? 0x80L : 0x40L;
            }
            // A true flag shows lb_ic_pause and a false one lb_ic_play.
            playPauseIcon = ViewUtils.getDrawable(this.secondaryButton.getContext(),
                    viewModelIsTitleVisibleGet ? R.drawable.lb_ic_pause : R.drawable.lb_ic_play);
        }
        String addToFavoriteText = null;
        String favoriteText = null;
        // Any change in mask 0x3d leads here through 0x400 or 0x800, including a language change
        // alone, since bit 0x1 is in that mask; only an isTitleVisible change on its own skips the
        // label lookup.
        if ((dirtyFlags & 0xc00L) != 0) {
            ObservableField viewModelLanguageObservable = null;
            if (viewModel != null) {
                viewModelLanguageObservable = viewModel.languageObservable;
            }
            // Ties slot 0 to the view model's language observable; a null anywhere in the chain
            // view model, Language, internet_channels, channels leaves both texts null.
            updateRegistration(0, viewModelLanguageObservable);
            Language viewModelLanguageObservableGet = null;
            if (viewModelLanguageObservable != null) {
                viewModelLanguageObservableGet = (Language) viewModelLanguageObservable.get();
            }
            InternetChannelsLabels internetChannels = null;
            if (viewModelLanguageObservableGet != null) {
                internetChannels = viewModelLanguageObservableGet.internet_channels;
            }
            InternetChannelsLabels.ChannelsLabel channelsLabel = null;
            if (internetChannels != null) {
                channelsLabel = internetChannels.channels;
            }
            // Only the label for the current favorite state is read and the other stays null; with
            // isFavorite true, favoriteText gets channels.favorite and addToFavoriteText stays
            // null.
            addToFavoriteText = (dirtyFlags & 0x400L) != 0 && channelsLabel != null ? channelsLabel.add_to_favorite : null;
            favoriteText = (dirtyFlags & 0x800L) != 0 && channelsLabel != null ? channelsLabel.favorite : null;
        }
        long favoriteTextFlags = dirtyFlags & 0x3dL;
        // Picks the label matching radioIsFavoriteGet, which is the same value that chose 0x400 or
        // 0x800 above, so the chosen text is the one that was read.
        String favoriteButtonText = favoriteTextFlags != 0 ? radioIsFavoriteGet ? favoriteText : addToFavoriteText : null;
        if (favoriteTextFlags != 0) {
            TextViewBindings.setTextIfChanged(this.primaryButton, favoriteButtonText);
        }
        // The icon is written under the same mask that computed it, so a stale null is never
        // written over it.
        if ((dirtyFlags & 0x2cL) != 0) {
            this.primaryButton.setIcon(favoriteIcon);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.secondaryButton.setIcon(playPauseIcon);
        }
        // Radio icon and name are written only when the radio was set or everything was
        // invalidated.
        if ((dirtyFlags & 0x28L) != 0) {
            ImageBindingAdapter.loadImage(this.channelIcon, radioStreamIcon);
            TextViewBindings.setTextIfChanged(this.titleView, radioName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings takes every bit set by an observable change, a setter or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment replaces pending bits; 0x20 alone passes every mask and refreshes all
                // views.
                mDirtyFlags = 0x20L;
        }
        super.requestRebind();
    }

    // bits of pending changes, consumed by executeBindings
    public long mDirtyFlags = 0xffffffffffffffffL;
}
