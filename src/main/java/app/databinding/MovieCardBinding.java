/*
 * Declares the views of a movie card (the card itself, an info image, a watched indicator, an info
 * layout, a title and a details line) plus the Movie the card shows. A subclass fills the views
 * from mMovie and may hold further views of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Movie;
import com.google.android.material.card.MaterialCardView;

public abstract class MovieCardBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final ImageView imgInfo;

    public final ImageView watchedIndicator;

    public final ConstraintLayout layoutInfo;

    public final TextView titleText;

    public final TextView detailsText;

    /**
     * Set through setVariable and read by the subclass on each bind.
     */
    public Movie mMovie;

    public MovieCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardView, ImageView imgInfo, ImageView watchedIndicator,
        ConstraintLayout layoutInfo, TextView titleText, TextView detailsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;


        this.imgInfo = imgInfo;

        this.watchedIndicator = watchedIndicator;

        this.layoutInfo = layoutInfo;

        this.titleText = titleText;

        this.detailsText = detailsText;

    }
}
