package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import grid.GridModel;

/**
 * Exposes the VerticalGridView only. The model is applied through setModel in the subclass.
 */
public abstract class AbstractGridBinding extends ViewDataBinding {

    public final VerticalGridView gridView;

    public AbstractGridBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        View header,
        VerticalGridView grid,
        TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        gridView = grid;
    }

    public abstract void setModel(GridModel model);
}
