/*
 * Abstract binding for a layout made of a FrameLayout, a divider view and a text view, which the
 * constructor stores as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;

  public final View frameDivider;

  public final TextView frameText;

  public FrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, View frameDivider, TextView frameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.frameDivider = frameDivider;
    this.frameText = frameText;
  }
}
