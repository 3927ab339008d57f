/*
 * Holds the player control views for a subclass: rewind, fast-forward and picture-in-picture
 * buttons, an ExoPlayer DefaultTimeBar, a frame, a live label and the player's ConstraintLayout.
 * It has no binding logic or variables of its own, and every field is final and filled once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public abstract class BasePlayerControlsBinding extends ViewDataBinding {
    public final ImageButton rewindButton;
    public final ImageButton fastForwardButton;
    public final ConstraintLayout playerContainer;
    public final DefaultTimeBar timeBar;
    public final ImageButton pipButton;
    public final FrameLayout previewFrame;
    public final TextView liveLabel;
    /**
     * The root under the name PlayerControlsBinding uses, and the play/pause frame under the name
     * the guide player code uses.
     */
    public final ConstraintLayout rootLayout;
    public final FrameLayout playPauseButton;

    /**
     * Arguments are taken by position. The one named progressBar is kept as timeBar.
     * playerContainer and previewFrame are each kept twice, so rootLayout and playerContainer are
     * one object, and so are playPauseButton and previewFrame.
     */
    public BasePlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout bottomContainer, ImageButton rewindButton, ImageButton fastForwardButton
        , ConstraintLayout playerContainer, TextView bottomRight, ImageButton button6
        , ImageButton button5, ImageButton button4, TextView bottomLeft, DefaultTimeBar progressBar
        , ImageButton pipButton, FrameLayout previewFrame, LinearLayout toolbarBuffered
        , TextView liveLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rewindButton = rewindButton;
        this.fastForwardButton = fastForwardButton;
        this.playerContainer = playerContainer;
        this.timeBar = progressBar;
        this.pipButton = pipButton;
        this.previewFrame = previewFrame;
        this.liveLabel = liveLabel;
        this.rootLayout = playerContainer;
        this.playPauseButton = previewFrame;
    }
}
