package observers;

import androidx.lifecycle.Observer;

import app.adapters.BindingListAdapter;

import java.util.List;

/**
 * Shows each new list (the player's EPG entries) in the captured adapter (merged lambda, kind 1).
 */
public final class ListObserver implements Observer {

    public final BindingListAdapter adapter;
    public final int kind;

    public ListObserver(BindingListAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        adapter.setItems((List) o);
    }
}
