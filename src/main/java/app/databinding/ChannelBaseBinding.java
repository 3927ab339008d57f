/*
 * Abstract holder for a channel row (icon, container LinearLayout and name TextView) plus the
 * Channel a subclass binds. The four m-prefixed fields point at the same three views, and
 * mRootLayout and mChannelContainer are both channelItem, so either name reaches one view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Channel;

public abstract class ChannelBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView channelIcon;
    @NonNull
    public final LinearLayout channelItem;
    @NonNull
    public final TextView channelText;
    /**
     * Public and not final; this class stores the reference but never reads it.
     */
    public Channel mChannel;
    /** The views under the names ChannelItemBinding2 and the channel list code use. */
    public final ImageView mChannelIcon;
    public final LinearLayout mRootLayout;
    public final LinearLayout mChannelContainer;
    public final TextView mChannelName;

    public ChannelBaseBinding(@Nullable java.lang.Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , ImageView channelIcon
        , LinearLayout channelItem
        , TextView channelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelIcon = channelIcon;
        this.channelItem = channelItem;
        this.channelText = channelText;
        this.mChannelIcon = channelIcon;
        this.mRootLayout = channelItem;
        this.mChannelContainer = channelItem;
        this.mChannelName = channelText;
    }
}
