/*
 * Per-row focus listener that list adapters attach together with the row's binding and a kind.
 * Gaining focus marks the row's text or image as selected and pushes state into the owning
 * screen's view model: info-box text, a focused-item or focused-setting code, or a page state.
 * Losing focus only clears the selected mark. The menu branch also reshapes the main layout when
 * focus first enters the menu, using the page state to detect that first entry.
 */
package app.channels.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingListAdapter;

import app.databinding.ChannelCategoryBinding;
import app.databinding.ChannelItemBinding4;
import app.databinding.GuideItemBinding;
import app.databinding.M3uItemBinding;
import app.databinding.MenuItemBinding;
import app.databinding.TestItemBindingBase;
import app.main.listeners.GuideListAdapter;
import app.main.listeners.M3uListAdapter;
import app.main.listeners.MenuAdapter;
import app.settings.GuideBackgroundAdapter;
import app.ui2.AppUtils;

import com.obrizo.tv.screens.main.MainActivity;
import com.iliria.tv.R;

import app.base.AppViewModel;

import java.util.Objects;

public final class ButtonFocusListener implements View.OnFocusChangeListener {
    /**
     * 0 channel-check rows, 1 genres, 2 M3U lists, 3 menu, 4 guide list; any other value is
     * handled as a guide-background row.
     */
    public final int kind;
    public final Object target;
    /**
     * Binding of the row this listener was attached to; each branch casts it, so its type has to
     * match kind as well as target's.
     */
    public final Object binding;

