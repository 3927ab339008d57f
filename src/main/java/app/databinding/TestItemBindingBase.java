/*
 * Exposes the container and text view of the test row as final fields, set once by the subclass
 * constructor from the mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TestItemBindingBase extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView text;

  public TestItemBindingBase(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final LinearLayout container, final TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.text = text;
  }
}
