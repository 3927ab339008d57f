/*
 * Binds one Channel to a channel item row: a catch-up marker image, an icon image, the channel
 * name and the position string. setVariable stores the channel and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and both request a rebind; executeBindings takes and clears the bits
 * under the instance lock and, when either bit was set, reads the channel once and updates every
 * view. Whether the icon or the name is shown is decided by the channel's own isEmptyIcon()
 * result. No observable fields are watched, so changes inside the same Channel appear only after a
 * new setVariable or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.ImageBindingAdapter;
import binding2.TextViewBindings;
import com.obrizo.tv.models.model.Channel;
import com.iliria.tv.R;

/**
 * Passes all five mapped views to the parent, which holds them as imageView1, imageView2,
 * container, titleView and subtitleView.
 */
public class ChannelItemBinding7 extends ChannelItemBinding6  {

    public ChannelItemBinding7(DataBindingComponent bindingComponent, View root) {
        // No id table is passed, so mapBindings fills the five slots, indices 0 to 4, without
        // extra id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ChannelItemBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: no observable fields are registered, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the dirty bits to 0x2, replacing the all-ones initial value, so the first
        // executeBindings fills every view. With no channel yet, isEmptyIcon counts as false, so
        // imageView2 is VISIBLE, titleView GONE and imageView1 INVISIBLE.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object ds, int id) {
        // Always returns false, because no field is watched.
        switch (index) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is taken as the channel; other ids return false and set no bit, and a
        // non-Channel value for id 2 fails at the cast before any bit is set.
        if (2 == variableId) {
            this.channel = (Channel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            // Reading and zeroing under the lock that setVariable also uses keeps a change made
            // during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String channelStreamIcon = null;
        String channelGetPositionString = null;
        boolean channelJavaLangObjectNullChannelIsEmptyIcon = false;
        boolean channelHasCatchUp = false;
        int androidVisibilityVISIBLEImageView1AndroidVisibilityINVISIBLEImageView1 = 0;

        int androidVisibilityVISIBLEImageView2AndroidVisibilityGONEImageView2 = 0;
        java.lang.String channelName = null;
        int androidVisibilityVISIBLETitleViewAndroidVisibilityGONETitleView = 0;
        com.obrizo.tv.models.model.Channel channel = this.channel;

        // Either outside bit, 0x1 for the channel and 0x2 for invalidateAll, causes a full
        // recomputation.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null channel leaves all values at their defaults: null texts and icon,
                // isEmptyIcon false and no catch-up.
                if (channel != null) {
                    // read channel.stream_icon
                    channelStreamIcon = channel.stream_icon;
                    // read channel.name
                    channelName = channel.name;
                    // read channel.getPositionString()
                    channelGetPositionString = channel.getPositionString();
                    // read channel.isEmptyIcon()
                    channelJavaLangObjectNullChannelIsEmptyIcon = channel.isEmptyIcon();
                    // read channel.hasCatchUp()
                    channelHasCatchUp = channel.hasCatchUp();
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    // The icon-or-name choice relies entirely on channel.isEmptyIcon(); the
                    // stream_icon string itself is not tested here.
                    if(channelJavaLangObjectNullChannelIsEmptyIcon) {

                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x80L;
                    } else {

                                dirtyFlags |= 0x4L;
                                dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(channelHasCatchUp) {

                                dirtyFlags |= 0x20L;
                    } else {

                                dirtyFlags |= 0x10L;
                    }
                }

                // read hasCatchUp() ? View.VISIBLE : View.INVISIBLE
                androidVisibilityVISIBLEImageView1AndroidVisibilityINVISIBLEImageView1 = (channelHasCatchUp) ? View.VISIBLE : View.INVISIBLE;
                // read isEmptyIcon() ? View.GONE : View.VISIBLE
                androidVisibilityVISIBLEImageView2AndroidVisibilityGONEImageView2 = (channelJavaLangObjectNullChannelIsEmptyIcon) ? View.GONE : View.VISIBLE;
                // read isEmptyIcon() ? View.VISIBLE : View.GONE
                androidVisibilityVISIBLETitleViewAndroidVisibilityGONETitleView = (channelJavaLangObjectNullChannelIsEmptyIcon) ? View.VISIBLE : View.GONE;
        }
        // Views are written only when one of the two outside bits was pending.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageView1.setVisibility(androidVisibilityVISIBLEImageView1AndroidVisibilityINVISIBLEImageView1);
            this.imageView2.setVisibility(androidVisibilityVISIBLEImageView2AndroidVisibilityGONEImageView2);
            // The icon is passed to loadImage even when imageView2 has just been set to GONE.
            ImageBindingAdapter.loadImage(this.imageView2, channelStreamIcon);
            TextViewBindings.setTextIfChanged(this.titleView, channelName);
            // Example: isEmptyIcon() true gives imageView2 GONE and titleView VISIBLE with the
            // name; false gives the reverse.
            this.titleView.setVisibility(androidVisibilityVISIBLETitleViewAndroidVisibilityGONETitleView);
            TextViewBindings.setTextIfChanged(this.subtitleView, channelGetPositionString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setVariable or invalidateAll until executeBindings takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment replaces any pending bits, since 0x2 alone already triggers a full
                // recomputation.
                mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    // bits of pending changes, consumed by executeBindings
    public long mDirtyFlags = 0xffffffffffffffffL;
}
