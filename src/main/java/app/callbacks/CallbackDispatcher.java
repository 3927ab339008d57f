/*
 * Routes many unrelated callbacks through one class: each instance pairs a target object with an
 * integer kind. Each interface method casts the target and its argument to the types one branch
 * needs, and where a method has several branches it picks one by switching on kind. The branches
 * notify ExoPlayer listeners, send a gzip-compressed JSON upload over HTTP, feed a Callable's
 * result to an RxJava Single, update view models from Rx results, and refresh screens from
 * LiveData. The methods c, execute, f, the two-argument invoke, get's default, subscribe, test and
 * b ignore kind and always cast target to one fixed type.
 */
package app.callbacks;

import app.home.CategorySpinnerListener;
import app.home.HomeFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import app.browse.BrowseFragment;
import app.browse.BrowseSpinnerListener;
import app.category.ParentalSettingsViewModel;
import app.channels.ui.AddInternetChannelsFragment;
import categories.GridState;
import guides.ProgramViewModel;
import base.BaseActivity;
import parental.ListViewModel;
import app.radio.RadioFragment;
import app.settings.CallCenterCountryAdapter;
import app.settings.SettingsFragment;
import app.tv.channels.InternetChannelsByCountryFragment;
import app.tv.data.ChannelRepository;
import app.tv.data.PreferencesStore;
import entity.ChannelData;
import app.ui2.AppUtils;

import b7.k_2;

import com.obrizo.tv.models.model.CategoryIds;
import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.InfoModel;
import com.obrizo.tv.models.model.LocalTv;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.models.response.ResponseGuides;
import com.obrizo.tv.screens.add_internet_category.AddInternetCategoryActivity;
import com.obrizo.tv.screens.info.InfoActivity;
import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.movies.MovieDetailsActivity;
import com.obrizo.tv.screens.pin.PinPopActivity;
import com.obrizo.tv.screens.splash_screen.SplashScreenActivity;
import com.obrizo.tv.screens.tv.TvActivity;
import com.obrizo.tv.screens.verification_pin.VerificationPinActivity;
import com.obrizo.tv.screens.weather.WeatherViewModel;
import com.obrizo.tv.screens.welcome.WelcomeActivity;
import com.iliria.tv.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import com.google.android.datatransport.cct.internal.LogResponse;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.logging.Logging;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;

import com.google.common.base.Supplier;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import y4.x;

