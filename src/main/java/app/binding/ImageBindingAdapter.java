package app.binding;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.iliria.tv.R;
import com.obrizo.tv.models.model.TvChannelCategory;

/**
 * The binding adapters the bindings call: images are loaded with Glide, and the card colours the
 * bindings read from resources are applied as the views' shadow colour.
 */
public class ImageBindingAdapter {

    /** Loads an image URL into the view; a null URL clears it. */
    public static void loadImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    public static void loadImageUrl(ImageView view, String url) {
        loadImage(view, url);
    }

    /**
     * A category's icon: a checked category shows its favourite icon, else its own icon; bundled
     * drawables come before the icon URL.
     */
    public static void loadImage(ImageView view, TvChannelCategory category) {
        if (category == null) {
            loadImage(view, (String) null);
            return;
        }
        Integer drawable = category.internetCategoryDrawableId;
        if (category.checkBoxChecked.get() && category.internetCategoryFavoriteDrawableId != null) {
            drawable = category.internetCategoryFavoriteDrawableId;
        }
        if (drawable == null) {
            drawable = category.drawableId;
        }
        if (drawable != null) {
            Glide.with(view.getContext()).clear(view);
            view.setImageResource(drawable);
        } else {
            loadImage(view, category.icon_src);
        }
    }

    public static void loadCategoryIcon(ImageView view, TvChannelCategory category) {
        loadImage(view, category);
    }

    /** Loads the URL, or the bundled logo when there is none. */
    public static void setImage(ImageView view, String url) {
        if (url == null || url.isEmpty()) {
            Glide.with(view.getContext()).load(Integer.valueOf(R.drawable.white_label_logo_text))
                    .into(view);
        } else {
            loadImage(view, url);
        }
    }

    public static void setAppearance(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public static void applyShadow(View view) {
        setShadowColor(view, R.color.shadow_color);
    }

    public static void applyCardStyle(View view) {
        setShadowColor(view, R.color.shadow_color);
    }

    public static void styleCard(View view) {
        setShadowColor(view, R.color.white);
    }

    public static void applyBackground(View view) {
        setShadowColor(view, R.color.white);
    }

    /** Shadow colours exist from API 28; older systems keep their default shadow. */
    static void setShadowColor(View view, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            int color = ContextCompat.getColor(view.getContext(), colorRes);
            view.setOutlineAmbientShadowColor(color);
            view.setOutlineSpotShadowColor(color);
        }
    }
}
