/*
 * Binds a ProgramViewModel to the program detail screen. The more button's label comes from the
 * language's guide labels, a poster image from the guide's url, a description text, and HTML text
 * for a web view. The visibility of two groups and a progress bar comes from the processing and
 * loading flags. Six observables in the model are registered in slots 0 to 5, and a change to any
 * of them, or a new model, sets its own bit in mDirtyFlags. executeBindings recomputes and applies
 * only the sections whose mask contains a set bit.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import binding2.TextViewBindings;
import app.binding.ImageBindingAdapter;
import guides.ProgramViewModel;
import com.obrizo.tv.models.model.Guide;
import com.obrizo.tv.models.model.GuideLabels;
import com.obrizo.tv.models.model.GuideTextSection;
import com.obrizo.tv.models.model.Language;
import com.google.android.material.button.MaterialButton;
import com.iliria.tv.R;

public class GuideBinding extends ProgramDetailsBinding  {

    /**
     * Gives seven views that carry no binding tags slots 8 to 14 of the array mapBindings fills.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.limit_popup_container, 8);
        VIEW_ID_MAP.put(R.id.logo, 9);
        VIEW_ID_MAP.put(R.id.back, 10);
        VIEW_ID_MAP.put(R.id.txt_previous, 11);
        VIEW_ID_MAP.put(R.id.divider, 12);
        VIEW_ID_MAP.put(R.id.txt_next, 13);
        VIEW_ID_MAP.put(R.id.guideline, 14);
    }
    // views
    public final ProgressBar progressBar;

    public GuideBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills 15 slots, one for each view index used
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, VIEW_ID_MAP));
    }
    /**
     * Casts each slot to the type ProgramDetailsBinding expects; slot 0 is the root
     * ConstraintLayout, whose tag is cleared below.
     */
    private GuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots are watched, one for each model observable registered in
        // executeBindings.
        super(bindingComponent, root, 6
            , (TextView) bindings[10]
            , (MaterialButton) bindings[5]
            , (View) bindings[12]
            , (Group) bindings[2]
            , (Group) bindings[1]
            , (Guideline) bindings[14]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (WebView) bindings[3]
            );
        // Clears the binding tags that let mapBindings locate these views.
        this.moreButton.setTag(null);
        this.collapsedGroup.setTag(null);
        this.expandedGroup.setTag(null);
        this.posterImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The progress bar is stored by this class itself rather than passed to
        // ProgramDetailsBinding.
        this.progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.descriptionText.setTag(null);
        this.webView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies in every section mask (0xc1, 0xd2, 0xc2, 0xc4, 0xc8, 0xe0), so a full
                // invalidate reruns all sections.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a new model, an observable
            // change or a full invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted, and it is routed through setProgramModel so both paths
        // mark the same bit.
        if (4 == variableId) {
            setProgramModel((ProgramViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgramModel(ProgramViewModel ProgramModel) {
        this.viewModel = ProgramModel;
        synchronized(this) {
            // 0x40 is likewise in every section mask, so a new model rereads each observable and
            // moves all six registrations to it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the slots passed to updateRegistration in executeBindings, so
        // each observable's change lands in its own handler.
        switch (localFieldId) {
            case 0 :
                return onChangeProgramModelLanguageObservable((ObservableField) object, fieldId);
            case 1 :
                return onChangeProgramModelProcessing((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeProgramModelGuideObservable((ObservableField) object, fieldId);
            case 3 :
                return onChangeProgramModelTextObservable((ObservableField) object, fieldId);
            case 4 :
                return onChangeProgramModelLoadingObservable((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeProgramModelDescriptionObservable((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgramModelLanguageObservable(ObservableField ProgramModelLanguageObservable, int fieldId) {
        // fieldId 0 is the whole-value change an observable reports when set; each handler below
        // maps its slot to one dirty bit in the same way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgramModelProcessing(ObservableBoolean ProgramModelProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgramModelGuideObservable(ObservableField ProgramModelGuideObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgramModelTextObservable(ObservableField ProgramModelTextObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgramModelLoadingObservable(ObservableBoolean ProgramModelLoadingObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgramModelDescriptionObservable(ObservableField ProgramModelDescriptionObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps changes that arrive during the
            // update for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProgramViewModel programModel = this.viewModel;
        java.lang.String programModelTextObservableQText = null;
        java.lang.String programModelDescriptionObservableQ = null;
        int expandedGroupVisibility = 0;
        java.lang.String programModelLanguageObservableQGuideAcceptBtn = null;
        int progressBarVisibility = 0;
        int collapsedGroupVisibility = 0;
        java.lang.String programModelGuideObservableQUrl = null;

        if ((dirtyFlags & 0xffL) != 0) {

            // Label section: walks languageObservable.get().guide.accept_btn and stops at the
            // first null link, which leaves the label null.
            if ((dirtyFlags & 0xc1L) != 0) {
                    ObservableField programModelLanguageObservable = null;
                    Language programModelLanguageObservableQ = null;
                    GuideLabels programModelLanguageObservableQGuide = null;
                    if(programModel != null) {
                        // read programModel.languageObservable
                        programModelLanguageObservable = programModel.languageObservable;
                    }
                    // Registering before reading means later changes to languageObservable,
                    // including a different Language object, mark bit 0x1.
                    updateRegistration(0, programModelLanguageObservable);
                    if(programModelLanguageObservable != null) {
                        programModelLanguageObservableQ = (Language) programModelLanguageObservable.get();
                    }
                    if(programModelLanguageObservableQ != null) {
                        // read programModel.languageObservable.get().guide
                        programModelLanguageObservableQGuide = programModelLanguageObservableQ.guide;
                    }
                    if(programModelLanguageObservableQGuide != null) {
                        // read programModel.languageObservable.get().guide.accept_btn
                        programModelLanguageObservableQGuideAcceptBtn = programModelLanguageObservableQGuide.accept_btn;
                    }
            }
            // Visibility section, run when processing, loading, the model or all changed; both
            // observables are re-registered, in slots 1 and 4.
            if ((dirtyFlags & 0xd2L) != 0) {
                    ObservableBoolean programModelProcessing = null;
                    ObservableBoolean programModelLoadingObservable = null;
                    boolean programModelProcessingGet = false;
                    boolean programModelLoadingObservableGet = false;
                    if(programModel != null) {
                        programModelProcessing = programModel.processing;
                        programModelLoadingObservable = programModel.loadingObservable;
                    }
                    updateRegistration(1, programModelProcessing);
                    updateRegistration(4, programModelLoadingObservable);
                    if(programModelProcessing != null) {
                        programModelProcessingGet = programModelProcessing.get();
                    }
                // The bits 0x400 to 0x2000 set here record the branch taken in this local copy
                // only; they are never written back to mDirtyFlags.
                if((dirtyFlags & 0xc2L) != 0) {
                    if (programModelProcessingGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    if(programModelLoadingObservable != null) {
                        programModelLoadingObservableGet = programModelLoadingObservable.get();
                    }
                    // the progress bar is shown only while processing
                    progressBarVisibility = (((dirtyFlags & 0xc2L) != 0 && !programModelProcessingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // Three states follow: processing hides both groups, loading without
                    // processing shows only expandedGroup, and neither shows only collapsedGroup.
                    // Example: processing false and loading true give loadingNotProcessing true
                    // and idle false, so expandedGroup is VISIBLE and collapsedGroup INVISIBLE.
                    boolean notProcessing = !programModelProcessingGet;
                    boolean loadingNotProcessing = programModelLoadingObservableGet & notProcessing;
                    boolean idle = notProcessing & !programModelLoadingObservableGet;
                if((dirtyFlags & 0xd2L) != 0) {
                    if (loadingNotProcessing) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xd2L) != 0) {
                    if (idle) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // INVISIBLE keeps each group's space in the layout while the other group or
                    // the progress bar is showing.
                    collapsedGroupVisibility = ((idle) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    expandedGroupVisibility = ((loadingNotProcessing) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Poster section: reads guideObservable.get().url, which stays null when the
            // observable or its Guide is missing.
            if ((dirtyFlags & 0xc4L) != 0) {
                    ObservableField programModelGuideObservable = null;
                    Guide programModelGuideObservableQ = null;
                    if(programModel != null) {
                        // read programModel.guideObservable
                        programModelGuideObservable = programModel.guideObservable;
                    }
                    updateRegistration(2, programModelGuideObservable);
                    if(programModelGuideObservable != null) {
                        programModelGuideObservableQ = (Guide) programModelGuideObservable.get();
                    }
                    if(programModelGuideObservableQ != null) {
                        // read programModel.guideObservable.get().url
                        programModelGuideObservableQUrl = programModelGuideObservableQ.url;
                    }
            }
            // Text section: reads textObservable.get().text for the web view, with the same null
            // handling as the poster.
            if ((dirtyFlags & 0xc8L) != 0) {
                    ObservableField programModelTextObservable = null;
                    GuideTextSection programModelTextObservableQ = null;
                    if(programModel != null) {
                        // read programModel.textObservable
                        programModelTextObservable = programModel.textObservable;
                    }
                    updateRegistration(3, programModelTextObservable);
                    if(programModelTextObservable != null) {
                        programModelTextObservableQ = (GuideTextSection) programModelTextObservable.get();
                    }
                    if(programModelTextObservableQ != null) {
                        // read programModel.textObservable.get().text
                        programModelTextObservableQText = programModelTextObservableQ.text;
                    }
            }
            // 0xe0 is description (0x20), model and all. The description string is shown in
            // descriptionText.
            if ((dirtyFlags & 0xe0L) != 0) {
                    ObservableField programModelDescriptionObservable = null;
                    if(programModel != null) {
                        // read programModel.descriptionObservable
                        programModelDescriptionObservable = programModel.descriptionObservable;
                    }
                    // Slot 5 follows the current model's description observable; the string is
                    // read only when that observable exists.
                    updateRegistration(5, programModelDescriptionObservable);
                    if(programModelDescriptionObservable != null) {
                        programModelDescriptionObservableQ = (java.lang.String) programModelDescriptionObservable.get();
                    }
            }

        }
        // Each apply step uses the same mask as the step that computed its value, so a view is
        // written only when its value was recomputed.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindings.setTextIfChanged(this.moreButton, programModelLanguageObservableQGuideAcceptBtn);
        }
        if ((dirtyFlags & 0xd2L) != 0) {
            this.collapsedGroup.setVisibility(collapsedGroupVisibility);
            this.expandedGroup.setVisibility(expandedGroupVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ImageBindingAdapter.loadImageUrl(this.posterImage, programModelGuideObservableQUrl);
        }
        // When only loading changed (0x10), the value computed above stays VISIBLE, but this mask
        // excludes 0x10, so the progress bar is left as it was.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindings.setTextIfChanged(this.descriptionText, programModelDescriptionObservableQ);
        }
        // HTML is loaded with no base URL as text/html in UTF-8; an empty or null text skips the
        // load, so the web view keeps what it showed before.
        if ((dirtyFlags & 0xc8L) != 0) {
            WebView webView = this.webView;
            if (!TextUtils.isEmpty(programModelTextObservableQText)) {
                webView.loadDataWithBaseURL(null, programModelTextObservableQText, "text/html", "UTF-8", null);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): programModel.languageObservable
        flag 1 (0x2L): programModel.processing
        flag 2 (0x4L): programModel.guideObservable
        flag 3 (0x8L): programModel.textObservable
        flag 4 (0x10L): programModel.loadingObservable
        flag 5 (0x20L): programModel.descriptionObservable
        flag 6 (0x40L): programModel
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
