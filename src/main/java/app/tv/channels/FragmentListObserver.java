package app.tv.channels;

import androidx.lifecycle.Observer;

/** ListObserver under the name the by-country fragment uses for it. */
public final class FragmentListObserver implements Observer {
    public final ListObserver observer;

    public FragmentListObserver(InternetChannelsByCountryFragment fragment, int kind) {
        this.observer = new ListObserver(fragment, kind);
    }

    @Override
    public void onChanged(Object value) {
        observer.onChanged(value);
    }
}
