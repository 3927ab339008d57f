package categories;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * The categories of a channel arrived (merged lambda, kind 0): they are published to the grid.
 */
public final class SuccessHandler implements Consumer {

    public final GridState viewModel;
    public final int kind;

    public SuccessHandler(GridState viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        viewModel.categories.setValue((List) o);
        viewModel.processing.set(false);
    }
}
