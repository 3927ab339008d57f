/*
 * Abstract holder for a category row's views (a LinearLayout root, an icon and a title TextView)
 * plus the TvChannelCategory a subclass binds. Each view is stored twice, and both names in each
 * pair are the same object, so a change made through either name shows on one view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.TvChannelCategory;

public abstract class CategoryItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout root;
    /**
     * Public and not final. Writing it directly skips the dirty bit and the rebind that
     * CategoryItemBinding.setVariable raises.
     */
    public TvChannelCategory mCategory;
    @NonNull
    public final TextView tvTitle;
    /** The row and the title under the names the category list and main screen code use. */
    public final LinearLayout categoryCard;
    public final TextView title;

    public CategoryItemBaseBinding(@Nullable java.lang.Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , LinearLayout root
        , ImageView icon
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.icon = icon;
        this.tvTitle = tvTitle;
        this.categoryCard = root;
        this.title = tvTitle;
    }
}
