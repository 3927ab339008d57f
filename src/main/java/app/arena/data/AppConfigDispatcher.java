/*
 * Collects many small callbacks in one final class: each static instance carries a mode number,
 * and every interface method that needs to vary switches on it, so one instance may be handed to
 * several unrelated APIs. apply covers SQLite paths, statement updates, Retrofit login responses,
 * Rx transforms and cursor reads. fromBundle rebuilds ExoPlayer values such as media items,
 * metadata, ratings, timelines and tracks from Bundle keys. createExtractors hands out one
 * extractor per mode, and configure fills Sentry options. A mode that a method does not name runs
 * that method's default branch, and configure, f, release and invoke ignore mode.
 */
package app.arena.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;

import com.obrizo.tv.ArenaApp;
import com.obrizo.tv.models.response.ResponseLogin;
import com.obrizo.tv.screens.weather.WeatherViewModel;
import com.google.android.datatransport.Encoding;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.common.collect.ImmutableList;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ui2.AppUtils;
import app.ui2.SingleLiveEvent;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleError;
import io.reactivex.internal.operators.single.SingleJust;
import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import q9.m0_2;

import retrofit2.Response;

import y4.c1_2;
import y4.f1_2;
import y4.g0_2;
import y4.h0_2;
import y4.t0;

public final class AppConfigDispatcher implements androidx.arch.core.util.Function, Sentry.OptionsConfiguration, io.reactivex.functions.Function, io.reactivex.functions.Consumer, u4.m.b_2, Bundleable.Creator, com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent, com.google.android.exoplayer2.util.Consumer, com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference, com.google.android.exoplayer2.extractor.ExtractorsFactory, s5.r_2.g_2 {
    
    public static final AppConfigDispatcher pathGetter = new AppConfigDispatcher(0);
    public static final AppConfigDispatcher u0Getter = new AppConfigDispatcher(1);
    public static final AppConfigDispatcher loginResponseMapper = new AppConfigDispatcher(3);
    public static final AppConfigDispatcher logErrorConsumer = new AppConfigDispatcher(4);
    public static final AppConfigDispatcher cursorAdvancer = new AppConfigDispatcher(2);
    public static final AppConfigDispatcher listCollector = new AppConfigDispatcher(5);
    public static final AppConfigDispatcher timeoutAwaiter = new AppConfigDispatcher(6);
    public static final AppConfigDispatcher weatherMapper = new AppConfigDispatcher(7);
    public static final AppConfigDispatcher contextQuery = new AppConfigDispatcher(9);
    public static final AppConfigDispatcher cursorLongReader = new AppConfigDispatcher(10);
    public static final AppConfigDispatcher bundleDefaultDecoder = new AppConfigDispatcher(11);
    public static final AppConfigDispatcher bundleMetricsDecoder = new AppConfigDispatcher(12);
    public static final AppConfigDispatcher bundleContentDecoder = new AppConfigDispatcher(13);
    public static final AppConfigDispatcher bundleMetadataDecoder = new AppConfigDispatcher(14);
    public static final AppConfigDispatcher bundleFloatDecoder = new AppConfigDispatcher(15);
    public static final AppConfigDispatcher bundleTrackSelectionDecoder = new AppConfigDispatcher(17);
    public static final AppConfigDispatcher bundleRatingDecoder = new AppConfigDispatcher(18);
    public static final AppConfigDispatcher bundleStreamDecoder = new AppConfigDispatcher(21);
    public static final AppConfigDispatcher bundleTrackGroupDecoder = new AppConfigDispatcher(23);
    public static final AppConfigDispatcher bundleTrackListDecoder = new AppConfigDispatcher(24);
    public static final AppConfigDispatcher handlerSetA = new AppConfigDispatcher(25);
    public static final AppConfigDispatcher handlerSetB = new AppConfigDispatcher(26);
    public static final AppConfigDispatcher handlerSetC = new AppConfigDispatcher(27);
    public static final AppConfigDispatcher fallbackSet = new AppConfigDispatcher(28);
    public static final AppConfigDispatcher fallbackSetAlt = new AppConfigDispatcher(29);
    /**
     * The Sentry DSN, a setting: the system property "sentry.dsn". Empty (the default) leaves
     * Sentry off, since the SDK disables itself for an empty DSN.
     */
    public static String sentryDsn = System.getProperty("sentry.dsn", "");
    /** Sentry's options callback for SentryAndroid.init: the DSN setting and the environment. */
    public static final AppConfigDispatcher sentryOptions = new AppConfigDispatcher(8);
    /**
     * Set once by the constructor and never changed, so each instance keeps the same behaviour
     * behind every interface for its whole life.
     */
    public final int mode;

