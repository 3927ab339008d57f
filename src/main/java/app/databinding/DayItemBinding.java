/*
 * Abstract holder for a day cell's views: a frame container, a day label, a dot image and a today
 * label. A subclass constructor passes each one in, and each is kept in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DayItemBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView dayText;
    @NonNull
    public final ImageView dotImage;
    @NonNull
    public final TextView todayText;

    /**
     * Parameters arrive as container, day, dot, today, so a subclass must pass its views in that
     * order.
     */
    public DayItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull final FrameLayout container, @NonNull final TextView day, @NonNull final ImageView dot, @NonNull TextView today) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.todayText = today;
        this.dotImage = dot;
        this.dayText = day;
    }

}
