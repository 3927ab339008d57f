/*
 * Moves focus away from an empty grid. When the grid at index gains focus while it has no
 * children, focus goes to the grid before it. For grid 2, when grid 1 is not visible, focus goes
 * to grid 0 instead.
 */
package app.main.listeners;

import android.view.View;

import com.obrizo.tv.screens.main.MainActivity;

import java.util.Objects;

public final class VerticalRowFocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;
    public final int index;

    public VerticalRowFocusListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        MainActivity activity = this.activity;
        int index = this.index;
        int initialFlag = MainActivity.INITIAL_FLAG;
        Objects.requireNonNull(activity);
        // Precondition: index is at least 1, since the fallback reads the grid at index - 1; grid
        // 2 also needs grid 0 to exist.
        if (hasFocus && activity.verticalGrids.get(index).getChildCount() == 0) {
            if (index == 2 && activity.verticalGrids.get(index - 1).getVisibility() != View.VISIBLE) {
                activity.verticalGrids.get(index - 2).requestFocus();
            } else {
                activity.verticalGrids.get(index - 1).requestFocus();
            }
        }
    }
}
