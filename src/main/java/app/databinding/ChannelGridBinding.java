package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

/**
 * Holds the ten grid views, each fixed once in the constructor. viewModel is set only through
 * setViewModel.
 */
public abstract class ChannelGridBinding extends ViewDataBinding {

    public final View gridContainerA;
    public final View gridContainerB;
    public final View gridContainerC;
    public final TextView noChannelsText;
    public final VerticalGridView gridOne;
    public final VerticalGridView gridTwo;
    public final VerticalGridView gridThree;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public app.main.listeners.ChannelsViewModel viewModel;
    /**
     * 0 is the same value as View.VISIBLE.
     */
    public static final int VISIBLE;

    static {
        VISIBLE = 0;
    }


    /**
     * The order must match the casts in ChannelGridBindingImpl, for example gridContainerA from
     * slot 10 and dividerThree from slot 1.
     */
    public ChannelGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View gridContainerA
        , View gridContainerB
        , View gridContainerC
        , TextView noChannelsText
        , VerticalGridView gridOne
        , VerticalGridView gridTwo
        , VerticalGridView gridThree
        , View dividerOne
        , View dividerTwo
        , View dividerThree
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridContainerA = gridContainerA;
        this.gridContainerB = gridContainerB;
        this.gridContainerC = gridContainerC;
        this.noChannelsText = noChannelsText;
        this.gridOne = gridOne;
        this.gridTwo = gridTwo;
        this.gridThree = gridThree;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
    }
    /**
     * Setting the view model should mark the bindings dirty so the grids and text refresh.
     */
    public abstract void setViewModel(@Nullable app.main.listeners.ChannelsViewModel viewModel);

}
