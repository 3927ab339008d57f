package binding;

import focus.FocusHolder;

/**
 * Base for objects that bind against a FocusHolder. Subclasses supply bind.
 */
public abstract class Binder {
    public abstract void bind(FocusHolder focusHolder);
}
