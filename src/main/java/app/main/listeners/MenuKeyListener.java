/*
 * Handles key presses on one main-menu button. A right or enter press while no section is open
 * either only moves focus, when the same section is already shown, or rebuilds the screen for the
 * button's key: it clears the four grid adapters and pending Rx work, hides panels, sets column
 * widths and the fragment container's constraints, then starts that section's loads, LiveData
 * observers and grid selection listeners, and finally sets sectionOpened. The teardown runs before
 * the section setup so that new subscriptions and newly set listeners are not removed by it. Key
 * 12 is handled apart from this flow.
 */
package app.main.listeners;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.leanback.widget.VerticalGridView;

import app.adapters.BindingListAdapter;
import app.buttons.ButtonClickHandler;
import app.content.ContentFragment;
import app.databinding.MenuItemBinding;
import helpers.ImageTintHelper;
import app.home.FocusChangeHandler;
import app.home.HomeFragment;
import app.movies.MoviesFragment;
import app.rx.RequestHelper;
import app.settings.SettingsFragment;
import app.tv.data.ArenaApiClient;
import app.ui2.AppUtils;
import app.utils.StringUtils;
import app.voice.VoiceClickHandler;
import com.obrizo.tv.models.model.MenuObject;
import com.obrizo.tv.screens.main.MainActivity;
import com.iliria.tv.R;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One instance per bound button; the item and binding are captured at bind time, and
 * MenuAdapter.bindItem makes a fresh instance on each bind.
 */
public final class MenuKeyListener implements View.OnKeyListener {

