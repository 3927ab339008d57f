package app.tv.data;

import dg.t_2;

import yd.c_2;

import java.util.Objects;

public final class ResultConverter implements c_2 {
    public final ArenaApiClient api;
    public final int kind;

    public ResultConverter(ArenaApiClient api, int k) {
        this.kind = k;
        this.api = api;
    }

    @Override
    public final Object apply(Object dgT) {
        // Only kind 6 differs. Every other value, including ones above 14, goes to parseResponse.
        switch (kind) {
            case 0:
                return api.parseResponse((t_2) dgT);
            case 1:
                return api.parseResponse((t_2) dgT);
            case 2:
                return api.parseResponse((t_2) dgT);
            case 3:
                return api.parseResponse((t_2) dgT);
            case 4:
                return api.parseResponse((t_2) dgT);
            case 5:
                return api.parseResponse((t_2) dgT);
            case 6:
                ArenaApiClient ar = api;
                t_2 resp = (t_2) dgT;
                Objects.requireNonNull(ar);
                vd.a_2 rq;
                // Kind 6 returns no parsed value. A successful response gives de.b_2.a; otherwise
                // it gives a de.c_2 carrying a Throwable with the text of resp.c.l(). Unlike
                // parseResponse, 440 gets no special message.
                if (resp.a()) {
                    rq = de.b_2.a;
                } else {
                    Throwable ex = new Throwable(resp.c.l());
                    rq = new de.c_2(ex);
                }
                return rq;
            case 7:
                return api.parseResponse((t_2) dgT);
            case 8:
                return api.parseResponse((t_2) dgT);
            case 9:
                return api.parseResponse((t_2) dgT);
            case 10:
                return api.parseResponse((t_2) dgT);
            case 11:
                return api.parseResponse((t_2) dgT);
            case 12:
                return api.parseResponse((t_2) dgT);
            case 13:
                return api.parseResponse((t_2) dgT);
            case 14:
                return api.parseResponse((t_2) dgT);
            default:
                return api.parseResponse((t_2) dgT);
        }
    }
}
