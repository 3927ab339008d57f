package app.functions;

import io.reactivex.functions.Function;

/**
 * Merged lambdas that flatten a result: EPG_ITEMS hands a list of EPG entries on as the Iterable
 * of its items.
 */
public final class FlattenFunctions implements Function {

    public static final FlattenFunctions EPG_ITEMS = new FlattenFunctions(0);

    public final int kind;

    public FlattenFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        return (Iterable) o;
    }
}
