/*
 * Maps each Retrofit Response to ArenaApiClient.parseResponse; kind is stored, but every value
 * falls into the single default branch, so it never changes the result.
 */
package app.tv.data;

import io.reactivex.functions.Function;

import java.io.IOException;

import retrofit2.Response;

public final class ChannelResultMapper implements Function {
    public final ArenaApiClient api;
    public final int kind;

    public ChannelResultMapper(ArenaApiClient api, int i) {
        this.kind = i;
        this.api = api;
    }

    @Override
    public final Object apply(Object o) throws IOException {
        switch(this.kind) {
            default:
                return this.api.parseResponse((Response) o);
        }
    }
}
