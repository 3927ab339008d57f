package app.main.listeners;

import com.obrizo.tv.screens.main.MainActivity;

/** Key handling of the rows of the inner content column at index. */
public class ColumnScrollListener extends FocusTrackingListener {
    public ColumnScrollListener(MainActivity activity, int index) {
        super(activity, index);
    }
}
