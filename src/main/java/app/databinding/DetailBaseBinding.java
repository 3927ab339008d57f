/*
 * Abstract holder for a dialog layout's nine views: three texts, the ConstraintLayout box, three
 * plain Views and two more TextViews. The constructor stores each view under its parameter's name
 * and then again under a second name. Both names are the same object, so a listener or visibility
 * set through either acts on one view. There is no variable or binding logic here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvFilterTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ConstraintLayout uiView;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;
    @NonNull
    public final View view4;
    @NonNull
    public final TextView view5;
    @NonNull
    public final TextView view6;
    /**
     * activity_dialog's views under the names ConfirmDialogBinding and DialogActivity use: the
     * dialog box, the no, ok and yes buttons, the info and title texts, and the lines over the yes,
     * no and ok buttons.
     */
    public final ConstraintLayout mRootLayout;
    public final TextView mTextOne;
    public final TextView mTextTwo;
    public final TextView mTextThree;
    public final TextView mTextSeven;
    public final TextView mTextEight;
    public final View mViewFour;
    public final View mViewFive;
    public final View mViewSix;

    public DetailBaseBinding(@Nullable java.lang.Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , TextView tvDesc
        , TextView tvFilterTitle
        , TextView tvTitle
        , ConstraintLayout uiView
        , View view2
        , View view3
        , View view4
        , TextView view5
        , TextView view6
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDesc = tvDesc;
        this.tvFilterTitle = tvFilterTitle;
        this.tvTitle = tvTitle;
        this.uiView = uiView;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        // The second names do not follow the parameter order: mViewFive is view2, mViewSix is
        // view3 and mViewFour is view4, while mTextSeven and mTextEight are view5 and view6.
        this.mRootLayout = uiView;
        // mTextOne to mTextThree follow tvDesc, tvFilterTitle and tvTitle in that order.
        this.mTextOne = tvDesc;
        this.mTextTwo = tvFilterTitle;
        this.mTextThree = tvTitle;
        this.mTextSeven = view5;
        this.mTextEight = view6;
        this.mViewFour = view4;
        this.mViewFive = view2;
        this.mViewSix = view3;
    }
}
