/*
 * Declares the views of one playlist row: a name text and a URL text, a removable area, and a
 * playlist model slot that nothing in this class sets. The constructor hands the binding
 * component, root and observed-field count to ViewDataBinding, then copies the given views into
 * final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.M3uList;

public abstract class M3uItemBinding extends ViewDataBinding {

    public final LinearLayoutCompat rootLayout;
    public final TextView removeText;
    public final LinearLayoutCompat removeLayout;
    public final LinearLayoutCompat textLayout;
    public final TextView nameText;
    public final TextView urlText;
    /**
     * Public and mutable. It holds no value until it is assigned from outside.
     */
    public M3uList playlist;

    public M3uItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat rootLayout
        , TextView removeText
        , LinearLayoutCompat removeLayout
        , ImageView imageView2
        , LinearLayoutCompat textLayout
        , TextView nameText
        , TextView urlText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.removeText = removeText;
        this.removeLayout = removeLayout;
        this.textLayout = textLayout;
        this.nameText = nameText;
        this.urlText = urlText;
    }
}
