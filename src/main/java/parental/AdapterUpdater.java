package parental;

import androidx.lifecycle.Observer;

import app.adapters.BindingListAdapter;

import java.util.List;

/**
 * Shows each new list in the captured adapter (merged lambda, kind 0).
 */
public final class AdapterUpdater implements Observer {

    public final BindingListAdapter adapter;
    public final int kind;

    public AdapterUpdater(BindingListAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        adapter.setItems((List) o);
    }
}
