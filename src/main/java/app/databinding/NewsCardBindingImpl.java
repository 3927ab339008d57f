/*
 * Fills a news card from a NewsModel. setVariable stores the item and sets dirty bit 0x1,
 * requestRebind schedules executeBindings, and that pass reads the title, date, icon, logo and the
 * hasIcon and hasLogo checks. It then sets text, images and visibility on the card's views. Bit
 * 0x2, which the constructor sets through invalidateAll, adds a styling of the card itself.
 * mDirtyFlags is the shared state, read and cleared only under the object's lock.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBindingAdapter;

import binding2.TextViewBindings;

import com.obrizo.tv.models.model.NewsModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.iliria.tv.R;

public class NewsCardBindingImpl extends NewsCardBinding {

    /**
     * Views with no named field in NewsCardBinding, each held under its binding slot number.
     */
    public final View mboundView1;
    public final ImageView mboundView2;
    public final ImageView mboundView3;
    public final View mboundView4;
    public final ImageView mboundView6;
    public final TextView mboundView7;

    public NewsCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills eight slots: slot 0 is the card, slot 5 the title, and the rest go to
        // the mbound fields of the same number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }
    private NewsCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (TextView) bindings[5]
            );
        this.newsCard.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.newsTitle.setTag(null);
        // Stored under R.id.dataBinding so a lookup on the root view returns this binding.
        root.setTag(R.id.dataBinding, this);
        // Sets 0x2 so the first pass both styles the card and fills every view, with null news if
        // none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted and stored as the news item; other ids return false.
        if (2 == variableId) {
            this.mNews = (NewsModel) variable;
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
            // Snapshot and clear under the lock, so a news item set during this pass sets new bits
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int channelLogoVisibleMindOne = 0;
        boolean newsHasIcon = false;
        int iconVislbleMindOne = 0;
        String newsLogo = null;
        String newsDate = null;
        boolean newsHasLogo = false;
        String newsTitle = null;
        String newsIcon = null;
        int iconVislbleMindTwo = 0;
        NewsModel news = mNews;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null news, every string stays null and both checks stay false, so the card
                // shows the no-icon arrangement, hides the logo view and loads the bundled
                // drawable.
                if (news != null) {
                    // read news.title
                    String newsTitleInternalNewsTitle = news.title;
                    newsTitle = newsTitleInternalNewsTitle;

                    // read news.hasIcon()
                    newsHasIcon = news.hasIcon();
                    // read news.date
                    newsDate = news.date;
                    // read news.hasLogo()
                    newsHasLogo = news.hasLogo();
                    // read news.logo
                    String newsLogoInternalNewsLogo = news.logo;
                    newsLogo = newsLogoInternalNewsLogo;

                    // read news.icon
                    newsIcon = news.icon;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(newsHasIcon) {
                        // These bits go only into the local copy; the visibility choices below
                        // read newsHasIcon and newsHasLogo directly.
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(newsHasLogo) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // hasIcon switches two pairs of views. When true, views 2 and 4 are shown and views 1
            // and 3 are INVISIBLE, which keeps their space; when false, the reverse holds.
            if(newsHasIcon) {
                iconVislbleMindOne = View.VISIBLE;
            } else {
                iconVislbleMindOne = View.INVISIBLE;
            }
            if(newsHasIcon) {
                iconVislbleMindTwo = View.INVISIBLE;
            } else {
                iconVislbleMindTwo = View.VISIBLE;
            }

            // Without a logo, view 6 becomes GONE, so unlike the icon views it takes no space in
            // the layout.
            if(newsHasLogo) {
                channelLogoVisibleMindOne = View.VISIBLE;
            } else {
                channelLogoVisibleMindOne = View.GONE;
            }
        }
        // Runs only on a full rebind, so replacing the news item, which sets just 0x1, does not
        // restyle the card.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewDataBinding.getColorFromResource(this.newsCard, R.color.white);
            ImageBindingAdapter.styleCard(this.newsCard);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The two visibility values are always opposite, so exactly one of the pairs 1 and 3
            // or 2 and 4 is visible.
            this.mboundView1.setVisibility(iconVislbleMindTwo);
            this.mboundView2.setVisibility(iconVislbleMindOne);
            // Fall back to the bundled logo when the news item has no icon
            ((RequestBuilder) Glide.with(this.mboundView2.getContext())
                    .load(newsIcon == null || newsIcon.isEmpty()
                            ? Integer.valueOf(R.drawable.white_label_logo_text) : newsIcon)
                    .centerCrop()).into(this.mboundView2);
            // Views 3 and 6 both load the logo URL, but view 3 shows only when there is no icon
            // and view 6 only when hasLogo is true.
            this.mboundView3.setVisibility(iconVislbleMindTwo);
            ImageBindingAdapter.loadImage(this.mboundView3, newsLogo);
            this.mboundView4.setVisibility(iconVislbleMindOne);
            this.mboundView6.setVisibility(channelLogoVisibleMindOne);
            ImageBindingAdapter.loadImage(this.mboundView6, newsLogo);
            TextViewBindings.setTextIfChanged(this.mboundView7, newsDate);
            TextViewBindings.setTextIfChanged(this.newsTitle, newsTitle);
        }
    }

    // 0x1: news changed, 0x2: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
