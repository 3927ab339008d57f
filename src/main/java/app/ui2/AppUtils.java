/*
 * Static helpers shared by the TV screens. They cover D-pad key tests, app-wide SingleLiveEvent
 * channels, error text taken from server JSON, Wi-Fi MAC lookup, selection alpha and keyboard
 * handling, Sentry reports of playback errors, and checks for voice search and picture-in-picture
 * support. The event fields are static, so every screen that observes one shares the same instance
 * and its single pending flag. Several methods are thin aliases that forward to another helper
 * under a second name.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.obrizo.tv.models.model.Error;
import com.obrizo.tv.models.model.InfoModel;
import com.google.gson.Gson;
import com.iliria.tv.R;

import io.sentry.SentryEvent;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.google.android.exoplayer2.PlaybackException;
import com.obrizo.tv.screens.main.MainActivity;

public class AppUtils {

    public static SingleLiveEvent<Boolean> boolEvent = new SingleLiveEvent<>();
    public static SingleLiveEvent<InfoModel> infoEvent = new SingleLiveEvent<>();
    /**
     * A separate instance from infoEvent, so values set on one never reach observers of the other.
     */
    public static SingleLiveEvent<InfoModel> infoEventAlt = new SingleLiveEvent<>();
    /** boolEvent under the name Epg reads. */
    public static SingleLiveEvent<Boolean> booleanEvents = boolEvent;
    /** boolEvent under the names TvActivity and DeferredCategoryAction read. */
    public static SingleLiveEvent<Boolean> channelsSaved = boolEvent;
    /**
     * stateEvent, booleanEvents and channelsSaved are the same object as boolEvent, so a value set
     * through any of the four names reaches observers registered through any other; because
     * SingleLiveEvent keeps one pending flag, only the first wrapper notified after a set forwards
     * it.
     */
    public static SingleLiveEvent<Boolean> stateEvent = boolEvent;
    /** Set to true once the player's welcome box is dismissed. */
    public static SingleLiveEvent<Boolean> welcomeBoxDismissed = new SingleLiveEvent<>();

    public static boolean isDpadCenterKey(int keyCode) {
        // Keys are matched by exact key code, so keyboard Enter or a gamepad button, which have
        // other codes, do not count as centre.
        return keyCode == KeyEvent.KEYCODE_DPAD_CENTER;
    }

    public static boolean isDpadLeftKey(int keyCode){
        return keyCode == KeyEvent.KEYCODE_DPAD_LEFT;
    }
    public static boolean isDpadRightKey(int keyCode){
        return keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;
    }

    public static boolean isRightKey(int keyCode) {
        return isDpadRightKey(keyCode);
    }

    /** The OK (D-pad centre) key. */
    public static boolean isEnterKey(int keyCode) {
        return isDpadCenterKey(keyCode);
    }

    public static boolean isDpadDownKey(int keyCode){
        return keyCode == KeyEvent.KEYCODE_DPAD_DOWN;
    }

    public static boolean isDpadUpKey(int keyCode){
        return keyCode == KeyEvent.KEYCODE_DPAD_UP;
    }

    /**
     * beginDelayedTransition records the layout's current state, so constraint or visibility
     * changes made right after this call animate over 250 ms; changes made before it do not.
     */
    public static void animateLayoutChanges(ConstraintLayout layout) {
        TransitionSet changeBounds = new AutoTransition();
        changeBounds.setDuration(250L);
        TransitionManager.beginDelayedTransition(layout, changeBounds);
    }

    public static String parseErrorMessage(String errorJson) {
        Log.d("**com.example**", "errorJson " + errorJson);
        // The message falls back in order: field errors (phone, then privacy_policy, then name,
        // taking each list's first entry), then the top-level error text, then a stripped copy of
        // the raw input; an empty list makes get(0) throw, and the catch absorbs that before the
        // fallback runs.
        String message = "";
        try {
            Gson gson = new Gson();
            Error error = gson.fromJson(errorJson, Error.class);

            if (error != null && error.errors != null) {
                if (error.errors.phone != null)
                    message = error.errors.phone.get(0);
                else if (error.errors.privacy_policy != null)
                    message = error.errors.privacy_policy.get(0);
                else if (error.errors.name != null)
                    message = error.errors.name.get(0);
            } else if (error != null && !TextUtils.isEmpty(error.error)) {
                message = error.error;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every lowercase "error" is removed, then anything but letters, digits and spaces, so
        // "error: Bad token!" becomes " Bad token"; a null errorJson skips this step and returns
        // whatever was parsed, possibly empty.
        if (TextUtils.isEmpty(message) && errorJson != null) {
            message = errorJson.replaceAll("error","");
            message = message.replaceAll("[^A-Za-z0-9 ]", "");
        }

        return message;
    }

    public static String getWifiMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                // Only the interface named wlan0 (in any case) is read; if there is no such
                // interface, the hardware address is null or any exception occurs, the result is
                // an empty string.
                if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] addr = networkInterface.getHardwareAddress();
                    if (addr == null) return "";

                    StringBuilder buf = new StringBuilder();
                    for (byte b : addr) {
                        // Each byte prints as two uppercase hex digits and a colon, with negative
                        // bytes shown as their unsigned value, so bytes 0x0A and -1 give "0A:FF:"
                        // before the trailing colon is cut below.
                        buf.append(String.format("%02X:", b));
                    }
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    return buf.toString();
                }
            }
        } catch (Exception ignored) {
            // ignored
        }
        return "";
    }

    public static View updateSelectionAlpha(View prevButton, View currButton) {
        // Both alphas come from string resources parsed as floats, so a non-numeric resource
        // throws NumberFormatException; prevButton may be null on the first selection, and
        // returning currButton lets the caller keep it as the next prevButton.
        if (prevButton != null) {
            prevButton.setAlpha(Float.parseFloat(prevButton.getContext().getString(R.string.alpha_recycler_not_selected)));
        }
        currButton.setAlpha(Float.parseFloat(currButton.getContext().getString(R.string.alpha_recycler_selected)));
        return currButton;
    }

    public static void hideKeyboard(FragmentActivity fragmentActivity) {
        InputMethodManager imm = (InputMethodManager) fragmentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing happens when no view has focus, since the window token comes from the focused
        // view.
        if (fragmentActivity.getCurrentFocus() != null && imm != null) {
            imm.hideSoftInputFromWindow(fragmentActivity.getCurrentFocus().getWindowToken(), 0);
        }
    }



    public static boolean isAmazonFlavor() {
        return "sampleGoogle".toLowerCase().contains("amazon");
    }

    public static boolean isListEmpty(List<?> listOfData) {
        return (listOfData == null || listOfData.isEmpty());
    }


    public static void captureChannelEvent(String channelName, long channelId, PlaybackException exception) {
        // The playback exception becomes the Sentry event's throwable, and the channel id and name
        // are attached as extras.
        SentryEvent sentryEvent = new SentryEvent(exception);
        sentryEvent.setExtra("channel_id", channelId);
        sentryEvent.setExtra("channel_name", channelName);
        io.sentry.Sentry.captureEvent(sentryEvent);
    }

    public static void logPlaybackError(String channelName, long channelId, PlaybackException exception) {
        captureChannelEvent(channelName, channelId, exception);
    }

    /** The device's Wi-Fi MAC address, shown as its device info. */
    public static String getDeviceInfo() {
        return getWifiMacAddress();
    }

    /**
     * Whether the guide player opens by itself once a channel from the PiP category starts: only
     * where picture-in-picture is supported.
     */
    public static boolean shouldAutoHide(FragmentActivity activity) {
        return hasPictureInPicture(activity);
    }

    /**
     * The search bar gained focus (the voice search button): the selected category's icon and
     * title turn to the unfocused colour and focusedSection becomes 5, as for the search field.
     */
    public static void onFocusGained(MainActivity activity) {
        if (activity.selectedCategoryBinding != null) {
            activity.selectedCategoryBinding.icon.setColorFilter(activity.getResources().getColor(R.color.rv_color_unfocused));
            activity.selectedCategoryBinding.title.setTextColor(activity.getResources().getColor(R.color.rv_color_unfocused));
        }
        if (activity.viewModel.focusedSection.get() != 5) {
            activity.viewModel.focusedSection.set(5);
        }
    }

    public static void showToast(Context context,String message) {
        Toast.makeText(context,message, Toast.LENGTH_LONG).show();
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    /** Whether a speech recognizer is installed (hasSpeechRecognizer). */
    public static boolean isVoiceSearchAvailable(Context context) {
        return hasSpeechRecognizer(context);
    }

    public static boolean hasSpeechRecognizer(Context context) {
        // A null context or any failure from the package manager counts as no recognizer;
        // otherwise one activity answering ACTION_RECOGNIZE_SPEECH is enough.
        if (context == null) return false;
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            PackageManager manager = context.getPackageManager();
            List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
            return (infos.size() != 0);
        } catch (Exception ignored) {
            return false;
        }
    }

    public static boolean hasPictureInPicture(Context context) {
        try {
            // The checks short-circuit left to right: the null check guards the package manager
            // call, and API 24 is the first level where picture-in-picture and its feature flag
            // exist.
            return context != null && // Must have a context
                    Build.VERSION.SDK_INT >= 24 && // Must have PiP support
                    context.getPackageManager()
                            .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
        } catch (Exception ignored) {
            return false;
        }
    }
}
