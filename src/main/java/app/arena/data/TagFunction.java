package app.arena.data;

import io.reactivex.functions.Function;

/**
 * Merged lambda. Kind 27 ignores its argument and hands back the captured target (the campaign
 * that passed the impression filter).
 */
public final class TagFunction implements Function {

    public final Object target;
    public final int kind;

    public TagFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        return target;
    }
}
