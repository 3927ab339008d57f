/*
 * One class serves two roles: fromBundle picks a creator by kind, and apply maps a Cursor to
 * TransportContext objects. The shared instance selectorFourteen has kind 14, so if it is used as
 * a creator it takes the HeartRating branch, because only 0 is handled apart.
 */
package app.arena.data;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Merged lambdas. As a bundle creator, kind 0 rebuilds MediaItem.ClippingProperties and any other
 * kind a HeartRating. As a cursor function (selectorFourteen) it reads transport context rows
 * (_id, backend_name, priority, extras) into a list.
 */
public final class MapperDispatcher implements Bundleable.Creator, u4.m.b_2 {

    public static final MapperDispatcher selectorFourteen = new MapperDispatcher(14);

    public final int kind;

    public MapperDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (kind) {
            case 0:
                return MediaItem.ClippingConfiguration.CREATOR.fromBundle(bundle);
            default:
                return HeartRating.CREATOR.fromBundle(bundle);
        }
    }

    public Object d(Bundle bundle) {
        return fromBundle(bundle);
    }

    @Override
    public Object apply(Object o) {
        Cursor cursor = (Cursor) o;
        List<TransportContext> contexts = new ArrayList<>();
        // The cursor starts before the first row, so each row is read once; an empty cursor gives
        // an empty list, not null.
        while (cursor.moveToNext()) {
            // Column 0 is not read; only columns 1 to 3 feed the builder.
            String extras = cursor.getString(3);
            // A null extras column stays null instead of being Base64-decoded, so that context is
            // built with no extras.
            contexts.add(TransportContext.builder()
                    .setBackendName(cursor.getString(1))
                    .setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                    .setExtras(extras == null ? null : Base64.decode(extras, Base64.DEFAULT))
                    .build());
        }
        // The list is built fresh on each call, so callers own it.
        return contexts;
    }
}
