package app.main.listeners;

import com.obrizo.tv.screens.main.MainActivity;

/** KeyRightRunnable under the name the menu uses: moves focus into the settings section. */
public final class SettingsFocusTask implements Runnable {
    public final KeyRightRunnable task;

    public SettingsFocusTask(MainActivity activity, int kind) {
        this.task = new KeyRightRunnable(activity, kind);
    }

    @Override
    public void run() {
        task.run();
    }
}
