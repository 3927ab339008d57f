package app.arena.data;

import app.base.AppViewModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Merged lambdas. As a function (kind 1) every table change is mapped to the captured query
 * source, so the query runs again; as a consumer (kind 6) a failed request goes to the view
 * model's error handling.
 */
public final class w_2 implements Function, Consumer {

    public final Object target;
    public final int kind;

    public w_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        return target;
    }

    @Override
    public void accept(Object o) {
        ((AppViewModel) target).handleError((Throwable) o, true);
    }
}
