/*
 * Abstract base for the player screen binding: it holds the player view and the included controls
 * layout's own binding. It declares setPlayerViewModel for a subclass to bind a ChannelViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.player.ChannelViewModel;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerBinding2 extends ViewDataBinding {
    // views
    public final app.databinding.LayoutInfoGuideBinding controls;
    public final PlayerView playerView;
    // variables
    public ChannelViewModel mPlayerViewModel;
    /** The player view model as PlayerBinding3 stores and reads it. */
    public ChannelViewModel playerVM;

    /**
     * controls is the nested binding for the included layout and is passed in as an instance.
     */
    public PlayerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , app.databinding.LayoutInfoGuideBinding controls
        , PlayerView playerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controls = controls;
        this.playerView = playerView;
    }
    public abstract void setPlayerViewModel(ChannelViewModel PlayerViewModel);
}
