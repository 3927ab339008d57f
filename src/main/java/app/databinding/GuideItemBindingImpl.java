/*
 * Binds a Guide's thumbnail URL into the row's image through ImageBindingAdapter.loadImage.
 * setVariable stores the guide and sets bit 0x1, and invalidateAll sets 0x2. executeBindings takes
 * and clears these bits under a lock, then loads the image when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.ImageBindingAdapter;

import com.obrizo.tv.models.model.Guide;
import com.iliria.tv.R;

public class GuideItemBindingImpl extends GuideItemBinding  {

    // 0x1: guide, 0x2: full rebind
    public long dirtyFlags = -1L;

    public GuideItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings finds two views: index 0 is the root layout and index 1 the thumbnail.
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    private GuideItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Local field count 0: no observables are watched, so only setVariable or invalidateAll
        // can trigger a bind.
        super(component, root, 0,
                (LinearLayout) bindings[0], (ImageView) bindings[1]);
        super.rootLayout.setTag(null);
        super.thumbImage.setTag(null);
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
            super.guide = (Guide) variable;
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
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            Guide guide = this.guide;
        java.lang.String guideThumbUrl = null;
        // With a null guide the URL stays null, and loadImage is still called with that null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (guide != null) {
                    // read guide.thumb_url
                    guideThumbUrl = guide.thumb_url;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.thumbImage, guideThumbUrl);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
