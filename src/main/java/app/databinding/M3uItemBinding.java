package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.M3uList;

/**
 * Row binding for an M3uList; playlist is set after construction.
 */
public abstract class M3uItemBinding extends ViewDataBinding {

    public final LinearLayoutCompat rootLayout;
    public final TextView nameText;
    public final LinearLayoutCompat urlLayout;
    public final LinearLayoutCompat actionLayout;
    public final TextView urlText;
    public final TextView countText;
    public M3uList playlist;

    /**
     * imageView2 is accepted but not stored; its place in the argument order still matters.
     */
    public M3uItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat rootLayout
        , TextView nameText
        , LinearLayoutCompat urlLayout
        , ImageView imageView2
        , LinearLayoutCompat actionLayout
        , TextView urlText
        , TextView countText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.urlLayout = urlLayout;
        this.actionLayout = actionLayout;
        this.urlText = urlText;
        this.countText = countText;
    }
}
