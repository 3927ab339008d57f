/*
 * Binds a fixed position to a click listener, so one ItemClickHandler can serve many views and
 * still learn which position and view were clicked.
 */
package app.ui;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface ItemClickHandler {
        void onItemClick(int position, View view);
    }

    public final ItemClickHandler handler;
    public final int position;

    public PositionClickListener(ItemClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        handler.onItemClick(position, v);
    }
}
