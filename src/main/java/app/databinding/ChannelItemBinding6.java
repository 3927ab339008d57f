/*
 * Holds the views of a channel row for data binding, plus a Channel reference that can be changed.
 * The constructor hands component, root and flag to ViewDataBinding and then stores each view
 * once. channelCard is given the same LinearLayout as container.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Channel;

public abstract class ChannelItemBinding6 extends ViewDataBinding {

    public final ImageView imageView1;
    public final ImageView imageView2;
    public final LinearLayout container;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * The constructor does not set this, so it stays null until code assigns a Channel.
     */
    public Channel channel;

    /** The row under the name the channel list code uses. */
    public final LinearLayout channelCard;

    public ChannelItemBinding6(Object component, View root, int flag,
                               ImageView imageView1,
                               ImageView imageView2,
                               LinearLayout container,
                               TextView titleView,
                               TextView subtitleView) {

        super(component, root, flag);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        // Both fields point at one object, so a change made through channelCard shows on container
        // too.
        this.channelCard = container;
    }

}
