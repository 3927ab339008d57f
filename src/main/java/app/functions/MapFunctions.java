package app.functions;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Merged lambdas that map a collected result: EPG_LIST hands the collected EPG entries on as a
 * list of their own.
 */
public final class MapFunctions implements Function {

    public static final MapFunctions EPG_LIST = new MapFunctions(0);

    public final int kind;

    public MapFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        return new ArrayList<>((List) o);
    }
}