    public ButtonFocusListener(BindingListAdapter target, ViewDataBinding viewDataBinding, int kind) {
        this.kind = kind;
        this.target = target;
        this.binding = viewDataBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                ChannelCheckAdapter channelCheckAdapter = (ChannelCheckAdapter) this.target;
                ChannelItemBinding4 channelItemBinding = (ChannelItemBinding4) this.binding;
                Objects.requireNonNull(channelCheckAdapter);
                if (hasFocus) {
                    channelItemBinding.titleView.setSelected(true);
                    AppViewModel appViewModel = channelCheckAdapter.screen.viewModel;
                    appViewModel.infoBoxMessage.set(appViewModel.languageObservable.get().guide.internet_channels.add_channels.select_channel_info);
                    // Channel rows write 18 here, and genre rows write 17 in the next branch, so
                    // the view model can tell the two lists apart.
                    channelCheckAdapter.screen.viewModel.focusedItem.setValue(18);
                    return;
                }
                channelItemBinding.titleView.setSelected(false);
                return;
            case 1:
                GenreAdapter genreAdapter = (GenreAdapter) this.target;
                ChannelCategoryBinding channelCategoryBinding = (ChannelCategoryBinding) this.binding;
                Objects.requireNonNull(genreAdapter);
                if (hasFocus) {
                    channelCategoryBinding.categoryName.setSelected(true);
                    AddInternetChannelsFragment addInternetChannelsFragment = genreAdapter.host;
                    AppViewModel appViewModel2 = addInternetChannelsFragment.viewModel;
                    appViewModel2.infoBoxMessage.set(appViewModel2.languageObservable.get().guide.internet_channels.add_channels.by_genre_info);
                    genreAdapter.host.viewModel.focusedItem.setValue(17);
                    return;
                }
                channelCategoryBinding.categoryName.setSelected(false);
                return;
            case 2:
                M3uListAdapter m3uListAdapter = (M3uListAdapter) this.target;
                M3uItemBinding m3uItemBinding = (M3uItemBinding) this.binding;
                Objects.requireNonNull(m3uListAdapter);
                if (hasFocus) {
                    m3uItemBinding.removeText.setSelected(true);
                    ObservableInt pageState = m3uListAdapter.mainActivity.viewModel.pageState;
                    // Page state and info text are written only on entering state 10, so moving
                    // between rows of the same list does not write them again.
                    if (pageState.get() != 10 && hasFocus) {
                        pageState.set(10);
                        Objects.requireNonNull(m3uListAdapter.mainActivity);
                        AppViewModel viewModel = m3uListAdapter.mainActivity.viewModel;
                        viewModel.infoBoxMessage.set(viewModel.languageObservable.get().guide.internet_channels.m3u8_lists.remove_list_info);
                        return;
                    }
                    return;
                }
                m3uItemBinding.removeText.setSelected(false);
                return;
            case 3:
                MenuAdapter menuAdapter = (MenuAdapter) this.target;
                MenuItemBinding menuItemBinding = (MenuItemBinding) this.binding;
                Objects.requireNonNull(menuAdapter);
                if (hasFocus) {
                    menuItemBinding.titleView.setSelected(true);
                    ObservableField infoBoxMessage = menuAdapter.activity.viewModel.infoBoxMessage;
                    // The info box is emptied whenever a menu row gains focus, and notifyChange
                    // tells observers once more after set.
                    if ("" != infoBoxMessage.get()) {
                        infoBoxMessage.set("");
                        infoBoxMessage.notifyChange();
                    }
                    MainActivity mainActivity = menuAdapter.activity;
                    // The layout work runs only on the move into state 11. With the sidebar
                    // expanded, the highlighted category is dimmed and the navigation list is
                    // re-anchored; with it collapsed, nothing changes. State 11 is set in both
                    // cases, so focus moving between menu rows skips this block.
                    if (mainActivity.viewModel.pageState.get() != 11) {
                        if (!mainActivity.isSidebarExpanded()) {
                            Objects.requireNonNull(menuAdapter.activity);
                        } else {
                            MainActivity mainActivity2 = menuAdapter.activity;
                            ChannelCategoryBinding channelCategoryBinding2 = mainActivity2.selectedCategory;
                            // selectedCategory can be null, and then only the layout change below
                            // is made.
                            if (channelCategoryBinding2 != null) {
                                channelCategoryBinding2.categoryIcon.setColorFilter(mainActivity2.getResources().getColor(R.color.rv_color_unfocused));
                                MainActivity mainActivity3 = menuAdapter.activity;
                                mainActivity3.selectedCategory.categoryName.setTextColor(mainActivity3.getResources().getColor(R.color.rv_color_unfocused));
                            }
                            MainActivity mainActivity4 = menuAdapter.activity;
                            Objects.requireNonNull(mainActivity4);
                            // attach the end of the navigation list to the start of navigation_end
                            ConstraintSet constraintSet = new ConstraintSet();
                            constraintSet.clone(mainActivity4.binding.rootLayout);
                            // Called after the clone and before applyTo, so it runs while the
                            // layout still has its old constraints.
                            AppUtils.animateLayoutChanges(mainActivity4.binding.rootLayout);
                            constraintSet.connect(R.id.recycler_navigation, 7, R.id.navigation_end, 6, 0);
                            constraintSet.applyTo(mainActivity4.binding.rootLayout);
                        }
                    }
                    menuAdapter.activity.viewModel.pageState.set(11);
                    return;
                }
                menuItemBinding.titleView.setSelected(false);
                return;
            case 4:
                GuideListAdapter guideListAdapter = (GuideListAdapter) this.target;
                TestItemBindingBase testItemBindingBase = (TestItemBindingBase) this.binding;
                Objects.requireNonNull(guideListAdapter);
                if (hasFocus) {
                    testItemBindingBase.text.setSelected(true);
                    ObservableInt pageState2 = guideListAdapter.mainActivity.viewModel.pageState;
                    // State 2 is set only on entering the guide list; refocusing within it leaves
                    // the state alone.
                    if (pageState2.get() != 2) {
                        pageState2.set(2);
                        Objects.requireNonNull(guideListAdapter.mainActivity);
                        return;
                    }
                    return;
                }
                testItemBindingBase.text.setSelected(false);
                return;
            default:
                GuideBackgroundAdapter guideBackgroundAdapter = (GuideBackgroundAdapter) this.target;
                GuideItemBinding guideItemBinding = (GuideItemBinding) this.binding;
                Objects.requireNonNull(guideBackgroundAdapter);
                if (hasFocus) {
                    guideItemBinding.thumbImage.setSelected(true);
                    // Guide-background thumbnails report setting 4; the settings fragment's own
                    // focus listeners write 1 and 2.
                    guideBackgroundAdapter.settingsFragment.viewModel.focusedSetting.setValue(4);
                    return;
                }
                guideItemBinding.thumbImage.setSelected(false);
                return;
        }
    }
}
