package app.tv.data;

import dg.t_2;

import yd.c_2;

public final class ChannelResultMapper implements c_2 {
    public final ArenaApiClient api;
    public final int kind;

    public ChannelResultMapper(ArenaApiClient api, int i) {
        this.kind = i;
        this.api = api;
    }

    @Override
    public final Object apply(Object o) {
        // Any kind, such as the 9 passed by getChannels, sends the response to parseResponse.
        switch(this.kind) {
            default:
                return this.api.parseResponse((t_2) o);
        }
    }
}
