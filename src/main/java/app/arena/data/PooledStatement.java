/*
 * Reusable query holder that records bind values in typed per-index arrays and replays them onto a
 * real program through bindTo. obtain takes the smallest pooled instance with enough capacity or
 * creates a new one, callers bind values by 1-based index, and release returns the instance to a
 * shared pool keyed by capacity. The pool is a static TreeMap guarded by its own lock, so obtain
 * and release may run on different threads.
 */
package app.arena.data;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public class PooledStatement implements SupportSQLiteQuery, SupportSQLiteProgram {
    /**
     * Keyed by capacity, so releasing two statements with the same capacity keeps only the later
     * one.
     */
    public static final TreeMap<Integer, PooledStatement> queryPool = new TreeMap<>();
    public final int capacity;
    public final long[] longArgs;
    public final double[] doubleArgs;
    public final String[] stringArgs;
    public final byte[][] blobArgs;
    public int argCount;
    public final int[] bindTypes;
    public volatile String sql;

    public PooledStatement(int size) {
        // One extra slot because SQLite bind indices start at 1; index 0 is never bound.
        int length = size + 1;
        bindTypes = new int[length];
        longArgs = new long[length];
        doubleArgs = new double[length];
        stringArgs = new String[length];
        blobArgs = new byte[length][];
        capacity = size;
    }

    public static PooledStatement obtain(String str, int bindCount) {
        PooledStatement pooledSmt = null;
        synchronized (queryPool) {
            // ceilingEntry picks the smallest capacity not below bindCount; with pooled capacities
            // 2, 5 and 9, a request for 4 takes the 5 and leaves 2 and 9. The entry is removed, so
            // two callers never share an instance.
            Map.Entry ceilingEntry = queryPool.ceilingEntry(bindCount);
            if (ceilingEntry != null) {
                queryPool.remove(ceilingEntry.getKey());
                pooledSmt = (PooledStatement) ceilingEntry.getValue();
                // Slots from earlier use are not reset here; bindTo replays indices 1 to argCount
                // with whatever type each slot currently holds.
                pooledSmt.sql = str;
                pooledSmt.argCount = bindCount;
            }
        }
        if (pooledSmt == null) {
            pooledSmt = new PooledStatement(bindCount);
            pooledSmt.sql = str;
            pooledSmt.argCount = bindCount;
        }
        return pooledSmt;
    }

    @Override
    public void bindString(int i, String str) {
        bindTypes[i] = 4;
        stringArgs[i] = str;
    }

    @Override
    public void bindNull(int i) {
        bindTypes[i] = 1;
    }

    @Override
    public void bindDouble(int i, double value) {
        bindTypes[i] = 3;
        doubleArgs[i] = value;
    }

    @Override
    public void bindTo(SupportSQLiteProgram binder) {
        // Type codes are 1 null, 2 long, 3 double, 4 string and 5 blob; a slot still at 0 binds
        // nothing.
        for (int i = 1; i <= argCount; i++) {
            int type = bindTypes[i];
            if (type == 1) {
                ((ProgramBinder) binder).bindNull(i);
            } else if (type == 2) {
                ((ProgramBinder) binder).bindLong(i, longArgs[i]);
            } else if (type == 3) {
                ((ProgramBinder) binder).bindDouble(i, doubleArgs[i]);
            } else if (type == 4) {
                ((ProgramBinder) binder).bindString(i, stringArgs[i]);
            } else if (type == 5) {
                ((ProgramBinder) binder).bindBlob(i, blobArgs[i]);
            }
        }
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindLong(int i, long value) {
        bindTypes[i] = 2;
        longArgs[i] = value;
    }

    @Override
    public void bindBlob(int i, byte[] bytes) {
        bindTypes[i] = 5;
        blobArgs[i] = bytes;
    }

    public void release() {
        synchronized (queryPool) {
            queryPool.put(capacity, this);
            // Trimming drops the largest capacities first. Example: with 16 entries, 16 - 10 = 6,
            // so the six largest keys are removed and ten remain.
            if (queryPool.size() > 15) {
                int size = queryPool.size() - 10;
                Iterator<Integer> descendingIterator = queryPool.descendingKeySet().iterator();
                while (true) {
                    int i = size - 1;
                    if (size <= 0) {
                        break;
                    }
                    descendingIterator.next();
                    descendingIterator.remove();
                    size = i;
                }
            }
        }
    }

    @Override
    public void close() {
    }

    @Override
    public int getArgCount() {
        return argCount;
    }

    @Override
    public void clearBindings() {
        // Resets every slot to type 1, so a replay binds nulls; long and double values stay in
        // place but are ignored until rebound.
        java.util.Arrays.fill(bindTypes, 1);
        java.util.Arrays.fill(stringArgs, null);
        java.util.Arrays.fill(blobArgs, null);
        sql = null;
    }
}
