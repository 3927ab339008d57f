/*
 * Binds one Channel to a row that holds an icon ImageView and a name TextView inside a
 * LinearLayout. setVariable stores the channel and sets bit 0x1. executeBindings then uses
 * isEmptyIcon to decide which of two texts to build and which of the two views to show, and it
 * reloads the icon from stream_icon on every pass that runs. Nothing is observed, so a change
 * inside the same Channel object appears only after the channel is set again or invalidateAll is
 * called.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.obrizo.tv.models.model.Channel;
import com.iliria.tv.R;
import app.binding.ImageBindingAdapter;
import binding2.TextViewBindings;

public class ChannelItemBinding2 extends ChannelBaseBinding  {

    public ChannelItemBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // No id map is passed, because all three views (slots 0 to 2) carry binding expressions
        // and are found by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ChannelItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                );
        this.mChannelIcon.setTag(null);
        this.mRootLayout.setTag(null);
        this.mChannelName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings(
    ) {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Channel channel = mChannel;
        boolean channelIsEmptyIcon = false;
        String channelStreamIcon = null;
        String channelPositionString = null;
        String channelPositionText = null;
        String channelNameText = null;
        int channelIsEmptyIconViewVISIBLEViewGONE = 0;
        int channelIsEmptyIconViewGONEViewVISIBLE = 0;

        // 0x3 is the channel bit plus the invalidate-all bit. With neither bit set, the pass
        // leaves all three views as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            if (channel != null) {
                channelIsEmptyIcon = channel.isEmptyIcon();
                channelStreamIcon = channel.stream_icon;
            }
            // without an icon the name and position are shown, otherwise only the position
            if (channelIsEmptyIcon) {
                    // These bits choose the text below: 0x8 builds the name-with-position string
                    // and 0x4 builds the position-only string. Both lie within the 0xc mask, so
                    // the position string is read in either case.
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            // A null channel counts as having an icon. The icon stays VISIBLE, loadImage gets
            // null, and the name TextView is GONE.
            channelIsEmptyIconViewVISIBLEViewGONE = (channelIsEmptyIcon) ? View.VISIBLE : View.GONE;
            channelIsEmptyIconViewGONEViewVISIBLE = (channelIsEmptyIcon) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            channelPositionString = (channel != null) ? channel.getPositionString() : null;

            if ((dirtyFlags & 0x4L) != 0) {
                // Example: a channel with an icon sets 0x4, so only this string is built. It is
                // then written to the TextView even though that view is hidden.
                channelPositionText = mChannelName.getResources().getString(R.string.channel_position, channelPositionString);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            String channelName = (channel != null) ? channel.name : null;
            channelNameText = mChannelName.getResources().getString(R.string.channel_name_with_position, channelPositionString, channelName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mChannelIcon.setVisibility(channelIsEmptyIconViewGONEViewVISIBLE);
            ImageBindingAdapter.loadImage(this.mChannelIcon, channelStreamIcon);
            // Picks the string built for the case decided above; the other string is still null.
            TextViewBindings.setTextIfChanged(this.mChannelName, channelIsEmptyIcon ? channelNameText : channelPositionText);
            this.mChannelName.setVisibility(channelIsEmptyIconViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channel
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): channel has an icon, position text
        flag 3 (0x8L): channel has no icon, name with position text
        flag 4 (0x10L): channel has an icon
        flag 5 (0x20L): channel has no icon
        flag 6 (0x40L): channel has an icon
        flag 7 (0x80L): channel has no icon
    flag mapping end*/
    @Override
    public boolean hasPendingBindings(
    ) {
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId
            , Object object
            , int fieldId
    ) {
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId
            , Object variable
    ) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.mChannel = (Channel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
