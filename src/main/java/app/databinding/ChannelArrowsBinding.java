/*
 * Binds one Channel to a channel row that shows the logo image, or the channel name as text when
 * the channel has no usable icon, together with the position string and a marker view that is
 * fully shown only for catch-up channels. setVariable stores the channel and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and both request a rebind. executeBindings later takes and clears
 * the bits under the instance lock and, if either bit was set, reads the channel once and pushes
 * text, image and visibility to the views. No observable fields are watched, so a change inside
 * the same Channel object shows only after setVariable or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding.ImageBindingAdapter;
import binding2.TextViewBindings;
import com.obrizo.tv.models.model.Channel;
import com.iliria.tv.R;

/**
 * Adds the second logo view and the name view to the views the parent binding already holds; the
 * other five mapped views, including container, titleView and logoView, go to the parent
 * constructor.
 */
public class ChannelArrowsBinding extends ChannelLogoBinding  {

    /**
     * Maps the arrow_up and arrow_down view ids to indices 5 and 6, so mapBindings stores those
     * two views at those slots of the seven-entry array that the public constructor builds.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrow_up, 5);
        sViewsWithIds.put(R.id.arrow_down, 6);
    }

    public final ImageView logoView2;
    public final TextView nameView;

    public ChannelArrowsBinding(DataBindingComponent bindingComponent, View root) {
        // Builds the view array with indices 0 to 6 from the inflated root and hands it to the
        // private constructor, which picks views out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ChannelArrowsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields are registered, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // Tags are cleared once each view has been found and stored in a field.
        this.container.setTag(null);
        this.logoView2 = (android.widget.ImageView) bindings[2];
        this.logoView2.setTag(null);
        this.nameView = (android.widget.TextView) bindings[3];
        this.nameView.setTag(null);
        this.titleView.setTag(null);
        this.logoView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so code that holds only the
        // root view can get the binding back.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial value of mDirtyFlags with bit 0x2, so the first
        // executeBindings fills every view even before a channel is set; with no channel the row
        // shows nameView with null text, hides logoView2 and makes logoView INVISIBLE.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object ds, int id) {
        // Always returns false, because there are no watched fields to react to.
        switch (index) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.channel = (Channel) variable;
            synchronized(this) {
                // The lock is the same one executeBindings holds while it reads and clears the
                // bits, so this bit is either taken by a running pass or kept for the next one.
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
            // Copying and clearing in one locked step means a change that arrives while the views
            // are being updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String channelStreamIcon = null;
        java.lang.String channelName = null;
        java.lang.String channelGetPositionString = null;
        boolean channelHasCatchUp = false;
        boolean channelStreamIconIsNull = false;
        boolean channelStreamIconIsEmpty = false;
        boolean streamIconMissing = true;
        int androidVisibilityVISIBLELogoViewAndroidVisibilityINVISIBLELogoView = 0;

        int androidVisibilityVISIBLELogoView2AndroidVisibilityGONELogoView2 = 0;
        int androidVisibilityVISIBLENameViewAndroidVisibilityGONENameView = 0;
        com.obrizo.tv.models.model.Channel channel = this.channel;

        // Bits 0x1 (channel set) and 0x2 (invalidateAll) are the only ones set from outside, and
        // either one means every value below is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null channel every value keeps its default: null texts, null icon and no
                // catch-up.
                if (channel != null) {
                    // read channel.getPositionString()
                    channelGetPositionString = channel.getPositionString();
                    // read channel.name
                    channelName = channel.name;
                    // read channel.hasCatchUp()
                    channelHasCatchUp = channel.hasCatchUp();
                    // read channel.stream_icon
                    channelStreamIcon = channel.stream_icon;
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    if(channelHasCatchUp) {

                                dirtyFlags |= 0x20L;
                    } else {

                                dirtyFlags |= 0x10L;
                    }
                }

                // read hasCatchUp() ? View.VISIBLE : View.INVISIBLE
                androidVisibilityVISIBLELogoViewAndroidVisibilityINVISIBLELogoView = (channelHasCatchUp) ? View.VISIBLE : View.INVISIBLE;
                channelStreamIconIsNull = channelStreamIcon == null;
                if ((dirtyFlags & 0x3L) != 0) {
                    // Bit 0x40 records a non-null icon in the local copy of the flags, and it is
                    // the bit that lets the emptiness test below run.
                    if(channelStreamIconIsNull) {

                                dirtyFlags |= 0x80L;
                    } else {

                                dirtyFlags |= 0x40L;
                    }
                }
        }
        // the emptiness check only runs for a non-null icon
        if ((dirtyFlags & 0x40L) != 0 && channelStreamIcon != null) {
                channelStreamIconIsEmpty = channelStreamIcon.isEmpty();
        }
        // An icon counts as missing when it is null or empty: null keeps streamIconMissing at its
        // initial true, otherwise the isEmpty result decides. For example an icon of "" gives
        // missing true, so logoView2 is GONE and nameView VISIBLE, while a non-empty icon gives
        // the opposite.
        if ((dirtyFlags & 0x3L) != 0) {
                if (!channelStreamIconIsNull) {
                        streamIconMissing = channelStreamIconIsEmpty;
                }
                if(streamIconMissing) {

                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x200L;
                } else {

                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x100L;
                }

                // read icon missing ? View.GONE : View.VISIBLE
                androidVisibilityVISIBLELogoView2AndroidVisibilityGONELogoView2 = (streamIconMissing) ? View.GONE : View.VISIBLE;
                // read icon missing ? View.VISIBLE : View.GONE
                androidVisibilityVISIBLENameViewAndroidVisibilityGONENameView = (streamIconMissing) ? View.VISIBLE : View.GONE;
        }
        // Views are written only when a channel change or full invalidation was pending; loadImage
        // is called with the icon even when logoView2 is GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.logoView2.setVisibility(androidVisibilityVISIBLELogoView2AndroidVisibilityGONELogoView2);
            ImageBindingAdapter.loadImage(this.logoView2, channelStreamIcon);
            // The name text is set in every state; only its visibility follows streamIconMissing.
            TextViewBindings.setTextIfChanged(this.nameView, channelName);
            this.nameView.setVisibility(androidVisibilityVISIBLENameViewAndroidVisibilityGONENameView);
            TextViewBindings.setTextIfChanged(this.titleView, channelGetPositionString);
            // INVISIBLE rather than GONE keeps logoView's space in the layout when the channel has
            // no catch-up.
            this.logoView.setVisibility(androidVisibilityVISIBLELogoViewAndroidVisibilityINVISIBLELogoView);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setVariable or invalidateAll until the next executeBindings takes the
        // bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment drops any other pending bit, since 0x2 alone already makes
                // executeBindings recompute every value.
                mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    // bits of pending changes, consumed by executeBindings
    public long mDirtyFlags = 0xffffffffffffffffL;
}
