/*
 * Abstract base for a channel row binding: it holds the row's icon, checkbox, container and title
 * views, which a concrete subclass passes in after mapping the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Channel;

public abstract class ChannelItemBinding4 extends ViewDataBinding {
    // views
    public final ImageView iconView;
    public final CheckBox checkBox;
    public final LinearLayout container;
    public final TextView titleView;
    // variables
    public Channel mChannel;
    /** The channel as ChannelItemBinding5 stores and reads it. */
    public Channel channel;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observables the subclass will
     * watch.
     */
    public ChannelItemBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , CheckBox checkBox
        , LinearLayout container
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.checkBox = checkBox;
        this.container = container;
        this.titleView = titleView;
    }
}
