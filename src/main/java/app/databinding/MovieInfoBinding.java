/*
 * Defines an abstract data-binding base for a movie info layout driven by a NewsViewModel. The
 * constructor forwards component, root and flag to ViewDataBinding. It keeps the title, action
 * button, three images, container, five text views and divider, while backgroundWhite, view1,
 * guideline and view2 are taken but not stored. Subclasses implement setViewModel to bind a model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import newsdetails.NewsViewModel;

/**
 * Abstract base for a movie info layout bound to a NewsViewModel. Only the views kept as fields
 * below can be reached from subclasses. The flag argument is passed to ViewDataBinding unchanged.
 */
public abstract class MovieInfoBinding extends ViewDataBinding {

    public final TextView titleView;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ConstraintLayout container;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final View divider;
    /**
     * Unlike the view fields, this is not final and not set by the constructor, so it is null
     * until assigned.
     */
    public NewsViewModel viewModel;
    public final MaterialButton actionButton;

    public MovieInfoBinding(Object component, View root, int flag,
                            TextView titleView,
                            View backgroundWhite,
                            MaterialButton actionButton,
                            View view1,
                            Guideline guideline,
                            ImageView imageView1,
                            ImageView imageView2,
                            ImageView imageView3,
                            ConstraintLayout container,
                            TextView textView1,
                            TextView textView2,
                            TextView textView3,
                            TextView textView4,
                            TextView textView5,
                            View view2,
                            View divider) {

        super(component, root, flag);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.container = container;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.divider = divider;
    }

    /**
     * Abstract, so each concrete binding decides how the model reaches the views. This class never
     * writes viewModel itself.
     */
    public abstract void setViewModel(NewsViewModel viewModel);

}
