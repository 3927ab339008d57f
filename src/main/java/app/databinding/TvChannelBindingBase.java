/*
 * Holds the channel screen's views as final fields. Each of the three views passed in besides the
 * TvView is stored under two names, so both sets of names point to the same view objects.
 */
package app.databinding;

import android.media.tv.TvView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TvChannelBindingBase extends ViewDataBinding {
  public final FrameLayout container;

  public final TextView noCableText;

  public final TvView tvView;

  public final TextView channelName;

  /** The views under the names TvActivity uses. */
  public final FrameLayout channelNameLayout;
  public final TextView channelNameText;
  public final TextView noTvInputView;

  public TvChannelBindingBase(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final FrameLayout container, final TextView noCableText,
      final TvView tvView, final TextView channelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.noCableText = noCableText;
    this.tvView = tvView;
    this.channelName = channelName;
    // These fields copy the references just stored, so acting through either name acts on the same
    // view.
    this.channelNameLayout = container;
    this.channelNameText = channelName;
    this.noTvInputView = noCableText;
  }
}
