// Stand-in for the RecyclerView skeleton screen (not served), under the shrunk name HomeFragment uses: shows placeholder items on a RecyclerView until hidden, then puts the real adapter back.
package u3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class a_2 implements d {
    private static final int ITEM_COUNT = 10;

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter actualAdapter;
    private final Placeholders placeholders;

    public a_2(b_2 builder, Object unused) {
        this.recyclerView = builder.recyclerView;
        this.actualAdapter = builder.a;
        this.placeholders = new Placeholders(builder.c, ITEM_COUNT);
    }

    @Override
    public void a() {
        if (recyclerView.getAdapter() != placeholders) {
            recyclerView.setAdapter(placeholders);
        }
    }

    @Override
    public void b() {
        if (recyclerView.getAdapter() != actualAdapter) {
            recyclerView.setAdapter(actualAdapter);
        }
    }

    public static final class b_2 {
        /** The adapter the RecyclerView shows once the skeleton is hidden. */
        public RecyclerView.Adapter a;
        /** Layout of one placeholder item. */
        public int c;

        final RecyclerView recyclerView;

        public b_2(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }
    }

    /** Adapter of identical placeholder items inflated from one layout. */
    static final class Placeholders extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layout;
        private final int count;

        Placeholders(int layout, int count) {
            this.layout = layout;
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
