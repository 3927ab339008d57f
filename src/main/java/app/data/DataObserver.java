package app.data;

import androidx.lifecycle.Observer;

import app.radio.RadioFragment;

/**
 * The selected radio became a favourite (merged lambda, kind 10): both favourite flags of it are
 * set, the counterpart of the removal handled by CallbackDispatcher kind 15.
 */
public final class DataObserver implements Observer {

    public final RadioFragment fragment;
    public final int kind;

    public DataObserver(RadioFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        fragment.selectedRadio.favorite = true;
        fragment.selectedRadio.isFavorite.set(true);
    }
}
