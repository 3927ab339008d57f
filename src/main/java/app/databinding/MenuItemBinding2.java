/*
 * Binds a MenuObject to a menu row: the icon comes from a drawable resource id and the title from
 * the object's text. setVariable and invalidateAll set dirty bits under a lock and request a
 * rebind. executeBindings takes and clears the bits, then applies both views when either bit is
 * set. No observables are watched, so a change inside the MenuObject shows only after the object
 * is set again or the binding is invalidated.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obrizo.tv.models.model.MenuObject;
import com.iliria.tv.R;

public class MenuItemBinding2 extends MenuItemBinding  {

    // 0x1: menu, 0x2: full rebind
    public long dirtyFlags = -1L;

    public MenuItemBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings finds three views: 0 is the row's LinearLayout, 1 the icon and 2 the title.
        this(component, root, mapBindings(component, root, 3, null, null));
    }

    private MenuItemBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (ImageView) bindings[1], (TextView) bindings[2]);
        super.iconView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        super.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // Bit 0x1 marks the menu as changed, so the next executeBindings rereads text and
            // drawableId.
            super.menu = (MenuObject) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            MenuObject menu = this.menu;
        int menuDrawableId = 0;
        java.lang.String menuText = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // A null menu leaves drawableId at 0 and the text null, which clears both the icon
                // and the title.
                if (menu != null) {
                    // read menu.text
                    menuText = menu.text;
                    // read menu.drawableId
                    menuDrawableId = menu.drawableId;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageView iconView = this.iconView;
            Context context = iconView.getContext();
            // A non-zero drawableId is used as a resource id, so it has to name an existing drawable.
            iconView.setImageDrawable(menuDrawableId != 0 ? ContextCompat.getDrawable(context, menuDrawableId) : null);
            TextViewBindingAdapter.setText(this.titleView, menuText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 check, so the first pass binds both views even when no
                // menu is set.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
