/*
 * Declares the views of an info popup: a back label, an image, a title and a details text. The
 * back label and the image are exposed a second time under the names backButton and imgInfo.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class InfoPopupBinding extends ViewDataBinding {

    public final TextView back;

    public final ImageView img;

    public final TextView txtDetails;

    public final TextView txtTitle;

    /** The views under the names InfoActivity uses. */
    public final TextView backButton;
    public final ImageView imgInfo;

    public InfoPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView back, Guideline guideline, ImageView img,
        ConstraintLayout limitPopupContainer, ImageView logo, TextView txtDetails, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;


        this.img = img;


        this.txtDetails = txtDetails;


        this.txtTitle = txtTitle;

        // backButton and imgInfo refer to the same view objects as back and img; they are aliases,
        // not separate views.
        this.backButton = back;
        this.imgInfo = img;
    }

}