    public AppConfigDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public Object apply(Object object) {
        switch (this.mode) {
            case 0: {
                return ((SupportSQLiteDatabase) object).getPath();
            }
            case 1: {
                // Runs the compiled statement, and the affected row count comes back boxed, since
                // apply returns Object.
                return ((SupportSQLiteStatement) object).executeUpdateDelete();
            }
            case 3: {
                // Successful login bodies pass through; 423 and 440 become errors carrying the status code.
                Response response = (Response) object;
                if (response.isSuccessful()) {
                    Object body = response.body();
                    // A successful response whose body is null does not return here and goes on to
                    // the status-code checks below.
                    if (body != null) {
                        ResponseLogin login = (ResponseLogin) body;
                        return new SingleJust<>(login);
                    }
                }
                // The status is taken from the underlying OkHttp response; for example, a 423
                // gives an error whose message is the text "423".
                int code = response.raw().code();
                Single result;
                if (code == 423) {
                    Throwable error = new Throwable(String.valueOf(423));
                    // The error is wrapped in a SingleError with a just-callable supplier, so it
                    // reaches subscribers of the returned Single instead of being thrown from
                    // apply.
                    Callable supplier = Functions.justCallable(error);
                    result = new SingleError<>(supplier);
                } else if (code == 440) {
                    Throwable error = new Throwable(String.valueOf(440));
                    Callable supplier = Functions.justCallable(error);
                    result = new SingleError<>(supplier);
                } else {
                    // Any other code becomes an error whose message is read from response.errorBody().
                    Throwable error;
                    try {
                        // Reading the error body can fail with IOException, which is rethrown
                        // unchecked and escapes apply itself rather than reaching the Single.
                        error = new Throwable(response.errorBody().string());
                    } catch (java.io.IOException e) {
                        throw new java.io.UncheckedIOException(e);
                    }
                    Callable supplier = Functions.justCallable(error);
                    result = new SingleError<>(supplier);
                }
                return result;
            }
            case 5: {
                // Flattens the List into an Observable that emits its elements in list order; an
                // empty list gives an Observable that completes at once.
                return Observable.fromIterable((List) object);
            }
            case 6: {
                // Each item is shifted ten minutes later; with this overload of delay, an error is
                // not delayed and arrives at once.
                return ((Flowable) object).delay(10L, TimeUnit.MINUTES);
            }
            case 7: {
                return WeatherViewModel.retryHourly((Flowable) object);
            }
            case 9: {
                SQLiteDatabase database = (SQLiteDatabase) object;
                Encoding storeDefault = u4.m.u;
                // The join keeps only transport contexts that have at least one row in events, and
                // DISTINCT collapses a context with several events into one row. The cursor and
                // MapperDispatcher.selectorFourteen are passed to u4.m.C0, and its result is
                // returned as a List.
                return (List) u4.m.C0(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), MapperDispatcher.selectorFourteen);
            }
            case 10: {
                Cursor cursor = (Cursor) object;
                Encoding storeDefault = u4.m.u;
                // Reads column 0 of the next row as a Long, or 0 when no row is left, so an empty
                // result and a stored zero look the same to the caller.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            }
            default: {
                // Reached by mode 2 and by every mode not named above: it moves the cursor one row
                // and returns the boxed result, which is false once it is past the last row.
                return ((Cursor) object).moveToNext();
            }
        }
    }

    /**
     * Modes 25 to 27 each give one fixed extractor. Every other mode, including 28 and 29, gets
     * PsExtractor.
     */
    public Extractor[] createExtractors() {
        switch (this.mode) {
            case 25: {
                // Each array holds a single extractor, so only that one format is tried.
                return new Extractor[]{new FlacExtractor(0)};
            }
            case 26: {
                return new Extractor[]{new Mp3Extractor(0, -9223372036854775807L)};
            }
            case 27: {
                return new Extractor[]{new AdtsExtractor(0)};
            }
            default: {
                return new Extractor[]{new PsExtractor()};
            }
        }
    }

