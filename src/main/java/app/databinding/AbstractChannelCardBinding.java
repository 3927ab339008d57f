/*
 * Base data binding for a channel card that keeps the card, its progress bar and its title view,
 * as passed to the constructor, in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Channel;
import com.google.android.material.card.MaterialCardView;

public abstract class AbstractChannelCardBinding extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final ProgressBar progressBar;
    public final TextView titleText;
    /**
     * Neither Channel field is set here, so both start null.
     */
    public Channel channel;
    /** The channel as ChannelItemBinding stores and reads it. */
    public Channel mChannel;

    public AbstractChannelCardBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        MaterialCardView root,
        ProgressBar progress,
        TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        cardView = root;
        progressBar = progress;
        titleText = title;
    }
}
