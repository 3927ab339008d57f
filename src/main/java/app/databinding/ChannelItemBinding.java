/*
 * Fills a channel card from one Channel: the current programme's image, the channel's stream icon,
 * a start and end time line, and a progress bar. setVariable stores the channel and sets 0x1, and
 * invalidateAll() sets 0x2; either bit makes executeBindings() read every value from the channel
 * again and write all four views. Within a pass, bit 0x8 is raised only when the channel reports a
 * current programme, and only then is the time line formatted; otherwise the text is set to null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Channel;
import com.google.android.material.card.MaterialCardView;
import com.iliria.tv.R;

public class ChannelItemBinding extends AbstractChannelCardBinding  {

    /**
     * Maps the description view's id to slot 5 so mapBindings finds it by id; the views in slots 0
     * to 4 are found by their layout tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_epg_description, 5);
    }
    // views
    @NonNull
    public final ImageView mIconImage;
    @NonNull
    public final ImageView mLogoImage;
    @NonNull
    public final TextView mEpgDescription;

    public ChannelItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the card, the programme image, the progress bar, the stream icon image, the
        // time-line text, and at slot 5 the text found by id, matching the casts in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ChannelItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The base class receives the card, the progress bar and the slot 5 text. There are 0
        // local fields because this binding watches no observable.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (ProgressBar) bindings[2], (TextView) bindings[5]);
        this.cardView.setTag(null);
        this.mIconImage = (ImageView) bindings[1];
        this.mIconImage.setTag(null);
        this.mLogoImage = (ImageView) bindings[3];
        this.mLogoImage.setTag(null);
        this.mEpgDescription = (TextView) bindings[4];
        this.mEpgDescription.setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets 0x2 so the first pass runs before any channel is set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidStringTimeStartEnd = null;
        java.lang.String channelCurrentEpgEpgImg = null;
        boolean channelHasCurrentEpg = false;
        int channelPercent = 0;
        com.obrizo.tv.models.model.Epg channelCurrentEpg = null;
        com.obrizo.tv.models.model.Channel channel = mChannel;
        java.lang.String channelStreamIcon = null;
        java.lang.String channelCurrentEpgStartTime = null;
        java.lang.String channelCurrentEpgEndTime = null;
        java.lang.String androidStringTimeStartEndMEpgDescriptionAndroidStringTimeStartEnd = null;

        // 0x1 comes from setting the channel and 0x2 from invalidateAll(); either refreshes every view. A null
        // channel leaves percent at 0 and both image URLs null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (channel != null) {
                    // read channel.hasCurrentEpg()
                    channelHasCurrentEpg = channel.hasCurrentEpg();
                    // read channel.percent
                    channelPercent = channel.getPercent();
                    // read channel.current_epg
                    channelCurrentEpg = channel.current_epg;
                    // read channel.stream_icon
                    channelStreamIcon = channel.stream_icon;
                }


                // Example: a channel whose hasCurrentEpg() returns true gets 0x8, so the block
                // below formats its start and end times; false leaves 0x8 clear, and the
                // description is set to null.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (channelHasCurrentEpg) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // current_epg is read whether or not hasCurrentEpg() is true, so the programme
                // image can load from it even when no time line is shown.
                if (channelCurrentEpg != null) {
                    // read channel.current_epg.epg_img
                    channelCurrentEpgEpgImg = channelCurrentEpg.epg_img;
                }
        }
        // Neither setVariable nor invalidateAll() sets 0x8; it comes from the branch above, so
        // this block runs only when the channel reported a current programme.
        if ((dirtyFlags & 0x8L) != 0) {

                // If current_epg is null here, both times stay null and are still passed to the
                // time_start_end string.
                if (channelCurrentEpg != null) {
                    // read channel.current_epg.startTime
                    channelCurrentEpgStartTime = channelCurrentEpg.getStartTime();
                    // read channel.current_epg.endTime
                    channelCurrentEpgEndTime = channelCurrentEpg.getEndTime();
                }


                // read R.string.time_start_end
                androidStringTimeStartEnd = mEpgDescription.getResources().getString(R.string.time_start_end, channelCurrentEpgStartTime, channelCurrentEpgEndTime);


                // read R.string.time_start_end.format(channel.current_epg.startTime, channel.current_epg.endTime)
                androidStringTimeStartEndMEpgDescriptionAndroidStringTimeStartEnd = androidStringTimeStartEnd;
        }
        java.lang.CharSequence channelHasCurrentEpgAndroidStringTimeStartEndMEpgDescriptionAndroidStringTimeStartEnd = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // read channel.hasCurrentEpg() ? R.string.time_start_end.format(channel.current_epg.startTime, channel.current_epg.endTime) : @null
                channelHasCurrentEpgAndroidStringTimeStartEndMEpgDescriptionAndroidStringTimeStartEnd = ((channelHasCurrentEpg) ? (androidStringTimeStartEndMEpgDescriptionAndroidStringTimeStartEnd) : (null));
        }
        // All four writes share one mask, so a new channel refreshes both images, the text and the
        // progress together.
        if ((dirtyFlags & 0x3L) != 0) {

            app.binding.ImageBindingAdapter.loadImage(this.mIconImage, channelCurrentEpgEpgImg);
            app.binding.ImageBindingAdapter.loadImage(this.mLogoImage, channelStreamIcon);
            binding2.TextViewBindings.setTextIfChanged(this.mEpgDescription, channelHasCurrentEpgAndroidStringTimeStartEndMEpgDescriptionAndroidStringTimeStartEnd);
            this.progressBar.setProgress(channelPercent);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Check if the view has any dirty pathways
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object bindable, int fieldId) {
        // No observable is registered (0 local fields), so there is no field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
 
        // 2 is the channel's variable id; other ids return false and change nothing.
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
