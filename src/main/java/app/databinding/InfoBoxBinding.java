/*
 * Binds the info box, where the text and the visibility of its container follow an observable
 * message on the AppViewModel set as item. setItem() stores the model and flags it.
 * executeBindings() reads the message, registers a listener on it as local field 0 and writes both
 * views. A later change to that observable comes back through onFieldChange(), which sets a dirty
 * bit so the next rebind picks up the new text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.AppViewModel;
import com.iliria.tv.R;

public class InfoBoxBinding extends LayoutInfoGuideBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // img_info is found by id and placed in slot 3 of the four-slot array; slots 0 to 2 come
        // from tagged views: the frame, the container and the text.
        sViewsWithIds.put(R.id.img_info, 3);
    }

    public InfoBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private InfoBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, which is the slot that updateRegistration() uses for the message
        // observable.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            );
        this.container.setTag(null);
        this.titleText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x4 alone. Since 0x4 falls inside the 0x7 mask, the next
                // executeBindings() still reapplies every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            // Variable id 4 goes through setItem(), so both paths set the same flag and notify the
            // same property.
            setItem((AppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(AppViewModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the message registered in executeBindings(); no other field is
                // registered, so any other id returns false.
                return onChangeItemInfoBoxMessage((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemInfoBoxMessage(androidx.databinding.ObservableField<String> ItemInfoBoxMessage, int fieldId) {
        // Field id 0 is the data-binding id for a whole-object change, which ObservableField.set()
        // reports; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<String> itemInfoBoxMessage = null;
        int itemContainerVisibility = 0;
        AppViewModel item = this.item;
        String itemInfoBoxMessageGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.infoBoxMessage
                    itemInfoBoxMessage = item.infoBoxMessage;
                }
                // Registering on every pass moves the listener to the current item's message, or
                // drops it when there is none, so a replaced item stops driving this view.
                updateRegistration(0, itemInfoBoxMessage);

                if (itemInfoBoxMessage != null) {
                    // read item.infoBoxMessage.get()
                    itemInfoBoxMessageGet = itemInfoBoxMessage.get();
                }

                // A null message counts as not empty. For example, a null text gives VISIBLE with
                // no text, "" gives INVISIBLE, and "Expired" gives VISIBLE with that text.
                boolean itemInfoBoxMessageNotEmpty = !((itemInfoBoxMessageGet != null) ? itemInfoBoxMessageGet.isEmpty() : false);
                if ((dirtyFlags & 0x7L) != 0) {
                    if (itemInfoBoxMessageNotEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read (!item.infoBoxMessage.get().isEmpty()) ? View.VISIBLE : View.INVISIBLE
                itemContainerVisibility = itemInfoBoxMessageNotEmpty ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // INVISIBLE, unlike GONE, keeps the empty box's space in the layout.
            this.container.setVisibility(itemContainerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemInfoBoxMessageGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.infoBoxMessage
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): container INVISIBLE
        flag 4 (0x10L): container VISIBLE
    flag mapping end*/
}
