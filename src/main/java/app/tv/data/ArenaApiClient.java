/*
 * Builds one shared Retrofit ApiService per process and wraps its endpoints as RxJava Singles,
 * most of them carrying a Bearer token read from preferences. A raw Response is turned into its
 * parsed value either by an ImageTintHelper helper or by a mapper whose apply calls parseResponse,
 * which turns an unsuccessful or bodiless Response into an error Single. The constructor must run
 * before any other call, since it fills api and prefs; the remaining fields are aliases for those
 * same objects. PreferencesStore and ChannelRepository come from their own singletons, so every
 * ArenaApiClient shares them.
 */
package app.tv.data;

import helpers.ImageTintHelper;
import app.utils.StringUtils;

import android.app.Application;
import android.util.Log;

import app.network.ApiClient;
import app.network.ApiService;
import app.network.ExposeExclusionStrategy;
import app.ui2.AppUtils;
import app.ui2.SingleLiveEvent;

import com.obrizo.tv.dto.RequestChannels;
import com.obrizo.tv.models.model.CategoryIds;
import com.obrizo.tv.models.model.TvChannel;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.models.response.ResponseAddChannelToCategory;
import com.obrizo.tv.models.response.ResponseAddFavorite;
import com.obrizo.tv.models.response.ResponseInternetCategories;
import com.obrizo.tv.models.response.ResponseLanguages;
import com.obrizo.tv.models.response.ResponseM3uChannels;
import com.obrizo.tv.models.response.ResponseRegisterInfo;
import com.obrizo.tv.services.BooleanTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;


import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleError;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;


import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Wraps ApiService calls. Most methods send the header from authHeader and chain
 * .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()); getChannels returns
 * without either call.
 */
public class ArenaApiClient {
    /**
     * The system property that holds the backend's base URL (ending in /); tests and the start
     * point it at the local backend of stubs/.
     */
    public static final String BASE_URL_SETTING = "arena.base.url";
    public static ArenaApiClient instance;
    /**
     * The Retrofit proxy taken from ApiClient.api; every endpoint method sends its request through
     * it.
     */
    public ApiService api;
    public PreferencesStore prefs;
    public ChannelRepository repository;
    // The same objects under the names other callers use: service is api, store, preferences,
    // preferencesStore and localStore are prefs, storage is repository.
    public ApiService service;
    public PreferencesStore store;
    public PreferencesStore preferences;
    public PreferencesStore preferencesStore;
    public PreferencesStore localStore;
    public ChannelRepository storage;

