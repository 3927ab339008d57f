package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over data binding: each row inflates layoutId through DataBindingUtil, gets its
 * item as binding variable 2 and is handed to the hooks below, which subclasses override under
 * the names they use. The adapter keeps its own copy of the list in items.
 */
public class BindingListAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BindingListAdapter.BindingViewHolder<B>> {
    /** Variable id every row layout uses for its item. */
    public static final int ITEM_VARIABLE = 2;

    public List<T> items;
    public final int layoutId;

    public BindingListAdapter(List<T> items, int layoutId) {
        this.items = new ArrayList<>(items);
        this.layoutId = layoutId;
    }

    /** Replaces the rows with list. */
    public void setItems(List list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setList(List list) {
        setItems(list);
    }

    public void submitList(List list) {
        setItems(list);
    }

    public void m(List list) {
        setItems(list);
    }

    /** Appends list after the current rows (a further page). */
    public void h(List list) {
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BindingViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        BindingViewHolder<B> holder = new BindingViewHolder<>(binding);
        binding.getRoot().setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                T item = items.get(position);
                onItemClick(item, position);
                onItemClicked(item, position);
                onItemSelected(item, position);
            }
        });
        onBindingCreated(binding);
        setUpBinding(binding);
        setupFocusListeners(binding);
        onViewBound(binding);
        initBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<B> holder, int position) {
        T item = items.get(position);
        holder.binding.setVariable(ITEM_VARIABLE, item);
        bindItem(item, position, holder.binding);
        onBindItem(item, position, holder.binding);
        holder.binding.executePendingBindings();
        // Binding the last row asks for the next page.
        if (position == items.size() - 1) {
            onLoadMore(items.size());
        }
    }

    /** Binds item at position; called on every bind. */
    public void bindItem(T item, int position, B binding) {
    }

    public void onBindItem(T item, int position, B binding) {
    }

    /** Called once per created row, before it is first bound. */
    public void onBindingCreated(B binding) {
    }

    public void setUpBinding(B binding) {
    }

    public void setupFocusListeners(B binding) {
    }

    public void onViewBound(B binding) {
    }

    public void initBinding(B binding) {
    }

    /** Called when a row is clicked. */
    public void onItemClick(T item, int position) {
    }

    public void onItemClicked(T item, int position) {
    }

    public void onItemSelected(T item, int position) {
    }

    /** Called with the row count when the last row is bound. */
    public void onLoadMore(int count) {
    }

    public static class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final B binding;

        public BindingViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
