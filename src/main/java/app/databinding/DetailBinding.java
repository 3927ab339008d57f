package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.movies.FavoriteViewModel;

import com.google.android.material.button.MaterialButton;

/**
 * The movie detail binding's direct base (activity_movie_details). It takes the views in the order
 * MovieDetailBinding hands them over and keeps what MovieBaseBinding does not: the genre text and
 * the detail variable. The genre is the tagged text at slot 10, handed over last; the text in the
 * second-to-last place is the duration, found by id.
 */
public abstract class DetailBinding extends MovieBaseBinding {

    public FavoriteViewModel detail;

    public final TextView text2;

    public final TextView durationText;

    /** The movie title under the name MovieDetailsActivity uses. */
    public final TextView titleView;

    public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView back, View backgroundTransparent, View backgroundWhite, MaterialButton button1,
            MaterialButton moreLessButton, MaterialButton button3, MaterialButton button4,
            ListItemBinding includedBar, Guideline guideline, Guideline guidelineBottom,
            ImageView image1, ImageView image2, LinearLayout layoutInfo, ConstraintLayout contentLayout,
            AbstractLanguageBinding includedHeader, View shadowFavorite, View shadowMoreLess,
            View shadowWatch, View shadowWatched, TextView text1, TextView durationText, TextView text3,
            TextView text4, TextView text5, TextView text6, TextView genreText) {
        super(_bindingComponent, _root, _localFieldCount, back, backgroundTransparent, backgroundWhite,
                button1, moreLessButton, button3, button4, (LayoutInfoGuideBinding) includedBar, guideline,
                guidelineBottom, image1, image2, layoutInfo, contentLayout, includedHeader, shadowFavorite,
                shadowMoreLess, shadowWatch, shadowWatched, text1, durationText, text3, text4, text5, text6,
                genreText);
        this.text2 = genreText;
        this.durationText = durationText;
        this.titleView = text4;
    }
}
