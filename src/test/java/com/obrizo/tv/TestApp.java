package com.obrizo.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.tv.data.ArenaApiClient;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

/**
 * What the tests and the start share: the backend stand-in of stubs/ on a free loopback port, with
 * the app's base-URL setting pointed at it, and waiting for the app's background calls.
 */
public final class TestApp {
    private static BackendServer server;

    private TestApp() {
    }

    /** Starts the backend once per Robolectric sandbox and points the app at it. */
    public static synchronized BackendServer backend() {
        if (server == null) {
            server = BackendServer.start(0);
            if (Boolean.getBoolean("test.log")) {
                org.robolectric.shadows.ShadowLog.stream = System.out;
            }
            // Android installs the manifest's content providers at start; Robolectric leaves that to
            // the host.
            org.robolectric.Robolectric.setupContentProvider(
                    com.google.firebase.provider.FirebaseInitProvider.class, "com.iliria.tv.firebaseinitprovider");
            // A device has an ANDROID_ID; the app sends it as its device-uid header.
            android.provider.Settings.Secure.putString(
                    org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");
            System.setProperty(ArenaApiClient.BASE_URL_SETTING, server.baseUrl());
        }
        return server;
    }

    /**
     * Logs in through the app's own API client and stores what WelcomeActivity stores after a
     * login, so the launcher opens the main screen.
     */
    public static void loggedIn(String username, String password) {
        backend();
        android.app.Application application = org.robolectric.RuntimeEnvironment.getApplication();
        app.tv.data.ArenaApiClient client = new app.tv.data.ArenaApiClient(application);
        com.obrizo.tv.dto.RequestLogin request = new com.obrizo.tv.dto.RequestLogin();
        request.username = username;
        request.password = password;
        com.obrizo.tv.models.response.ResponseLogin login = client.api.login(request).blockingGet().body();
        app.tv.data.PreferencesStore store = app.tv.data.PreferencesStore.getInstance(application);
        store.prefs.edit().putString("access_token", login.access_token)
                .putString("stream_token", login.stream_token)
                .putString("customer", store.gson.toJson(login.customer))
                .putBoolean("welcome_viewed", true).commit();
        // The language the user chose on the welcome screen, saved as LanguageListAdapter saves it.
        com.obrizo.tv.models.model.Language language = client.api.getLanguages().blockingGet().body().languages.get(0);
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
}
