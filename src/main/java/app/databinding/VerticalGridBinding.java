/*
 * Binding for a leanback vertical grid screen with a header text, holding the grid and header
 * views and the ListViewModel they are bound to.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import parental.ListViewModel;

public abstract class VerticalGridBinding extends ViewDataBinding {
  public final VerticalGridView gridView;

  public final TextView headerView;

  /**
   * The constructor leaves this unset, so it starts null.
   */
  public ListViewModel mViewModel;

  public VerticalGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView, VerticalGridView gridView, TextView headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
    this.headerView = headerView;
  }

  /**
   * Each concrete binding implements this to attach the screen's ListViewModel.
   */
  public abstract void setViewModel(ListViewModel viewModel);
}
