package com.obrizo.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.arena.data.AppConfigDispatcher;
import app.tv.data.ArenaApiClient;

import com.obrizo.tv.dto.RequestLogin;
import com.obrizo.tv.models.response.ResponseLogin;

import io.reactivex.Single;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import session.UserSession;
import stubs.backend.BackendServer;

/**
 * What the tests and the start share: the backend stand-in of stubs/ on a free loopback port, with
 * the app's base-URL setting pointed at it, and waiting for the app's background calls.
 */
public final class TestApp {
    private static BackendServer server;
    private static android.app.Application started;

    private TestApp() {
    }

    /** Starts the backend once per Robolectric sandbox and points the app at it. */
    public static synchronized BackendServer backend() {
        if (server == null) {
            server = BackendServer.start(0);
            if (Boolean.getBoolean("test.log")) {
                org.robolectric.shadows.ShadowLog.stream = System.out;
            }
            System.setProperty(ArenaApiClient.BASE_URL_SETTING, server.baseUrl());
        }
        // Each test is a new start of the app on a new device: the process-wide singletons go, the
        // manifest's content providers are installed (Android does that at start; Robolectric
        // leaves it to the host), and the device has an ANDROID_ID (sent as the device-uid header).
        android.app.Application application = org.robolectric.RuntimeEnvironment.getApplication();
        if (application != started) {
            started = application;
            app.tv.data.PreferencesStore.instance = null;
            app.tv.data.ChannelRepository.instance = null;
            com.obrizo.tv.repositories.db.AppDatabase.instance = null;
            app.tv.data.ArenaApiClient.instance = null;
            session.UserSession.language = null;
            org.robolectric.Robolectric.setupContentProvider(
                    com.google.firebase.provider.FirebaseInitProvider.class, "com.iliria.tv.firebaseinitprovider");
            android.provider.Settings.Secure.putString(application.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");
        }
        return server;
    }

    /**
     * Logs in through the app's own API client and stores what WelcomeActivity stores after a
     * login, so the launcher opens the main screen.
     */
    public static void loggedIn(String username, String password) {
        logIn(username, password);
        android.app.Application application = org.robolectric.RuntimeEnvironment.getApplication();
        // The language the user chose on the welcome screen, saved as LanguageListAdapter saves it.
        com.obrizo.tv.models.model.Language language = UserSession.language;
        language.menu.local_pip = language.channels.submenu.pip;
        app.tv.data.ChannelRepository.getInstance(application).saveLanguage(language);
        await(() -> {
            try (android.database.Cursor rows = app.tv.data.ChannelRepository.getInstance(application).database
                    .query("SELECT json FROM language_data_table", null)) {
                return rows.getCount() > 0;
            }
        });
    }

    /** Starts the launcher activity as the device does and follows the screens it opens. */
    public static Activity launch() throws Exception {
        backend();
        android.content.Intent main = new android.content.Intent(android.content.Intent.ACTION_MAIN)
                .addCategory(android.content.Intent.CATEGORY_LAUNCHER)
                .setPackage(org.robolectric.RuntimeEnvironment.getApplication().getPackageName());
        android.content.pm.ResolveInfo launcher = org.robolectric.RuntimeEnvironment.getApplication()
                .getPackageManager().queryIntentActivities(main, 0).get(0);
        Activity screen = org.robolectric.Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class),
                main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name)).setup().get();
        android.content.Intent next;
        while (true) {
            Activity current = screen;
            long end = System.nanoTime() + Duration.ofSeconds(5).toNanos();
            while ((next = shadowOf(current).getNextStartedActivity()) == null && System.nanoTime() < end) {
                pass(Duration.ofMillis(100));
                Thread.sleep(10);
            }
            if (next == null) {
                return screen;
            }
            screen = org.robolectric.Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
    }

    /** Runs the main looper until the condition holds (the app's calls run on Rx io threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets delayed main-thread tasks run, as time passes on a device. */
    public static void pass(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The texts of the visible TextViews of a screen, in layout order. */
    public static String visibleTexts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void savePng(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The app's login call (ArenaApiClient's service through AppConfigDispatcher.loginResponseMapper). */
    public static Single<ResponseLogin> login(String user, String password) {
        backend();
        RequestLogin request = new RequestLogin();
        request.username = user;
        request.password = password;
        request.language_id = "1";
        request.device_type = "AndroidTv";
        return new ArenaApiClient(RuntimeEnvironment.getApplication()).api.login(request)
                .flatMap(AppConfigDispatcher.loginResponseMapper).map(login -> (ResponseLogin) login)
                .timeout(10, TimeUnit.SECONDS);
    }

    /**
     * Logs in and keeps what the welcome screen keeps after a login (tokens, customer), with the
     * server's first language as the session's, so a test can start where a logged-in user starts.
     */
    public static ResponseLogin logIn(String user, String password) {
        ResponseLogin login = login(user, password).blockingGet();
        ArenaApiClient client = new ArenaApiClient(RuntimeEnvironment.getApplication());
        UserSession.language = client.api.getLanguages().blockingGet().body().languages.get(0);
        client.prefs.prefs.edit().clear().putString("device_token", login.access_token)
                .putString("access_token", login.access_token).putString("stream_token", login.stream_token)
                .putString("customer", client.prefs.gson.toJson(login.customer)).putBoolean("welcome_viewed", true).commit();
        return login;
    }

    /**
     * Types digits as a remote's number keys do: each into the field that has the focus (on
     * opening, a device's window gives the first field the focus).
     */
    public static void typeDigits(Activity activity, String digits) {
        View window = activity.getWindow().getDecorView();
        if (window.findFocus() == null) {
            window.requestFocus();
        }
        for (char digit : digits.toCharArray()) {
            ((TextView) window.findFocus()).setText(String.valueOf(digit));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
