/*
 * Chains an optional OnCheckedChangeListener with an InverseBindingListener: each checked change
 * goes first to the listener, when one is set, and then to the callback.
 */
package binding2;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public class CheckedListenerWrapper implements CompoundButton.OnCheckedChangeListener {

    public final InverseBindingListener callback;
    public final CompoundButton.OnCheckedChangeListener listener;

    public CheckedListenerWrapper(CompoundButton.OnCheckedChangeListener listener, InverseBindingListener callback) {
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void onCheckedChanged(
        CompoundButton compoundButton,
        boolean b
    ) {
        if (listener != null) {
            listener.onCheckedChanged(compoundButton, b);
        }
        // callback has no null check, so it must be non-null by the time a change fires.
        callback.onChange();
    }
}
