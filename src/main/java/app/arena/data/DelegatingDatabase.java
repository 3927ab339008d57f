package app.arena.data;

import java.util.ArrayList;
import java.util.Objects;

public final class DelegatingDatabase
        implements g1.b_2,
                   DelegateHolder {
    public g1.b_2 delegate;
    public Transaction transaction;

    // Not supported: always fails with a NullPointerException.
    @Override
    public void close() {
        // A null transaction fails here. A non-null one reaches throw null, so both paths end in
        // NullPointerException.
        Objects.requireNonNull(transaction);
        throw null;
    }

    @Override
    public g1.b_2 getDelegate() {
        return delegate;
    }

    @Override
    public String getDatabaseName() {
        // Name and logging setting go straight to delegate. A null delegate throws
        // NullPointerException.
        return delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean z) {
        delegate.setWriteAheadLoggingEnabled(z);
    }

    // Not supported: always fails with a NullPointerException.
    @Override
    public g1.a_2 t0() {
        Objects.requireNonNull(transaction);
        throw null;
    }

    public static class Bindings
            implements g1.e_2 {
        public ArrayList<Object> bindArgs;
        public String sql;
    }

    public static final class Transaction
            implements g1.a_2 {
    }
}
