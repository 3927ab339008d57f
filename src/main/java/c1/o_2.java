package c1;

import app.radio.RadioFragment;

/**
 * Delayed task of the radio screen (merged lambda, kind 4): after a radio left the list, the
 * selection moves to the row that took its place (or the new last row) and the list takes focus.
 */
public final class o_2 implements Runnable {

    public final Object target;
    public final int kind;

    public o_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        RadioFragment fragment = (RadioFragment) target;
        int count = fragment.adapter.getItemCount();
        if (count > 0) {
            fragment.binding.gridView.setSelectedPosition(Math.min(fragment.selectedIndex, count - 1));
        }
        fragment.binding.gridView.requestFocus();
    }
}
