package app.callbacks;

import app.arena.data.n_2;

import java.util.Set;

public class LocaleChangeCallback extends n_2.c_2 {

    public final vd.e_2 policy;

    public LocaleChangeCallback(String[] tables, vd.e_2 policy) {
        super(tables);
        this.policy = policy;
    }

    @Override
    public void a(Set<String> tables) {
        // The changed table names are ignored; only the fact of a change matters.
        if (!((ee.c_2.a_2) policy).c()) {
            policy.d(Sentinel.LOCK);
        }
    }
}
