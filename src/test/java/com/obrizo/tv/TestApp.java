package com.obrizo.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.InputEvent;
import android.view.KeyEvent;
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

import com.obrizo.tv.screens.welcome.WelcomeActivity;

import org.robolectric.Robolectric;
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
    /** The screens launch() opened, so a test can close them (the app's events are static). */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened =
            new java.util.ArrayList<>();

    private TestApp() {
    }

    /**
     * Starts the backend once per Robolectric sandbox and points the app at it; on a test's first
     * call (a new Application) the app starts as a new process on a new device.
     */
    public static synchronized BackendServer backend() {
        if (server == null) {
            server = BackendServer.start(0);
            if (Boolean.getBoolean("test.log")) {
                org.robolectric.shadows.ShadowLog.stream = System.out;
            }
            System.setProperty(ArenaApiClient.BASE_URL_SETTING, server.baseUrl());
        }
        if (RuntimeEnvironment.getApplication() != started) {
            started = RuntimeEnvironment.getApplication();
            newProcess();
        }
        return server;
    }

    /** Opens a main-menu section as the user does: focus its row and press Right. */
    public static void openMenu(com.obrizo.tv.screens.main.MainActivity main, int key) {
        await(() -> main.binding.menuRecycler.getAdapter() != null && main.binding.menuRecycler.getChildCount() > 0);
        app.adapters.BindingListAdapter menu = (app.adapters.BindingListAdapter) main.binding.menuRecycler.getAdapter();
        int position = 0;
        while (((com.obrizo.tv.models.model.MenuObject) menu.items.get(position)).key != key) {
            position++;
        }
        main.binding.menuRecycler.scrollToPosition(position);
        pass(Duration.ofMillis(100));
        View row = main.binding.menuRecycler.findViewHolderForAdapterPosition(position).itemView;
        row.requestFocus();
        row.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_RIGHT));
        pass(Duration.ofMillis(100));
    }

    /** Opens the main menu's Settings section and returns its screen once it has loaded. */
    public static app.settings.SettingsFragment openSettings(com.obrizo.tv.screens.main.MainActivity main) {
        openMenu(main, 9);
        await(() -> main.getSupportFragmentManager().findFragmentById(com.iliria.tv.R.id.fragment_container)
                instanceof app.settings.SettingsFragment);
        pass(Duration.ofSeconds(1));
        return (app.settings.SettingsFragment) main.getSupportFragmentManager().findFragmentById(com.iliria.tv.R.id.fragment_container);
    }

    /** Starts the screen the given one started, as the system does, and returns it. */
    public static Activity next(Activity from) {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from + " started no screen");
        }
        try {
            return org.robolectric.Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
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

    /**
     * Lets time pass on the device until the condition holds (at most a minute of device time), for
     * work timed by the clock on other threads, such as the player's.
     */
    public static void awaitWhileTimePasses(BooleanSupplier condition) throws InterruptedException {
        for (int step = 0; !condition.getAsBoolean(); step++) {
            if (step == 600) {
                throw new AssertionError("timed out waiting for the app");
            }
            pass(Duration.ofMillis(100));
            Thread.sleep(20);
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

    /** Starts the manifest's LAUNCHER activity as the TV's home screen does (a remote: no touch mode). */
    public static Activity launcher() {
        backend();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        return launch(main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
    }

    /**
     * Forgets what a process keeps in static fields, as a new process starts empty: Robolectric
     * gives each test a new Application but keeps the classes, so the app's singletons and the
     * view-model factory (which would hand view models the first test's Application) are dropped.
     */
    public static void newProcess() {
        // The previous process's screens went with it: destroying one now (closeScreens) can hang
        // in the release of a player that was still playing, on a thread the old test left.
        opened.clear();
        app.ui2.AppUtils.boolEvent = new app.ui2.SingleLiveEvent<>();
        app.ui2.AppUtils.booleanEvents = app.ui2.AppUtils.channelsSaved = app.ui2.AppUtils.stateEvent = app.ui2.AppUtils.boolEvent;
        app.ui2.AppUtils.infoEvent = new app.ui2.SingleLiveEvent<>();
        app.ui2.AppUtils.infoEventAlt = new app.ui2.SingleLiveEvent<>();
        app.ui2.AppUtils.welcomeBoxDismissed = new app.ui2.SingleLiveEvent<>();
        app.tv.data.PreferencesStore.instance = null;
        ArenaApiClient.instance = null;
        app.tv.data.ChannelRepository.instance = null;
        com.obrizo.tv.repositories.db.AppDatabase.instance = null;
        session.UserSession.language = null;
        // Android installs the manifest's content providers at start (Robolectric leaves that to the
        // host), and a device has an ANDROID_ID (the app sends it as its device-uid header).
        Robolectric.setupContentProvider(
                com.google.firebase.provider.FirebaseInitProvider.class, "com.iliria.tv.firebaseinitprovider");
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");
        try {
            java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity an intent names, resumed and with window focus, as the system does. */
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            org.robolectric.android.controller.ActivityController<?> controller =
                    Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true);
            opened.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** From the launcher to the welcome screen, with the server's languages listed. */
    public static WelcomeActivity welcome() {
        Activity screen = follow(launcher());
        awaitText(screen, "Choose your language");
        return (WelcomeActivity) screen;
    }

    /** The welcome screen after OK on the first language (English): the sign-in form. */
    public static WelcomeActivity signInScreen() {
        WelcomeActivity welcome = welcome();
        press(welcome, KeyEvent.KEYCODE_DPAD_CENTER);
        awaitText(welcome, "Try for free");
        return welcome;
    }

    /** Types a username and password into the sign-in form and presses Confirm. */
    public static void signIn(Activity welcome, String username, String password) {
        type(welcome, "Username", username);
        type(welcome, "Password", password);
        click(welcome, "Confirm");
    }

    /** Lets a second of the screen's time pass, then starts the screen it opened, if any, and so on. */
    public static Activity follow(Activity screen) {
        pass(Duration.ofSeconds(1));
        Intent next;
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            shadowOf(screen).getNextStartedActivityForResult(); // the same start, also listed there
            System.out.println("STARTED " + next);
            screen = launch(next);
            pass(Duration.ofSeconds(1));
        }
        return screen;
    }

    /** Waits for the screen a caller opens for a result, checks its request code and starts it. */
    public static Activity openedForResult(Activity caller, int requestCode) {
        await(() -> shadowOf(caller).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
        if (next.requestCode != requestCode) {
            throw new AssertionError("request code " + next.requestCode + " for " + next.intent);
        }
        return launch(next.intent);
    }

    /** Hands a finished screen's result back to its caller, as the system does. */
    public static void returnResult(Activity caller, Activity finished) {
        if (!finished.isFinishing()) {
            throw new AssertionError(finished.getClass().getSimpleName() + " did not finish");
        }
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a key of the remote: down and up through the window, as the device delivers it. */
    public static void press(Activity activity, int keyCode) {
        View decor = activity.getWindow().getDecorView();
        try {
            Object root = View.class.getMethod("getViewRootImpl").invoke(decor);
            java.lang.reflect.Method dispatch = root.getClass().getMethod("dispatchInputEvent", InputEvent.class);
            long now = android.os.SystemClock.uptimeMillis();
            dispatch.invoke(root, new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
            dispatch.invoke(root, new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen shows a text; a frame's time passes per look, so lists lay out their rows. */
    public static void awaitText(Activity activity, String text) {
        try {
            await(() -> {
                pass(Duration.ofMillis(17));
                return visibleTexts(activity.getWindow().getDecorView()).contains(text);
            });
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName() + ":\n"
                    + visibleTexts(activity.getWindow().getDecorView()), e);
        }
    }

    /** Clicks the visible view that shows a text. */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" to click on " + activity.getClass().getSimpleName());
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types a text into the visible field whose hint is the given label. */
    public static void type(Activity activity, String hint, String text) {
        View field = find(activity.getWindow().getDecorView(), hint);
        if (!(field instanceof android.widget.EditText)) {
            throw new AssertionError("no field \"" + hint + "\" on " + activity.getClass().getSimpleName());
        }
        ((TextView) field).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || view instanceof android.widget.EditText && text.contentEquals(String.valueOf(((TextView) view).getHint())))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
        org.robolectric.android.controller.ActivityController<?> controller = org.robolectric.Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class),
                main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name)).setup();
        opened.add(controller);
        Activity screen = controller.get();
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
            controller = org.robolectric.Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup();
            opened.add(controller);
            screen = controller.get();
        }
    }

    /**
     * Destroys the screens launch() opened, newest first, so that their observers of the app's
     * static events do not outlive the test.
     */
    public static void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) {
                try {
                    opened.get(i).pause().stop().destroy();
                } catch (RuntimeException e) {
                    // A screen of an earlier test: its lifecycle has ended, but the views it
                    // detaches still reach that test's Application.
                }
            }
        }
        opened.clear();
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

    /**
     * Logs in as demo, opens the main screen and chooses the channel with this number on the home
     * grid as the user does (focus the card, press it); returns the player showing it.
     */
    public static com.obrizo.tv.screens.player.PlayerFragment play(int number) throws Exception {
        loggedIn("demo", "demo1234");
        com.obrizo.tv.screens.main.MainActivity main = (com.obrizo.tv.screens.main.MainActivity) launch();
        await(() -> main.navigationHelper != null && main.navigationHelper.binding.gridView.getChildCount() > 0);
        ViewGroup grid = main.navigationHelper.binding.gridView;
        for (int i = 0; i < grid.getChildCount(); i++) {
            grid.getChildAt(i).requestFocus();
            if (main.viewModel.pendingChannel.num == number) {
                grid.getChildAt(i).performClick();
                await(() -> main.playerFragment.viewModel.currentChannel != null);
                return main.playerFragment;
            }
        }
        throw new AssertionError("no channel " + number + " on the home grid");
    }

    /**
     * Like await, with the clock running: the player's loader retries on the device clock, which
     * moves only when the test lets time pass.
     */
    public static void awaitPlaying(BooleanSupplier condition) {
        awaitPlaying(null, condition);
    }

    /**
     * awaitPlaying that fails only after 40 s of real time in which the given player made no
     * progress (its state, item, position and buffer stayed the same), or after ten minutes of
     * device time: a slow machine makes it wait longer.
     */
    public static void awaitPlaying(com.google.android.exoplayer2.Player player, BooleanSupplier condition) {
        long end = 0;
        String seen = null;
        for (int step = 0; !condition.getAsBoolean(); step++) {
            String now = player == null ? "" : player.getPlaybackState() + " " + player.getCurrentMediaItem() + " "
                    + player.getCurrentPosition() + " " + player.getBufferedPosition();
            if (!now.equals(seen)) {
                seen = now;
                end = System.nanoTime() + Duration.ofSeconds(40).toNanos();
            }
            if (System.nanoTime() > end || step == 2400) {
                throw new AssertionError("timed out waiting for the player");
            }
            pass(Duration.ofMillis(250));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The player is in front (pendingIndex 1) and is what the screen shows: the menu, columns, page
     * and shade over it are not shown, and the focus is on a shown view that lies on the screen
     * (none has it while the player's controls are hidden: keys go to MainActivity.onKeyDown).
     */
    public static void assertPlayerInFront(com.obrizo.tv.screens.main.MainActivity main) {
        org.junit.Assert.assertEquals(1, main.viewModel.pendingIndex.get());
        for (View over : new View[]{main.binding.menuRecycler, main.binding.recyclerSecond, main.binding.overlayShade,
                main.findViewById(com.iliria.tv.R.id.fragment_container)}) {
            org.junit.Assert.assertFalse(over + " over the player", over.isShown());
        }
        View window = main.getWindow().getDecorView();
        View focus = window.findFocus();
        if (focus == null && !main.playerFragment.binding.playerView.isControllerVisible()) {
            return;
        }
        int[] at = new int[2];
        focus.getLocationOnScreen(at);
        org.junit.Assert.assertTrue(focus + " at " + at[0] + "," + at[1], focus.isShown() && at[0] >= 0 && at[1] >= 0
                && at[0] + focus.getWidth() <= window.getWidth() && at[1] + focus.getHeight() <= window.getHeight());
    }

    /** Waits until the player is ready to play or has failed, and fails on its error. */
    public static void awaitReady(com.google.android.exoplayer2.Player player) {
        awaitPlaying(player, () -> player.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_READY || player.getPlayerError() != null);
        org.junit.Assert.assertNull(player.getPlayerError());
    }

    /** Presses and releases a key on the activity itself, as a remote control's key reaches it. */
    public static void key(Activity activity, int keyCode) {
        activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity the screen started last, as Android does, and returns it. */
    public static <T extends Activity> T follow(Activity screen, Class<T> expected) {
        android.content.Intent next = shadowOf(screen).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return org.robolectric.Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The address of what the player plays now. */
    public static String playing(Object player) {
        return ((com.google.android.exoplayer2.Player) player).getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /** The logged-in user as the server now has it (GET /api/user through the app's client). */
    public static com.obrizo.tv.models.model.User serverUser() {
        ArenaApiClient client = new ArenaApiClient(org.robolectric.RuntimeEnvironment.getApplication());
        return client.api.getUser(client.authHeader()).blockingGet().body();
    }

    private static Activity started(org.robolectric.android.controller.ActivityController<? extends Activity> screen) {
        opened.add(screen);
        return screen.get();
    }

    /**
     * Gives a screen launch() opened the window focus, as a device gives the front window: keys
     * pressed through the window (press) reach only a focused window.
     */
    public static void windowFocus(Activity screen) {
        for (org.robolectric.android.controller.ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                controller.windowFocusChanged(true);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(screen + " was not opened by launch()");
    }

    /** The names of the channels a list's adapter holds, a line each (empty while it has none). */
    public static String channelNames(androidx.leanback.widget.VerticalGridView list) {
        StringBuilder names = new StringBuilder();
        for (Object item : list.getAdapter() == null ? java.util.List.of() : ((app.adapters.BindingListAdapter<?, ?>) list.getAdapter()).items) {
            names.append(((com.obrizo.tv.models.model.Channel) item).name).append('\n');
        }
        return names.toString();
    }

    /** Locks or unlocks a category for the logged-in user on the server, with the user's PIN (parental control's call). */
    public static void lockCategory(long id, boolean lock) {
        ArenaApiClient client = new ArenaApiClient(RuntimeEnvironment.getApplication());
        com.obrizo.tv.dto.RequestLockUnlockCategory request = new com.obrizo.tv.dto.RequestLockUnlockCategory();
        request.category_id = id;
        request.pincode = serverUser().pincode;
        retrofit2.Response<?> answer = (lock ? client.api.lockCategory(client.authHeader(), request)
                : client.api.unlockCategory(client.authHeader(), request)).blockingGet();
        if (answer.code() != 200) {
            throw new AssertionError("category " + id + ": " + answer.code());
        }
    }
}
