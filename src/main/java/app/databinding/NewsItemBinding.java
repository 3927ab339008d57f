/*
 * Binds a NewsViewModel to a news detail layout: the action button text comes from the view
 * model's language labels, and the images, date, description, title and divider come from its
 * current news item. Both sources are observable fields registered in slots 0 and 1, so a change
 * to either marks its own dirty bit through onFieldChange. setViewModel sets bit 0x4 and
 * invalidateAll sets bit 0x8, which refresh both parts. executeBindings takes and clears the bits
 * under the lock and recomputes only the part whose bits are set, then writes only those views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.binding.ImageBindingAdapter;
import binding2.TextViewBindings;
import com.obrizo.tv.models.model.ChannelsLabels;
import com.obrizo.tv.models.model.Language;
import com.obrizo.tv.models.model.NewsModel;
import com.iliria.tv.R;
import newsdetails.NewsViewModel;

/**
 * Dirty bits: 0x1 language changed, 0x2 news changed, 0x4 view model set, 0x8 invalidateAll; mask
 * 0xd selects the language part and 0xe the news part.
 */
public class NewsItemBinding extends MovieInfoBinding  {

    /**
     * Maps the ids of views that are only held, not bound, to indices 9 to 16 of the 17-entry
     * array the public constructor builds.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.limit_popup_container, 9);
        sViewsWithIds.put(R.id.background_container, 10);
        sViewsWithIds.put(R.id.channel_container, 11);
        sViewsWithIds.put(R.id.back, 12);
        sViewsWithIds.put(R.id.txt_previous, 13);
        sViewsWithIds.put(R.id.view1, 14);
        sViewsWithIds.put(R.id.txt_next, 15);
        sViewsWithIds.put(R.id.guideline, 16);
    }

    public NewsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private NewsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 gives one registration slot for languageObservable and one for
        // newsObservable, matching the two cases of onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[3]
            );
        this.actionButton.setTag(null);
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView5.setTag(null);
        this.divider.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the bits to 0x8, replacing the all-ones initial value, so the first pass fills both
        // the label and the news views even before a view model is set.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object ds, int id) {
        // Slot index 0 is the language field and 1 the news field, matching the updateRegistration
        // calls in executeBindings; other indices report no change.
        switch (index) {
            case 0:
                return onChangeViewModelLanguageObservable((ObservableField) ds, id);
            case 1:
                return onChangeViewModelNewsObservable((ObservableField) ds, id);
        }
        return false;
    }

    // field id 0 means the whole observable changed
    private boolean onChangeViewModelLanguageObservable(ObservableField ViewModelLanguageObservable, int fieldId) {
        // Other field ids are ignored and return false, so only a change of the whole value marks
        // the language part dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNewsObservable(ObservableField ViewModelNewsObservable, int fieldId) {
        // Same rule as the language case, but the change is recorded in bit 0x2 for the news part.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted. It takes newsdetails.NewsViewModel, not the channels view
        // model used by the radio row.
        if (4 == variableId) {
            // A value of another type throws ClassCastException at the cast, before any bit is
            // set.
            setViewModel((NewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(NewsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new view model refreshes the label and
            // every news view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change that arrives during this
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsViewModel viewModel = this.viewModel;
        java.lang.String viewModelLanguageObservableGetChannelsEpgMoreBtn = null;
        java.lang.String newsObservableGet = null;
        String newsObservableGetLogo = null;
        String newsObservableGetDescription = null;
        java.lang.String newsObservableGetDate = null;
        java.lang.String newsObservableGetTitle = null;
        int androidVisibilityVISIBLEImageView1AndroidVisibilityINVISIBLEImageView1 = 0;
        int androidVisibilityVISIBLEImageView2AndroidVisibilityGONEImageView2 = 0;

        // Mask 0xf covers every bit that outside calls can set, so nothing is read when no bit is
        // pending.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField viewModelLanguageObservable = null;
                com.obrizo.tv.models.model.Language viewModelLanguageObservableGet = null;
                com.obrizo.tv.models.model.ChannelsLabels viewModelLanguageObservableGetLanguageChannels = null;

                if (viewModel != null) {
                    // read viewModel.languageObservable
                    viewModelLanguageObservable = viewModel.languageObservable;
                }

                // Ties slot 0 to the observable just read, so its later changes reach
                // onFieldChange case 0; with a null view model the observable is null.
                updateRegistration(0, viewModelLanguageObservable);

                // Each step of the chain view model, observable, Language, channels labels, button
                // text is checked for null, and any null gives null button text.
                if (viewModelLanguageObservable != null) {
                    // read viewModel.languageObservable.get()
                    viewModelLanguageObservableGet = (Language) viewModelLanguageObservable.get();
                }
                if (viewModelLanguageObservableGet != null) {
                    // read viewModel.languageObservable.get().channels
                    viewModelLanguageObservableGetLanguageChannels = viewModelLanguageObservableGet.channels;
                }
                if (viewModelLanguageObservableGetLanguageChannels != null) {
                    // read viewModel.languageObservable.get().channels.epg_more_btn
                    viewModelLanguageObservableGetChannelsEpgMoreBtn = viewModelLanguageObservableGetLanguageChannels.epg_more_btn;
                }
            }
            // Example: newsObservable changing alone sets only 0x2, which passes 0xe but not 0xd,
            // so the news views are refreshed and the action button text is left alone.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField viewModelNewsObservable = null;
                com.obrizo.tv.models.model.NewsModel viewModelNewsObservableGet = null;
                boolean newsObservableGetHasIcon = false;

                if (viewModel != null) {
                    // read viewModel.newsObservable
                    viewModelNewsObservable = viewModel.newsObservable;
                }

                // Ties slot 1 to the current news observable, so replacing its value later sets
                // bit 0x2.
                updateRegistration(1, viewModelNewsObservable);

                if (viewModelNewsObservable != null) {
                    // read viewModel.newsObservable.get()
                    viewModelNewsObservableGet = (NewsModel) viewModelNewsObservable.get();
                }

                // With no news item every text and image stays null and hasIcon counts as false.
                if (viewModelNewsObservableGet != null) {
                    // read viewModel.newsObservable.get().icon
                    newsObservableGet = viewModelNewsObservableGet.icon;
                    // read viewModel.newsObservable.get().hasIcon()
                    newsObservableGetHasIcon = viewModelNewsObservableGet.hasIcon();
                    // read viewModel.newsObservable.get().logo
                    newsObservableGetLogo = viewModelNewsObservableGet.logo;
                    // read viewModel.newsObservable.get().title
                    newsObservableGetTitle = viewModelNewsObservableGet.title;
                    // read viewModel.newsObservable.get().description
                    newsObservableGetDescription = viewModelNewsObservableGet.description;
                    // read viewModel.newsObservable.get().date
                    newsObservableGetDate = viewModelNewsObservableGet.date;
                }

                if ((dirtyFlags & 0xeL) != 0) {
                        // The local bits set here are recorded only in this pass's copy of the
                        // flags; visibility is chosen from hasIcon directly below.
                        if(newsObservableGetHasIcon) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                }

                // read hasIcon() ? View.INVISIBLE : View.VISIBLE
                androidVisibilityVISIBLEImageView1AndroidVisibilityINVISIBLEImageView1 = (newsObservableGetHasIcon) ? View.INVISIBLE : View.VISIBLE;
                // read hasIcon() ? View.VISIBLE : View.GONE
                androidVisibilityVISIBLEImageView2AndroidVisibilityGONEImageView2 = (newsObservableGetHasIcon) ? View.VISIBLE : View.GONE;
            }
        }
        // The button text is written only when the language part was due for refresh.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindings.setTextIfChanged(this.actionButton, viewModelLanguageObservableGetChannelsEpgMoreBtn);
        }
        // Example: hasIcon() true gives imageView1 INVISIBLE and imageView2 and the divider
        // VISIBLE; false gives imageView1 VISIBLE and imageView2 and the divider GONE.
        if ((dirtyFlags & 0xeL) != 0) {

            this.imageView2.setVisibility(androidVisibilityVISIBLEImageView2AndroidVisibilityGONEImageView2);
            ImageBindingAdapter.loadImage(this.imageView2, newsObservableGet);
            this.imageView1.setVisibility(androidVisibilityVISIBLEImageView1AndroidVisibilityINVISIBLEImageView1);
            // The logo is loaded into both imageView1 and imageView3, while imageView2 gets the
            // icon.
            ImageBindingAdapter.loadImage(this.imageView1, newsObservableGetLogo);
            ImageBindingAdapter.loadImage(this.imageView3, newsObservableGetLogo);
            TextViewBindings.setTextIfChanged(this.textView1, newsObservableGetDate);
            TextViewBindings.setTextIfChanged(this.textView2, newsObservableGetDescription);
            TextViewBindings.setTextIfChanged(this.textView5, newsObservableGetTitle);
            this.divider.setVisibility(androidVisibilityVISIBLEImageView2AndroidVisibilityGONEImageView2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit set by an observable change, setViewModel or invalidateAll has
            // not yet been taken by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment replaces pending bits; 0x8 alone already passes both masks and
                // refreshes everything.
                mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    // bits of pending changes, consumed by executeBindings
    public long mDirtyFlags = 0xffffffffffffffffL;
}
