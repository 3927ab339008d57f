package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import categories.GridState;

/**
 * Exposes the VerticalGridView only. The model is applied through setGridModel in the subclass.
 */
public abstract class AbstractGridBinding extends ViewDataBinding {

    public final VerticalGridView gridView;

    /** The grid under the name the category screen code uses. */
    public final VerticalGridView categoriesList;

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
        this.categoriesList = grid;
    }

    public abstract void setGridModel(GridState gridModel);
}
