package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.MenuObject;

/**
 * Base for a menu row with icon and title. mMenu holds the bound MenuObject, and no setter is
 * declared here.
 */
public abstract class MenuItemBinding extends ViewDataBinding {
    // views
    public final ImageView iconView;
    public final TextView titleView;
    // variables
    public MenuObject mMenu;
    /** The menu entry as MenuItemBinding2 stores and reads it. */
    public MenuObject menu;

    /** The row itself, under the name the menu code uses. */
    public final View menuButton;

    public MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.menuButton = _root;
    }
}
