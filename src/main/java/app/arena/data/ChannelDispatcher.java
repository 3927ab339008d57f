package app.arena.data;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.obrizo.tv.ArenaApp;

import d6.e0_2;

import app.ui2.AppUtils;
import app.ui2.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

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
        implements l.a_2, m8.f_2, m8.d, yd.b_2, yd.c_2, u4.m.b_2, y4.g_2.a_2, a7.p_2.a_2, g5.k_2, y5.g_2.a_2 {
    /**
     * Instances hold no state but selector. Unlisted selectors fall to each method's default
     * branch.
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
    public final int selector;

    public ChannelDispatcher(int n) {
        this.selector = n;
    }

    @Override
    public Object apply(Object object) {
        switch (this.selector) {
            case 0: {
                g1.a_2 database = (g1.a_2) object;
                // Mode 0 returns null whatever the argument.
                return null;
            }
            case 1:
                return ((g1.a_2) object).t();
            case 2:
                return ((g1.a_2) object).d0();
            case 6: {
                vd.j_2 single = (vd.j_2) object;
                TimeUnit unit = TimeUnit.HOURS;
                // A null single, unit or scheduler fails here with NullPointerException, before
                // he.d is built.
                Objects.requireNonNull(single);
                vd.m scheduler = se.a_2.b;
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                return new he.d<>(single, 1L, unit, scheduler, false);
            }
            case 7:
                // Modes 7 and 8 both pass 10 minutes.
                return ((vd.d) object).e(10L, TimeUnit.MINUTES);
            case 8:
                return ((vd.d) object).e(10L, TimeUnit.MINUTES);
            case 9:
                return vd.j_2.h((List) object);
            case 11:
                return vd.j_2.h((List) object);
            case 12:
                return (List) object;
            case 14: {
                Cursor cursor = (Cursor) object;
                k4.b_2 ignoredValue = u4.m.u;
                ArrayList list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    n4.q_2.a_2 builder = n4.q_2.a();
                    builder.b(cursor.getString(1));
                    builder.c(x4.a_2.b(cursor.getInt(2)));
                    String encoded = cursor.getString(3);
                    // Column 3 holds Base64 text decoded with flags 0. A null column leaves the
                    // bytes null. Column 0 is not read.
                    byte[] decoded = encoded == null ? null : Base64.decode(encoded, 0);
                    n4.i_2.b_2 concreteBuilder = (n4.i_2.b_2) builder;
                    concreteBuilder.b = decoded;
                    list.add(concreteBuilder.a());
                }
                return list;
            }
            default: {
                Cursor cursor = (Cursor) object;
                k4.b_2 ignoredValue = u4.m.u;
                // Returns column 0 of the first row as a Long, or null for an empty cursor.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
            }
        }
    }

    @Override
    public void c(Object object) {
        Void result = (Void) object;
        int ignored = ArenaApp.state;
        SingleLiveEvent<Boolean> event = AppUtils.boolEvent;
        Log.d("**com.arena**", "advertising");
    }

    @Override
    public y4.g_2 d(Bundle bundle) {
        // Every branch runs inside this try, so any throwable leaves through sneakyThrow
        // unchanged.
        try {
            switch (this.selector) {
                case 16:
                    return new y4.n_2(bundle);
                case 19:
                    q7.a_2.h(bundle.getInt(d0_2.a(0), -1) == 0);
                    return bundle.getBoolean(d0_2.a(1), false) ? new d0_2(bundle.getBoolean(d0_2.a(2), false))
                            : new d0_2();
                case 20: {
                    y4.g_2.a_2<g0_2.d> ignoredCreator = g0_2.c_2.u;
                    g0_2.c_2.a_2 builder = new g0_2.c_2.a_2();
                    long field0 = bundle.getLong(g0_2.c_2.a(0), 0L);
                    // field0 defaults to 0 when absent. The expression is true only for zero or
                    // above.
                    q7.a_2.h(field0 >= 0L);
                    builder.a = field0;
                    long field1 = bundle.getLong(g0_2.c_2.a(1), Long.MIN_VALUE);
                    // The expression is true only when field1 is Long.MIN_VALUE, the value read
                    // when the key is absent, or is zero or above.
                    q7.a_2.h(!(field1 != Long.MIN_VALUE && field1 < 0L));
                    builder.b = field1;
                    builder.c = bundle.getBoolean(g0_2.c_2.a(2), false);
                    builder.d = bundle.getBoolean(g0_2.c_2.a(3), false);
                    builder.e = bundle.getBoolean(g0_2.c_2.a(4), false);
                    return builder.a();
                }
                case 21:
                    return new q0_2(bundle);
                case 22: {
                    int field0 = bundle.getInt(f1_2.b_2.h(0), 0);
                    long field1 = bundle.getLong(f1_2.b_2.h(1), -9223372036854775807L);
                    long field2 = bundle.getLong(f1_2.b_2.h(2), 0L);
                    boolean field3 = bundle.getBoolean(f1_2.b_2.h(3));
                    Bundle nested4 = bundle.getBundle(f1_2.b_2.h(4));
                    // A missing nested bundle falls back to e6.b_2.v.
                    e6.b_2 item4 = nested4 != null ? (e6.b_2) ((e6.a_2) e6.b_2.x).d(nested4) : e6.b_2.v;
                    f1_2.b_2 result = new f1_2.b_2();
                    result.i(null, null, field0, field1, field2, item4, field3);
                    return result;
                }
                default: {
                    y4.g_2.a_2<g1_2.a_2> ignoredCreator = g1_2.a_2.t;
                    e0_2 item0 = a7.a_2.c(e0_2.t, bundle.getBundle(g1_2.a_2.a(0)));
                    // Key 0 must hold a bundle that yields an item, because item0.p sizes the
                    // arrays below. A null item throws NullPointerException.
                    Objects.requireNonNull(item0);
                    // The fallback arrays have item0.p slots, zero-filled or all false.
                    int[] field1 = p9.f_2.a(bundle.getIntArray(g1_2.a_2.a(1)), new int[item0.p]);
                    int field2 = bundle.getInt(g1_2.a_2.a(2), -1);
                    boolean[] field3 = p9.f_2.a(bundle.getBooleanArray(g1_2.a_2.a(3)), new boolean[item0.p]);
                    return new g1_2.a_2(item0, field1, field2, field3);
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. The throw keyword only satisfies the compiler's need for
            // a terminating statement.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void e(Object object) {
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
                // Mode 10 drops the throwable without logging.
                return;
            }
            default: {
                Throwable throwable = (Throwable) object;
                String message = a7.c_2.p("channelsGet ").append(throwable.getMessage()).toString();
                SingleLiveEvent<Boolean> event = AppUtils.boolEvent;
                Log.d("**com.arena**", message);
                return;
            }
        }
    }

    public g5.h_2[] createDefaultExtractors() {
        switch (this.selector) {
            case 24:
                return new g5.h_2[]{new h5.a_2(0)};
            case 25:
                return new g5.h_2[]{new j5.b_2()};
            case 26:
                return new g5.h_2[]{new l5.d(0)};
            case 28:
                return new g5.h_2[]{new n5.g_2(0)};
            default:
                return new g5.h_2[]{new o5.c_2()};
        }
    }

    @Override
    public g5.h_2[] h(Uri uri, Map map) {
        switch (this.selector) {
            case 24:
                return this.createDefaultExtractors();
            case 25:
                return this.createDefaultExtractors();
            case 26:
                return this.createDefaultExtractors();
            case 28:
                return this.createDefaultExtractors();
            default:
                return this.createDefaultExtractors();
        }
    }

    @Override
    public void p(m8.i_2 task) {
        // Only the logged text depends on the task result.
        if (task.p()) {
            SingleLiveEvent<Boolean> event = AppUtils.boolEvent;
            Log.d("**com.arena**", "test subsrcied topic");
        } else {
            SingleLiveEvent<Boolean> event = AppUtils.boolEvent;
            Log.d("**com.arena**", "test failed topic");
        }
    }

    @Override
    public void a(Object object) {
        switch (this.selector) {
            // Mode 17 calls O(). Every other mode calls N().
            case 17:
                ((t0.d) object).O();
                return;
            default:
                ((t0.d) object).N();
                return;
        }
    }

    @Override
    public boolean b(int n, int n2, int n3, int n4, int n5) {
        y5.g_2.a_2 ignoredPredicate = m5.d.u;
        // Returns true when (n2, n3, n4) is (67, 79, 77) and n5 is 77, or (77, 76, 76) and n5 is
        // 84. When n is 2, n5 is not checked. So b(0, 67, 79, 77, 77) and b(2, 67, 79, 77, 0) are
        // true, but b(0, 67, 79, 77, 0) is false.
        return n2 == 67 && n3 == 79 && n4 == 77 && (n5 == 77 || n == 2)
                || n2 == 77 && n3 == 76 && n4 == 76 && (n5 == 84 || n == 2);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, is thrown as is and
        // never wrapped.
        throw (T) thrown;
    }
}
