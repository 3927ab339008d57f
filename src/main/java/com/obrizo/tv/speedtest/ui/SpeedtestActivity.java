package com.obrizo.tv.speedtest.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.iliria.tv.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import app.arena.data.ActionRunnable;
import app.arena.data.TaskRunnable;
import app.main.listeners.ClickHandler;
import app.network.ApiClient;
import app.tv.data.ArenaApiClient;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import servers.TestServer;
import speedtest.ResultHandler;

/**
 * Speed test: the servers are timed, the user picks one, and a download from it is measured
 * (ping and download speed). The pages of the layout are shown one at a time.
 */
public class SpeedtestActivity extends AppCompatActivity {
    public static int classInit;

    public Speedtest speedtest = new Speedtest();
    public boolean serversShown;
    /** Id of the page shown, 0 before the first. */
    public int currentPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speedtest);
        runTest();
    }

    /** Starts over: the servers are listed and timed again, then the server page is shown. */
    public void runTest() {
        serversShown = false;
        showPage(R.id.page_init);
        new InitThread(this).start();
    }

    /** Measures the download from the chosen server on a worker thread. */
    public void startTest(TestServer server) {
        showPage(R.id.page_test);
        SpeedTestCallback callback = new SpeedTestCallback(this);
        new Thread(() -> speedtest.download(server, callback)).start();
    }

    /** Hides the page shown and shows the page with this id (main thread). */
    public void showPage(int id) {
        ViewGroup from = currentPage == 0 ? null : (ViewGroup) findViewById(currentPage);
        new ActionRunnable(from, (ViewGroup) findViewById(id), 1).run();
        currentPage = id;
    }

    public static void hideView(Activity activity, int id) {
        activity.findViewById(id).setVisibility(View.GONE);
    }

    /** The servers and the measurements, run off the main thread. */
    public static class Speedtest {
        /** What is measured: P ping, D download (U upload and I IP info are not). */
        public static final String TESTS = "PD";
        public static final long DOWNLOAD_MS = 10_000;

        public final OkHttpClient client = ApiClient.getHttpClient();
        public TestServer[] servers = new TestServer[0];

        public TestServer[] getServers() {
            return servers;
        }

        /** The app's own server; a malformed base URL setting throws. */
        public void loadServers() {
            HttpUrl url = HttpUrl.get(System.getProperty(ArenaApiClient.BASE_URL_SETTING,
                    "https://service.example/"));
            servers = new TestServer[]{new TestServer(url.host(), url.toString())};
        }

        /** Times every server and hands over the fastest, or null when none answered. */
        public void selectServer(InitThread.ServerCallback callback) {
            TestServer best = null;
            for (TestServer server : servers) {
                server.latency = ping(server);
                if (server.latency != -1 && (best == null || server.latency < best.latency)) {
                    best = server;
                }
            }
            callback.onServerSelected(best);
        }

        public long ping(TestServer server) {
            long start = SystemClock.elapsedRealtime();
            try (Response response = client.newCall(new Request.Builder().url(server.url).build()).execute()) {
                return response.isSuccessful() ? SystemClock.elapsedRealtime() - start : -1;
            } catch (IOException | IllegalArgumentException e) {
                return -1;
            }
        }

        /** Downloads from the server for at most DOWNLOAD_MS and reports the speed. */
        public void download(TestServer server, SpeedTestCallback callback) {
            long start = SystemClock.elapsedRealtime();
            long bytes = 0;
            try (Response response = client.newCall(new Request.Builder().url(server.url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                InputStream in = response.body().byteStream();
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1
                        && SystemClock.elapsedRealtime() - start < DOWNLOAD_MS) {
                    bytes += read;
                }
            } catch (IOException | RuntimeException e) {
                callback.onError(e);
                return;
            }
            long ms = Math.max(1, SystemClock.elapsedRealtime() - start);
            callback.onEnd(server, bytes * 8.0 / 1000.0 / ms);
        }
    }

    /** Lists and times the servers off the main thread. */
    public static class InitThread extends Thread {
        public static int classInit;
        public final SpeedtestActivity outer;

        public InitThread(SpeedtestActivity outer) {
            this.outer = outer;
        }

        @Override
        public void run() {
            try {
                outer.runOnUiThread(new ActionRunnable(this, Speedtest.TESTS, 2));
                outer.speedtest.loadServers();
                outer.speedtest.selectServer(new ServerCallback(this));
            } catch (RuntimeException e) {
                outer.runOnUiThread(() -> outer.showPage(R.id.page_fail));
                outer.runOnUiThread(new TaskRunnable(this, e, 2));
            }
        }

        /** Gets the chosen server; the server page (or the failure page) follows on the main thread. */
        public static class ServerCallback {
            public final InitThread parent;

            public ServerCallback(InitThread parent) {
                this.parent = parent;
            }

            public void onServerSelected(TestServer server) {
                parent.outer.runOnUiThread(new TaskRunnable(this, server, 3));
            }
        }
    }

    /** Gets the result of a download; shown on the main thread. */
    public static class SpeedTestCallback {
        public final SpeedtestActivity activity;

        public SpeedTestCallback(SpeedtestActivity activity) {
            this.activity = activity;
        }

        public void onEnd(TestServer server, double mbps) {
            String ping = server.latency + " ms";
            String download = String.format(Locale.US, "%.2f Mbps", mbps);
            activity.runOnUiThread(() -> {
                ((TextView) activity.findViewById(R.id.pingText)).setText(ping);
                ((TextView) activity.findViewById(R.id.dlText)).setText(download);
                new ActionRunnable(new ResultHandler(activity),
                        server.name + ": ping " + ping + ", download " + download, 3).run();
            });
        }

        public void onError(Throwable error) {
            activity.runOnUiThread(() -> {
                activity.showPage(R.id.page_fail);
                ((TextView) activity.findViewById(R.id.fail_text)).setText(String.valueOf(error.getMessage()));
                Button retry = activity.findViewById(R.id.fail_button);
                retry.setText(R.string.initFail_retry);
                retry.setOnClickListener(new ClickHandler(new ResultCallback(this), retry, 1));
            });
        }

        /** Retry after a failed download: ClickHandler starts the test over. */
        public static class ResultCallback {
            public final SpeedTestCallback parent;

            public ResultCallback(SpeedTestCallback parent) {
                this.parent = parent;
            }
        }
    }
}
