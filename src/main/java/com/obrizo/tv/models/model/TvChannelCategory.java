/*
 * Represents a category that is either filled from a payload or built locally with a label, a
 * drawable resource and a key, id or filter. equals and hashCode both use only id. getKeyOrId
 * prefers the local key and falls back to the id.
 */
package com.obrizo.tv.models.model;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.google.gson.annotations.Expose;

import session.UserSession;

public class TvChannelCategory {
    public long id;

    public String icon;
    public String icon_src;
    public String icon_active;
    public String icon_src_active;
    public String icon_src_favorite;
    @Expose(deserialize = false, serialize = false)
    public Integer internetCategoryDrawableId;
    @Expose(deserialize = false, serialize = false)
    public Integer internetCategoryFavoriteDrawableId;

    public String category_name;
    public int position;

    public String created_at;
    public String updated_at;

    @Expose(deserialize = false, serialize = false)
    public Integer drawableId;

    @Expose(deserialize = false, serialize = false)
    public Integer filter = null;
    public boolean lockedCategory;
    public ObservableBoolean checkBoxChecked = new ObservableBoolean();

    public boolean is_added;

    @Override
    public boolean equals(Object obj) {
        // Categories with the same id are equal whatever their names or keys. Locally built
        // entries keep id 0 unless the long-id constructor is used, so they are all equal to one
        // another.
        if (obj instanceof TvChannelCategory) {
            return id == ((TvChannelCategory) obj).id;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Folds the high word into the low word, as Long.hashCode does: id 0x100000005 gives 5 XOR
        // 1, which is 4.
        return (int) (id ^ (id >>> 32));
    }

    public TvChannelCategory() {
    }

    public int key;

    /**
     * A key of 0 counts as unset and falls back to id truncated to int: key 3 gives 3, and key 0
     * with id 42 gives 42.
     */
    public int getKeyOrId() {
        return key == 0 ? (int) id : key;
    }

    /**
     * The context argument is not read; the label comes from the session's internet channel
     * labels.
     */
    public String getRemoveLabel(Context context) {
        return UserSession.getLabels().internet_channels.channels.remove;
    }

    public TvChannelCategory(String name, int drawableId, int key) {
        this.category_name = name;
        this.drawableId = drawableId;
        this.key = key;
    }

    public TvChannelCategory(String name, int drawableId) {
        this.category_name = name;
        this.drawableId = drawableId;
    }

    /**
     * Chosen only when the third argument is a long, such as 7L; an int literal selects the key
     * constructor instead.
     */
    public TvChannelCategory(String name, int drawableId, long id) {
        this.category_name = name;
        this.drawableId = drawableId;
        this.id = id;
    }

    public TvChannelCategory(String name, int drawableId, String icon, int filter) {
        this.category_name = name;
        this.drawableId = drawableId;
        this.icon = icon;
        this.filter = filter;
    }

}
