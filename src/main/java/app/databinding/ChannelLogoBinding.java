/*
 * Holds the views of a channel logo row for data binding, plus a Channel reference that can be
 * changed. The constructor passes component, root and flag to ViewDataBinding and stores each
 * view. logoCard receives the same LinearLayout as container.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Channel;

public abstract class ChannelLogoBinding extends ViewDataBinding {

    public final ImageView imageView1;
    public final ImageView imageView2;
    public final LinearLayout container;
    public final TextView titleView;
    public final ImageView logoView;
    /**
     * The constructor does not set this, so it stays null until code assigns it.
     */
    public Channel channel;

    /** The row under the name the channel key handler uses. */
    public final LinearLayout logoCard;

    public ChannelLogoBinding(Object component, View root, int flag,
                              ImageView imageView1,
                              ImageView imageView2,
                              LinearLayout container,
                              TextView titleView,
                              ImageView logoView) {

        super(component, root, flag);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.container = container;
        this.titleView = titleView;
        this.logoView = logoView;
        // logoCard and container name one object, so either name reaches the same row.
        this.logoCard = container;
    }

}
