package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.VerticalGridView;

import app.binding.ImageBindingAdapter;
import app.main.listeners.ChannelsViewModel;

import com.google.android.material.button.MaterialButton;
import com.iliria.tv.R;

/**
 * Binding of activity_main, the main screen. Slot 0 is the root, which holds the player and, over
 * it, the menu layer (mainLayout, slot 59); the menu layer includes the info box
 * (layout_info_guide, slot 1), the progress overlay (layout_progress, slot 2) and the logo and
 * weather bar (layout_time, slot 3); every other view is found by id (slots 4 to 58). The screen
 * model (variable id 4) reaches the info box and the weather bar; the info box shows while its
 * message is not empty and the progress overlay while the model is processing.
 */
public class ActivityMainBinding extends MainScreenBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(60);
        sIncludes.setIncludes(59, new String[]{"layout_info_guide", "layout_progress", "layout_time"},
                new int[]{1, 2, 3},
                new int[]{R.layout.layout_info_guide, R.layout.layout_progress, R.layout.layout_time});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.btn_voice_search, 5);
        sViewsWithIds.put(R.id.btn_add_channel, 6);
        sViewsWithIds.put(R.id.btn_account, 7);
        sViewsWithIds.put(R.id.fragment_container, 8);
        sViewsWithIds.put(R.id.divider_1, 9);
        sViewsWithIds.put(R.id.divider_2, 10);
        sViewsWithIds.put(R.id.divider_3, 11);
        sViewsWithIds.put(R.id.container, 12);
        sViewsWithIds.put(R.id.divider_4, 13);
        sViewsWithIds.put(R.id.divider_5, 14);
        sViewsWithIds.put(R.id.divider_6, 15);
        sViewsWithIds.put(R.id.guideline_recycler_4, 16);
        sViewsWithIds.put(R.id.guideline08, 17);
        sViewsWithIds.put(R.id.navigation_end, 18);
        sViewsWithIds.put(R.id.edit_search, 19);
        sViewsWithIds.put(R.id.overlay_panel, 20);
        sViewsWithIds.put(R.id.space_1, 21);
        sViewsWithIds.put(R.id.space_2, 22);
        sViewsWithIds.put(R.id.main_logo, 23);
        sViewsWithIds.put(R.id.img_voice_search, 24);
        sViewsWithIds.put(R.id.space_3, 25);
        sViewsWithIds.put(R.id.space_4, 26);
        sViewsWithIds.put(R.id.search_layout, 27);
        sViewsWithIds.put(R.id.info_panel, 28);
        sViewsWithIds.put(R.id.space_5, 29);
        sViewsWithIds.put(R.id.space_6, 30);
        sViewsWithIds.put(R.id.space_7, 31);
        sViewsWithIds.put(R.id.overlay_shade, 32);
        sViewsWithIds.put(R.id.txt_heading, 33);
        sViewsWithIds.put(R.id.player_container, 34);
        sViewsWithIds.put(R.id.divider_7, 35);
        sViewsWithIds.put(R.id.epg_progress, 36);
        sViewsWithIds.put(R.id.recycler_first, 37);
        sViewsWithIds.put(R.id.recycler_fourth, 38);
        sViewsWithIds.put(R.id.recycler_navigation, 39);
        sViewsWithIds.put(R.id.recycler_second, 40);
        sViewsWithIds.put(R.id.recycler_third, 41);
        sViewsWithIds.put(R.id.space_8, 42);
        sViewsWithIds.put(R.id.space_9, 43);
        sViewsWithIds.put(R.id.divider_10, 44);
        sViewsWithIds.put(R.id.divider_11, 45);
        sViewsWithIds.put(R.id.txt_expire, 46);
        sViewsWithIds.put(R.id.separator_0, 47);
        sViewsWithIds.put(R.id.separator_1, 48);
        sViewsWithIds.put(R.id.separator_2, 49);
        sViewsWithIds.put(R.id.separator_3, 50);
        sViewsWithIds.put(R.id.separator_4, 51);
        sViewsWithIds.put(R.id.separator_5, 52);
        sViewsWithIds.put(R.id.separator_6, 53);
        sViewsWithIds.put(R.id.separator_7, 54);
        sViewsWithIds.put(R.id.separator_8, 55);
        sViewsWithIds.put(R.id.separator_9, 56);
        sViewsWithIds.put(R.id.separator_10, 57);
        sViewsWithIds.put(R.id.main_background, 58);
    }

    // 0x1: model.processing, 0x2: model.infoBoxMessage, 0x4: model, 0x8: full rebind,
    // 0x10: model.imageUrlObservable, 0x20: model.pendingIndex, 0x40: model.selectedTab,
    // 0x80: model.isLoadingMore, 0x100: model.contentState
    public long mDirtyFlags = -1L;

    /** The last contentState seen: the empty message goes when the content reaches further. */
    public int contentShown;

    /** The background image chosen in Settings (slot 58), shown until a channel plays. */
    public final ImageView mainBackground;

    public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed fields: slot 0 the model's processing flag, slot 1 its info box message,
        // slot 2 the background image's URL, slot 3 the player state (pendingIndex), slot 4 the
        // open section (selectedTab), slot 5 whether a page replaced the content (isLoadingMore),
        // slot 6 how many columns hold content (contentState).
        super(bindingComponent, root, 7
                , (ImageView) bindings[4], (MaterialButton) bindings[5]
                , (MaterialButton) bindings[6], (MaterialButton) bindings[7]
                , (ConstraintLayout) bindings[59], (FrameLayout) bindings[8], (View) bindings[9]
                , (View) bindings[10], (View) bindings[11], (View) bindings[12], (View) bindings[13]
                , (View) bindings[14], (View) bindings[15], (View) bindings[16], (View) bindings[17]
                , (View) bindings[18], (EditText) bindings[19], (FrameLayout) bindings[20]
                , (LayoutInfoGuideBinding) bindings[1], (Space) bindings[21], (Space) bindings[22]
                , (ImageView) bindings[23], (ImageView) bindings[24], (Space) bindings[25]
                , (Space) bindings[26], (LinearLayout) bindings[27], (FrameLayout) bindings[28]
                , (Space) bindings[29], (Space) bindings[30], (Space) bindings[31]
                , (View) bindings[32], (TextView) bindings[33], (FragmentContainerView) bindings[34]
                , (AbstractLanguageBinding) bindings[2], (View) bindings[35]
                , (ProgressBar) bindings[36], (VerticalGridView) bindings[37]
                , (VerticalGridView) bindings[38], (VerticalGridView) bindings[39]
                , (VerticalGridView) bindings[40], (VerticalGridView) bindings[41]
                , (Space) bindings[42], (Space) bindings[43], (View) bindings[44]
                , (View) bindings[45], (WeatherBaseBinding) bindings[3], (TextView) bindings[46]
                , (View) bindings[47], (View) bindings[48], (View) bindings[49], (View) bindings[50]
                , (View) bindings[51], (View) bindings[52], (View) bindings[53], (View) bindings[54]
                , (View) bindings[55], (View) bindings[56], (View) bindings[57]);
        this.mainBackground = (ImageView) bindings[58];
        setContainedBinding(this.toolbarInclude);
        setContainedBinding(this.headerInclude);
        setContainedBinding(this.footerInclude);
        this.mainLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        this.toolbarInclude.invalidateAll();
        this.headerInclude.invalidateAll();
        this.footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbarInclude.hasPendingBindings() || this.headerInclude.hasPendingBindings()
                || this.footerInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 == variableId) {
            bindItem((ChannelsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void bindItem(@Nullable ChannelsViewModel item) {
        this.mPlayerState = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 2:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case 3:
                // The player behind the menu and columns (pendingIndex 2) takes no focus, and while it
                // is in front (1) the menu layer is hidden, keeping what it shows for 2; set at once,
                // as playChannel and onBackPressed move the focus right after the change. The layer
                // shown again takes no focus by itself (a window without focus gives it to a view
                // that turns visible), so onBackPressed focuses the column that pageState names.
                this.fragmentContainer.setDescendantFocusability(((ObservableInt) object).get() == 2
                        ? ViewGroup.FOCUS_BLOCK_DESCENDANTS : ViewGroup.FOCUS_AFTER_DESCENDANTS);
                this.mainLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                this.mainLayout.setVisibility(((ObservableInt) object).get() == 1 ? View.INVISIBLE : View.VISIBLE);
                this.mainLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 4:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            case 5:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            case 6:
                // The content now reaches past where the empty message stood (txt_heading): it goes.
                if (((ObservableInt) object).get() > contentShown) {
                    this.titleText.setText("");
                }
                contentShown = ((ObservableInt) object).get();
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChannelsViewModel model = this.mPlayerState;
        int progressVisibility = View.GONE;
        int infoBoxVisibility = View.VISIBLE;
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableBoolean processing = model != null ? model.processing : null;
            updateRegistration(0, processing);
            if (processing != null && processing.get()) {
                progressVisibility = View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> message = model != null ? model.infoBoxMessage : null;
            updateRegistration(1, message);
            String text = message != null ? message.get() : null;
            // Only an empty message hides the box; INVISIBLE keeps its space.
            if (text != null && text.isEmpty()) {
                infoBoxVisibility = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            ObservableField<String> imageUrl = model != null ? model.imageUrlObservable : null;
            updateRegistration(2, imageUrl);
            ObservableInt playerState = model != null ? model.pendingIndex : null;
            updateRegistration(3, playerState);
            String url = imageUrl != null ? imageUrl.get() : null;
            // The image shows while one is chosen and no channel has been played (pendingIndex 0).
            boolean shown = url != null && !url.isEmpty() && playerState != null && playerState.get() == 0;
            this.mainBackground.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) {
                ImageBindingAdapter.loadImage(this.mainBackground, url);
            }
        }
        if ((dirtyFlags & 0x1ccL) != 0) {
            ObservableInt section = model != null ? model.selectedTab : null;
            updateRegistration(4, section);
            ObservableBoolean page = model != null ? model.isLoadingMore : null;
            updateRegistration(5, page);
            ObservableInt content = model != null ? model.contentState : null;
            updateRegistration(6, content);
            // Settings (9) lists its pages in the first column and shows the page beside it, and
            // so do TV (1), Internet TV (2), Radio (3) and Favourites (4) with the page a row opens
            // (replaceFragment sets isLoadingMore, the next choice in the column clears it), and so do
            // Home (0), Movies (5) and News (6) with their page. fragment_container starts at the
            // third column's end (MenuKeyListener moves it there again after Radio, Favourites and
            // Settings, and to the first column's end for Internet TV), so the columns a page takes
            // the place of are gone while it shows. The first stays: Left from a page reaches the
            // menu through it (MainFocusColorListener).
            int tab = section != null ? section.get() : -1;
            boolean pageAlone = tab == 0 || tab == 5 || tab == 6;
            boolean pageBeside = pageAlone || tab == 9 || (tab == 1 || tab == 2 || tab == 3 || tab == 4) && page != null && page.get();
            // Otherwise contentState counts the columns that hold content (1 the first column with
            // the empty message beside it, 2 the list beside it, 4 up to the guide); below 1 the
            // columns all stay.
            int filled = content != null ? content.get() : 0;
            // A page covers the empty message of the column it takes the place of.
            this.titleText.setVisibility(pageBeside ? View.INVISIBLE : View.VISIBLE);
            View[] columns = {this.recyclerSecond, this.recyclerThird, this.recyclerFourth};
            for (int column = 0; column < columns.length; column++) {
                columns[column].setVisibility(pageBeside ? View.GONE
                        : filled >= 1 && column + 2 > filled ? View.INVISIBLE : View.VISIBLE);
            }
            // The progress bar above the guide (the fourth column) shows and hides with it.
            this.epgProgress.setVisibility(this.recyclerFourth.getVisibility());
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.headerInclude.getRoot().setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.toolbarInclude.getRoot().setVisibility(infoBoxVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbarInclude.setViewModel(model);
            this.footerInclude.setWeatherModel(model);
        }
        executeBindingsOn(this.toolbarInclude);
        executeBindingsOn(this.headerInclude);
        executeBindingsOn(this.footerInclude);
    }
}
