/*
 * Bundles many unrelated callbacks into one class: one int chosen at construction steers each
 * interface method through a switch. That lets the same object act as a database or RxJava
 * function, a task listener, an error consumer, an ExoPlayer bundle creator, a listener event, an
 * extractor factory or an ID3 frame predicate. The shared static instances are built once at class
 * load and hold nothing but that int, so each behaves the same wherever it is passed. onSuccess,
 * onComplete and evaluate ignore the selector and act identically on every instance. A selector
 * with no matching case takes each method's default branch.
 */
package app.arena.data;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.obrizo.tv.ArenaApp;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.gms.tasks.Task;
import com.google.common.base.MoreObjects;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.ui2.AppUtils;
import app.ui2.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.observable.ObservableDelay;
import io.reactivex.schedulers.Schedulers;

import y4.d0_2;
import y4.f1_2;
import y4.g0_2;
import y4.g1_2;
import y4.q0_2;
import y4.t0;

/**
 * Shared implementation of many small callbacks; {@code selector} selects the behaviour.
 */
public final class ChannelDispatcher
        implements androidx.arch.core.util.Function, com.google.android.gms.tasks.OnSuccessListener, com.google.android.gms.tasks.OnCompleteListener, io.reactivex.functions.Consumer, io.reactivex.functions.Function, u4.m.b_2, Bundleable.Creator, com.google.android.exoplayer2.util.ListenerSet.Event, com.google.android.exoplayer2.extractor.ExtractorsFactory, Id3Decoder.FramePredicate {
    /**
     * Each constant fixes one selector. For example, selectorTwentyFive yields an FLV extractor
     * when used as an extractor factory, but reaches the default cursor branch when used as an
     * apply function.
     */
    public static final ChannelDispatcher selectorZero = new ChannelDispatcher(0);
    public static final ChannelDispatcher selectorTwo = new ChannelDispatcher(2);
    public static final ChannelDispatcher selectorFour = new ChannelDispatcher(4);
    public static final ChannelDispatcher selectorFive = new ChannelDispatcher(5);
    public static final ChannelDispatcher selectorSix = new ChannelDispatcher(6);
    public static final ChannelDispatcher selectorSeven = new ChannelDispatcher(7);
    public static final ChannelDispatcher selectorEight = new ChannelDispatcher(8);
    public static final ChannelDispatcher selectorNine = new ChannelDispatcher(9);
    public static final ChannelDispatcher selectorTen = new ChannelDispatcher(10);
    public static final ChannelDispatcher selectorEleven = new ChannelDispatcher(11);
    public static final ChannelDispatcher selectorTwelve = new ChannelDispatcher(12);
    public static final ChannelDispatcher selectorThirteen = new ChannelDispatcher(13);
    public static final ChannelDispatcher selectorFourteen = new ChannelDispatcher(14);
    public static final ChannelDispatcher selectorFifteen = new ChannelDispatcher(15);
    public static final ChannelDispatcher selectorSixteen = new ChannelDispatcher(16);
    public static final ChannelDispatcher selectorSeventeen = new ChannelDispatcher(17);
    public static final ChannelDispatcher selectorEighteen = new ChannelDispatcher(18);
    public static final ChannelDispatcher selectorNineteen = new ChannelDispatcher(19);
    public static final ChannelDispatcher selectorTwenty = new ChannelDispatcher(20);
    public static final ChannelDispatcher selectorTwentyOne = new ChannelDispatcher(21);
    public static final ChannelDispatcher selectorTwentyTwo = new ChannelDispatcher(22);
    public static final ChannelDispatcher selectorTwentyThree = new ChannelDispatcher(23);
    public static final ChannelDispatcher selectorTwentyFive = new ChannelDispatcher(25);
    public static final ChannelDispatcher selectorTwentySeven = new ChannelDispatcher(27);
    public static final ChannelDispatcher selectorTwentyEight = new ChannelDispatcher(28);
    public static final ChannelDispatcher selectorTwentyNine = new ChannelDispatcher(29);
    /** Selector 5: logs a failed save of the local channels. */
    public static final ChannelDispatcher errorConsumer = selectorFive;
    /**
     * Every switch reads this value, and it never changes after construction; any value without
     * its own case takes the default branch.
     */
    public final int selector;

    public ChannelDispatcher(int n) {
        this.selector = n;
    }

    /**
     * One body satisfies both the androidx.arch and RxJava Function interfaces, since each
     * declares apply(Object). The argument is cast to the type its branch expects, so a wrong type
     * throws ClassCastException. Selectors without their own case, such as 4 or 13, treat the
     * argument as a Cursor in the default branch.
     */
    @Override
    public Object apply(Object object) {
        switch (this.selector) {
            case 0: {
                SupportSQLiteDatabase database = (SupportSQLiteDatabase) object;
                return null;
            }
            case 1:
                // Boxed to Boolean for the Object return.
                return ((SupportSQLiteDatabase) object).inTransaction();
            case 2:
                return ((SupportSQLiteDatabase) object).getAttachedDbs();
            // Shifts each emission of the given Observable by one hour on the computation
            // scheduler; with delayError false, an error is passed on without waiting the hour.
            case 6: {
                Observable single = (Observable) object;
                TimeUnit unit = TimeUnit.HOURS;
                // A null single, unit or scheduler fails here with NullPointerException, before
                // ObservableDelay is built.
                Objects.requireNonNull(single);
                Scheduler scheduler = Schedulers.computation();
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                return new ObservableDelay<>(single, 1L, unit, scheduler, false);
            }
            // Selectors 7 and 8 behave the same: each item is held for ten minutes on the
            // computation scheduler, which Flowable.delay uses when none is given.
            case 7:
                return ((Flowable) object).delay(10L, TimeUnit.MINUTES);
            case 8:
                return ((Flowable) object).delay(10L, TimeUnit.MINUTES);
            // Selectors 9 and 11 emit each list element in order and then complete; an empty list
            // completes at once.
            case 9:
                return Observable.fromIterable((List) object);
            case 11:
                return Observable.fromIterable((List) object);
            // Passes the list through unchanged, only checking its type.
            case 12:
                return (List) object;
            // Builds one transport context per remaining row, reading from the cursor's current
            // position onward; column 0 is not read.
            case 14: {
                Cursor cursor = (Cursor) object;
                Encoding ignoredValue = u4.m.u;
                ArrayList list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    TransportContext.Builder builder = TransportContext.builder();
                    // Column 1 is the backend name, and column 2 is an int turned into a priority
                    // by PriorityMapping.
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                    String encoded = cursor.getString(3);
                    // Column 3 holds Base64 text decoded with default flags. A null column stays
                    // null, and text that is not valid Base64 makes Base64.decode throw
                    // IllegalArgumentException.
                    byte[] decoded = encoded == null ? null : Base64.decode(encoded, 0);
                    // The cast assumes TransportContext.builder() returns n4.i_2.b_2. The decoded
                    // bytes go into its field b, and a() yields the list element.
                    n4.i_2.b_2 concreteBuilder = (n4.i_2.b_2) builder;
                    concreteBuilder.b = decoded;
                    list.add(concreteBuilder.a());
                }
                // A cursor with no rows left gives an empty list, not null.
                return list;
            }
            // Reads column 0 of the next row as a Long. Example: a cursor positioned before a
            // first row that holds 42 returns 42L; a cursor with no further row returns null.
            default: {
                Cursor cursor = (Cursor) object;
                Encoding ignoredValue = u4.m.u;
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
            }
        }
    }

    /**
     * Ignores the result and the selector and always writes the same debug line. Void has no
     * instances, so only null passes the cast; any other object throws ClassCastException.
     */
    @Override
    public void onSuccess(Object object) {
        Void result = (Void) object;
        int ignored = ArenaApp.state;
        SingleLiveEvent<Boolean> event = AppUtils.boolEvent;
        Log.d("**com.arena**", "advertising");
    }

    /**
     * Every branch runs inside the try, so any exception, checked or not, leaves through
     * sneakyThrow unchanged. A failed Assertions.checkArgument surfaces as
     * IllegalArgumentException.
     */
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        try {
            switch (this.selector) {
                case 16:
                    return new y4.n_2(bundle);
                case 19:
                    // Key 0 must hold the int 0; a missing key reads -1 and fails the check.
                    // Example: key 1 true with key 2 true gives HeartRating(true), while key 1
                    // absent gives the no-argument HeartRating.
                    Assertions.checkArgument(bundle.getInt(d0_2.a(0), -1) == 0);
                    return bundle.getBoolean(d0_2.a(1), false) ? new HeartRating(bundle.getBoolean(d0_2.a(2), false))
                            : new HeartRating();
                case 20: {
                    Bundleable.Creator<MediaItem.ClippingProperties> ignoredCreator = MediaItem.ClippingConfiguration.CREATOR;
                    g0_2.c_2.a_2 builder = new g0_2.c_2.a_2();
                    // Key 0 defaults to 0 and must not be negative.
                    long field0 = bundle.getLong(g0_2.c_2.a(0), 0L);
                    Assertions.checkArgument(field0 >= 0L);
                    builder.a = field0;
                    // Key 1 defaults to Long.MIN_VALUE, which is let through as is. Any other
                    // negative value, such as -5, fails the check, while 0 or more passes.
                    long field1 = bundle.getLong(g0_2.c_2.a(1), Long.MIN_VALUE);
                    Assertions.checkArgument(!(field1 != Long.MIN_VALUE && field1 < 0L));
                    builder.b = field1;
                    builder.c = bundle.getBoolean(g0_2.c_2.a(2), false);
                    builder.d = bundle.getBoolean(g0_2.c_2.a(3), false);
                    builder.e = bundle.getBoolean(g0_2.c_2.a(4), false);
                    return builder.a();
                }
                case 21:
                    return new q0_2(bundle);
                case 22: {
                    // Missing keys read as 0, the large negative fallback, 0 and false, in that
                    // order.
                    int field0 = bundle.getInt(f1_2.b_2.h(0), 0);
                    long field1 = bundle.getLong(f1_2.b_2.h(1), -9223372036854775807L);
                    long field2 = bundle.getLong(f1_2.b_2.h(2), 0L);
                    boolean field3 = bundle.getBoolean(f1_2.b_2.h(3));
                    Bundle nested4 = bundle.getBundle(f1_2.b_2.h(4));
                    // A missing nested bundle falls back to AdPlaybackState.NONE.
                    AdPlaybackState item4 = nested4 != null ? (AdPlaybackState) ((e6.a_2) AdPlaybackState.CREATOR).d(nested4) : AdPlaybackState.NONE;
                    // The period is built with null identifiers, so it carries only the values
                    // read from the bundle.
                    Timeline.Period result = new Timeline.Period();
                    result.set(null, null, field0, field1, field2, item4, field3);
                    return result;
                }
                default: {
                    Bundleable.Creator<g1_2.a_2> ignoredCreator = g1_2.a_2.t;
                    // Reached by every selector without a case above, such as 23 or 29. Key 2
                    // below defaults to -1.
                    TrackGroup item0 = a7.a_2.c(TrackGroup.CREATOR, bundle.getBundle(g1_2.a_2.a(0)));
                    // Key 0 must hold a bundle that yields an item, because item0.length sizes the
                    // arrays below. A null item throws NullPointerException.
                    Objects.requireNonNull(item0);
                    // The fallback arrays have item0.length slots, zero-filled or all false.
                    int[] field1 = MoreObjects.firstNonNull(bundle.getIntArray(g1_2.a_2.a(1)), new int[item0.length]);
                    int field2 = bundle.getInt(g1_2.a_2.a(2), -1);
                    boolean[] field3 = MoreObjects.firstNonNull(bundle.getBooleanArray(g1_2.a_2.a(3)), new boolean[item0.length]);
                    return new g1_2.a_2(item0, field1, field2, field3);
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void accept(Object object) {
        switch (this.selector) {
            case 5: {
                Throwable throwable = (Throwable) object;
                SingleLiveEvent<Boolean> event = AppUtils.boolEvent;
                Log.d("**com.arena**", "channelsSaved error");
                throwable.printStackTrace();
                return;
            }
            case 10: {
                Throwable throwable = (Throwable) object;
                return;
            }
            default: {
                Throwable throwable = (Throwable) object;
                // The throwable's message follows the fixed channelsGet prefix in the logged line.
                String message = a7.c_2.p("channelsGet ").append(throwable.getMessage()).toString();
                SingleLiveEvent<Boolean> event = AppUtils.boolEvent;
                Log.d("**com.arena**", message);
                return;
            }
        }
    }

    /**
     * Each call returns a new one-element array holding a fresh extractor, so no extractor is
     * shared between calls. A flags value of 0 sets none of the extractor's optional flags.
     * Selectors other than 24, 25, 26 and 28, such as 27 or 29, get an Ogg extractor.
     */
    public Extractor[] createExtractors() {
        switch (this.selector) {
            case 24:
                return new Extractor[]{new AmrExtractor(0)};
            case 25:
                return new Extractor[]{new FlvExtractor()};
            case 26:
                return new Extractor[]{new MatroskaExtractor(0)};
            case 28:
                return new Extractor[]{new Mp4Extractor(0)};
            default:
                return new Extractor[]{new OggExtractor()};
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        switch (this.selector) {
            case 24:
                return this.createExtractors();
            case 25:
                return this.createExtractors();
            case 26:
                return this.createExtractors();
            case 28:
                return this.createExtractors();
            default:
                return this.createExtractors();
        }
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            SingleLiveEvent<Boolean> event = AppUtils.boolEvent;
            Log.d("**com.arena**", "test subsrcied topic");
        } else {
            SingleLiveEvent<Boolean> event = AppUtils.boolEvent;
            Log.d("**com.arena**", "test failed topic");
        }
    }

    @Override
    public void invoke(Object object) {
        switch (this.selector) {
            // Mode 17 calls onRenderedFirstFrame(). Every other mode calls N().
            case 17:
                ((Player.Listener) object).onRenderedFirstFrame();
                return;
            default:
                ((t0.d) object).N();
                return;
        }
    }

    @Override
    public boolean evaluate(int n, int n2, int n3, int n4, int n5) {
        Id3Decoder.FramePredicate ignoredPredicate = m5.d.u;
        return n2 == 67 && n3 == 79 && n4 == 77 && (n5 == 77 || n == 2)
                || n2 == 77 && n3 == 76 && n4 == 76 && (n5 == 84 || n == 2);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast cannot fail at run time, so the given throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw in front of the
        // call, but the method never returns.
        throw (T) thrown;
    }
}
