/*
 * Binds a Movie to a card: the poster URL goes through ImageBindingAdapter.loadImage, the name to
 * the title, the release year into the details line through a formatted string resource, and the
 * watched state to the indicator's visibility. setVariable and invalidateAll set dirty bits under
 * a lock. executeBindings takes and clears them, computes every value first and then applies them
 * all in one block.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ImageBindingAdapter;

import com.obrizo.tv.models.model.Movie;
import com.google.android.material.card.MaterialCardView;
import com.iliria.tv.R;

public class MovieCardBindingImpl extends MovieCardBinding  {

    /**
     * Gives ids to the info layout (slot 5) and the info image (slot 6); executeBindings touches
     * neither.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_info, 5);
        sViewsWithIds.put(R.id.img_info, 6);
    }
    // 0x1: movie, 0x2: full rebind
    public long mDirtyFlags = -1L;
    /**
     * The poster image is held only here, not in MovieCardBinding; executeBindings loads the
     * poster URL into it.
     */
    public final ImageView poster;

    public MovieCardBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings finds seven views: 0 the card, 1 the poster, 2 the watched indicator, 3 the
        // title, 4 the details, 5 the info layout and 6 the info image.
        this(component, root, mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private MovieCardBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (MaterialCardView) bindings[0], (ImageView) bindings[6],
                (ImageView) bindings[2], (ConstraintLayout) bindings[5],
                (TextView) bindings[3], (TextView) bindings[4]);
        super.cardView.setTag(null);
        super.watchedIndicator.setTag(null);
        this.poster = (ImageView) bindings[1];
        this.poster.setTag(null);
        super.titleText.setTag(null);
        super.detailsText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // Bit 0x1 makes the next bind reread the poster, release year, watched flag and name.
            this.mMovie = (Movie) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            Movie movie = mMovie;
        boolean movieIsWatched = false;
        java.lang.String movieName = null;
        java.lang.String movieReleaseYear = null;
        int movieIsWatchedViewVISIBLEViewGONE = 0;
        java.lang.String moviePoster = null;
        java.lang.String detailsTextResourcesGetStringRMovieBracesMovieReleaseYear = null;

        // A null movie leaves all four values null or false, and the details line is still
        // formatted from R.string.movie_braces, with a null year argument.
        if ((dirtyFlags & 0x3L) != 0) {
                if (movie != null) {
                    // read movie.poster
                    moviePoster = movie.poster;
                    // read movie.getReleaseYear()
                    movieReleaseYear = movie.getReleaseYear();
                    // read movie.is_watched
                    movieIsWatched = movie.is_watched;
                    // read movie.name
                    movieName = movie.name;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(movieIsWatched) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read @string/movie_braces (movie.getReleaseYear())
                detailsTextResourcesGetStringRMovieBracesMovieReleaseYear = detailsText.getResources().getString(R.string.movie_braces, movieReleaseYear);
                // read movie.is_watched ? View.VISIBLE : View.GONE
                movieIsWatchedViewVISIBLEViewGONE = ((movieIsWatched) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: is_watched true makes the indicator VISIBLE; false makes it GONE, so an
        // unwatched card reserves no space for it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.watchedIndicator.setVisibility(movieIsWatchedViewVISIBLEViewGONE);
            ImageBindingAdapter.loadImage(this.poster, moviePoster);
            TextViewBindingAdapter.setText(this.titleText, movieName);
            TextViewBindingAdapter.setText(this.detailsText, detailsTextResourcesGetStringRMovieBracesMovieReleaseYear);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 checks, so the constructor's call binds every view
                // once, using null values if no movie is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