public final class CallbackDispatcher implements io.reactivex.functions.Function, Observer,
        io.reactivex.functions.Consumer, io.reactivex.functions.Predicate,
        com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection,
        com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent,
        com.google.android.exoplayer2.util.ListenerSet.Event, g5.a_2.d,
        com.google.android.exoplayer2.source.rtsp.b_2.a_2,
        k_2.b_2.a_2, ia.a_2, Supplier, io.reactivex.SingleOnSubscribe {

    /**
     * Selects the branch in the switching methods; a kind not listed in a switch falls to that
     * method's default branch.
     */
    public final int kind;

    /**
     * Cast to a different type in each branch, so it must match the type the chosen kind expects.
     */
    public final Object target;

    /**
     * Nothing checks that kind and target agree; a mismatch shows up only when a callback runs, as
     * a ClassCastException.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void invoke(Object o) {
        // Kind 24 passes the metadata held directly in target. Every other kind reads field O from
        // the enclosing instance of the x.c_2 target.
        switch (kind) {
            case 24:
                MediaMetadata item = (MediaMetadata) target;
                Player.Listener listener1 = (Player.Listener) o;
                final int i0 = x.n0;
                listener1.onMediaMetadataChanged(item);
                return;
            default:
                x.c_2 item1 = (x.c_2) target;
                final Player.Listener listener = (Player.Listener) o;
                listener.onMediaMetadataChanged(item1.this$0.O);
        }
    }

    @Override
    public Object apply(Object o) throws IOException {
        // Kind 1 turns stored rows into a channel list. Any other kind performs the HTTP upload
        // and returns the status, an optional redirect URL and a wait value.
        switch (kind) {
            case 1:
                ChannelRepository repo = (ChannelRepository) target;
                List<ChannelData> fromDatabase = (List<ChannelData>) o;
                Objects.requireNonNull(repo);
                // A null or empty row list yields a new empty list rather than null.
                if (fromDatabase == null || fromDatabase.size() == 0) {
                    return new ArrayList<>();
                }
                // Only the first row's json is parsed; later rows are ignored. Wrapping
                // Arrays.asList in an ArrayList gives callers a list they can resize.
                return new ArrayList<>(Arrays.asList(repo.gson.fromJson(fromDatabase.get(0).json, LocalTv[].class)));
            default:
                l4.b_2 transport = (l4.b_2) target;
                l4.b_2.a_2 request = (l4.b_2.a_2) o;
                Objects.requireNonNull(transport);
                Logging.d("CctTransportBackend", "Making request to: %s", request.a);
                HttpURLConnection httpURLConnection =
                        (HttpURLConnection) request.a.openConnection();
                // The connect timeout is fixed at 30000 ms, while the read timeout comes from the
                // transport's field g.
                httpURLConnection.setConnectTimeout(30000);
                httpURLConnection.setReadTimeout(transport.g);
                httpURLConnection.setDoOutput(true);
                // Redirects are not followed automatically, so a 3xx reply reaches the status
                // check below and its Location goes back to the caller.
                httpURLConnection.setInstanceFollowRedirects(false);
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setRequestProperty(
                        "User-Agent", String.format("datatransport/%s android/", "3.1.0"));
                // These headers match the GZIPOutputStream used for the body and allow a
                // compressed reply, which is unwrapped when the body is read.
                httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                httpURLConnection.setRequestProperty("Content-Type", "application/json");
                httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                String str = request.c;
                // The API key header is sent only when the request carries a non-null key.
                if (str != null) {
                    httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                }
                // Write failures never escape. ConnectException and UnknownHostException give
                // status 500, and EncodingException or any other IOException gives 400. Both of the
                // first two are IOException subclasses, so they must stay in the earlier catch to
                // keep 500.
                try {
                    OutputStream httpURLConnectionOutputStream = httpURLConnection.getOutputStream();
                    // Closing the gzip stream at the end of this block writes the gzip trailer, so
                    // the body is complete before the response code is read.
                    try (OutputStream gzipOutputStream = new GZIPOutputStream(httpURLConnectionOutputStream)) {
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
                        ((DataEncoder) transport.a).encode(request.b, bufferedWriter);
                    } catch (Throwable th) {
                        // On any failure the raw connection stream is closed first, a failure from
                        // that close is attached as suppressed, and the original error goes on to
                        // the catches below.
                        if (httpURLConnectionOutputStream != null) {
                            try {
                                httpURLConnectionOutputStream.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                        }
                        throw th;
                    }
                    if (httpURLConnectionOutputStream != null) {
                        httpURLConnectionOutputStream.close();
                    }
                } catch (ConnectException | UnknownHostException e2) {
                    Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e2);
                    return new l4.b_2.b_3(500, null, 0L);
                } catch (EncodingException | IOException e) {
                    Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                    return new l4.b_2.b_3(400, null, 0L);
                }
                // This read is outside the try above, so an IOException while reading the response
                // leaves apply through its throws clause.
                int responseCode = httpURLConnection.getResponseCode();
                Logging.d("CctTransportBackend", "Status Code: " + responseCode);
                Logging.d("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
                Logging.d("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
                // Only 301, 302 and 307 count as redirects. The result carries the Location URL
                // and a zero wait, and the body is not read.
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    return new l4.b_2.b_3(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                }
                // Any other non-200 code, for example 404, returns that code with no URL and a
                // zero wait.
                if (responseCode != 200) {
                    return new l4.b_2.b_3(responseCode, null, 0L);
                }
                try (InputStream inputStream = httpURLConnection.getInputStream();
                     InputStream gzipInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                    l4.b_2.b_3 response = new l4.b_2.b_3(responseCode, null, ((LogResponse) LogResponse.fromJson(
                            new BufferedReader(new InputStreamReader(gzipInputStream)))).getNextRequestWaitMillis());
                    return response;
                }
        }
    }

    /**
     * Stores the display's frame period in nanoseconds in k and 80 percent of it in l. For 60 Hz,
     * 1E9 / 60 is 16666666.67, which truncates to 16666666, and l is 16666666 * 80 / 100 =
     * 13333332.
     */
    public void c(Display display) {
        k_2 helper = (k_2) target;
        Objects.requireNonNull(helper);
        if (display != null) {
            helper.k = (long) (1E9 / display.getRefreshRate());
            helper.l = helper.k * 80 / 100;
            return;
        }
        // Without a display, both fields get the same fixed negative value instead of a period.
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        helper.k = -9223372036854775807L;
        helper.l = -9223372036854775807L;
    }

    @Override
    public Object execute() {
        t4.k_2 store = (t4.k_2) target;
        for (TransportContext event : store.b.loadActiveContexts()) {
            store.c.schedule(event, 1);
        }
        return null;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 4:
                ((GridState) target).handleError((Throwable) o, true);
                return;
            case 5:
                ProgramViewModel pvm = (ProgramViewModel) target;
                ResponseGuides response = (ResponseGuides) o;

                Objects.requireNonNull(pvm);
                // Images take precedence: if both lists are filled, image mode wins. If both are
                // empty, the mode and content stay as they were, but refresh still runs and
                // processing is cleared.
                if (!AppUtils.isListEmpty(response.images)) {
                    pvm.textMode.set(false);
                    pvm.images = response.images;
                } else if (!AppUtils.isListEmpty(response.text_sections)) {
                    pvm.textMode.set(true);
                    pvm.textSections = response.text_sections;
                }
                pvm.refresh();
                pvm.processing.set(false);
                return;
            case 11:
                ListViewModel listViewModel = (ListViewModel) target;
                List<TvChannelCategory> objects = (List<TvChannelCategory>) o;

                Objects.requireNonNull(listViewModel);
                // A null or empty result only signals emptyState with null. items keeps its
                // previous contents.
                if (objects == null || objects.isEmpty()) {
                    listViewModel.emptyState.setValue(null);
                } else {
                    listViewModel.items = objects;
                    listViewModel.displayItems.setValue(listViewModel.toDisplayItems(objects));
                }
                return;
            case 14:
                ((ParentalSettingsViewModel) target).handleError((Throwable) o, true);
                return;
            default:
                // Any kind not listed above reports the throwable as a weather error.
                WeatherViewModel.onWeatherError((WeatherViewModel) target, (Throwable) o);
        }
    }

    @Override
    public void f(String s, Bundle bundle) {
        ((ga.a_2) target).b.f(s, bundle);
    }

    @Override
    public void invoke(Object o, com.google.android.exoplayer2.util.FlagSet flags) {
        x item = (x) target;
        Player.Listener listener1 = (Player.Listener) o;
        listener1.onEvents(item.f, new Player.Events(flags));
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // Kind 0 hands back target itself. Any other kind builds a new DefaultTrackSelector
                // from the Context on every call.
                return target;
            default:
                return new com.google.android.exoplayer2.trackselection.DefaultTrackSelector((Context) target);
        }
    }

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 2:
                BaseActivity fromApiHandler = (BaseActivity) target;
                InfoModel object = (InfoModel) o;

                Objects.requireNonNull(fromApiHandler);
                // Opens the info screen with the emitted model under the extra key "info".
                Intent intent = new Intent(fromApiHandler, InfoActivity.class);
                intent.putExtra("info", object);
                fromApiHandler.startActivity(intent);
                return;
            case 3:
                AddInternetCategoryActivity activity = (AddInternetCategoryActivity) target;
                List<TvChannelCategory> categories = (List<TvChannelCategory>) o;

                // The adapter is attached again on every emission, just before its items are
                // replaced.
                activity.binding.categoriesList.setAdapter(activity.adapter);
                activity.adapter.setItems(categories);

                return;
            case 6:
                HomeFragment fragment = (HomeFragment) target;
                List<String> strings = (List<String>) o;
                final int i0 = HomeFragment.DEFAULT_TAB;

                // drop the last entry when the feature is not available
                if (!AppUtils.hasPictureInPicture(fragment.getActivity())) {
                    strings.remove(strings.size() - 1);
                }

                // Every emission builds a new spinner adapter and a new selection listener,
                // replacing the previous ones.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(fragment.getActivity(),
                        R.layout.spinner_main, strings);
                //set dropdown view
                adapter.setDropDownViewResource(R.layout.spinner_dropdown);
                //set adapter
                fragment.binding.categorySpinner.setAdapter(adapter);
                //custom listener
                fragment.binding.categorySpinner.setOnItemSelectedListener(new CategorySpinnerListener(fragment));
                return;
            case 7:
                InternetChannelsByCountryFragment fragment1 = (InternetChannelsByCountryFragment) target;
                List<Channel> channels1 = (List<Channel>) o;
                final int initialRow = InternetChannelsByCountryFragment.INITIAL_ROW;

                Objects.requireNonNull(fragment1);
                // The empty-state text is shown only for an empty list. The adapter gets the list
                // either way.
                if (channels1.isEmpty()) {
                    fragment1.binding.noChannelsText.setVisibility(View.VISIBLE);
                } else {
                    fragment1.binding.noChannelsText.setVisibility(View.GONE);
                }
                fragment1.channelAdapter.setItems(channels1);

                return;
            case 8:
                AddInternetChannelsFragment fragment2 = (AddInternetChannelsFragment) target;
                List countries = (List) o;
                // As with kind 3, the adapter is attached again before the new country list is
                // set.
                fragment2.binding.countriesList.setAdapter(fragment2.countryAdapter);
                fragment2.countryAdapter.setItems(countries);
                return;
            case 9:
                MovieDetailsActivity activity1 = (MovieDetailsActivity) target;
                final int DEFAULT_VALUE = MovieDetailsActivity.DEFAULT_VALUE;
                Objects.requireNonNull(activity1);
                // The emitted value is ignored. The current movie is returned as an OK result, and
                // the activity is not finished here.
                Intent data = new Intent();
                data.putExtra("movie", activity1.viewModel.movie.get());
                activity1.setResult(Activity.RESULT_OK, data);
                return;
            case 10:
                BrowseFragment fragment3 = (BrowseFragment) target;
                List<String> strings1 = (List<String>) o;
                final int i1 = BrowseFragment.DEFAULT_POSITION;

                Objects.requireNonNull(fragment3);
                // Same spinner setup as kind 6, but the list is used as given, with no entry
                // removed.
                ArrayAdapter<String> adapter1 = new ArrayAdapter<>(fragment3.getActivity(),
                        R.layout.spinner_main, strings1);
                //set dropdown view
                adapter1.setDropDownViewResource(R.layout.spinner_dropdown);
                //set adapter
                fragment3.binding.categorySpinner.setAdapter(adapter1);
                //custom listener
                fragment3.binding.categorySpinner.setOnItemSelectedListener(new BrowseSpinnerListener(fragment3));
                return;
            case 13:
                PinPopActivity activity2 = (PinPopActivity) target;
                final int DEFAULT_TYPE = PinPopActivity.DEFAULT_TYPE;
                // Any emitted value closes the PIN screen with an OK result.
                activity2.setResult(Activity.RESULT_OK);
                activity2.finish();
                return;
            case 15:
                RadioFragment fragment4 = (RadioFragment) target;
                Channel item = (Channel) o;
                // The favorites list drops the channel by equality, but the adapter drops the row
                // at selectedIndex, so selectedIndex must still point at that channel.
                fragment4.viewModel.favoriteRadios.remove(item);
                fragment4.adapter.items.remove(fragment4.selectedIndex);
                fragment4.adapter.notifyItemRemoved(fragment4.selectedIndex);
                // new Handler() posts to the calling thread's Looper, and the task runs 200 ms
                // after removal.
                new Handler().postDelayed(new c1.o_2(fragment4, 4), 200);
                // The plain favorite field and its observable flag are both cleared so that they
                // stay in agreement.
                fragment4.selectedRadio.favorite = false;
                fragment4.selectedRadio.isFavorite.set(false);
                return;
            case 16:
                SettingsFragment fragment5 = (SettingsFragment) target;
                List callCenterCountries = (List) o;
                // A new adapter is built for each emission, and suppressLayout(true) then stops
                // the RecyclerView from running further layout passes.
                fragment5.binding.countriesRecycler.setAdapter(new CallCenterCountryAdapter(fragment5, callCenterCountries, R.layout.rv_call_center_country_item));
                fragment5.binding.countriesRecycler.suppressLayout(true);
                return;
            case 17:
                SplashScreenActivity activity3 = (SplashScreenActivity) target;
                Integer destination = (Integer) o;
                final int DEFAULT_FLAG = SplashScreenActivity.DEFAULT_FLAG;
                Objects.requireNonNull(activity3);
                // Destinations 0 and 2 open the welcome screen, and 1 opens the main screen. Any
                // other value just finishes the splash screen.
                switch (destination) {
                    case 0:
                    case 2:
                        Intent intent1 = new Intent(activity3, WelcomeActivity.class);
                        // The "expired" extra is read from preferences and is false when the key
                        // was never stored.
                        intent1.putExtra("expired",
                                PreferencesStore.getInstance(activity3).prefs.getBoolean("promo_expired", false));
                        activity3.startActivity(intent1);
                        activity3.finish();
                        return;
                    case 1:
                        activity3.startActivity(new Intent(activity3, MainActivity.class));
                        activity3.finish();
                        return;
                    default:
                        activity3.finish();
                }
                return;
            case 18:
                TvActivity activity4 = (TvActivity) target;
                List channels = (List) o;
                final int DEFAULT_FLAG1 = TvActivity.DEFAULT_FLAG;
                Objects.requireNonNull(activity4);
                // The emitted list is used only to test for emptiness. Tuning uses the view
                // model's channel list at channelPosition, so that list must hold that index.
                if (channels == null || channels.isEmpty()) {
                    if (activity4.initTvInput()) {
                        // With no channels, and only if a TV input is set up, the input's setup
                        // screen is launched with request code 5555.
                        activity4.startActivityForResult(activity4.selectedTvInput.createSetupIntent(), 5555);
                    }
                } else if (activity4.initTvInput()) {
                    activity4.binding.tvView.tune(activity4.selectedTvInput.getId(),
                            activity4.viewModel.channels.getValue().get(activity4.channelPosition).getUri());
                    activity4.showChannelName(activity4.viewModel.channels.getValue().get(activity4.channelPosition));
                }
                return;
            default:
                VerificationPinActivity activity5 = (VerificationPinActivity) target;
                // The four PIN digit fields are cleared, and focus returns to the first one so
                // entry can start again.
                activity5.binding.firstEditText.setText("");
                activity5.binding.secondEditText.setText("");
                activity5.binding.thirdEditText.setText("");
                activity5.binding.fourthEditText.setText("");
                activity5.binding.firstEditText.requestFocus();
        }
    }

    // Runs the callable and hands its result to the emitter unless it was already disposed
    public void subscribe(io.reactivex.SingleEmitter emitter) throws Exception {
        // Only EmptyResultSetException is routed to the emitter. Any other exception from call()
        // propagates out of this method.
        Callable callable = (Callable) target;
        try {
            Object t = callable.call();

            // The emitter claims its observer atomically, so a concurrent dispose wins and the
            // value is delivered at most once. A null result is delivered as an error.
            if (t == null) {
                emitter.onError(new NullPointerException("onSuccess called with a null value."));
            } else {
                emitter.onSuccess(t);
            }
        } catch (androidx.room.EmptyResultSetException exc) {
            // tryOnError drops the exception quietly when the emitter is already disposed, instead
            // of passing it to RxJava's global error handler as onError would.
            emitter.tryOnError(exc);
        }
    }

    @Override
    public boolean test(Object o) {
        CategoryIds ids = (CategoryIds) target;
        TvChannelCategory channelCategory = (TvChannelCategory) o;
        return ids.categoryIds.contains(channelCategory.id);
    }

    @Override
    public long b(long l) {
        return ((com.google.android.exoplayer2.extractor.FlacStreamMetadata) target).getSampleNumber(l);
    }
}
