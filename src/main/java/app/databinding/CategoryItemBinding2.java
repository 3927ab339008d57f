/*
 * Holds direct references to the views of a category list item, plus a category model slot. The
 * constructor passes the binding component, root and observed-field count to ViewDataBinding, then
 * copies the given views into final fields so callers can reach them without lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.TvChannelCategory;

public abstract class CategoryItemBinding2 extends ViewDataBinding {

    public final LinearLayout containerLayout;
    public final LinearLayout contentLayout;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final LinearLayout footerLayout;
    /**
     * Public and mutable with no setter here. Nothing in this class reads or writes it, so it
     * stays null until it is assigned from outside.
     */
    public TvChannelCategory category;

    public CategoryItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout containerLayout
        , LinearLayout contentLayout
        , ImageView iconView
        , TextView titleView
        , TextView subtitleView
        , ImageView imageView2
        , LinearLayout footerLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerLayout = footerLayout;
    }
}
