package app.main.listeners;

import com.obrizo.tv.screens.main.MainActivity;

/** MainActivityRunnable under the name the menu uses: moves focus into the search section. */
public final class SearchFocusTask implements Runnable {
    public final MainActivityRunnable task;

    public SearchFocusTask(MainActivity activity, int kind) {
        this.task = new MainActivityRunnable(activity, kind);
    }

    @Override
    public void run() {
        task.run();
    }
}