    public final MenuAdapter adapter;
    public final MenuObject item;
    public final MenuItemBinding binding;

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        MenuAdapter adapter = this.adapter;
        MenuObject item = this.item;
        MenuItemBinding binding = this.binding;
        // Only key-down events are handled here; all other actions are consumed.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        MainActivity activity = adapter.activity;
        // For key 12, enter clicks the button and consumes the key, while right moves focus to the
        // content and returns false so the framework still sees the press; other keys fall through
        // to the general handling below.
        if (item.key == 12) {
            if (AppUtils.isEnterKey(keyCode)) {
                binding.menuButton.performClick();
                return true;
            }
            if (AppUtils.isRightKey(keyCode)) {
                MainActivity.focusContent(activity);
                return false;
            }
        }
        // Once sectionOpened is true, right only moves focus to the content and enter is passed on
        // unhandled; this listener only ever sets the flag to true.
        if (!activity.sectionOpened && (AppUtils.isRightKey(keyCode) || AppUtils.isEnterKey(keyCode))) {
            ChannelsViewModel currentModel = activity.viewModel;
            // Rebuild the content only when another section was chosen or a reload is forced.
            if (currentModel.selectedMenu.get() != item.key || currentModel.forceReload) {
                MainActivity.resetContent(activity);
                activity.viewModel.selectedMenu.set(item.key);
                // menu equals item.key from here on and drives the last switch; the earlier
                // switches re-read selectedMenu, which holds the same value.
                int menu = activity.viewModel.selectedMenu.get();
                // Only the section chosen below sets these again: key 0 sets homeFragment and key
                // 6 sets contentFragment, the rest leave them null.
                activity.contentFragment = null;
                activity.secondaryFragment = null;
                activity.homeFragment = null;
                // On leanback grids, setting the listener to null also drops listeners added with
                // addOnChildViewHolderSelectedListener, so the ScrollListener and
                // ColumnScrollListener added at the end do not pile up across rebuilds.
                for (VerticalGridView gridView : activity.gridViews) {
                    gridView.setOnChildViewHolderSelectedListener(null);
                }
                activity.viewModel.contentLoading.set(true);
                activity.viewModel.selectedPosition = 0;
                ChannelsViewModel viewModel = activity.viewModel;
                // Initial channel index by key: 0 and 6 give -1, 3, 5 and 7 give 0, any other key
                // 1. E.g. key 11 first gets 1 here and is set back to 0 in its own case below; key
                // 1 gets 1, and CategoriesConsumer sets 1 again once categories arrive.
                switch (viewModel.selectedMenu.get()) {
                    case 0:
                    case 6:
                        viewModel.selectedChannelIndex.set(-1);
                        break;
                    case 3:
                    case 5:
                    case 7:
                        viewModel.selectedChannelIndex.set(0);
                        break;
                    default:
                        viewModel.selectedChannelIndex.set(1);
                        break;
                }
                if (activity.viewModel.selectedMenu.get() != 7) {
                    activity.binding.searchLayout.setVisibility(View.GONE);
                }
                // Needs gridViews to hold at least four entries, or get(i) throws
                // IndexOutOfBoundsException. Null adapters are skipped; clearing items and calling
                // notifyDataSetChanged empties each column before new data comes in.
                for (int i = 0; i < 4; i++) {
                    BindingListAdapter gridAdapter = (BindingListAdapter) activity.gridViews.get(i).getAdapter();
                    if (gridAdapter != null) {
                        gridAdapter.items.clear();
                        gridAdapter.notifyDataSetChanged();
                    }
                }
                // Disposing stops the previous section's per-column requests from delivering late
                // results into the cleared columns.
                for (int i = 0; i < 4; i++) {
                    if (activity.gridDisposables[i] != null) {
                        activity.gridDisposables[i].dispose();
                    }
                }
                // clear disposes every subscription but keeps the CompositeDisposable usable,
                // which the section loads below rely on when they add to it; dispose would make
                // later additions be disposed at once.
                activity.viewModel.disposables.clear();
                // The pending request is disposed but the field keeps its reference.
                Disposable pendingRequest = activity.viewModel.pendingRequest;
                if (pendingRequest != null) {
                    pendingRequest.dispose();
                }
                // Heading and panels are reset for every section; key 11 sets the heading again
                // below.
                activity.viewModel.heading.setValue("");
                activity.viewModel.detailsVisible.set(false);
                activity.viewModel.panelVisible.set(false);
                activity.viewModel.infoVisible.set(false);

                // Column widths per section.
                switch (activity.viewModel.selectedMenu.get()) {
                    case 1:
                    case 3:
                    case 4:
                    case 5:
                    case 9:
                        // Keys with no case here (0, 6, 10, 11 and any others) keep the widths
                        // left by the previous section.
                        StringUtils.setWidth(activity, R.dimen.tv_recycler_third_width, activity.binding.recyclerThird);
                        StringUtils.setWidth(activity, R.dimen.tv_recycler_first_width, activity.binding.recyclerFirst);
                        StringUtils.setWidth(activity, R.dimen.tv_recycler_second_width, activity.binding.recyclerSecond);
                        break;
                    case 2:
                    case 8:
                        StringUtils.setWidth(activity, R.dimen.tv_internet_recycler_first_width, activity.binding.recyclerFirst);
                        StringUtils.setWidth(activity, R.dimen.tv_recycler_second_width, activity.binding.recyclerSecond);
                        StringUtils.setWidth(activity, R.dimen.internet_channel_categories_recycler_width, activity.binding.recyclerThird);
                        break;
                    case 7:
                        StringUtils.setWidth(activity, R.dimen.tv_recycler_third_width, activity.binding.recyclerThird);
                        StringUtils.setWidth(activity, R.dimen.search_recycler_first_width, activity.binding.recyclerFirst);
                        StringUtils.setWidth(activity, R.dimen.search_recycler_second_width, activity.binding.recyclerSecond);
                        break;
                    default:
                        break;
                }

                // Anchor the fragment container for the chosen section.
                ConstraintSet constraintSet = new ConstraintSet();
                // The set starts as a copy of the current layout, so keys without a case (such as
                // 8, 10 and 11) keep the container's previous anchoring; applyTo writes the set
                // back to rootLayout.
                constraintSet.clone(activity.binding.rootLayout);
                switch (activity.viewModel.selectedMenu.get()) {
                    case 0:
                    case 1:
                    case 5:
                    case 6:
                    case 7:
                        constraintSet.connect(R.id.fragment_container, ConstraintSet.END, R.id.container, ConstraintSet.END);
                        break;
                    case 2:
                        // For key 2 the container spans from the end of recycler_first to
                        // guideline_recycler_4; keys 3, 4 and 9 start it after recycler_third
                        // instead.
                        constraintSet.connect(R.id.fragment_container, ConstraintSet.END, R.id.guideline_recycler_4, ConstraintSet.END);
                        constraintSet.connect(R.id.fragment_container, ConstraintSet.START, R.id.recycler_first, ConstraintSet.END, 0);
                        break;
                    case 3:
                    case 4:
                    case 9:
                        constraintSet.connect(R.id.fragment_container, ConstraintSet.END, R.id.guideline_recycler_4, ConstraintSet.END);
                        constraintSet.connect(R.id.fragment_container, ConstraintSet.START, R.id.recycler_third, ConstraintSet.END, 0);
                        break;
                    default:
                        break;
                }
                constraintSet.applyTo(activity.binding.rootLayout);
                // INVISIBLE keeps the views' layout space, unlike GONE.
                activity.binding.addChannelButton.setVisibility(View.INVISIBLE);
                activity.binding.infoPanel.setVisibility(View.INVISIBLE);

                switch (menu) {
                    case 0:
                        // The two home observers are registered as a pair and only while homeItems
                        // has none, so reopening home adds no duplicates; this relies on homeRows
                        // being registered whenever homeItems is.
                        if (!activity.viewModel.homeItems.hasObservers()) {
                            StringUtils.observe(activity, 11, activity.viewModel.homeItems, activity);
                            ImageTintHelper.bindObserver(activity, 10, activity.viewModel.homeRows, activity);
                        }
                        activity.showFragment(activity.homeFragment = new HomeFragment());
                        break;
                    case 1:
                        {
                            ChannelsViewModel tvModel = activity.viewModel;
                            tvModel.setLoading(true);
                            // Id 1 selects the plain-list branch of CategoriesConsumer, which
                            // marks these locked ids and publishes the categories.
                            List<Long> lockedIds = tvModel.getLockedCategoryIds();
                            tvModel.disposables.add(tvModel.repository.loadChannelCategories("")
                                    .subscribe(new CategoriesConsumer(tvModel, lockedIds, 1), new ChannelsErrorConsumer(tvModel, 10)));
                            if (!activity.viewModel.tvChannels.hasObservers()) {
                                StringUtils.observe(activity, 5, activity.viewModel.tvChannels, activity);
                            }
                            // Each of the four columns gets its own selection listener; set
                            // replaces any listener left from before.
                            activity.binding.recyclerFourth.setOnChildViewHolderSelectedListener(new TvFourthSelectedListener(activity));
                            activity.binding.recyclerThird.setOnChildViewHolderSelectedListener(new TvThirdSelectedListener(activity));
                            activity.binding.recyclerSecond.setOnChildViewHolderSelectedListener(new TvSecondSelectedListener(activity));
                            activity.binding.recyclerFirst.setOnChildViewHolderSelectedListener(new TvFirstSelectedListener(activity));
                            activity.refreshGrids();
                            break;
                        }
                    case 2:
                        {
                            activity.showInternetChannels(true);
                            // All internet-channel observers and the add-button listeners are set
                            // up once, guarded by internetChannels having no observers; later
                            // visits only reset categories and column listeners.
                            if (!activity.viewModel.internetChannels.hasObservers()) {
                                ImageTintHelper.bindObserver(activity, 6, activity.viewModel.internetChannels, activity);
                                StringUtils.observe(activity, 8, activity.viewModel.internetChannelUrl, activity);
                                ImageTintHelper.bindObserver(activity, 7, activity.viewModel.internetChannelName, activity);
                                ImageTintHelper.attachObserver(activity, 9, activity.viewModel.internetChannelSaved, activity);
                                StringUtils.observe(activity, 9, activity.viewModel.internetChannelDeleted, activity);
                                ImageTintHelper.bindObserver(activity, 8, activity.viewModel.internetChannelEdited, activity);
                                ImageTintHelper.attachObserver(activity, 10, activity.viewModel.internetChannelSelected, activity);
                                StringUtils.observe(activity, 10, activity.viewModel.internetCategorySelected, activity);
                                ImageTintHelper.bindObserver(activity, 9, activity.viewModel.internetPlaybackError, activity);
                                ImageTintHelper.attachObserver(activity, 11, activity.viewModel.internetDialogShown, activity);
                                ImageTintHelper.attachObserver(activity, 8, activity.viewModel.internetDialogClosed, activity);
                                StringUtils.observe(activity, 7, activity.viewModel.internetListUpdated, activity);
                                activity.binding.addChannelButton.setOnClickListener(new ActivityClickListener(activity, 0));
                                activity.binding.addChannelButton.setOnFocusChangeListener(new FocusChangeHandler(activity, 3));
                            }
                            ChannelsViewModel internetModel = activity.viewModel;
                            // Internet categories come from the localized texts, with no request.
                            internetModel.categories.setValue(internetModel.languageObservable.get().internet_channels.getCategories());
                            activity.binding.recyclerThird.setOnChildViewHolderSelectedListener(new InternetThirdSelectedListener(activity));
                            activity.binding.recyclerSecond.setOnChildViewHolderSelectedListener(new InternetSecondSelectedListener(activity));
                            activity.binding.recyclerFirst.setOnChildViewHolderSelectedListener(new InternetFirstSelectedListener(activity));
                            break;
                        }
                    case 3:
                        {
                            activity.removeFragment();
                            ChannelsViewModel radioModel = activity.viewModel;
                            radioModel.setLoading(true);
                            List<Long> lockedIds = radioModel.getLockedCategoryIds();
                            CompositeDisposable disposables = radioModel.disposables;
                            ArenaApiClient repository = radioModel.repository;
                            // Work runs on the io scheduler and results arrive on the main thread,
                            // where CategoriesConsumer calls setValue, which LiveData requires on
                            // that thread; id 0 selects its ResponseRadioCategories branch.
                            disposables.add(ImageTintHelper.mapResult(repository, 10, repository.api.getRadioCategories(repository.getToken())).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new CategoriesConsumer(radioModel, lockedIds, 0), new ChannelsErrorConsumer(radioModel, 8)));
                            activity.binding.recyclerFirst.setOnChildViewHolderSelectedListener(new RadioFirstSelectedListener(activity));
                            break;
                        }
                    case 4:
                        {
                            activity.removeFragment();
                            // favoritesRefresh is pushed with null before loading, so its
                            // observers get an event with no payload.
                            activity.viewModel.favoritesRefresh.setValue(null);
                            ChannelsViewModel favoritesModel = activity.viewModel;
                            favoritesModel.detailsVisible.set(false);
                            favoritesModel.setLoading(true);
                            CompositeDisposable disposables = favoritesModel.disposables;
                            ArenaApiClient repository = favoritesModel.repository;
                            RequestHelper.subscribe(favoritesModel, 7,
                                    ImageTintHelper.mapListResult(repository, 13, repository.api.getFavorites(repository.getToken())).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()), new ChannelsErrorConsumer(favoritesModel, 9), disposables);
                            // The favorites categories are set from localized texts right after
                            // the request is started, without waiting for its result.
                            ChannelsViewModel categoriesModel = activity.viewModel;
                            categoriesModel.categories.setValue(categoriesModel.languageObservable.get().favorites.getCategories());
                            activity.binding.recyclerFourth.setOnChildViewHolderSelectedListener(new FavoritesFourthSelectedListener(activity));
                            activity.binding.recyclerThird.setOnChildViewHolderSelectedListener(new FavoritesThirdSelectedListener(activity));
                            activity.binding.recyclerSecond.setOnChildViewHolderSelectedListener(new FavoritesSecondSelectedListener(activity));
                            activity.binding.recyclerFirst.setOnChildViewHolderSelectedListener(new FavoritesFirstSelectedListener(activity));
                            activity.refreshGrids();
                            break;
                        }
                    case 5:
                        activity.viewModel.selectedChannelIndex.set(0);
                        activity.showFragment(new MoviesFragment());
                        break;
                    case 6:
                        activity.showFragment(activity.contentFragment = new ContentFragment());
                        break;
                    case 7:
                        {
                            // Search listeners are installed once, detected by editSearch having
                            // no focus listener yet; the text is cleared on every visit.
                            activity.removeFragment();
                            if (activity.binding.editSearch.getOnFocusChangeListener() == null) {
                                activity.binding.editSearch.setOnEditorActionListener(new SearchEditorActionListener(activity));
                                activity.binding.editSearch.setOnFocusChangeListener(new EditFocusListener(activity, 1));
                                activity.binding.voiceSearchButton.setOnFocusChangeListener(new ViewFocusListener(activity, 0));
                                activity.binding.voiceSearchButton.setOnClickListener(new VoiceClickHandler(activity, 3));
                                activity.binding.voiceSearchButton.setText(activity.viewModel.languageObservable.get().search.voice_search_btn);
                            }
                            activity.binding.editSearch.setText("");
                            // Voice controls become INVISIBLE rather than GONE when voice search
                            // is unavailable, so the search row keeps its layout.
                            activity.binding.voiceSearchIcon.setVisibility(AppUtils.isVoiceSearchAvailable(activity) ? View.VISIBLE : View.INVISIBLE);
                            activity.binding.voiceSearchButton.setVisibility(AppUtils.isVoiceSearchAvailable(activity) ? View.VISIBLE : View.INVISIBLE);
                            activity.binding.searchLayout.setVisibility(View.VISIBLE);
                            activity.binding.recyclerFourth.setOnChildViewHolderSelectedListener(new SearchFourthSelectedListener(activity));
                            activity.binding.recyclerThird.setOnChildViewHolderSelectedListener(new SearchThirdSelectedListener(activity));
                            activity.binding.recyclerSecond.setOnChildViewHolderSelectedListener(new SearchSecondSelectedListener(activity));
                            activity.binding.recyclerFirst.setOnChildViewHolderSelectedListener(new SearchFirstSelectedListener(activity));
                            // Handler() with no argument uses the current thread's looper, here
                            // the UI thread, so SearchFocusTask runs there 50 ms later, after the
                            // work queued above.
                            new Handler().postDelayed(new SearchFocusTask(activity, 0), 50L);
                            activity.refreshGrids();
                            break;
                        }
                    case 8:
                        {
                            if (!activity.viewModel.archiveChannels.hasObservers()) {
                                StringUtils.observe(activity, 6, activity.viewModel.archiveChannels, activity);
                            }
                            ChannelsViewModel archiveModel = activity.viewModel;
                            // Sets processing rather than calling setLoading as the other loading
                            // sections do.
                            archiveModel.processing.set(true);
                            CompositeDisposable disposables = archiveModel.disposables;
                            ArenaApiClient repository = archiveModel.repository;
                            disposables.add(ImageTintHelper.mapResult(repository, 11, repository.api.getVideoTutorialCategories(repository.getToken())).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ChannelsResultConsumer(archiveModel, 8), new RequestErrorConsumer(archiveModel, 9)));
                            activity.binding.recyclerSecond.setOnChildViewHolderSelectedListener(new ArchiveSecondSelectedListener(activity));
                            activity.binding.recyclerFirst.setOnChildViewHolderSelectedListener(new ArchiveFirstSelectedListener(activity));
                            break;
                        }
                    case 9:
                        {
                            if (!activity.viewModel.settingsEvents.hasObservers()) {
                                ImageTintHelper.attachObserver(activity, 13, activity.viewModel.settingsEvents, activity);
                            }
                            activity.showFragment(new SettingsFragment());
                            ChannelsViewModel settingsModel = activity.viewModel;
                            settingsModel.categories.setValue(settingsModel.languageObservable.get().settings.getCategories());
                            activity.binding.recyclerFirst.setOnChildViewHolderSelectedListener(new SettingsSelectedListener(activity));
                            new Handler().postDelayed(new SettingsFocusTask(activity, 1), 50L);
                            break;
                        }
                    case 10:
                        // Listeners on accountButton are replaced on every visit, while the
                        // accountInfo observer is added only once.
                        activity.viewModel.loadUserInfo();
                        activity.binding.accountButton.setOnClickListener(new ButtonClickHandler(activity, 3));
                        activity.binding.accountButton.setOnFocusChangeListener(new ViewFocusListener(activity, 1));
                        if (!activity.viewModel.accountInfo.hasObservers()) {
                            ImageTintHelper.attachObserver(activity, 12, activity.viewModel.accountInfo, activity);
                        }
                        activity.binding.recyclerFirst.setOnChildViewHolderSelectedListener(new AccountSelectedListener(activity));
                        break;
                    case 11:
                        {
                            // Overrides the 1 set by the default branch of the first switch.
                            activity.viewModel.selectedChannelIndex.set(0);
                            ChannelsViewModel moviesModel = activity.viewModel;
                            moviesModel.heading.setValue(moviesModel.languageObservable.get().movies.heading);
                            break;
                        }
                    default:
                        break;
                }
                // Added on top of the first column's section listener, since add keeps the
                // listener set above.
                activity.binding.recyclerFirst.addOnChildViewHolderSelectedListener(new ScrollListener(activity));
                // Skips the first and last grid views: with five grid views, i runs from 1 to 3.
                for (int i = 1; i < activity.gridViews.size() - 1; i++) {
                    activity.gridViews.get(i).addOnChildViewHolderSelectedListener(new ColumnScrollListener(activity, i));
                }
                // Returning true consumes the key, so the press that opened the section does not
                // also move focus.
                activity.sectionOpened = true;
                return true;
            }
            // Same section and no forced reload: nothing is rebuilt, only the flag is set, and
            // right moves focus to the content.
            activity.sectionOpened = true;
            if (AppUtils.isRightKey(keyCode)) {
                MainActivity.focusContent(activity);
            }
        } else if (AppUtils.isRightKey(keyCode)) {
            MainActivity.focusContent(activity);
        }
        return false;
    }

    public MenuKeyListener(MenuAdapter adapter, MenuObject item, MenuItemBinding binding) {
        this.adapter = adapter;
        this.item = item;
        this.binding = binding;
    }
}
