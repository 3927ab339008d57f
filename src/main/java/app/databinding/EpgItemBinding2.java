/*
 * Binds one Epg entry to a program card. The foreground tint and stroke width show whether the
 * entry is playing. Three text views show its date label, title and start–end time, an image shows
 * epg_img, and a progress bar shows getPercent(). setVariable (id 2) sets dirty bit 0x1 and
 * invalidateAll sets 0x2. When either is set, executeBindings reads the entry, picks the playing
 * or idle look and pushes every value to the views.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding2.TextViewBindings;
import com.obrizo.tv.models.model.Epg;
import com.google.android.material.card.MaterialCardView;
import com.iliria.tv.R;
import app.binding.ImageBindingAdapter;

public class EpgItemBinding2 extends EpgCardBinding {

    /**
     * Four views are found by id at slots 6 to 9. Slots 0 to 5 are the tagged views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.day, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.space_img, 8);
        sViewsWithIds.put(R.id.progress_constraint, 9);
    }

    public long mDirtyFlags = -1L;

    public EpgItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private EpgItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (TextView) bindings[4], (TextView) bindings[6],
                (TextView) bindings[5], (Guideline) bindings[7], (ImageView) bindings[1], (ProgressBar) bindings[2],
                (View) bindings[9], (Space) bindings[8], (TextView) bindings[3]);
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.logoView.setTag(null);
        this.progressBar.setTag(null);
        this.badgeView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id 2 is the epg entry
        if (2 == variableId) {
            this.epg = (Epg) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int cardViewStrokeWidthValue = 0;
        java.lang.String epgTitle = null;
        int epgPercent = 0;
        java.lang.String epgDateLabel = null;
        int cardViewCardForegroundColor = 0;
        java.lang.String epgEndTime = null;
        java.lang.String epgImg = null;
        java.lang.String epgStartTime = null;
        boolean epgIsPlaying = false;
        com.obrizo.tv.models.model.Epg epg = this.epg;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null entry every value keeps its default: the strings stay null, percent is 0
            // and isPlaying is false, so the card takes the idle look.
            if (epg != null) {
                // read epg.title
                epgTitle = epg.title;
                // read epg.getPercent()
                epgPercent = epg.getPercent();
                // read epg.isPlaying
                epgIsPlaying = epg.isPlaying;
                // read epg.getEndTime()
                epgEndTime = epg.getEndTime();
                // read epg.getStartTime()
                epgStartTime = epg.getStartTime();
                // read epg.dateLabel
                epgDateLabel = epg.dateLabel;
                // read epg.epg_img
                epgImg = epg.epg_img;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Adds a bit saying which stroke id to read below: 0x8 for a playing entry, 0x4
                // otherwise.
                if (epgIsPlaying) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

            // read epgIsPlaying ? @color/card_highlight_color : @android:color/transparent
            cardViewCardForegroundColor = ViewDataBinding.getColorFromResource(this.cardView, epgIsPlaying ? R.color.card_highlight_color : android.R.color.transparent);
            // read @string/time_start_end; epgEndTime now holds the formatted time range
            epgEndTime = this.badgeView.getResources().getString(R.string.time_start_end, epgStartTime, epgEndTime);
        }
        // Both ids start at 0 and only the one flagged above is filled in. The other stays 0 and
        // is never chosen, because the choice below uses the same isPlaying value.
        int cardViewStrokeWidthEpgStrokeUnselectedId = 0;
        int cardViewStrokeWidthEpgStrokeSelectedId = 0;

        if ((dirtyFlags & 0x4L) != 0) {
            cardViewStrokeWidthEpgStrokeUnselectedId = Epg.strokeUnselectedId;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            cardViewStrokeWidthEpgStrokeSelectedId = Epg.strokeSelectedId;
        }
        // Example: a playing entry adds 0x8, so the selected id is read from Epg.strokeSelectedId
        // and becomes the stroke value. An idle entry gets Epg.strokeUnselectedId through 0x4
        // instead.
        if ((dirtyFlags & 0x3L) != 0) {
            // read epgIsPlaying ? Epg.strokeSelectedId : Epg.strokeUnselectedId
            cardViewStrokeWidthValue = epgIsPlaying ? cardViewStrokeWidthEpgStrokeSelectedId : cardViewStrokeWidthEpgStrokeUnselectedId;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // ColorStateList.valueOf wraps the single resolved color, because
            // setCardForegroundColor takes a color state list.
            this.cardView.setCardForegroundColor(ColorStateList.valueOf(cardViewCardForegroundColor));
            // The chosen value is used as a dimension resource id and turned into pixels with the
            // card's resources. Epg.strokeSelectedId and Epg.strokeUnselectedId must therefore
            // name dimension resources.
            this.cardView.setStrokeWidth(this.cardView.getContext().getResources().getDimensionPixelSize(cardViewStrokeWidthValue));
            // titleView shows dateLabel and descriptionView shows title, not the other way round.
            TextViewBindings.setTextIfChanged(this.titleView, epgDateLabel);
            TextViewBindings.setTextIfChanged(this.descriptionView, epgTitle);
            ImageBindingAdapter.loadImage(this.logoView, epgImg);
            this.progressBar.setProgress(epgPercent);
            // Because epgEndTime was overwritten with the formatted range, badgeView shows start
            // and end together rather than the raw end time.
            TextViewBindings.setTextIfChanged(this.badgeView, epgEndTime);
        }
    }
}