    /**
     * Must run before any other method, since api, prefs and repository stay null until the end of
     * this constructor.
     */
    public ArenaApiClient(Application application) {
        // Assigned on every construction, even when the service already exists, so the most recent
        // Application is the one ApiClient holds.
        ApiClient.application = application;
        // The service proxy is built once and shared through ApiClient.
        if (ApiClient.api == null) {
            GsonBuilder builder = new GsonBuilder();
            BooleanTypeAdapter adapter = new BooleanTypeAdapter();
            // A failure while registering adapters is only printed, and the build goes on with
            // whatever was registered before it.
            try {
                // One adapter instance handles both boxed and primitive booleans, and the
                // exclusion strategy applies only when serializing request bodies, not when
                // parsing responses.
                builder.registerTypeAdapter(Boolean.class, adapter);
                builder.registerTypeAdapter(boolean.class, adapter);
                builder.addSerializationExclusionStrategy(new ExposeExclusionStrategy());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            // The built-in default is used when the property is unset, and Retrofit rejects a base
            // URL whose path does not end in a slash.
            String baseUrl = System.getProperty(BASE_URL_SETTING, "https://service.example/");
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            ApiClient.HeaderInterceptor clientInterceptor = new ApiClient.HeaderInterceptor();
            // The header interceptor is added before the logging one, so it runs first on each
            // request; at level NONE the logging interceptor writes nothing.
            clientBuilder.interceptors().add(clientInterceptor);
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            clientBuilder.interceptors().add(logging);
            TimeUnit unit = TimeUnit.SECONDS;
            Intrinsics.checkNotNullParameter(unit, "unit");
            // Read, write and connect each wait at most 30 seconds before the call fails.
            clientBuilder.readTimeout(30L, unit);
            clientBuilder.writeTimeout(30L, unit);
            clientBuilder.connectTimeout(30L, unit);
            OkHttpClient client = clientBuilder.build();
            Gson gson = builder.create();
            Objects.requireNonNull(gson, "gson == null");
            converterFactories.add(GsonConverterFactory.create(gson));
            // The async adapter enqueues calls on OkHttp's dispatcher instead of executing them on
            // the subscribing thread, so subscribeOn(io) below only decides where the subscription
            // starts.
            callAdapterFactories.add(RxJava2CallAdapterFactory.createAsync());
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(baseUrl).client(client);
            for (Object factory : converterFactories) {
                retrofitBuilder.addConverterFactory((Converter.Factory) factory);
            }
            for (Object factory : callAdapterFactories) {
                retrofitBuilder.addCallAdapterFactory((CallAdapter.Factory) factory);
            }
            Retrofit retrofit = retrofitBuilder.build();
            if (!ApiService.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // Walks ApiService and, breadth first, every interface it extends, rejecting any
            // generic one before the proxy is created; a generic super-interface gives a message
            // naming it as an interface of ApiService.
            ArrayDeque deque = new ArrayDeque<>(1);
            deque.add(ApiService.class);
            while (!deque.isEmpty()) {
                Class candidate = (Class) deque.removeFirst();
                if (candidate.getTypeParameters().length != 0) {
                    StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                    message.append(candidate.getName());
                    if (candidate != ApiService.class) {
                        message.append(" which is an interface of ");
                        message.append(ApiService.class.getName());
                    }
                    throw new IllegalArgumentException(message.toString());
                }
                Collections.addAll(deque, candidate.getInterfaces());
            }
            // Stored in the static field, so later instances skip the whole build above and reuse
            // this proxy.
            ApiClient.api = retrofit.create(ApiService.class);
        }
        api = ApiClient.api;
        prefs = PreferencesStore.getInstance(application.getApplicationContext());
        repository = ChannelRepository.getInstance(application);
        service = api;
        store = prefs;
        preferences = prefs;
        preferencesStore = prefs;
        localStore = prefs;
        storage = repository;
    }

    /** The category ids stored on this device (pref category_ids), empty when none are stored. */
    public Single<List<Long>> getStartupData() {
        CategoryIds ids = prefs.getCategoryIds();
        // Single.just emits at once on the subscribing thread and makes no network call; a missing
        // pref and stored JSON without categoryIds both end up as the empty list.
        return Single.just(ids != null && ids.categoryIds != null ? ids.categoryIds : Collections.<Long>emptyList());
    }

    /**
     * No token is read here, unlike the category, channel and favorite calls, so this request
     * never touches access_token.
     */
    public Single<ResponseRegisterInfo> getRegisterInfo(String fbKey) {
        return ImageTintHelper.unwrapResult(this, 4, api.getRegisterInfo(fbKey))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like getRegisterInfo, it sends no Authorization header.
     */
    public Single<ResponseLanguages> getLanguages() {
        return ImageTintHelper.unwrapResponse(this, 0, api.getLanguages())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each Response from getCategories goes through CategoryResultMapper, whose apply calls
     * parseResponse, and the flatMap follows that inner Single. A 2xx with a body emits the list,
     * while a 403 whose error body is denied ends the stream with a Throwable whose message is
     * denied. The 6 handed to the mapper makes no difference, because its switch has only a
     * default branch.
     */
    public Single<List<TvChannelCategory>> getCategoriesFor(String name) {
        Single categories = api.getCategories(
                authHeader(),
                name
        );
        CategoryResultMapper mapper = new CategoryResultMapper(
                this,
                6
        );
        Objects.requireNonNull(categories);
        return new SingleFlatMap<>(
                categories,
                mapper
        ).subscribeOn(
                Schedulers.io()
        ).observeOn(
                AndroidSchedulers.mainThread()
        );
    }

    /**
     * Takes the same Response-to-parseResponse path as getCategoriesFor, through
     * ChannelResultMapper. A subscriber that adds no observeOn of its own receives the list on
     * whatever thread the call adapter delivers it.
     */
    public Single<List<TvChannel>> getChannels(
            RequestChannels request
    ) {
        Single channels = api.getChannels(
                authHeader(),
                request
        );
        ChannelResultMapper mapper = new ChannelResultMapper(
                this,
                9
        );
        Objects.requireNonNull(channels);
        return new SingleFlatMap<>(
                channels,
                mapper
        );
    }

    /**
     * type, onlyNew and name reach the service exactly as given; onlyNew is an int flag, not a
     * boolean.
     */
    public Single<ResponseM3uChannels> getM3uChannels(
            int type,
            int onlyNew,
            String name
    ) {
        return ImageTintHelper.unwrap(this, 8, api.getM3uChannels(
                authHeader(),
                type,
                onlyNew,
                name
        )).subscribeOn(
                Schedulers.io()
        ).observeOn(
                AndroidSchedulers.mainThread()
        );
    }

    /**
     * All five ids are forwarded unchanged; this method picks none of them, so the caller decides
     * which kind of item the favorite refers to.
     */
    public Single<ResponseAddFavorite> addFavorite(
            String channelId,
            String internetChannelId,
            String radioId,
            String vodId,
            String m3uChannelId
    ) {
        return ImageTintHelper.unwrap(this, 3, api.addFavorite(
                authHeader(),
                channelId,
                internetChannelId,
                radioId,
                vodId,
                m3uChannelId
        )).subscribeOn(
                Schedulers.io()
        ).observeOn(
                AndroidSchedulers.mainThread()
        );
    }

    /**
     * Pairs with removeChannelFromCategory: it takes the same two ids and returns the same
     * response type, but calls a different endpoint.
     */
    public Single<ResponseAddChannelToCategory> addChannelToCategory(
            long categoryId,
            long channelId
    ) {
        return ImageTintHelper.unwrapResult(this, 5, api.addChannelToCategory(
                authHeader(),
                categoryId,
                channelId
        )).subscribeOn(
                Schedulers.io()
        ).observeOn(
                AndroidSchedulers.mainThread()
        );
    }

    /**
     * Takes the same five ids and returns the same response type as addFavorite, but its Response
     * goes through unwrapResult rather than unwrap.
     */
    public Single<ResponseAddFavorite> removeFavorite(
            String channelId,
            String internetChannelId,
            String radioId,
            String vodId,
            String m3uChannelId
    ) {
        return ImageTintHelper.unwrapResult(this, 2, api.removeFavorite(
                authHeader(),
                channelId,
                internetChannelId,
                radioId,
                vodId,
                m3uChannelId
        )).subscribeOn(
                Schedulers.io()
        ).observeOn(
                AndroidSchedulers.mainThread()
        );
    }

    public Single<ResponseAddChannelToCategory> removeChannelFromCategory(
            long categoryId,
            long channelId
    ) {
        return ImageTintHelper.unwrapResult(this, 6, api.removeChannelFromCategory(
                authHeader(),
                categoryId,
                channelId
        )).subscribeOn(
                Schedulers.io()
        ).observeOn(
                AndroidSchedulers.mainThread()
        );
    }

    /**
     * Backed by the getInternetFilters endpoint; getCountries returns this same call.
     */
    public Single<ResponseInternetCategories> getInternetCategories() {
        return ImageTintHelper.unwrap(this, 15, api.getInternetFilters(authHeader()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * ownerId goes to the service as the channel whose user categories are wanted, alongside the
     * current Bearer header.
     */
    public Single<List<TvChannelCategory>> getChannelCategories(
            long ownerId
    ) {
        return ImageTintHelper.unwrap(this, 5, api.getChannelCategories(
                authHeader(),
                ownerId
        )).subscribeOn(
                Schedulers.io()
        ).observeOn(
                AndroidSchedulers.mainThread()
        );
    }

    /**
     * Reads access_token afresh on every call and puts the Bearer prefix in front of it. With no
     * token stored, getString returns null and StringBuilder.append writes the text null, giving
     * Bearer null. A null prefs field throws NullPointerException here, and every call writes a
     * debug log line.
     */
    public final String authHeader() {
        StringBuilder builder = StringUtils.newBuilder("Bearer ");
        PreferencesStore store = this.prefs;
        Objects.requireNonNull(store);
        String toBeLogged = "pllllls";
        SingleLiveEvent<Boolean> boolEvent = AppUtils.boolEvent;
        Log.d("**com.arena**", toBeLogged);
        return builder.append(store.prefs.getString("access_token", null)).toString();
    }

    /**
     * Same value as authHeader, computed anew on each call.
     */
    public final String authToken() {
        return authHeader();
    }

    public final String getToken() {
        return authHeader();
    }

    /** The categories matching name (getCategoriesFor). */
    public Single<List<TvChannelCategory>> query(String name) {
        return getCategoriesFor(name);
    }

    /**
     * Same Single as query and getCategoriesFor; each subscription sends a new request.
     */
    public Single<List<TvChannelCategory>> loadCategories(String name) {
        return getCategoriesFor(name);
    }

    public Single<List<TvChannelCategory>> loadChannelCategories(String name) {
        return getCategoriesFor(name);
    }

    /** The internet channel filters: categories and countries (getInternetCategories). */
    public Single<ResponseInternetCategories> getCountries() {
        return getInternetCategories();
    }

    /** The user categories channel ownerId is in (getChannelCategories). */
    public Single<List<TvChannelCategory>> fetchById(long ownerId) {
        return getChannelCategories(ownerId);
    }

    /** The contact info in language languageId (getRegisterInfo). */
    public Single<ResponseRegisterInfo> fetchForUser(String languageId) {
        return getRegisterInfo(languageId);
    }

    /**
     * Succeeds only when r.isSuccessful() is true and r.body() is non-null; otherwise the Throwable
     * is not thrown but wrapped as an error result. A 440 in r.raw().code() gives the message "440"
     * without reading r.errorBody(). A successful r with null r.body() also takes the error branch.
     */
    public <T> Single<T> parseResponse(Response<T> r) throws IOException {
        String message;

        if (r.isSuccessful() && r.body() != null) {
            // Single.just holds this one body, so every subscriber receives the same object.
            return Single.just(r.body());
        } else {
            if (r.raw().code() == 440) {
                message = String.valueOf(440);
            } else {
                // string() consumes the error body, so it can be read only once. An IOException
                // while reading it leaves parseResponse, and inside a mapper's apply it reaches
                // subscribers as a stream error.
                message = r.errorBody().string();
            }
            Throwable ex = new Throwable(message);
            // The error is delivered on subscription rather than thrown here, and justCallable
            // hands out the same Throwable on every subscription.
            Callable<Throwable> errorSupplier = Functions.justCallable(ex);
            return new SingleError<>(errorSupplier);
        }

    }
}
