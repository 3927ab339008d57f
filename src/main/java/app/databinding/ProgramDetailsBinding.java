/*
 * Declares the views of a programme details panel, plus a ProgramViewModel slot. The views are
 * title, description, time and duration texts, a poster, a more button, a web view and two
 * constraint groups. Subclasses supply setProgramModel to attach the model. The constructor only
 * passes the binding component, root and observed-field count to ViewDataBinding and stores the
 * views it keeps as fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import guides.ProgramViewModel;

public abstract class ProgramDetailsBinding extends ViewDataBinding {

    public final TextView titleText;
    public final MaterialButton moreButton;
    /**
     * Each Group lets callers show or hide a set of views together. The layout decides which views
     * belong to each group.
     */
    public final Group expandedGroup;
    public final Group collapsedGroup;
    public final ImageView posterImage;
    public final TextView descriptionText;
    public final TextView timeText;
    public final TextView durationText;
    public final WebView webView;
    public ProgramViewModel viewModel;

    public ProgramDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , MaterialButton moreButton
        , View view
        , Group expandedGroup
        , Group collapsedGroup
        , Guideline guideline
        , ImageView posterImage
        , ConstraintLayout closeBtn
        , ImageView imageView2
        , TextView descriptionText
        , TextView timeText
        , TextView durationText
        , WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.moreButton = moreButton;
        this.expandedGroup = expandedGroup;
        this.collapsedGroup = collapsedGroup;
        this.posterImage = posterImage;
        this.descriptionText = descriptionText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.webView = webView;
    }
    public abstract void setProgramModel(@Nullable ProgramViewModel ProgramModel);

}
