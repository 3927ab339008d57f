package helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.main.listeners.MainActivityObserver;
import app.main.listeners.MainObserver2;
import app.tv.data.ArenaApiClient;
import app.tv.data.CategoryResultMapper;
import app.tv.data.ResultConverter;

import com.obrizo.tv.screens.main.MainActivity;

import io.reactivex.Single;

import retrofit2.Response;

/**
 * Static helpers the shrinker merged into one class: image tints, preference writes, observer
 * wiring for MainActivity, and the step that turns a Retrofit call's Single&lt;Response&lt;T&gt;&gt; into
 * a Single&lt;T&gt; through ArenaApiClient.parseResponse (an unsuccessful response or empty body becomes
 * an error whose message is the error body, or "440"). The many names of that step are the names
 * its callers use; kind is the converter's kind.
 */
public class ImageTintHelper {

    /** Tints imageView with the colour resource colorRes. */
    public static void tint(Context context, int colorRes, ImageView imageView) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)));
    }

    public static void applyTint(Context context, int colorRes, ImageView imageView) {
        tint(context, colorRes, imageView);
    }

    public static void tintImage(Context context, int colorRes, ImageView imageView) {
        tint(context, colorRes, imageView);
    }

    public static void setImageTint(Context context, int colorRes, ImageView imageView) {
        tint(context, colorRes, imageView);
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    public static String formatMac(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** Observes liveData for owner with MainObserver2 of kind. */
    public static void bindObserver(MainActivity activity, int kind, LiveData liveData, LifecycleOwner owner) {
        liveData.observe(owner, new MainObserver2(activity, kind));
    }

    /** Observes liveData for owner with MainActivityObserver of kind. */
    public static void attachObserver(MainActivity activity, int kind, LiveData liveData, LifecycleOwner owner) {
        liveData.observe(owner, new MainActivityObserver(activity, kind));
    }

    /** Maps each response through ResultConverter of kind (kind 6 there is the Completable step). */
    public static <T> Single<T> unwrap(ArenaApiClient repository, int kind, Single<Response<T>> call) {
        return (Single<T>) call.flatMap(new ResultConverter(repository, kind));
    }

    /** Maps through CategoryResultMapper, which parses every kind, 6 included. */
    public static <T> Single<T> unwrapResult(ArenaApiClient repository, int kind, Single<Response<T>> call) {
        return (Single<T>) call.flatMap(new CategoryResultMapper(repository, kind));
    }

    public static <T> Single<T> unwrapResponse(ArenaApiClient repository, int kind, Single<Response<T>> call) {
        return unwrap(repository, kind, call);
    }

    public static <T> Single<T> wrap(ArenaApiClient repository, int kind, Single<Response<T>> call) {
        return unwrap(repository, kind, call);
    }

    public static <T> Single<T> wrapRequest(ArenaApiClient repository, int kind, Single<Response<T>> call) {
        return unwrap(repository, kind, call);
    }

    public static <T> Single<T> wrapCall(ArenaApiClient repository, int kind, Single<Response<T>> call) {
        return unwrap(repository, kind, call);
    }

    public static <T> Single<T> wrapListCall(ArenaApiClient repository, int kind, Single<Response<T>> call) {
        return unwrap(repository, kind, call);
    }

    public static <T> Single<T> wrapChannelRequest(ArenaApiClient repository, int kind, Single<Response<T>> call) {
        return unwrap(repository, kind, call);
    }

    public static <T> Single<T> wrapLookupRequest(ArenaApiClient repository, int kind, Single<Response<T>> call) {
        return unwrap(repository, kind, call);
    }

    public static <T> Single<T> mapResult(ArenaApiClient repository, int kind, Single<Response<T>> call) {
        return unwrap(repository, kind, call);
    }

    public static <T> Single<T> mapListResult(ArenaApiClient repository, int kind, Single<Response<T>> call) {
        return unwrap(repository, kind, call);
    }

    public static <T> Single<T> mapSingle(ArenaApiClient repository, int kind, Single<Response<T>> call) {
        return unwrap(repository, kind, call);
    }

    public static <T> Single<T> prepareRequest(ArenaApiClient repository, int kind, Single<Response<T>> call) {
        return unwrap(repository, kind, call);
    }

    public static <T> Single<T> prepareLock(ArenaApiClient repository, int kind, Single<Response<T>> call) {
        return unwrap(repository, kind, call);
    }

    public static <T> Single<T> prepareUnlock(ArenaApiClient repository, int kind, Single<Response<T>> call) {
        return unwrap(repository, kind, call);
    }

    public static <T> Single<T> preparePinChange(ArenaApiClient repository, int kind, Single<Response<T>> call) {
        return unwrap(repository, kind, call);
    }
}
