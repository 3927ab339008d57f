/*
 * Abstract binding for a list row. It keeps a container layout and a title label, and exposes a
 * bindable AppViewModel item that subclasses must set through the abstract setItem method.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.base.AppViewModel;

public abstract class ListItemBinding extends ViewDataBinding {

    @Bindable
    public AppViewModel item;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;

    public ListItemBinding(Object o, View view, int i, LinearLayout linearLayout, TextView textView, ImageView imageView) {
        super(o, view, i);
        this.container = linearLayout;
        this.titleText = textView;
    }

    public abstract void setItem(@Nullable AppViewModel item);
}
