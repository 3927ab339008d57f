/*
 * Reusable RxJava Actions, one shared instance per kind. Kind 0 writes a debug log of
 * languageSaved and is the completion callback ChannelRepository.saveLanguage uses. Kinds 1 and 5
 * do nothing, and kinds 2, 3, 4 and any other value read a static field from one screen class into
 * a local. mainTask, idleTaskTwo and stubTask are the same objects as MAIN_IDLE, IDLE and
 * INTERNET_CHANNELS_IDLE.
 */
package app.tv.data;

import android.util.Log;

import app.channels.ui.AddInternetChannelsFragment;
import app.tv.channels.InternetChannelsByCountryFragment;
import app.ui2.AppUtils;
import app.ui2.SingleLiveEvent;

import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.player.PlayerFragment;

import io.reactivex.functions.Action;

public final class FixedTask implements Action {
    public static final FixedTask LANGUAGE_SAVED = new FixedTask(0);
    public static final FixedTask IDLE = new FixedTask(1);
    public static final FixedTask INTERNET_CHANNELS_IDLE = new FixedTask(2);
    public static final FixedTask ADD_INTERNET_CHANNELS_IDLE = new FixedTask(3);
    public static final FixedTask MAIN_IDLE = new FixedTask(4);
    public static final FixedTask NO_OP = new FixedTask(5);
    public static final FixedTask PLAYER_IDLE = new FixedTask(6);
    /** The names MainActivity, the movie search and the internet channels screen delay on. */
    public static final FixedTask mainTask = MAIN_IDLE;
    public static final FixedTask idleTaskTwo = IDLE;
    public static final FixedTask stubTask = INTERNET_CHANNELS_IDLE;
    public final int kind;

    public FixedTask(int i) {
        this.kind = i;
    }

    // Most variants only touch a static field of their owner class and otherwise do nothing.
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SingleLiveEvent<Boolean> boolEvent = AppUtils.boolEvent;
                Log.d("**com.arena**", "languageSaved");
                break;
            case 1:
            case 5:
                break;
            case 2:
                int DEFAULT_ROW = InternetChannelsByCountryFragment.INITIAL_ROW;
                break;
            case 3:
                int DEFAULT_FLAG = AddInternetChannelsFragment.DEFAULT_FLAG;
                break;
            case 4:
                int INITIAL_FLAG = MainActivity.INITIAL_FLAG;
                break;
            default:
                // Kind 6, PLAYER_IDLE, lands here, as would any kind above 6 or below 0.
                int DEFAULT_INDEX = PlayerFragment.DEFAULT_INDEX;
                break;
        }
    }
}
