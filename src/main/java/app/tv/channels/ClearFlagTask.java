/*
 * RxJava action that runs a task and then clears one Boolean flag on a screen object. kind chooses
 * the screen and flag list: 0 clears rowLoaded on InternetChannelsByCountryFragment, 1 clears
 * loadedFlags on AddInternetChannelsFragment, and any other value clears selectedFlags on
 * MainActivity. index selects which entry is set to false.
 */
package app.tv.channels;

import app.channels.ui.AddInternetChannelsFragment;
import io.reactivex.functions.Action;

import com.obrizo.tv.screens.main.MainActivity;

import java.util.Objects;

public final class ClearFlagTask implements Action {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;
    public final Runnable task;
    public final int index;

    public ClearFlagTask(Object obj, Runnable runnable, int flagIndex, int taskKind) {
        kind = taskKind;
        target = obj;
        task = runnable;
        index = flagIndex;
    }

    @Override
    public final void run() {
        // The target is cast according to kind, so a target that does not match its kind throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                InternetChannelsByCountryFragment internetChannelsByCountryFragment = (InternetChannelsByCountryFragment) target;
                Runnable runnable = task;
                int i = index;
                int initialValue = InternetChannelsByCountryFragment.INITIAL_ROW;
                Objects.requireNonNull(internetChannelsByCountryFragment);
                // The task runs before the flag is cleared; if it throws, the flag stays true.
                runnable.run();
                // Clearing rowLoaded releases the right-key block that reads this index: entry 0
                // gates country cards in DpadKeyHandler, and entry 1 gates channel cards in
                // KeyHandler.
                internetChannelsByCountryFragment.rowLoaded.set(i, false);
                return;
            }
            case 1: {
                AddInternetChannelsFragment addInternetChannelsFragment = (AddInternetChannelsFragment) target;
                Runnable runnable = task;
                int i = index;
                int initialValue = AddInternetChannelsFragment.DEFAULT_FLAG;
                Objects.requireNonNull(addInternetChannelsFragment);
                runnable.run();
                addInternetChannelsFragment.loadedFlags.set(i, false);
                return;
            }
            default: {
                MainActivity mainActivity = (MainActivity) target;
                Runnable runnable = task;
                int i = index;
                int initialValue = MainActivity.INITIAL_FLAG;
                Objects.requireNonNull(mainActivity);
                runnable.run();
                mainActivity.selectedFlags.set(i, false);
                return;
            }
        }
    }
}
