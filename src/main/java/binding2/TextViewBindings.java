/*
 * Static helpers that bindings use to read and write TextView text. setTextIfChanged writes only
 * when the content differs, and bindTextWatcher keeps at most one callback watcher per view by
 * storing it in the view's R.id.textWatcher tag. When a binding both watches and writes the same
 * view, together they keep a programmatic write of equal text from firing the watcher again.
 * setText and setTextWatcher are alternative names for these same two helpers.
 */
package binding2;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import com.iliria.tv.R;

public class TextViewBindings {

    /**
     * Returns a String copy of the current text, so later edits to the view do not change the
     * returned value.
     */
    public static String textOf(TextView textView) {
        return textView.getText().toString();
    }

    /**
     * The cheap checks come first: the same reference, or a null value for a view that is already
     * empty, returns at once.
     */
    public static void setTextIfChanged(TextView view, CharSequence newValue) {
        CharSequence oldValue = view.getText();

        if (newValue == oldValue || (newValue == null && oldValue.length() == 0)) {
            return;
        }

        // Spanned values are compared with equals instead of the character loop below.
        if (newValue instanceof Spanned) {
            if (newValue.equals(oldValue)) {
                return; // No point in updating spanned text that hasn't changed
            }
        } else {
            boolean changed = false;
            // A null value reaches this point only when the old text is non-empty, so that case
            // always counts as a change and clears the view.
            if ((newValue == null) != (oldValue == null)) {
                changed = true;
            } else if (newValue != null) {
                int length = newValue.length();
                if (length != oldValue.length()) {
                    changed = true;
                } else {
                    // Example: old text 12 and a new String 13 have the same length, the loop
                    // finds a difference at index 1, and setText runs; a new value of 12 would
                    // return without calling setText.
                    for (int i = 0; i < length; i++) {
                        if (newValue.charAt(i) != oldValue.charAt(i)) {
                            changed = true;
                            break;
                        }
                    }
                }
            }
            if (!changed) {
                return; // Content hasn't changed
            }
        }

        // setText notifies the view's TextWatchers, which is why the checks above matter for views
        // that have a watcher attached.
        view.setText(newValue);
    }

    /**
     * A null callback builds no watcher, so the call then only removes the watcher stored by an
     * earlier call.
     */
    public static void bindTextWatcher(
        TextView view,
        BeforeTextChangedListener before,
        OnTextChangedListener on,
        AfterTextChangedListener after,
        InverseBindingListener callback
    ) {
        TextWatcher newValue = null;
        if (callback != null) {
            // only the change callback is forwarded; the other listeners are not used
            newValue = new TextWatcher() {
                @Override
                public void beforeTextChanged(
                    CharSequence charSequence, int i, int i1, int i2
                ) {
                    BeforeTextChangedListener beforeListener = null;
                    if (beforeListener != null) {
                        beforeListener.beforeTextChanged(charSequence, i, i1, i2);
                    }
                }

                @Override
                public void onTextChanged(
                    CharSequence charSequence, int i, int i1, int i2
                ) {
                    OnTextChangedListener onListener = null;
                    if (onListener != null) {
                        onListener.onTextChanged(charSequence, i, i1, i2);
                    }
                    // Only onTextChanged reaches the callback, which therefore sees the text after
                    // each change and before afterTextChanged.
                    if (callback != null) {
                        callback.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    AfterTextChangedListener afterListener = null;
                    if (afterListener != null) {
                        afterListener.afterTextChanged(editable);
                    }
                }
            };
        }
        // The tag holds the watcher added by the previous call; swapping it before the removal
        // leaves at most one watcher from this helper on the view.
        final TextWatcher oldValue = (TextWatcher) view.getTag(R.id.textWatcher);
        view.setTag(R.id.textWatcher, newValue);
        if (oldValue != null) {
            view.removeTextChangedListener(oldValue);
        }
        if (newValue != null) {
            view.addTextChangedListener(newValue);
        }
    }

    public interface AfterTextChangedListener {

        void afterTextChanged(Editable editable);
    }

    public interface OnTextChangedListener {

        void onTextChanged(CharSequence charSequence, int i, int i1, int i2);
    }

    public interface BeforeTextChangedListener {

        void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2);
    }

    /**
     * The name the welcome and settings bindings call setTextIfChanged by.
     */
    public static void setText(TextView view, CharSequence text) {
        setTextIfChanged(view, text);
    }

    /**
     * The name the welcome binding calls bindTextWatcher by.
     */
    public static void setTextWatcher(
        TextView view,
        BeforeTextChangedListener before,
        OnTextChangedListener on,
        AfterTextChangedListener after,
        InverseBindingListener callback
    ) {
        bindTextWatcher(view, before, on, after, callback);
    }
}
