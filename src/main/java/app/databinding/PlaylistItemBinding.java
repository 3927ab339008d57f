/*
 * setVariable, invalidateAll and the isFavorite listener record changes as bits in mDirtyFlags.
 * executeBindings takes and clears them under the lock, refreshes the Remove layout's visibility
 * on any bit, and rereads the four texts only when the playlist itself changed or everything was
 * invalidated. The label and remove texts come from M3uList methods that take the root view's
 * context.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import binding2.TextViewBindings;
import com.obrizo.tv.models.model.M3uList;
import com.iliria.tv.R;

/**
 * Binds an M3uList to a playlist row: position and label texts, plus a Remove button that is visible
 * only while the playlist is a favorite.
 */
public class PlaylistItemBinding extends M3uItemBinding {

    /**
     * Gives the text container and the remove image, which carry no binding tags, slots 6 and 7 of
     * the array mapBindings fills.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.textContainer, 6);
        VIEW_ID_MAP.put(R.id.remove_img, 7);
    }
    // views
    public final TextView positionText;

    public PlaylistItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_ID_MAP));
    }
    private PlaylistItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is watched: slot 0, the playlist's isFavorite.
        super(bindingComponent, root, 1
            , (LinearLayoutCompat) bindings[0]
            , (TextView) bindings[5]
            , (LinearLayoutCompat) bindings[4]
            , (ImageView) bindings[7]
            , (LinearLayoutCompat) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        // positionText is held by this class itself, not passed to M3uItemBinding.
        this.positionText = (TextView) bindings[1];
        this.positionText.setTag(null);
        this.removeText.setTag(null);
        this.removeLayout.setTag(null);
        this.nameText.setTag(null);
        this.urlText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks executeBindings tests, 0x7 and 0x6, so every view is
                // refreshed.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 belongs to this layout; other ids return false.
        if (2 == variableId) {
            this.playlist = (M3uList) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlaylistIsFavorite((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaylistIsFavorite(ObservableBoolean PlaylistIsFavorite, int fieldId) {
        // fieldId 0 is the change an ObservableBoolean reports when set, so each favorite toggle
        // marks bit 0x1.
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
            // Zeroing under the same lock keeps bits set during the update for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playlistNameWithLabelGetContext = null;
        ObservableBoolean playlistIsFavorite = null;
        int removeLayoutVisibility = 0;
        boolean playlistIsFavoriteGet = false;
        java.lang.String playlistUrlWithLabelGetContext = null;
        M3uList playlist = this.playlist;
        java.lang.String playlistRemoveLabelGetContext = null;
        java.lang.String playlistPosition = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // With no playlist, isFavorite stays null and reads as false, so the Remove layout
                // is hidden and all four texts stay null.
                if (playlist != null) {
                    // read playlist.isFavorite
                    playlistIsFavorite = playlist.isFavorite;
                }
                // Moves slot 0 to the current playlist's isFavorite, so toggles on a replaced
                // playlist stop reaching this row.
                updateRegistration(0, playlistIsFavorite);
                if (playlistIsFavorite != null) {
                    playlistIsFavoriteGet = playlistIsFavorite.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if (playlistIsFavoriteGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // favorite ? View.VISIBLE : View.INVISIBLE
                removeLayoutVisibility = ((playlistIsFavoriteGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // The four getters run only for a new playlist or a full invalidate; a favorite
                // toggle alone leaves the texts untouched.
                if((dirtyFlags & 0x6L) != 0) {
                        if(playlist != null) {
                            // read playlist.getRemoveLabel(context)
                            playlistRemoveLabelGetContext = playlist.getRemoveLabel(getRoot().getContext());
                            // read playlist.getPosition()
                            playlistPosition = playlist.getPosition();
                            // read playlist.getNameWithLabel(context)
                            playlistNameWithLabelGetContext = playlist.getNameWithLabel(getRoot().getContext());
                            // read playlist.getUrlWithLabel(context)
                            playlistUrlWithLabelGetContext = playlist.getUrlWithLabel(getRoot().getContext());
                        }
                }

        }
        // Example: toggling isFavorite to true gives flags 0x1. Because 0x1 & 0x6 is zero, the
        // texts are skipped, while 0x1 & 0x7 is nonzero, so the Remove layout becomes VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindings.setTextIfChanged(this.positionText, playlistPosition);
            TextViewBindings.setTextIfChanged(this.removeText, playlistRemoveLabelGetContext);
            TextViewBindings.setTextIfChanged(this.nameText, playlistNameWithLabelGetContext);
            TextViewBindings.setTextIfChanged(this.urlText, playlistUrlWithLabelGetContext);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // INVISIBLE, unlike GONE, keeps the Remove button's space in the layout while it is hidden.
            this.removeLayout.setVisibility(removeLayoutVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playlist.isFavorite
        flag 1 (0x2L): playlist
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): playlist.isFavorite is false
        flag 4 (0x10L): playlist.isFavorite is true
    flag mapping end*/
}
