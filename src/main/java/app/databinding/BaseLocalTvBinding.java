/*
 * Holds the views of a row that shows a LocalTv entry: a LinearLayout root and two TextViews. Each
 * view is also stored under a second field name that refers to the same object. The mLocalTv and
 * localTv fields are separate references that the constructor leaves unset.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.LocalTv;

public abstract class BaseLocalTvBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView nameText;
    public final TextView positionText;
    public LocalTv mLocalTv;
    /** The row's channel as ChannelItemBinding3 stores and reads it. */
    public LocalTv localTv;
    /** The views under the names ChannelItemBinding3 uses. */
    public final LinearLayout container;
    public final TextView numberText;

    public BaseLocalTvBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout, TextView nameText, TextView idText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.positionText = idText;
        this.container = rootLayout;
        this.numberText = idText;
    }
}
