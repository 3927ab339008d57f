/*
 * Binds a Channel to a list row made of an icon, a title and a check box. setVariable stores the
 * channel and marks it dirty. onFieldChange marks the check state dirty when the channel's
 * ObservableBoolean fires. executeBindings then applies only the views whose dirty bits are set.
 * The bits live in one long that is read and written under synchronized(this), so setters can mark
 * work while executeBindings takes and clears it in one step. Icon and title get opposite
 * visibilities: a channel with an empty icon shows its title, otherwise its icon.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ImageBindingAdapter;

import com.obrizo.tv.models.model.Channel;
import com.iliria.tv.R;

public class ChannelItemBinding5 extends ChannelItemBinding4  {

    // 0x1: channel.checkBoxChecked, 0x2: channel, 0x4: full rebind
    public long dirtyFlags = -1L;

    public ChannelItemBinding5(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings finds four views: index 0 is the container, 1 the title, 2 the icon and 3
        // the check box, and the private constructor casts them in that order.
        this(component, root, mapBindings(component, root, 4, null, null));
    }

    private ChannelItemBinding5(DataBindingComponent component, View root, Object[] bindings) {
        // The local field count is 1 because one observable, the channel's checkBoxChecked, is
        // tracked under local field id 0.
        super(component, root, 1,
                (ImageView) bindings[2], (CheckBox) bindings[3],
                (LinearLayout) bindings[0], (TextView) bindings[1]);
        // Clears the tags on the bound views, so that afterwards only the root carries a tag: this
        // binding, under R.id.dataBinding.
        super.iconView.setTag(null);
        super.checkBox.setTag(null);
        super.container.setTag(null);
        super.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Queues a full first bind. With no channel set, that bind shows the icon with a null
        // image, hides the title and unchecks the box.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set, read under the same lock that the setters write
        // under.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one this binding accepts; any other id returns false and
        // leaves state untouched.
        if (2 == variableId) {
            super.channel = (Channel) variable;
            synchronized(this) {
                // Bit 0x2 makes the next executeBindings reread the name, icon URL, empty-icon
                // state and check state.
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the channel's checkBoxChecked, registered in executeBindings; other ids
        // are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeChannelCheckBoxChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChannelCheckBoxChecked(ObservableBoolean ChannelCheckBoxChecked, int fieldId) {
        // Only fieldId 0 marks the check state dirty; returning true tells the base class that a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. Changes that arrive during the bind set fresh
        // bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            Channel channel = this.channel;

        int channelIconEmptyViewGONEViewVISIBLE = 0;
        boolean channelCheckBoxChecked;
        java.lang.String channelStreamIcon = null;
        java.lang.String channelName;
        int channelIconEmptyViewVISIBLEViewGONE;

        // 0x7 covers the check state, the channel and a full rebind; any one of them rereads
        // checkBoxChecked.
        if ((dirtyFlags & 0x7L) != 0) {
                    ObservableBoolean channelCheckBoxChecked1;
                    if (channel != null) {
                        // read channel.checkBoxChecked
                        channelCheckBoxChecked1 = channel.checkBoxChecked;
                    } else {
                        channelCheckBoxChecked1 = null;
                    }
                    // Re-registers local field 0 on the current channel's ObservableBoolean, or on
                    // null, so that after a channel swap the old channel no longer triggers
                    // rebinds.
                    updateRegistration(0, channelCheckBoxChecked1);
                    if (channelCheckBoxChecked1 != null) {
                        // read channel.checkBoxChecked.get()
                        channelCheckBoxChecked = channelCheckBoxChecked1.get();
                    } else {
                        channelCheckBoxChecked = false;
                    }
            // Text, icon and visibilities depend only on the channel, so a change to the check
            // state alone (0x1) skips them.
            if ((dirtyFlags & 0x6L) != 0) {
                boolean channelIsEmptyIcon;
                if (channel != null) {
                    // read channel.isEmptyIcon()
                    channelIsEmptyIcon = channel.isEmptyIcon();
                    // read channel.name
                    channelName = channel.name;
                    // read channel.stream_icon
                    channelStreamIcon = channel.stream_icon;
                } else {
                    channelStreamIcon = null;
                    channelName = null;
                    channelIsEmptyIcon = false;
                }
                if(channelIsEmptyIcon) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                // read channel.isEmptyIcon() ? View.GONE : View.VISIBLE
                channelIconEmptyViewGONEViewVISIBLE = ((channelIsEmptyIcon) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read channel.isEmptyIcon() ? View.VISIBLE : View.GONE
                channelIconEmptyViewVISIBLEViewGONE = ((channelIsEmptyIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            } else {
                channelName = null;
                channelIconEmptyViewVISIBLEViewGONE = 0;
            }
        } else {
            channelName = null;
            channelIconEmptyViewVISIBLEViewGONE = 0;
            channelCheckBoxChecked = false;
        }
        // Example: when isEmptyIcon() is true the icon is GONE and the title VISIBLE; when it is
        // false it is the reverse, so exactly one of the two shows.
        if ((dirtyFlags & 0x6L) != 0) {
            this.iconView.setVisibility(channelIconEmptyViewGONEViewVISIBLE);
            ImageBindingAdapter.loadImage(this.iconView, channelStreamIcon);
            TextViewBindingAdapter.setText(this.titleView, channelName);
            this.titleView.setVisibility(channelIconEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButton button = this.checkBox;
            // only touch the check box when its state really changes
            if (button.isChecked() != channelCheckBoxChecked) {
                button.setChecked(channelCheckBoxChecked);
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them. 0x4 alone passes both the 0x6 and 0x7
                // checks, so every view is rebound.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
