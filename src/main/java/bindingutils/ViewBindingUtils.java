package bindingutils;

import android.view.View;
import android.widget.ImageView;

import app.binding.ImageBindingAdapter;

/**
 * Binding adapters of the EPG details card: the image loads go through ImageBindingAdapter, and
 * the card takes the shadow colour as its shadow.
 */
public class ViewBindingUtils {

    public static void loadImage(ImageView view, String url) {
        ImageBindingAdapter.loadImage(view, url);
    }

    public static void styleCard(View view) {
        ImageBindingAdapter.applyCardStyle(view);
    }
}
