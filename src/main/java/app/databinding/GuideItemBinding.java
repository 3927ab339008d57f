/*
 * Declares the views of a guide row, a root layout and a thumbnail image, plus the Guide the row
 * shows; a subclass supplies the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Guide;

public abstract class GuideItemBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final ImageView thumbImage;

    public Guide guide;

    public GuideItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout, ImageView thumbImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;


        this.thumbImage = thumbImage;

    }
}
