/*
 * Binds one programme-guide card to an EpgViewModel: the channel name and logo, the programme's
 * title, description, time range, duration, image and day, and a localized more-button label. Four
 * observables on the model (language, channel name, channel logo and epg) are tracked as local
 * fields 0 to 3. Their callbacks and setViewModel set bits in mDirtyFlags and ask for a rebind.
 * executeBindings takes and clears those bits under the lock, reads only the groups they mark, and
 * records the branches it took in higher bits of its local copy. It then writes the views those
 * groups cover. The logo and the channel name share a slot, and each logo update shows one of them
 * and hides the other.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import bindingutils.ViewBindingUtils;
import epg.EpgViewModel;

import com.obrizo.tv.models.model.ChannelsLabels;
import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.models.model.Language;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.iliria.tv.R;

public class EpgItemBinding extends BaseEpgItemBinding  {

    /**
     * Maps the layout ids of views that have no binding expression to slots 12 to 20, so
     * mapBindings places them after the tagged views in slots 0 to 11.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * This field is not passed to the base constructor. It is assigned from slot 1 in the private
     * constructor.
     */
    @NonNull
    public final MaterialCardView cardView;
    /**
     * Bits: 0x1 language, 0x2 channel name, 0x4 channel logo, 0x8 epg, 0x10 view model, 0x20 invalidateAll().
     * Higher bits from 0x40 to 0x8000 only record which branch a pass took.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.limit_popup_container, 12);
        sViewsWithIds.put(R.id.background_container, 13);
        sViewsWithIds.put(R.id.channel_container, 14);
        sViewsWithIds.put(R.id.arena_logo, 15);
        sViewsWithIds.put(R.id.txt_back, 16);
        sViewsWithIds.put(R.id.view1, 17);
        sViewsWithIds.put(R.id.view2, 18);
        sViewsWithIds.put(R.id.shadow_more_less, 19);
        sViewsWithIds.put(R.id.guideline, 20);
    }

    public EpgItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root
        , ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private EpgItemBinding(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // The local field count of 4 matches the four observables that executeBindings registers
        // as ids 0 to 3.
        super(bindingComponent, root, 4, (ImageView) bindings[15]
            , (View) bindings[3], (View) bindings[13], (MaterialButton) bindings[9]
            , (View) bindings[14], (TextView) bindings[7], (Guideline) bindings[20]
            , (ImageView) bindings[11], (ImageView) bindings[2], (ConstraintLayout) bindings[12]
            , (View) bindings[19], (TextView) bindings[6], (TextView) bindings[16]
            , (TextView) bindings[10], (TextView) bindings[5], (TextView) bindings[8]
            , (TextView) bindings[4], (View) bindings[17], (View) bindings[18]);
        this.epgImageContainer.setTag(null);
        this.moreButton.setTag(null);
        this.durationText.setTag(null);
        this.channelLogoImage.setTag(null);
        this.epgImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cardView = (MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        this.timeText.setTag(null);
        this.channelNameText.setTag(null);
        this.dayText.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing under the lock lets changes that land mid-pass set new bits for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EpgViewModel viewModel = this.viewModel;
        String moreButtonLabel;
        String channelName;
        String channelLogoUrl;
        boolean channelLogoMissing;
        String epgImageUrl;
        String epgTitle;
        int epgImageVisibility;
        String timeRange;
        String epgDescription;
        String epgToday;
        boolean isToday;
        String epgDuration;
        androidx.databinding.ObservableField languageObservable;
        Language language;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is a language change (0x1), a new view model (0x10) or invalidateAll() (0x20). Every group
            // mask below has the same 0x30 part, so those two refresh everything.
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.languageObservable
                languageObservable = viewModel != null ? viewModel.languageObservable : null;
                // Registering id 0 makes the binding follow the current model's language
                // observable. A null model, field or language leaves the button label null.
                updateRegistration(0, languageObservable);
                language = languageObservable != null ? (Language) languageObservable.get() : null;
                ChannelsLabels channels = language != null ? language.channels : null;
                moreButtonLabel = channels != null ? channels.epg_more_btn : null;
            } else {
                languageObservable = null;
                language = null;
                moreButtonLabel = null;
            }
            // A channel-name change, a new model or invalidateAll() re-reads the name. The other
            // groups leave it null and unwritten.
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.channelName
                androidx.databinding.ObservableField channelNameObservable = viewModel != null ? viewModel.channelName : null;
                updateRegistration(1, channelNameObservable);
                channelName = channelNameObservable != null ? (String) channelNameObservable.get() : null;
            } else {
                channelName = null;
            }
            long channelLogoFlags = dirtyFlags & 0x34L;
            if (channelLogoFlags != 0) {
                // read viewModel.channelLogo
                androidx.databinding.ObservableField channelLogoObservable = viewModel != null ? viewModel.channelLogo : null;
                updateRegistration(2, channelLogoObservable);
                channelLogoUrl = channelLogoObservable != null ? (String) channelLogoObservable.get() : null;
                // A null logo URL counts as missing. An empty URL is caught later by the 0x40
                // check.
                channelLogoMissing = channelLogoUrl == null;
                if (channelLogoFlags != 0) {
                    dirtyFlags |= channelLogoMissing ? 0x80L : 0x40L;
                }
            } else {
                channelLogoUrl = null;
                channelLogoMissing = false;
            }
            // The epg mask 0x39 also includes the language bit, because the day label depends on
            // the language. The fields that need only the epg use the narrower 0x38 mask below.
            if ((dirtyFlags & 0x39L) != 0) {
                // read viewModel.epg
                androidx.databinding.ObservableField epgObservable = viewModel != null ? viewModel.epg : null;
                updateRegistration(3, epgObservable);
                Epg epg = epgObservable != null ? (Epg) epgObservable.get() : null;
                // On a language change alone (0x1), the epg is re-read for the day label, but
                // these fields stay null. They are not written either, since the 0x38 check before
                // the view writes is false.
                long epgFlags = dirtyFlags & 0x38L;
                if (epgFlags != 0) {
                    String startTime;
                    String endTime;
                    if (epg != null) {
                        startTime = epg.getStartTime();
                        epgDescription = epg.description;
                        epgDuration = epg.getDuration();
                        epgImageUrl = epg.epg_img;
                        epgTitle = epg.title;
                        endTime = epg.getEndTime();
                    } else {
                        epgDescription = null;
                        epgDuration = null;
                        epgImageUrl = null;
                        epgTitle = null;
                        startTime = null;
                        endTime = null;
                    }
                    // The image is hidden with GONE only when its URL is null. An empty URL still
                    // leaves it VISIBLE.
                    boolean epgImageMissing = epgImageUrl == null;
                    // The start and end times fill the two format arguments of
                    // R.string.time_start_end, null values included.
                    timeRange = this.timeText.getResources().getString(R.string.time_start_end, startTime, endTime);
                    if (epgFlags != 0) {
                        dirtyFlags |= epgImageMissing ? 0x2000L : 0x1000L;
                    }
                    epgImageVisibility = epgImageMissing ? View.GONE : View.VISIBLE;
                } else {
                    epgDescription = null;
                    timeRange = null;
                    epgImageUrl = null;
                    epgTitle = null;
                    epgDuration = null;
                    epgImageVisibility = 0;
                }
                epgToday = epg != null ? epg.getToday() : null;
                // The comparison is exact and case-sensitive, so only the value "Today" swaps in
                // the localized label. Any other value is shown as it is given.
                isToday = epgToday != null && epgToday.equals("Today");
                if ((dirtyFlags & 0x39L) != 0) {
                    dirtyFlags |= isToday ? 0x200L : 0x100L;
                }
            } else {
                epgDescription = null;
                timeRange = null;
                epgDuration = null;
                epgImageUrl = null;
                epgTitle = null;
                epgToday = null;
                epgImageVisibility = 0;
                isToday = false;
            }
        } else {
            epgDescription = null;
            timeRange = null;
            epgDuration = null;
            language = null;
            channelLogoUrl = null;
            epgImageUrl = null;
            epgTitle = null;
            epgToday = null;
            moreButtonLabel = null;
            channelName = null;
            languageObservable = null;
            epgImageVisibility = 0;
            isToday = false;
            channelLogoMissing = false;
        }

        int channelLogoVisibility = View.VISIBLE;
        String todayLabel;
        // Bit 0x200 is set in this pass when the day is today. On the first pass it is already set
        // from -1, so the label may be read and then not used.
        if ((dirtyFlags & 0x200L) != 0) {
            // the previous observable is reused when there is no view model
            if (viewModel != null) {
                languageObservable = viewModel.languageObservable;
            }
            updateRegistration(0, languageObservable);
            if (languageObservable != null) {
                language = (Language) languageObservable.get();
            }
            todayLabel = language != null ? language.today_label : null;
        } else {
            todayLabel = null;
        }
        boolean channelLogoEmpty;
        // Bit 0x40 is set when the logo URL was non-null, and on the first pass. Only then is
        // emptiness checked. For example, "" gives channelLogoEmpty true, so the logo becomes
        // INVISIBLE and the name becomes VISIBLE in its place.
        if ((dirtyFlags & 0x40L) != 0 && channelLogoUrl != null) {
            channelLogoEmpty = channelLogoUrl.isEmpty();
        } else {
            channelLogoEmpty = false;
        }
        long logoFlags = dirtyFlags & 0x34L;
        int channelNameVisibility;
        if (logoFlags != 0) {
            // A null URL, recorded in channelLogoMissing, is treated the same as an empty one.
            if (channelLogoMissing) {
                channelLogoEmpty = true;
            }
            if (logoFlags != 0) {
                if (channelLogoEmpty) {
                    dirtyFlags |= 0x800L | 0x8000L;
                } else {
                    dirtyFlags |= 0x400L | 0x4000L;
                }
            }
            // INVISIBLE keeps the hidden view's space, so the logo and the name swap without
            // shifting the layout.
            channelLogoVisibility = channelLogoEmpty ? View.INVISIBLE : View.VISIBLE;
            channelNameVisibility = channelLogoEmpty ? View.VISIBLE : View.INVISIBLE;
        } else {
            // This default is never applied, because the logo and name writes below need the same
            // 0x34 bits.
            channelNameVisibility = View.VISIBLE;
        }
        long dayFlags = dirtyFlags & 0x39L;
        // For example, a getToday() value of "Today" gives the language's today_label, any other
        // string is shown unchanged, and a null epg gives null.
        String dayLabel = dayFlags != 0 ? (isToday ? todayLabel : epgToday) : null;

        // Each write block uses its own group's mask, so a channel-name change alone (0x2) touches
        // only channelNameText.
        if ((dirtyFlags & 0x38L) != 0) {
            this.epgImageContainer.setVisibility(epgImageVisibility);
            TextViewBindingAdapter.setText(this.durationText, epgDuration);
            this.epgImage.setVisibility(epgImageVisibility);
            // ViewBindingUtils.loadImage is called with the URL whether or not it is null.
            ViewBindingUtils.loadImage(this.epgImage, epgImageUrl);
            TextViewBindingAdapter.setText(this.timeText, timeRange);
            TextViewBindingAdapter.setText(this.descriptionText, epgDescription);
            TextViewBindingAdapter.setText(this.titleText, epgTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.moreButton, moreButtonLabel);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.channelLogoImage.setVisibility(channelLogoVisibility);
            ViewBindingUtils.loadImage(this.channelLogoImage, channelLogoUrl);
            this.channelNameText.setVisibility(channelNameVisibility);
        }
        // The card is styled only on invalidateAll() (0x20), not when the view model changes.
        if ((dirtyFlags & 0x20L) != 0) {
            MaterialCardView view = this.cardView;
            ViewDataBinding.getColorFromResource(view, R.color.shadow_color);
            ViewBindingUtils.styleCard(view);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.channelNameText, channelName);
        }
        // dayFlags includes the language bit, so switching language rewrites the day text too.
        if (dayFlags != 0) {
            TextViewBindingAdapter.setText(this.dayText, dayLabel);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true from construction until the first pass, and again after any
            // callback, setViewModel or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls for language, channel name, channel logo and
        // epg. Each handler sets its own bit: 0x1, 0x2, 0x4 or 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeLanguageObservable((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeChannelName((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeChannelLogo((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeEpg((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLanguageObservable(androidx.databinding.ObservableField languageObservable, int fieldId) {
        // fieldId 0 is the whole-value notice an ObservableField sends from set(). Any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelName(androidx.databinding.ObservableField channelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelLogo(androidx.databinding.ObservableField channelLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEpg(androidx.databinding.ObservableField epg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 4 is accepted, the same id setViewModel passes to notifyPropertyChanged.
            if (4 == variableId) {
                setViewModel((EpgViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EpgViewModel ViewModel) {
        // The new model is read on the next pass, when each observable's registration moves to it.
        // Until then the old listeners stay in place.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns 0x20 rather than OR-ing it in. Since every group mask includes 0x20, no
            // pending group is skipped.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
