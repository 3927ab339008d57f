package parental;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Results for the parental categories list (merged lambda). Kind 0 handles a failed request.
 * Kind 1 publishes the categories: an empty result fires emptyState, otherwise the categories
 * become the items and their names the displayed rows.
 */
public final class ListCallback implements Consumer {

    public final ListViewModel viewModel;
    public final int kind;

    public ListCallback(ListViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 0:
                viewModel.handleError((Throwable) o, true);
                return;
            default:
                List list = (List) o;
                if (list == null || list.isEmpty()) {
                    viewModel.emptyState.setValue(null);
                } else {
                    viewModel.items = list;
                    viewModel.displayItems.setValue(viewModel.toDisplayItems(list));
                }
        }
    }
}
