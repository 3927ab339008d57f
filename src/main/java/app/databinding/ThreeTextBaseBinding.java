/*
 * Abstract holder for three TextViews (the default PIN, the old PIN and the title), each stored
 * under two names that are the same object. mTextOne is the default PIN, mTextTwo the old PIN and
 * mTextThree the title.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView mDefaultPin;
    @NonNull
    public final TextView mOldPin;
    @NonNull
    public final TextView mTitle;
    /** The texts under the names ChangePinPop uses. */
    public final TextView mTextOne;
    public final TextView mTextTwo;
    public final TextView mTextThree;

    /**
     * The shadow view comes first; PinItemBinding passes its views in this parameter order.
     */
    public ThreeTextBaseBinding(@Nullable java.lang.Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , View shadowOldPin
        , TextView txtDefaultPin
        , TextView txtOldPin
        , TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mDefaultPin = txtDefaultPin;
        this.mOldPin = txtOldPin;
        this.mTitle = txtTitle;
        this.mTextOne = txtDefaultPin;
        this.mTextTwo = txtOldPin;
        this.mTextThree = txtTitle;
    }
}
