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
     * Public and mutable. Nothing here marks the binding dirty when it changes, so assigning it
     * directly refreshes no view.
     */
    public Channel mChannel;
    public ChannelBaseBinding(@Nullable java.lang.Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , ImageView channelIcon
        , LinearLayout channelItem
        , TextView channelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelIcon = channelIcon;
        this.channelItem = channelItem;
        this.channelText = channelText;
    }
}
