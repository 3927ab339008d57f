/*
 * Maps a Retrofit Response to a reactive result chosen by kind, for use as the function of a
 * flatMap-style operator. Every kind except 6 returns ArenaApiClient.parseResponse, a Single
 * carrying the body or an error. Kind 6 returns a Completable that reports only success or
 * failure. Since apply returns Object, kind 6 must go to an operator expecting a Completable and
 * the other kinds to one expecting a Single, or the cast in that operator fails.
 */
package app.tv.data;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableError;

import java.io.IOException;
import java.util.Objects;

import retrofit2.Response;

public final class ResultConverter implements Function {
    public final ArenaApiClient api;
    public final int kind;

    public ResultConverter(ArenaApiClient api, int k) {
        this.kind = k;
        this.api = api;
    }

    @Override
    public final Object apply(Object dgT) throws IOException {
        switch (kind) {
            case 0:
                return api.parseResponse((Response) dgT);
            case 1:
                return api.parseResponse((Response) dgT);
            case 2:
                return api.parseResponse((Response) dgT);
            case 3:
                return api.parseResponse((Response) dgT);
            case 4:
                return api.parseResponse((Response) dgT);
            case 5:
                return api.parseResponse((Response) dgT);
            case 6:
                ArenaApiClient ar = api;
                Response resp = (Response) dgT;
                Objects.requireNonNull(ar);
                Completable rq;
                // Kind 6 returns no parsed value. A successful response gives CompletableEmpty.INSTANCE;
                // otherwise it gives a CompletableError carrying a Throwable with the text of
                // resp.errorBody().string(). Unlike parseResponse, 440 gets no special message.
                if (resp.isSuccessful()) {
                    // The body is never read on success, so a 2xx with a null body still completes
                    // here, where parseResponse would give an error.
                    rq = CompletableEmpty.INSTANCE;
                } else {
                    // Reading the error body consumes it; an IOException while reading leaves
                    // apply and reaches subscribers as a stream error.
                    Throwable ex = new Throwable(resp.errorBody().string());
                    rq = new CompletableError(ex);
                }
                return rq;
            case 7:
                return api.parseResponse((Response) dgT);
            case 8:
                return api.parseResponse((Response) dgT);
            case 9:
                return api.parseResponse((Response) dgT);
            case 10:
                return api.parseResponse((Response) dgT);
            case 11:
                return api.parseResponse((Response) dgT);
            case 12:
                return api.parseResponse((Response) dgT);
            case 13:
                return api.parseResponse((Response) dgT);
            case 14:
                return api.parseResponse((Response) dgT);
            default:
                return api.parseResponse((Response) dgT);
        }
    }
}
