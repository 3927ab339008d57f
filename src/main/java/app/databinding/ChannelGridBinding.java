/*
 * Declares the view fields of a screen with up to three leanback vertical grids, their containers
 * and dividers, and a no-channels text, plus a view-model slot that subclasses fill through
 * setViewModel. The constructor stores each grid and the text once under a neutral name and again
 * under a screen-facing alias, so both names point at the same view object. Two int constants are
 * also exposed for other code to read.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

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
     * It is set to 0 in the static block rather than where it is declared, so it is a static final
     * that is not a compile-time constant. Its value equals View.VISIBLE.
     */
    public static final int VISIBLE;
    /** Always 0, read by InternetChannelsByCountryFragment. */
    public static final int P = 0;

    static {
        VISIBLE = 0;
    }


    /**
     * The grids under the names the screen code uses, by the adapter the fragment gives each
     * (categories, channels, countries), and the no-channels text.
     */
    public final VerticalGridView categoriesGrid;
    public final VerticalGridView channelsGrid;
    public final VerticalGridView countriesGrid;
    public final TextView emptyView;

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
        // The aliases are assigned after the neutral fields and always hold the same views:
        // categoriesGrid is gridOne, channelsGrid is gridTwo, countriesGrid is gridThree, and
        // emptyView is noChannelsText.
        this.categoriesGrid = gridOne;
        this.channelsGrid = gridTwo;
        this.countriesGrid = gridThree;
        this.emptyView = noChannelsText;
    }
    public abstract void setViewModel(@Nullable app.main.listeners.ChannelsViewModel viewModel);

}