    @Override
    public void configure(SentryOptions sentryOptions) {
        // The cast needs the Android options type, so this callback fits only an init path that
        // passes SentryAndroidOptions; any other SentryOptions throws ClassCastException.
        SentryOptions androidOptions = (SentryAndroidOptions) sentryOptions;
        int defaultValue = ArenaApp.DEFAULT_VALUE;
        androidOptions.setDsn(sentryDsn);
        androidOptions.setEnvironment("example_production");
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.mode) {
            case 12: {
                // Three ints, each 0 when its key is absent, are passed in order to the DeviceInfo
                // constructor.
                int first = bundle.getInt(y4.m.a(0), 0);
                int second = bundle.getInt(y4.m.a(1), 0);
                int third = bundle.getInt(y4.m.a(2), 0);
                return new DeviceInfo(first, second, third);
            }
            case 13: {
                // A missing id falls back to the empty string.
                String string = bundle.getString(g0_2.a(0), "");
                Objects.requireNonNull(string);
                Bundle firstBundle = bundle.getBundle(g0_2.a(1));
                // Each nested part is optional: an absent sub-bundle gives the UNSET or EMPTY
                // constant instead of being decoded, so a bundle holding only an id still yields
                // an item.
                MediaItem.LiveConfiguration firstPart = firstBundle == null ? MediaItem.LiveConfiguration.UNSET : (MediaItem.LiveConfiguration) ((CreatorDispatcher) MediaItem.LiveConfiguration.CREATOR).d(firstBundle);
                Bundle metadataBundle = bundle.getBundle(g0_2.a(2));
                MediaMetadata metadata;
                if (metadataBundle == null) {
                    metadata = MediaMetadata.EMPTY;
                } else {
                    // MediaMetadata.CREATOR must be an instance of this class, or the cast throws
                    // ClassCastException.
                    AppConfigDispatcher creator = (AppConfigDispatcher) MediaMetadata.CREATOR;
                    metadata = (MediaMetadata) creator.fromBundle(metadataBundle);
                }
                Bundle lastBundle = bundle.getBundle(g0_2.a(3));
                MediaItem.ClippingProperties lastPart = lastBundle == null ? MediaItem.ClippingProperties.UNSET : (MediaItem.ClippingProperties) ((MapperDispatcher) MediaItem.ClippingConfiguration.CREATOR).d(lastBundle);
                // Arguments go in constructor order: id, clipping, null, live configuration,
                // metadata; the third slot is always null here.
                return new g0_2(string, lastPart, null, firstPart, metadata);
            }
            case 14: {
                h0_2.b_2 builder = new h0_2.b_2();
                builder.a = bundle.getCharSequence(h0_2.b(0));
                builder.b = bundle.getCharSequence(h0_2.b(1));
                builder.c = bundle.getCharSequence(h0_2.b(2));
                builder.d = bundle.getCharSequence(h0_2.b(3));
                builder.e = bundle.getCharSequence(h0_2.b(4));
                builder.f = bundle.getCharSequence(h0_2.b(5));
                builder.g = bundle.getCharSequence(h0_2.b(6));
                builder.h = (Uri) bundle.getParcelable(h0_2.b(7));
                // The array is cloned below so the builder never shares the Bundle's array; a
                // missing array stays null.
                byte[] byteArray = bundle.getByteArray(h0_2.b(10));
                // Presence is tested first, so an absent key leaves null instead of a read value.
                Integer integer = bundle.containsKey(h0_2.b(29)) ? a7.c_2.g(29, bundle) : null;
                builder.k = byteArray != null ? (byte[]) byteArray.clone() : null;
                builder.l = integer;
                builder.m = (Uri) bundle.getParcelable(h0_2.b(11));
                builder.x = bundle.getCharSequence(h0_2.b(22));
                builder.y = bundle.getCharSequence(h0_2.b(23));
                builder.z = bundle.getCharSequence(h0_2.b(24));
                builder.C = bundle.getCharSequence(h0_2.b(27));
                builder.D = bundle.getCharSequence(h0_2.b(28));
                builder.E = bundle.getCharSequence(h0_2.b(30));
                builder.F = bundle.getBundle(h0_2.b(1000));
                // Each rating is decoded only when its key exists and holds a non-null Bundle;
                // otherwise the builder field is left as it was.
                if (bundle.containsKey(h0_2.b(8))) {
                    Bundle ratingBundle = bundle.getBundle(h0_2.b(8));
                    if (ratingBundle != null) {
                        // Rating.CREATOR must be an instance of this class, or the cast throws
                        // ClassCastException.
                        builder.i = (Rating) ((AppConfigDispatcher) Rating.CREATOR).fromBundle(ratingBundle);
                    }
                }
                if (bundle.containsKey(h0_2.b(9))) {
                    Bundle ratingBundle = bundle.getBundle(h0_2.b(9));
                    if (ratingBundle != null) {
                        builder.j = (Rating) ((AppConfigDispatcher) Rating.CREATOR).fromBundle(ratingBundle);
                    }
                }
                // These containsKey guards keep absent keys from overwriting builder fields, so an
                // absent number stays distinct from a stored zero.
                if (bundle.containsKey(h0_2.b(12))) {
                    builder.n = a7.c_2.g(12, bundle);
                }
                if (bundle.containsKey(h0_2.b(13))) {
                    builder.o = a7.c_2.g(13, bundle);
                }
                if (bundle.containsKey(h0_2.b(14))) {
                    builder.p = a7.c_2.g(14, bundle);
                }
                if (bundle.containsKey(h0_2.b(15))) {
                    builder.q = bundle.getBoolean(h0_2.b(15));
                }
                if (bundle.containsKey(h0_2.b(16))) {
                    builder.r = a7.c_2.g(16, bundle);
                }
                if (bundle.containsKey(h0_2.b(17))) {
                    builder.s = a7.c_2.g(17, bundle);
                }
                if (bundle.containsKey(h0_2.b(18))) {
                    builder.t = a7.c_2.g(18, bundle);
                }
                if (bundle.containsKey(h0_2.b(19))) {
                    builder.u = a7.c_2.g(19, bundle);
                }
                if (bundle.containsKey(h0_2.b(20))) {
                    builder.v = a7.c_2.g(20, bundle);
                }
                if (bundle.containsKey(h0_2.b(21))) {
                    builder.w = a7.c_2.g(21, bundle);
                }
                if (bundle.containsKey(h0_2.b(25))) {
                    builder.A = a7.c_2.g(25, bundle);
                }
                if (bundle.containsKey(h0_2.b(26))) {
                    builder.B = a7.c_2.g(26, bundle);
                }
                return builder.a();
            }
            case 15: {
                Bundleable.Creator<PercentageRating> creator = PercentageRating.CREATOR;
                // Keys here are base-36 strings, "0" and "1". The type under "0" must be 1 or
                // checkArgument throws IllegalArgumentException, and a missing type reads as -1
                // and fails too.
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                float value = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                // -1.0 marks a missing value: a bundle without key "1" gives the unrated
                // PercentageRating, while {"0": 1, "1": 42.5} gives a rating of 42.5.
                return value == -1.0f ? new PercentageRating() : new PercentageRating(value);
            }
            case 16: {
                t0.b_2 empty = t0.b_2.q;
                // A missing list gives the shared t0.b_2.q value.
                ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(Integer.toString(0, 36));
                t0.b_2 result;
                if (integerArrayList == null) {
                    result = t0.b_2.q;
                } else {
                    SparseBooleanArray array = new SparseBooleanArray();
                    for (int i = 0; i < integerArrayList.size(); i++) {
                        // Each listed int becomes a true entry. append falls back to an ordinary
                        // put for keys not above the last one, so unsorted or repeated ints still
                        // leave one entry per distinct value; for example, [3, 1, 3] stores 1 and
                        // 3.
                        array.append(integerArrayList.get(i).intValue(), true);
                    }
                    a7.k_2 flags = new a7.k_2(array, null);
                    result = new t0.b_2(flags, null);
                }
                return result;
            }
            case 17: {
                Bundleable.Creator<Rating> creator = Rating.CREATOR;
                // A missing type reads as -1 and reaches the IllegalArgumentException below, as
                // does any value outside 0 to 3.
                int type = bundle.getInt(Integer.toString(0, 36), -1);
                Rating rating;
                // Type 0 goes to heart, 1 to percentage, 2 to star and 3 to thumb, and the whole
                // bundle is handed to that creator.
                if (type != 0) {
                    if (type != 1) {
                        if (type != 2) {
                            if (type != 3) {
                                String message = a5.o_2.f(31, "Unknown RatingType: ", type);
                                throw new IllegalArgumentException(message);
                            }
                            rating = (Rating) ((CreatorDispatcher) ThumbRating.CREATOR).d(bundle);
                        } else {
                            rating = (Rating) ((AppConfigDispatcher) StarRating.CREATOR).fromBundle(bundle);
                        }
                    } else {
                        rating = (Rating) ((AppConfigDispatcher) PercentageRating.CREATOR).fromBundle(bundle);
                    }
                } else {
                    rating = (Rating) ((MapperDispatcher) HeartRating.CREATOR).d(bundle);
                }
                return rating;
            }
            case 18: {
                // The stored type must be 2. A missing max reads as 5 and a missing value as -1.0,
                // which yields an unrated StarRating with that max; for example, type 2 with max
                // 10 and no value gives an unrated ten-star rating.
                Assertions.checkArgument(bundle.getInt(c1_2.a(0), -1) == 2);
                int max = bundle.getInt(c1_2.a(1), 5);
                float value = bundle.getFloat(c1_2.a(2), -1.0f);
                return value == -1.0f ? new StarRating(max) : new StarRating(max, value);
            }
            case 19: {
                ImmutableList firstItems = f1_2.a(Timeline.Window.CREATOR, u.d.G(bundle, f1_2.s(0)));
                ImmutableList secondItems = f1_2.a(Timeline.Period.CREATOR, u.d.G(bundle, f1_2.s(1)));
                int[] order = bundle.getIntArray(f1_2.s(2));
                if (order == null) {
                    // Without a stored order, use the identity order.
                    int size = firstItems.size();
                    // One slot per window, so three windows give {0, 1, 2}.
                    order = new int[size];
                    for (int i = 0; i < size; i++) {
                        order[i] = i;
                    }
                }
                return new Timeline.RemotableTimeline(firstItems, secondItems, order);
            }
            case 20: {
                Tracks empty = Tracks.EMPTY;
                Bundleable.Creator itemCreator = Tracks.Group.CREATOR;
                // The group list is read from key "0", handed with Tracks.Group.CREATOR and m0_2.t
                // to a7.a_2.b, and the returned list becomes the Tracks.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                q9.a_2 emptyList = q9.t_2.q;
                List list = a7.a_2.b(itemCreator, parcelableArrayList, m0_2.t);
                return new Tracks(list);
            }
            default: {
                // Reached by modes 11, 21, 23 and 24 and by any other unnamed mode. Each of the
                // five ints is read only when its key exists, with defaults 0, 0, 1, 1 and 0, and
                // the five go, followed by null, to the a5.d constructor.
                int n10 = bundle.containsKey(a5.d.b(0)) ? bundle.getInt(a5.d.b(0)) : 0;
                int n12 = bundle.containsKey(a5.d.b(1)) ? bundle.getInt(a5.d.b(1)) : 0;
                int n13 = bundle.containsKey(a5.d.b(2)) ? bundle.getInt(a5.d.b(2)) : 1;
                int n14 = bundle.containsKey(a5.d.b(3)) ? bundle.getInt(a5.d.b(3)) : 1;
                int n15 = bundle.containsKey(a5.d.b(4)) ? bundle.getInt(a5.d.b(4)) : 0;
                return new a5.d(n10, n12, n13, n14, n15, null);
            }
        }
    }

    @Override
    public void accept(Object object) {
        switch (this.mode) {
            case 4: {
                // Mode 4 logs the throwable's message at debug level; String.valueOf turns a null
                // message into the text "null".
                String message = ((Throwable) object).getMessage();
                SingleLiveEvent<Boolean> event = AppUtils.boolEvent;
                Log.d("**com.example**", String.valueOf(message));
                return;
            }
            default: {
                ((DrmSessionEventListener.EventDispatcher) object).drmKeysLoaded();
                return;
            }
        }
    }

    @Override
    public int f(Object object) {
        MediaCodecInfo codecInfo = (MediaCodecInfo) object;
        Pattern pattern = s5.r_2.a;
        // Returns 1 for codec names with the case-sensitive prefix "OMX.google" and 0 otherwise,
        // whatever the mode.
        return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
    }

    /**
     * The uri and map are ignored. Every mode defers to createExtractors(), which does the choosing.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        switch (this.mode) {
            case 25: {
                return createExtractors();
            }
            case 26: {
                return createExtractors();
            }
            case 27: {
                return createExtractors();
            }
            default: {
                return createExtractors();
            }
        }
    }

    @Override
    public void release() {
        int value = c5.j_2.a;
    }

    @Override
    public void invoke(Object object, FlagSet k_22) {
        AnalyticsListener listener = (AnalyticsListener) object;
    }
}
