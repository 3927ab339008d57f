/*
 * Packs many small callbacks into one class whose mode, fixed at construction, picks the branch
 * inside each interface method. Through apply it reads SQLite databases, statements and cursors,
 * flattens lists into RxJava Observables and rethrows timeouts. Through fromBundle it rebuilds
 * ExoPlayer values such as formats, live settings, playback parameters, positions, ratings,
 * timeline windows and track groups. Other methods log errors, fire DRM key events, score media
 * codecs, create extractors and answer ID3 frame queries. invoke, f, evaluate, onSchedule and
 * onFailure ignore the mode, so every instance behaves the same there.
 */
package app.arena.data;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.obrizo.tv.models.response.ResponseLanguages;
import com.obrizo.tv.screens.player.PlayerFragment;
import com.obrizo.tv.screens.tv.TvActivity;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.common.collect.ImmutableCollection;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ui2.AppUtils;
import app.ui2.SingleLiveEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.Single;

import q9.m0_2;

import y4.c0_2;
import y4.e1_2;
import y4.f1_2;
import y4.g0_2;
import y4.t0;

/**
 * Shared implementation of many small callbacks; {@code mode} selects the behaviour.
 */
public final class Dispatcher
        implements androidx.arch.core.util.Function, com.google.android.gms.tasks.OnFailureListener, io.reactivex.functions.Consumer, io.reactivex.functions.Function, com.google.android.datatransport.TransportScheduleCallback, u4.m.b_2, com.google.android.exoplayer2.util.ListenerSet.Event, Bundleable.Creator, com.google.android.exoplayer2.util.Consumer, com.google.android.exoplayer2.extractor.ExtractorsFactory, s5.r_2.g_2, Id3Decoder.FramePredicate {
    /**
     * Each constant fixes one mode. For example, modeTwentyFive yields an AC-4 extractor as a
     * factory but reaches the track-group branch when used as a bundle creator.
     */
    public static final Dispatcher modeZero = new Dispatcher(0);
    public static final Dispatcher modeOne = new Dispatcher(1);
    public static final Dispatcher modeThree = new Dispatcher(3);
    public static final Dispatcher modeFour = new Dispatcher(4);
    public static final Dispatcher modeFive = new Dispatcher(5);
    public static final Dispatcher modeSix = new Dispatcher(6);
    public static final Dispatcher modeSeven = new Dispatcher(7);
    public static final Dispatcher modeEight = new Dispatcher(8);
    public static final Dispatcher modeNine = new Dispatcher(9);
    public static final Dispatcher modeTen = new Dispatcher(10);
    public static final Dispatcher modeEleven = new Dispatcher(11);
    public static final Dispatcher modeTwelve = new Dispatcher(12);
    public static final Dispatcher modeThirteen = new Dispatcher(13);
    public static final Dispatcher modeFourteen = new Dispatcher(14);
    public static final Dispatcher modeFifteen = new Dispatcher(15);
    public static final Dispatcher modeSixteen = new Dispatcher(16);
    public static final Dispatcher modeEighteen = new Dispatcher(18);
    public static final Dispatcher modeNineteen = new Dispatcher(19);
    public static final Dispatcher modeTwenty = new Dispatcher(20);
    public static final Dispatcher modeTwentyThree = new Dispatcher(23);
    public static final Dispatcher modeTwentyFive = new Dispatcher(25);
    public static final Dispatcher modeTwentySix = new Dispatcher(26);
    public static final Dispatcher modeTwentySeven = new Dispatcher(27);
    public static final Dispatcher modeTwentyEight = new Dispatcher(28);
    public static final Dispatcher modeTwentyNine = new Dispatcher(29);
    /**
     * Every switch reads this value; values without a case of their own take the default branch.
     */
    public final int mode;

    public Dispatcher(int n) {
        this.mode = n;
    }

    @Override
    public void invoke(Object object) {
        Player.Listener listener = (Player.Listener) object;
        int ignored = y4.x.n0;
        listener.onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
    }

    @Override
    public Object apply(Object object) {
        switch (this.mode) {
            case 0:
                // Boxed to Boolean.
                return ((SupportSQLiteDatabase) object).isWriteAheadLoggingEnabled();
            case 1:
                // Returns the inserted row ID as a boxed Long; SQLite reports -1 when no row was
                // inserted.
                return ((SupportSQLiteStatement) object).executeInsert();
            case 4:
                // Emits each language of the response in list order, then completes.
                return Observable.fromIterable(((ResponseLanguages) object).languages);
            case 5:
                return Observable.fromIterable((List) object);
            case 6: {
                Single single = (Single) object;
                int ignored = PlayerFragment.state;
                // Returns the Single unchanged, so this mode adds no operators.
                return single;
            }
            case 10: {
                Throwable throwable = (Throwable) object;
                Encoding ignoredValue = u4.m.u;
                // Modes 10 and 11 never return a value. They rethrow the incoming throwable as the
                // cause of SynchronizationException.
                throw new SynchronizationException("Timed out while trying to open db.", throwable);
            }
            case 11: {
                Throwable throwable = (Throwable) object;
                Encoding ignoredValue = u4.m.u;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", throwable);
            }
            case 12: {
                Cursor cursor = (Cursor) object;
                Encoding ignoredValue = u4.m.u;
                // getCount does not move the cursor. Any count above zero, for example 1, gives
                // true, and 0 gives false.
                if (!(cursor.getCount() > 0)) return false;
                return true;
            }
            default: {
                // Concatenates the blob column of all rows.
                Cursor cursor = (Cursor) object;
                Encoding ignoredValue = u4.m.u;
                // Column 0 of each row must hold a non-null blob, since its length is read. The
                // first pass sizes the result and the second copies the parts in row order.
                // Example: rows {1, 2} and {3} give {1, 2, 3} with totalLength 3, and no rows give
                // an empty array.
                ArrayList list = new ArrayList<>();
                int totalLength = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    list.add(blob);
                    totalLength += blob.length;
                }
                byte[] result = new byte[totalLength];
                int offset = 0;
                for (int i = 0; i < list.size(); i++) {
                    byte[] part = (byte[]) list.get(i);
                    System.arraycopy(part, 0, result, offset, part.length);
                    offset += part.length;
                }
                return result;
            }
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.mode) {
            case 15: {
                c0_2 ignoredFormat = c0_2.V;
                c0_2.b_2 builder = new c0_2.b_2();
                // The class loader is set before any parcelable is read, so the Metadata and
                // DrmInitData values below are unparcelled with BundleableUtil's class loader.
                if (bundle != null) {
                    ClassLoader classLoader = BundleableUtil.class.getClassLoader();
                    int ignoredSdk = Util.SDK_INT;
                    bundle.setClassLoader(classLoader);
                }
                String field0 = bundle.getString(c0_2.e(0));
                // Every missing key falls back to a field read from c0_2.V.
                c0_2 defaults = c0_2.V;
                builder.a = c0_2.c(field0, defaults.p);
                builder.b = c0_2.c(bundle.getString(c0_2.e(1)), defaults.q);
                builder.c = c0_2.c(bundle.getString(c0_2.e(2)), defaults.r);
                builder.d = bundle.getInt(c0_2.e(3), defaults.s);
                builder.e = bundle.getInt(c0_2.e(4), defaults.t);
                builder.f = bundle.getInt(c0_2.e(5), defaults.u);
                builder.g = bundle.getInt(c0_2.e(6), defaults.v);
                builder.h = c0_2.c(bundle.getString(c0_2.e(7)), defaults.x);
                builder.i = c0_2.c((Metadata) bundle.getParcelable(c0_2.e(8)), defaults.y);
                builder.j = c0_2.c(bundle.getString(c0_2.e(9)), defaults.z);
                builder.k = c0_2.c(bundle.getString(c0_2.e(10)), defaults.A);
                builder.l = bundle.getInt(c0_2.e(11), defaults.B);
                ArrayList list = new ArrayList<>();
                int i = 0;
                // Byte arrays are read under keys made of the key-12 prefix, an underscore and the
                // index in base 36, so index 0 uses suffix 0 and index 10 uses suffix a. The loop
                // stops at the first missing key: an array stored at index 2 with none at index 0
                // is never read.
                while (true) {
                    String keyPrefix = c0_2.e(12);
                    String keySuffix = Integer.toString(i, 36);
                    // capacity only presizes the StringBuilder; the key text does not depend on
                    // it.
                    int capacity = a5.o_2.d(keySuffix, a5.o_2.d(keyPrefix, 1));
                    byte[] byteArray = bundle.getByteArray(new StringBuilder(capacity).append(keyPrefix).append("_")
                            .append(keySuffix).toString());
                    // Once no array is found, the collected list and all remaining keys are read,
                    // and the builder produces the result.
                    if (byteArray == null) {
                        builder.m = list;
                        builder.n = (DrmInitData) bundle.getParcelable(c0_2.e(13));
                        String key14 = c0_2.e(14);
                        c0_2 fallback = c0_2.V;
                        builder.o = bundle.getLong(key14, fallback.E);
                        builder.p = bundle.getInt(c0_2.e(15), fallback.F);
                        builder.q = bundle.getInt(c0_2.e(16), fallback.G);
                        builder.r = bundle.getFloat(c0_2.e(17), fallback.H);
                        builder.s = bundle.getInt(c0_2.e(18), fallback.I);
                        builder.t = bundle.getFloat(c0_2.e(19), fallback.J);
                        builder.u = bundle.getByteArray(c0_2.e(20));
                        builder.v = bundle.getInt(c0_2.e(21), fallback.L);
                        builder.w = a7.a_2.c(ColorInfo.CREATOR, bundle.getBundle(c0_2.e(22)));
                        builder.x = bundle.getInt(c0_2.e(23), fallback.N);
                        builder.y = bundle.getInt(c0_2.e(24), fallback.O);
                        builder.z = bundle.getInt(c0_2.e(25), fallback.P);
                        builder.A = bundle.getInt(c0_2.e(26), fallback.Q);
                        builder.B = bundle.getInt(c0_2.e(27), fallback.R);
                        builder.C = bundle.getInt(c0_2.e(28), fallback.S);
                        builder.D = bundle.getInt(c0_2.e(29), fallback.T);
                        return builder.a();
                    }
                    list.add(byteArray);
                    i++;
                }
            }
            case 16:
                // Each of the three times falls back to the same large negative value, and each
                // float falls back to -Float.MAX_VALUE, when its key is absent.
                return new MediaItem.LiveConfiguration(bundle.getLong(g0_2.f_2.a(0), -9223372036854775807L),
                        bundle.getLong(g0_2.f_2.a(1), -9223372036854775807L),
                        bundle.getLong(g0_2.f_2.a(2), -9223372036854775807L),
                        bundle.getFloat(g0_2.f_2.a(3), -3.4028235E38F), bundle.getFloat(g0_2.f_2.a(4), -3.4028235E38F));
            case 17: {
                PlaybackParameters ignoredDefault = PlaybackParameters.DEFAULT;
                // Integer.toString with radix 36 gives the keys 0 and 1; each missing value
                // defaults to 1.0.
                float field0 = bundle.getFloat(Integer.toString(0, 36), 1.0F);
                float field1 = bundle.getFloat(Integer.toString(1, 36), 1.0F);
                return new PlaybackParameters(field0, field1);
            }
            case 18: {
                int field0 = bundle.getInt(t0.e_2.a(0), -1);
                MediaItem item1 = a7.a_2.c(MediaItem.CREATOR, bundle.getBundle(t0.e_2.a(1)));
                int field2 = bundle.getInt(t0.e_2.a(2), -1);
                long field3 = bundle.getLong(t0.e_2.a(3), -9223372036854775807L);
                long field4 = bundle.getLong(t0.e_2.a(4), -9223372036854775807L);
                int field5 = bundle.getInt(t0.e_2.a(5), -1);
                int field6 = bundle.getInt(t0.e_2.a(6), -1);
                // Both identifiers passed to PositionInfo are null. Only the bundled indexes and
                // positions are carried, with -1 for any missing index and the large negative
                // fallback for either missing position.
                return new Player.PositionInfo(null, field0, item1, null, field2, field3, field4, field5, field6);
            }
            case 19: {
                // Key 0 must hold the int 3; a missing key reads -1 and fails with
                // IllegalArgumentException. Key 1 true with key 2 false gives ThumbRating(false),
                // while key 1 absent gives the no-argument ThumbRating.
                Assertions.checkArgument(bundle.getInt(e1_2.a(0), -1) == 3);
                ThumbRating result;
                if (bundle.getBoolean(e1_2.a(1), false)) {
                    boolean field2 = bundle.getBoolean(e1_2.a(2), false);
                    result = new ThumbRating(field2);
                } else {
                    result = new ThumbRating();
                }
                return result;
            }
            case 20: {
                Bundle nested1 = bundle.getBundle(f1_2.d.d(1));
                // Absent nested bundles leave the item null. MediaItem.CREATOR must be a
                // BundleDispatcher and MediaItem.LiveConfiguration.CREATOR a Dispatcher, or these casts
                // throw ClassCastException.
                MediaItem item1 = nested1 != null ? (MediaItem) ((BundleDispatcher) MediaItem.CREATOR).d(nested1) : null;
                long field2 = bundle.getLong(f1_2.d.d(2), -9223372036854775807L);
                long field3 = bundle.getLong(f1_2.d.d(3), -9223372036854775807L);
                long field4 = bundle.getLong(f1_2.d.d(4), -9223372036854775807L);
                boolean field5 = bundle.getBoolean(f1_2.d.d(5), false);
                boolean field6 = bundle.getBoolean(f1_2.d.d(6), false);
                Bundle nested7 = bundle.getBundle(f1_2.d.d(7));
                MediaItem.LiveConfiguration item7 = nested7 != null ? (MediaItem.LiveConfiguration) ((Dispatcher) MediaItem.LiveConfiguration.CREATOR).fromBundle(nested7) : null;
                boolean field8 = bundle.getBoolean(f1_2.d.d(8), false);
                // Key 9 defaults to 0, while keys 2, 3, 4 and 10 share the large negative
                // fallback.
                long field9 = bundle.getLong(f1_2.d.d(9), 0L);
                long field10 = bundle.getLong(f1_2.d.d(10), -9223372036854775807L);
                int field11 = bundle.getInt(f1_2.d.d(11), 0);
                int field12 = bundle.getInt(f1_2.d.d(12), 0);
                long field13 = bundle.getLong(f1_2.d.d(13), 0L);
                Timeline.Window result = new Timeline.Window();
                result.set(f1_2.d.H, item1, null, field2, field3, field4, field5, field6, item7, field9, field10, field11,
                        field12, field13);
                // field8 is assigned after set(...) because that call's argument list does not carry
                // it.
                result.isPlaceholder = field8;
                return result;
            }
            default: {
                // Reached by every mode without a case above, for example 14, 26 or 29. Key 0
                // holds the parcelled formats, and key 1 holds the label, which is empty when
                // absent.
                Bundleable.Creator<TrackGroup> ignoredCreator = TrackGroup.CREATOR;
                Bundleable.Creator elementCreator = Format.CREATOR;
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                q9.a_2 ignoredList = q9.t_2.q;
                List list = a7.a_2.b(elementCreator, parcelableArrayList, m0_2.t);
                String label = bundle.getString(Integer.toString(1, 36), "");
                Format[] empty = new Format[0];
                // The list must be an ImmutableCollection or the cast throws ClassCastException.
                // toArray with a zero-length array returns a new Format array sized to the list.
                Format[] elements = (Format[]) ((ImmutableCollection) list).toArray(empty);
                return new TrackGroup(label, elements);
            }
        }
    }

    @Override
    public void accept(Object object) {
        switch (this.mode) {
            case 3: {
                Throwable throwable = (Throwable) object;
                SingleLiveEvent<Boolean> event = AppUtils.boolEvent;
                Log.d("**com.arena**", "languageSaved error");
                throwable.printStackTrace();
                return;
            }
            case 7: {
                Throwable throwable = (Throwable) object;
                int ignored = PlayerFragment.state;
                // String.valueOf turns a null message into the text null, so the log call always
                // receives a string.
                String message = throwable.getMessage();
                SingleLiveEvent<Boolean> event = AppUtils.boolEvent;
                Log.d("**com.arena**", String.valueOf(message));
                return;
            }
            case 8: {
                Throwable throwable = (Throwable) object;
                int ignored = TvActivity.state;
                String message = throwable.getMessage();
                SingleLiveEvent<Boolean> event = AppUtils.boolEvent;
                Log.d("**com.arena**", String.valueOf(message));
                return;
            }
            // Mode 21 reports restored keys; all other modes, such as 22, report removed keys.
            case 21:
                ((DrmSessionEventListener.EventDispatcher) object).drmKeysRestored();
                return;
            default:
                ((DrmSessionEventListener.EventDispatcher) object).drmKeysRemoved();
                return;
        }
    }

    @Override
    public int f(Object object) {
        MediaCodecInfo codecInfo = (MediaCodecInfo) object;
        Pattern ignoredPattern = s5.r_2.a;
        String name = codecInfo.name;
        // Names starting with "OMX.google" or "c2.android" score 1. "OMX.MTK.AUDIO.DECODER.RAW"
        // scores -1 only while Util.SDK_INT is below 26. Everything else scores 0. The prefix match
        // is case-sensitive.
        return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                ? Util.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
    }

    /**
     * Each call returns a new array with new extractors. Mode 23 returns an empty array. Modes
     * without a case, such as 22 or 29, get a TS extractor built from the values shown.
     */
    public Extractor[] createExtractors() {
        switch (this.mode) {
            case 23:
                return new Extractor[0];
            case 24:
                // Flags 0 and an empty closed-caption format list; the two nulls leave out the
                // timestamp adjuster and the side-loaded track.
                return new Extractor[]{new FragmentedMp4Extractor(0, null, null, Collections.emptyList())};
            case 25:
                return new Extractor[]{new Ac4Extractor()};
            default:
                return new Extractor[]{new TsExtractor(1, new TimestampAdjuster(0L), new DefaultTsPayloadReaderFactory(0), 112800)};
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        switch (this.mode) {
            case 23:
                return this.createExtractors();
            case 24:
                return this.createExtractors();
            case 25:
                return this.createExtractors();
            default:
                return this.createExtractors();
        }
    }

    @Override
    public boolean evaluate(int n, int n2, int n3, int n4, int n5) {
        Id3Decoder.FramePredicate ignoredPredicate = Id3Decoder.NO_FRAMES_PREDICATE;
        return false;
    }

    @Override
    public void onSchedule(Exception exception) {
    }

    @Override
    public void onFailure(Exception exception) {
        exception.printStackTrace();
    }
}
