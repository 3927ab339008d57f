/*
 * Binds one channel category to a row showing an icon, a name and a lock badge. Calling
 * setVariable with a category or calling invalidateAll sets dirty bits and requests a rebind.
 * executeBindings later takes and clears those bits, then writes the category's drawable or remote
 * icon, its name and the badge visibility into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.TvChannelCategory;
import com.iliria.tv.R;

import app.binding.ImageBindingAdapter;
import binding2.TextViewBindings;

public class ChannelCategoryItemBinding extends ChannelCategoryBinding {
    /**
     * Bit 1 means the category variable changed and bit 2 means a full invalidation; the starting
     * -1 is replaced by 2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ChannelCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // The layout holds four views, which mapBindings collects into one array; no included
        // layouts or id-only views are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ChannelCategoryItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Array slots map to row 0, icon 1, name 2 and badge 3, so the badge comes from slot 3
        // even though it is passed before the name.
        super(bindingComponent, view, 0, (LinearLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.categoryRow.setTag((Object) null);
        this.categoryIcon.setTag((Object) null);
        this.categoryBadge.setTag((Object) null);
        this.categoryName.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Only variable id 2, the category, is accepted; any other id is rejected with false.
        if (2 != variableId) {
            return false;
        }
        this.category = (TvChannelCategory) object;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TvChannelCategory category = this.category;
        String name = null;
        int categoryBadgeVisibility = 0;
        // Masking with 3 runs the update for either a new category or a full invalidation. A null
        // category gives a null name and no lock, so the badge is GONE and the image loader gets a
        // null source.
        long categoryDirty = dirty & 3;
        if (categoryDirty != 0) {
            boolean lockedCategory;
            if (category != null) {
                lockedCategory = category.lockedCategory;
                name = category.category_name;
            } else {
                name = null;
                lockedCategory = false;
            }
            if (categoryDirty != 0) {
                dirty |= lockedCategory ? 8 : 4;
            }
            if (!lockedCategory) {
                // 8 is View.GONE; a locked category keeps 0, which is View.VISIBLE.
                categoryBadgeVisibility = 8;
            }
        }
        if ((dirty & 3) != 0) {
            ImageView imageView = this.categoryIcon;
            Integer drawableId = category != null ? category.drawableId : null;
            // A non-null drawableId takes priority; for example, a locked category with no
            // drawableId loads icon_src instead and still shows its badge.
            if (drawableId != null) {
                imageView.setImageResource(drawableId.intValue());
            } else {
                ImageBindingAdapter.loadImage(imageView, category != null ? category.icon_src : null);
            }
            this.categoryBadge.setVisibility(categoryBadgeVisibility);
            TextViewBindings.setTextIfChanged(this.categoryName, name);
        }
    }
}
