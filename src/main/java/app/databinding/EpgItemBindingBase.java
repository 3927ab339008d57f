/*
 * Holds the views of a programme-guide row and the Epg bound to it, so callers reach the
 * container, title and play icon without view lookups; the final fields are set once through the
 * constructor, and mEpg is set by setVariable() in the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Epg;

public abstract class EpgItemBindingBase extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView title;

  public final ImageView playIcon;

  public Epg mEpg;

  public EpgItemBindingBase(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final LinearLayout container, final TextView title,
      final ImageView playIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
    this.playIcon = playIcon;
  }
}
