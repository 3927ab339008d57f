package app.ext;

import app.tv.data.ArenaApiClient;

import helpers.ImageTintHelper;

import io.reactivex.Single;

import retrofit2.Response;

/** Helpers of ImageTintHelper (putString, ...) plus the weather request step. */
public class Extensions extends ImageTintHelper {

    /** The weather call's response parsed (see ImageTintHelper.unwrap). */
    public static <T> Single<T> loadWeather(ArenaApiClient repository, int kind, Single<Response<T>> call) {
        return unwrap(repository, kind, call);
    }
}
