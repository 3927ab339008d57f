package d6;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Merged lambda: y turns a list into an Observable of its items.
 */
public final class f0_2 implements Function {

    public static final f0_2 y = new f0_2(0);

    public final int kind;

    public f0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        return Observable.fromIterable((List) o);
    }
}
