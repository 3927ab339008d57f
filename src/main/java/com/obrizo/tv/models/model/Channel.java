/*
 * Serializable base for a channel's data, with derived flags and strings for display. Equality and
 * hashing use only id and the exact runtime class, so objects of different subclasses never match,
 * even with the same id. Progress and EPG checks delegate to current_epg. The label getters read
 * the UserSession singleton and ignore their Context. getStreamUrl picks between two source
 * fields.
 */
package com.obrizo.tv.models.model;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import session.UserSession;

public abstract class Channel implements Serializable {
    public long id;
    public String name;
    public String stream_icon;
    public String src;
    public String src_video;
    public List<Epg> epgs = new ArrayList<>();
    public Epg current_epg;
    public Epg next_epg;
    public int tv_archive_duration;
    public long m3u_list_id;
    public String stream_id;
    public Integer num;
    public String stream_path;
    public boolean internet_channel;
    public boolean is_local;
    public long category_id;
    public boolean favorite;
    public boolean is_fta;
    public boolean is_m3u;
    public int rv_position;
    public boolean locked;
    public boolean selected;
    public ObservableBoolean isFavorite = new ObservableBoolean();
    public ObservableBoolean checkBoxChecked = new ObservableBoolean();
    public List<String> category_ids = new ArrayList<>();
    public TvChannelCategory category;

    /**
     * Same test as hasCatchUp: any archive duration above zero.
     */
    public boolean isLIve() {
        return tv_archive_duration > 0;
    }

    public static class M3uListObject {
        public long id;
        public String name;

    }

    public boolean hasCurrentEpg() {
        return current_epg != null;
    }

    public boolean hasCatchUp() {
        return tv_archive_duration > 0;
    }

    public boolean showPlayIcon() {
        return hasCatchUp() || hasCurrentEpg();
    }

    /**
     * Returns 0 when there is no current programme, else Epg.getPercent, which can fall below 0 or
     * rise above 100.
     */
    public int getPercent() {
        if (current_epg == null) {
            return 0;
        }
        return current_epg.getPercent();
    }

    public M3uListObject m3u_list;

    public boolean showM3uSource() {
        return is_m3u || internet_channel;
    }

    /**
     * num 7 gives "7.". A null num gives an empty string rather than "null.".
     */
    public String getPositionString() {
        return num != null ? num + "." : "";
    }

    public String getFavoriteLabel(Context context) {
        return UserSession.getInstance().internet_channels.channels.favorite;
    }

    public String getAddFavoriteLabel(Context context) {
        return UserSession.getInstance().internet_channels.channels.add_to_favorite;
    }

    public String getRemoveLabel(Context context) {
        return UserSession.getInstance().internet_channels.channels.remove;
    }

    public String getAddCategoryLabel(Context context) {
        return "Test";
    }

    public boolean hasIcon() {
        return stream_icon != null && !stream_icon.isEmpty();
    }

    public boolean isEmptyIcon() {
        return stream_icon == null || stream_icon.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof keeps equals symmetric between subclasses.
        if (o == null || getClass() != o.getClass()) return false;
        Channel channel = (Channel) o;
        return id == channel.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public String getChannelInfo() {
        return "Channel id: " + id + "\nChannel name: " + name;
    }

    /**
     * An empty src_video counts as absent, so src is used instead. src itself may be null.
     */
    public String getStreamUrl() {
        if (src_video != null && !src_video.isEmpty()) {
            return src_video;
        } else {
            return src;
        }
    }

}
