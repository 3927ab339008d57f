package app.viewmodel;

import io.reactivex.functions.Action;

/** A no-op action used as the source of a timer (PlayerObservers delays on it). */
public final class ViewModelActions implements Action {
    public static final ViewModelActions TIMER_ACTION = new ViewModelActions();

    @Override
    public void run() {
    }
}
