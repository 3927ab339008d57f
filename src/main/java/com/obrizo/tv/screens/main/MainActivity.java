/*
 * Runs the main TV screen: a menu row, four content columns, a section fragment container and an
 * embedded player fragment, all driven by a HomeViewModel whose events onCreate wires to
 * observers. playChannelList stores the list to play in UserSession.channelList, then either runs
 * a ChannelPlayRunnable or calls playChannel, which loads the player fragment and rebinds its
 * observers. Remote keys go through onKeyDown and onBackPressed: when viewModel.pendingIndex is 1
 * the player gets them, and when it is 2 the menus do. onActivityResult dispatches launched
 * screens' results by request code, and a media session lives from onStart to onStop.
 */
package com.obrizo.tv.screens.main;

import app.home.HomeFragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
import app.content.ContentFragment;
import app.databinding.CategoryItemBinding;
import com.obrizo.tv.screens.welcome.WelcomeActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obrizo.tv.ArenaApp;
import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.ChannelRemote;
import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.models.model.LocalTv;
import com.obrizo.tv.models.model.Radio;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.screens.guide.GuideActivity;
import com.obrizo.tv.screens.player.PlayerFragment;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.iliria.tv.R;

import app.main.listeners.ChannelAdapter;
import app.main.listeners.ChannelCategoryAdapter2;
import app.main.listeners.ChannelListAdapter;
import app.main.listeners.ChannelPlayRunnable;
import app.main.listeners.ChannelsViewModel;
import app.main.listeners.DateAdapter;
import app.main.listeners.EpgListAdapter;
import app.main.listeners.GuideListAdapter;
import app.main.listeners.HomeViewModel;
import app.main.listeners.KeyRightRunnable;
import app.main.listeners.LocalTvListAdapter;
import app.main.listeners.LogoutCallbackRunnable;
import app.main.listeners.MainActivityObserver;
import app.main.listeners.MainFocusColorListener;
import app.main.listeners.MainResponseHandler;
import app.main.listeners.MainRowSelectedListener;
import app.main.listeners.MenuAdapter;
import app.main.listeners.ProcessingStateCallback;
import app.main.listeners.VerticalRowFocusListener;
import app.main.listeners.VoiceSearchLauncher;


import app.player.ChannelSimilarityMatcher;
import app.player.PlayerLiveDataObserver;
import app.player.PlayerObserver;
import app.player.PlayerObservers;
import app.player.PlayerVisibilityRunnable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.databinding.BaseLocalTvBinding;
import app.databinding.ChannelBaseBinding;
import app.databinding.ChannelCategoryBinding;
import app.databinding.ChannelItemBinding6;
import app.databinding.DayItemBinding;
import app.databinding.EpgItemBindingBase;
import app.databinding.MainScreenBinding;
import app.databinding.TestItemBindingBase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.schedulers.Schedulers;

import app.adapters.BindingListAdapter;

import app.ui2.AppUtils;
import app.ui2.SingleLiveEvent;

import observers.ObserverUtils;
import app.utils.StringUtils;

import app.arena.data.ChannelDispatcher;
import app.arena.data.Dispatcher;

import app.tv.channels.ClearFlagTask;
import app.tv.channels.KeyHandler;

import app.channels.ui.DeferredAction;

import app.radio.RadioFragment;

import session.UserSession;

import base.BaseActivity;
import base.DelayTask;

import dialogs.Dialogs;

import app.tv.data.FixedTask;
import app.tv.data.PreferencesStore;
import app.tv.data.ResultConverter;

public class MainActivity extends BaseActivity {
    public MainScreenBinding binding;
    public HomeViewModel viewModel;
    public BindingListAdapter<TvChannelCategory, ChannelCategoryBinding> categoryAdapter;
    public BindingListAdapter<Channel, ChannelItemBinding6> radioChannelAdapter;
    public RadioFragment playerHost;
    public PlayerFragment playerFragment;
    /**
     * Filled in onCreate in the order left, bottom, center, right; onBackPressed picks a column
     * from it by index, so that order must stay.
     */
    public List<VerticalGridView> verticalGrids = new ArrayList<>();
    public View leftGrid, centerGrid, rightGrid, bottomGrid;
    public View focusedView;
    public View lastFocusedView, lastSelectedView;
    public ContentFragment cursorHelper;
    public nc.e_2 permissionHelper;
    public BindingListAdapter<Channel, ChannelBaseBinding> internetChannelAdapter;
    public BindingListAdapter<String, TestItemBindingBase> settingsAdapter;
    public BindingListAdapter<String, DayItemBinding> epgDateAdapter;
    public BindingListAdapter<Epg, EpgItemBindingBase> epgItemAdapter;
    public BindingListAdapter<LocalTv, BaseLocalTvBinding> localTvAdapter;
    public HomeFragment navigationHelper;
    public ObjectAnimator showAnimator, hideAnimator;
    public MediaSessionCompat mediaSession;
    public MediaSessionConnector mediaSessionConnector;
    public ChannelCategoryBinding selectedCategory;
    public boolean searchEnabled;
    public static final int INITIAL_FLAG = 0;
    /**
     * One flag per column slot 0-3; scheduleTabFocus sets the flag of the slot it schedules.
     */
    public List<Boolean> selectedFlags = new ArrayList<>(Collections.nCopies(4, false));
    /**
     * A true flag makes the next scheduleTabFocus for that slot run without its 750 ms delay. It
     * is set for every later slot each time an earlier slot is scheduled, and cleared again once
     * the slot's own task is created.
     */
    public List<Boolean> pendingFlags = new ArrayList<>(Collections.nCopies(4, false));
    // RxJava disposables, one per slot (0-3)
    public Disposable[] disposableSlots = new Disposable[4];
    public boolean firstLaunch = true;

    /**
     * Adds a selection listener to gridRight, the EPG column; leanback keeps every listener added,
     * so each call adds one more.
     */
    public final void setScrollListener() {
        binding.gridRight.addOnChildViewHolderSelectedListener(new RowAdapter() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder holder, int position, int subposition) {
                // -1 means no row is selected, for example after the list is emptied, so there is
                // no item to read.
                if (position == -1) {
                    return;
                }
                // Passes the previously selected row and the new one to updateSelectionAlpha, then
                // remembers the new row for the next selection.
                AppUtils.updateSelectionAlpha(lastFocusedView, holder.itemView);
                lastFocusedView = holder.itemView;
                // The progress bar shows the percent of the programme at the same position in the
                // EPG adapter.
                binding.loadingBar.setProgress(epgItemAdapter.items.get(position).getPercent());
                // The first and last rows get a KeyHandler that also knows the position: in a
                // 10-item list these are rows 0 and 9. Every row between them gets the home
                // KeyHandler in mode 2.
                if (position == 0 || position == viewModel.epgList.getValue().size() - 1) {
                    holder.itemView.setOnKeyListener(new KeyHandler(this, position, holder));
                } else {
                    holder.itemView.setOnKeyListener(new app.home.KeyHandler(this, holder, 2));
                }


            }
        });
    }

    /**
     * Puts the section fragment into fragment_container and sets isLoadingMore, which
     * hideSearchOverlay clears when it takes the fragment out.
     */
    public final void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment, null);
        fragmentTransaction.commit();
        viewModel.isLoadingMore.set(true);
    }

    /**
     * Undoes replaceFragment: clears isLoadingMore, removes whatever fragment the container holds,
     * and hands the main player fragment's ExoPlayer back to the media session connector.
     */
    public static void hideSearchOverlay(MainActivity mainActivity) {
        mainActivity.viewModel.isLoadingMore.set(false);
        Fragment searchFragment = mainActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (searchFragment != null) {
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(searchFragment);
            transaction.commit();
        }
        // The connector gets the player only when both the player fragment and its ExoPlayer
        // exist.
        if (mainActivity.playerFragment != null && mainActivity.playerFragment.playerWrapper.exoPlayer != null) {
            mainActivity.mediaSessionConnector.setPlayer(mainActivity.playerFragment.playerWrapper.exoPlayer);
        }
    }

    /**
     * Does nothing while the title shows the movies heading. Otherwise it docks the navigation
     * recycler when isSidebarExpanded is true, or sets pageState to 1 when it is not.
     */
    public static void restoreSearchFocus(MainActivity mainActivity) {
        boolean movieMode = mainActivity.binding.titleText.getVisibility() == View.VISIBLE && TextUtils.equals(mainActivity.binding.titleText.getText(), mainActivity.viewModel.languageObservable.get().movies.heading);
        if (movieMode) {
            return;
        }
        if (mainActivity.isSidebarExpanded()) {
            mainActivity.applyRecyclerLayout();
        } else {
            mainActivity.viewModel.pageState.set(1);
        }
    }

    /**
     * Example: scheduling index 1 marks slots 2 and 3 pending, disposes the tasks of slots 1 to 3,
     * and starts a new task for slot 1. After its delay, that task hands focusAction and the index
     * to ClearFlagTask on the main thread.
     */
    public static void scheduleTabFocus(MainActivity mainActivity, int index, Runnable focusAction) {
        // Cancels pending work for this and later slots, then schedules this slot again
        for (int i = index + 1; i < 4; i++) {
            mainActivity.pendingFlags.set(i, true);
        }
        mainActivity.selectedFlags.set(index, true);
        for (int i = index; i < 4; i++) {
            if (mainActivity.disposableSlots[i] != null) {
                mainActivity.disposableSlots[i].dispose();
            }
        }
        // The delay is 0 ms when an earlier slot marked this one pending, else 750 ms. The action
        // runs on an io thread and the callback on the main thread, and errors go to RxJava's
        // missing-error handler.
        mainActivity.disposableSlots[index] = new CompletableObserveOn(
                new CompletableFromAction(FixedTask.mainTask).delay(mainActivity.pendingFlags.get(index) ? 0L : 750L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()),
                AndroidSchedulers.mainThread()
        ).subscribe(new ClearFlagTask(mainActivity, focusAction, index, 2), Functions.ON_ERROR_MISSING);
        // The flag is cleared only after the delay has been chosen. The next call for this slot
        // therefore waits the full 750 ms, unless an earlier slot is scheduled first.
        mainActivity.pendingFlags.set(index, false);
    }

    /**
     * Opens the EPG info dialog only while the back button is visible. It reads the view model's
     * selected programme and channel, so those must already be set.
     */
    public static void showEpgDetails(MainActivity mainActivity) {
        if (mainActivity.binding.backButton.getVisibility() == View.VISIBLE) {
            Dialogs.showEpgInfo(mainActivity, mainActivity.viewModel.selectedEpg, mainActivity.viewModel.selectedChannel.name, mainActivity.viewModel.selectedChannel.stream_icon);
        }
    }

    /**
     * The home guide shows only while show_home_guide is true (default false), and nothing here
     * clears that flag. The internet guide shows while show_internet_guide is true (default true),
     * and the flag is cleared just before it starts, so it appears once.
     */
    public final void showGuide(boolean isInternet) {
        Intent intent = new Intent(this, GuideActivity.class);
        if (!isInternet && PreferencesStore.get(this).preferences.getBoolean("show_home_guide", false)) {
            intent.putExtra("type", "General");
            startActivity(intent);
        } else if (isInternet && PreferencesStore.get(this).preferences.getBoolean("show_internet_guide", true)) {
            intent.putExtra("type", "InternetTV ");
            PreferencesStore.get(this).preferences.edit().putBoolean("show_internet_guide", false).apply();
            startActivity(intent);
        }
    }

    /**
     * True only when search is enabled and the selected tab is none of 0, 6 and 11.
     */
    public final boolean isSidebarExpanded() {
        int tab = viewModel.selectedTab.get();
        return tab != 0 && tab != 6 && tab != 11 && searchEnabled;
    }

    /**
     * Cloning the current constraints and then applying them changes only one link:
     * recycler_navigation's end side (7) is tied to guideline08's start side (6) with no margin.
     */
    public final void applyRecyclerLayout() {
        AppUtils.animateLayoutChanges(binding.mainLayout);
        final ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.mainLayout);
        constraintSet.connect(R.id.recycler_navigation, 7, R.id.guideline08, 6, 0);
        constraintSet.applyTo(binding.mainLayout);
    }

    /**
     * The Handler is bound to the calling thread's looper, and the DeferredAction for the given
     * page state runs 50 ms later.
     */
    public final void focusNavigationItem(int pageState) {
        new Handler().postDelayed(new DeferredAction(this, pageState, 1), 50);
    }

    /**
     * Loads a channel into the player fragment. It rebuilds the fragment's list from
     * UserSession.channelList and mirrors that list to the application. It then finds the
     * channel's index, binds the channel and its EPG, and registers a fresh set of observers.
     */
    public void playChannel(Channel channel, Epg epg, boolean isFromChannelList, boolean startPlayback) {
        // 2 leaves keys with the menus when the call comes from the channel list; 1 puts the
        // player in front for onKeyDown and onBackPressed.
        viewModel.pendingIndex.set(isFromChannelList ? 2 : 1);
        PlayerFragment fragment = playerFragment;
        boolean showChannelPanel = !isFromChannelList;
        fragment.viewModel.currentChannel = channel;
        // The two-second delayed task joins the fragment's disposables, so clearing them also
        // cancels it.
        if (startPlayback && AppUtils.shouldAutoHide(fragment.getActivity())) {
            fragment.viewModel.disposables.add(new CompletableFromAction(DelayTask.INSTANCE).delay(2L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PlayerVisibilityRunnable(fragment, 2), Functions.ON_ERROR_MISSING));
        }
        // Outside the channel list the controller is shown, with focus on its channel grid.
        if (showChannelPanel) {
            fragment.binding.playerView.showController();
            fragment.controllerBinding.channelGrid.requestFocus();
        }
        // The raw cast lets the session list serve as the fragment's Channel list; playChannelList
        // sets that session list before calling this method.
        fragment.viewModel.channels = (List) UserSession.channelList;
        fragment.channelAdapter.setItems(fragment.viewModel.channels);
        ArenaApp application = (ArenaApp) fragment.getActivity().getApplication();
        List<Channel> currentChannels = fragment.viewModel.channels;
        ArrayList<ChannelRemote> remoteChannels = new ArrayList<>();
        // Each channel becomes a ChannelRemote of id, icon, number and name, in list order, before
        // sendChannelsInBatches runs.
        for (Channel item : currentChannels) {
            remoteChannels.add(new ChannelRemote(Long.valueOf(item.id), item.stream_icon, item.num, item.name));
        }
        application.channels = remoteChannels;
        application.sendChannelsInBatches();
        fragment.viewModel.isFavorite.setValue(fragment.viewModel.currentChannel.favorite);
        // The whole list is scanned, matching by id. With repeated ids the last match wins, and if
        // the channel is absent channelIndex keeps its old value.
        for (int i = 0; i < fragment.viewModel.channels.size(); i++) {
            if (fragment.viewModel.currentChannel.id == fragment.viewModel.channels.get(i).id) {
                fragment.viewModel.channelIndex = i;
            }
        }
        fragment.bindChannel(fragment.viewModel.currentChannel);
        // With an EPG the programme is bound, stored and noEpg cleared; without one the fragment's
        // EPG view is cleared.
        if (epg != null) {
            fragment.bindEpg(epg);
            fragment.viewModel.currentEpg = epg;
            fragment.viewModel.noEpg = false;
        } else {
            fragment.clearEpg();
        }
        fragment.viewModel.refresh();
        // Observers from the previous call are removed first, so each LiveData holds only the
        // newest set. All three are created together, so a check on one covers the others.
        if (playerUpdatesObserver != null) {
            fragment.viewModel.updates.removeObserver(playerUpdatesObserver);
            ((ArenaApp) fragment.getActivity().getApplication()).intEvents.removeObserver(intEventsObserver);
            ((ArenaApp) fragment.getActivity().getApplication()).longEvents.removeObserver(longEventsObserver);
        }
        playerUpdatesObserver = new PlayerLiveDataObserver(fragment, 2);
        intEventsObserver = new PlayerObservers(fragment, 3);
        longEventsObserver = new PlayerObserver(fragment, 3);
        // updates is observed with the fragment as owner, and the two application events with the
        // fragment's view lifecycle owner.
        fragment.viewModel.updates.observe(fragment, playerUpdatesObserver);
        ((ArenaApp) fragment.getActivity().getApplication()).intEvents
                .observe(fragment.getViewLifecycleOwner(), intEventsObserver);
        ((ArenaApp) fragment.getActivity().getApplication()).longEvents
                .observe(fragment.getViewLifecycleOwner(), longEventsObserver);
    }

    /**
     * Kept between calls so that playChannel can remove the previous set before it adds new ones.
     */
    private androidx.lifecycle.Observer playerUpdatesObserver, intEventsObserver, longEventsObserver;

    public void playChannelList(List<Channel> channels, Channel channel, Epg epg, boolean isFromChannelList, boolean startPlayback) {
        if (viewModel.selectedTab.get() == 4 || viewModel.selectedTab.get() == 7) {
            // Handle case for selectedTab == 4 or 7
            ChannelPlayRunnable playEvent = new ChannelPlayRunnable(this, channel, epg, startPlayback);
            // Example: a list of four channels, one of them a Radio, is stored as the three
            // others, so radios never reach the player list from these tabs.
            List<Channel> filteredChannels = new ArrayList<>();
            for (Channel item : channels) {
                if (!(item instanceof Radio)) {
                    filteredChannels.add(item);
                }
            }
            UserSession.channelList = filteredChannels;
            playEvent.run();
        } else {
            // Default case
            UserSession.channelList = channels;
            playChannel(channel, epg, isFromChannelList, startPlayback);
        }
    }

    /**
     * Subscribes VoiceSearchLauncher, with isFromResults, and a MainActivityObserver in mode 7 to
     * the RECORD_AUDIO request. The subscription is kept in the view model's disposables.
     * permissionHelper is assigned near the end of onCreate, so this must not run before then.
     */
    public final void requestAudioPermission(boolean isFromResults) {
        viewModel.disposables.add(
                ((io.reactivex.Observable) new nc.c_2(permissionHelper, new String[]{"android.permission.RECORD_AUDIO"})
                        .a(new ObservableJust<>(nc.e_2.b)))
                        .subscribe(
                                new VoiceSearchLauncher(this, isFromResults),
                                new MainActivityObserver(this, 7),
                                Functions.EMPTY_ACTION
                        )
        );
    }

    /**
     * Having radioEvent observers marks a previous run, so the callback and the observer are
     * registered at most once per view model.
     */
    public void watchPlayerVisibility() {
        if (viewModel.radioEvent.hasObservers()) {
            return;
        }

        viewModel.isTitleVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each time isTitleVisible changes to true, the main player is paused, provided
                // the player fragment exists.
                if (viewModel.isTitleVisible.get() && playerFragment != null) {
                    ((BasePlayer) playerFragment.playerWrapper.exoPlayer).pause();
                }
            }
        });
        ObserverUtils.observeEvent(this, 5, viewModel.radioEvent, this);
    }

    /**
     * Takes the recognizer's result list. In search mode the first result fills the search field
     * and starts a channel search. From the player, that result is matched against the channels on
     * a computation thread. Every result also goes into an analytics event name.
     */
    public final void handleVoiceResult(Intent data, boolean isFromResults) {
        if (data == null) {
            return;
        }
        ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
        if (results != null && !results.isEmpty()) {
            StringBuilder keywordsBuilder = new StringBuilder();
            for (String keyword : results) {
                keywordsBuilder.append(keyword).append(" ");
            }
            if (!isFromResults) {
                binding.searchField.setText(results.get(0));
                viewModel.searchChannels(results.get(0));
            } else {
                PlayerFragment playerFragment = this.playerFragment;
                String keyword = results.get(0);
                Objects.requireNonNull(playerFragment);
                // Example: "Sport One" becomes "sportone" before it is matched.
                String cleanKeyword = keyword.toLowerCase().replaceAll(" ", "");
                playerFragment.viewModel.disposables.add(
                        new SingleFromCallable<>(new ChannelSimilarityMatcher(playerFragment, cleanKeyword))
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .flatMap(Dispatcher.modeSix)
                                .subscribe(new PlayerObservers(playerFragment, 2), Functions.ON_ERROR_MISSING)
                );
            }
            // The name is "voice_search " followed by each result and a space, for example
            // "voice_search news sport " for two results.
            String event = StringUtils.builder("voice_search ").append(keywordsBuilder.toString()).toString();
            int i = ArenaApp.DEFAULT_VALUE;
            FirebaseAnalytics.getInstance(this).logEvent(event, null);
        }
    }

    /**
     * Writes the width into the view's existing layout params, so the view must already have them;
     * requestLayout makes the change take effect.
     */
    public final void setViewWidth(View view, int width) {
        view.getLayoutParams().width = width;
        view.requestLayout();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK; cancelled or failed results are ignored for every request code.
        if (resultCode != -1) {
            return;
        }
        switch (requestCode) {
            case 9999:
                viewModel.openPlayerEvent.setValue(null);
                break;
            case 7777:
                handleVoiceResult(data, true);
                break;
            case 6666:
                handleVoiceResult(data, false);
                break;
            case 5555: {
                ChannelsViewModel viewModel = this.viewModel;
                // Calls the logout API with the repository's auth header and converts the result
                // with ResultConverter on an io thread. Success goes to LogoutCallbackRunnable and
                // errors to MainResponseHandler on the main thread.
                viewModel.disposables.add(
                        new SingleFlatMapCompletable<>(
                                viewModel.repository.api.logout(viewModel.repository.authHeader()),
                                new ResultConverter(viewModel.repository, 6)
                        ).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new LogoutCallbackRunnable(viewModel, 0), new MainResponseHandler(viewModel, 0))
                );
                break;
            }
            case 4444:
                finish();
                break;
            case 4321:
                viewModel.loadSettings();
                break;
            case 3333:
                // A correct password runs the pending action. Otherwise a wrong-password toast
                // shows unless the user chose exit, and on tab 0 the search is also cleared.
                if (data != null) {
                    boolean isCorrect = data.getBooleanExtra("password_correct", false);
                    boolean isExit = data.getBooleanExtra("password_exit", false);
                    if (isCorrect) {
                        viewModel.pendingAction.run();
                    } else if (viewModel.selectedTab.get() == 0) {
                        viewModel.clearSearchEvent.setValue(null);
                        if (!isExit) {
                            AppUtils.showToast(this, viewModel.languageObservable.get().settings.parental.wrong_password);
                        }
                    } else if (!isExit) {
                        AppUtils.showToast(this, viewModel.languageObservable.get().settings.parental.wrong_password);
                    }
                }
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // With the player in front, the first Back only hides a visible controller. A Back with no
        // controller showing hands the keys to the menus and focuses the place that pageState
        // points to.
        if (viewModel.pendingIndex.get() == 1) {
            PlayerFragment fragment = playerFragment;
            boolean isChannelListHidden = true;
            if (fragment.binding.playerView.isControllerVisible()) {
                fragment.binding.playerView.hideController();
                isChannelListHidden = false;
            }
            if (!isChannelListHidden) {
                return;
            }
            viewModel.pendingIndex.set(2);
            AppUtils.boolEvent.setValue(true);
            if (playerFragment != null) {
                playerFragment.controllerBinding.infoOverlay.setVisibility(View.INVISIBLE);
            }
            if (viewModel.selectedTab.get() == 0) {
                navigationHelper.binding.contentGrid.requestFocus();
                viewModel.pageState.set(1);
            } else {
                int pageIndex = viewModel.pageState.get();
                if (pageIndex == 11) {
                    binding.gridTop.requestFocus();
                } else if (pageIndex > 11) {
                    binding.detailsGrid.requestFocus();
                } else {
                    // pageState 1 to 4 focus verticalGrids at pageState - 1, so 3 gives
                    // gridCenter; 5 to 10 fall back to index 1, gridBottom.
                    verticalGrids.get(pageIndex <= 4 ? pageIndex - 1 : 1).requestFocus();
                }
            }
        } else if (viewModel.pendingIndex.get() == 2) {
            // With the menus in front, Back only refocuses the menu row unless pageState is 11.
            // From 11 it puts the player back in front and, while isTitleVisible is true, pauses
            // the radio player and resumes the main one.
            if (viewModel.pageState.get() != 11) {
                binding.gridTop.requestFocus();
                return;
            }
            viewModel.pendingIndex.set(1);
            if (viewModel.isTitleVisible.get()) {
                if (playerHost != null) {
                    ((BasePlayer) playerHost.player.exoPlayer).pause();
                    if (playerFragment != null) {
                        ((BasePlayer) playerFragment.playerWrapper.exoPlayer).play();
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        String message = StringUtils.concat("onKeyDown ", keyCode);
        SingleLiveEvent<Boolean> boolEvent = AppUtils.boolEvent;
        Log.d("**com.arena**", message);
        boolean handled = true;
        // 4 is KEYCODE_BACK, which always goes to onBackPressed and counts as handled.
        if (keyCode == 4) {
            onBackPressed();
            return true;
        }
        // Outside player mode only channel up (166) and channel down (167) are handled here; every
        // other key goes to the default handling.
        if (viewModel.pendingIndex.get() != 1 && keyCode != 167 && keyCode != 166) {
            return super.onKeyDown(keyCode, event);
        }
        PlayerFragment fragment = playerFragment;
        // Number keys build up a channel number
        if (keyCode >= 7 && keyCode <= 16) {
            // A digit is added only while the text holds at most three characters, so up to four
            // are collected. Example: KEYCODE_5 (12) appends 12 - 7 = 5. Each digit also restarts
            // the 2-second wait before previewRunnable runs.
            if (fragment.viewModel.titleText.get().length() <= 3) {
                ObservableField favoriteText = fragment.viewModel.favoriteLabel;
                if ("" != favoriteText.get()) {
                    favoriteText.set("");
                    favoriteText.notifyChange();
                }
                fragment.viewModel.titleText.set((String) fragment.viewModel.titleText.get() + (keyCode - 7));
                fragment.uiHandler.removeCallbacks(fragment.previewRunnable);
                fragment.uiHandler.postDelayed(fragment.previewRunnable, 2000);
            }
        } else {
            if (!fragment.binding.playerView.isControllerVisible()) {
                // With the controller hidden, down or channel down moves to the next channel and
                // wraps from the last to index 0. Example: with 5 channels at index 4, down
                // selects 0.
                if (AppUtils.isDpadDownKey(keyCode) || keyCode == 167) {
                    int channelIndex = fragment.viewModel.channelIndex;
                    if (channelIndex < fragment.viewModel.channels.size() - 1) {
                        fragment.selectChannel(fragment.viewModel.channelIndex + 1, false);
                        return handled;
                    }
                    if (fragment.viewModel.channelIndex == fragment.viewModel.channels.size() - 1) {
                        fragment.selectChannel(0, false);
                    }
                    return handled;
                }
                // Up or channel up moves back one channel and wraps from index 0 to the last.
                if (AppUtils.isDpadUpKey(keyCode) || keyCode == 166) {
                    int channelIndex = fragment.viewModel.channelIndex;
                    if (channelIndex > 0) {
                        fragment.selectChannel(channelIndex - 1, false);
                        return handled;
                    }
                    if (channelIndex == 0) {
                        fragment.selectChannel(fragment.viewModel.channels.size() - 1, false);
                    }
                    return handled;
                }
            }
            // With the controller up, Up on its header hides it and the key is then reported as
            // not handled. With the controller hidden, the key shows it and focuses the channel
            // grid, and Left also opens the channel list.
            if (AppUtils.isDpadUpKey(keyCode) && fragment.controllerBinding.headerView.hasFocus()) {
                fragment.binding.playerView.hideController();
            } else if (!fragment.binding.playerView.isControllerVisible()) {
                fragment.binding.playerView.showController();
                fragment.controllerBinding.channelGrid.requestFocus();
                if (AppUtils.isDpadLeftKey(keyCode)) {
                    fragment.showChannelList();
                }
                return handled;
            }
            // Any key that reaches this line is reported as not handled.
            handled = false;
        }
        return handled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing null means no saved state is restored, so fragments and views are always built
        // fresh.
        super.onCreate(null);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The factory below creates this ChannelsViewModel request as a HomeViewModel, which is
        // why the cast holds.
        viewModel = (HomeViewModel) new ViewModelProvider(this).get(ChannelsViewModel.class);
        binding.bindItem(viewModel);

        // The player fragment must sit in the layout's player_container, because the following
        // line and later methods use it without a null check.
        playerFragment = (PlayerFragment) getSupportFragmentManager().findFragmentById(R.id.player_container);
        playerFragment.playerState = new MainActivityObserver(this, 6);

        verticalGrids.add(binding.gridLeft);
        verticalGrids.add(binding.gridBottom);
        verticalGrids.add(binding.gridCenter);
        verticalGrids.add(binding.gridRight);

        for (VerticalGridView grid : verticalGrids) {
            grid.setWindowAlignment(0);
            grid.setItemAlignmentOffsetPercent(65);
        }

        binding.gridLeft.setOnFocusChangeListener(new MainFocusColorListener(this, 0));

        // Only indexes 1 and 2, gridBottom and gridCenter, get a VerticalRowFocusListener;
        // gridLeft has its own listener above and gridRight gets none here.
        for (int i = 1; i < 3; i++) {
            verticalGrids.get(i).setOnFocusChangeListener(new VerticalRowFocusListener(this, i));
        }

        binding.gridTop.setWindowAlignment(0);
        binding.gridTop.setItemAlignmentOffsetPercent(70);
        binding.gridTop.setOnChildViewHolderSelectedListener(new MainRowSelectedListener(this));

        MenuAdapter mainMenuAdapter = new MenuAdapter(this, viewModel.languageObservable.get().menu.getMenuObjects(), R.layout.rv_main_navigation_item);
        binding.gridTop.setAdapter(mainMenuAdapter);

        internetChannelAdapter = new ChannelListAdapter(this, new ArrayList<>(), R.layout.rv_internet_channels_item);
        localTvAdapter = new LocalTvListAdapter(this, new ArrayList<>(), R.layout.rv_local_tv_channel);
        settingsAdapter = new GuideListAdapter(this, new ArrayList<>(), R.layout.rv_settings_item);
        radioChannelAdapter = new ChannelAdapter(this, new ArrayList<>(), R.layout.rv_channel_radio_item);
        categoryAdapter = new ChannelCategoryAdapter2(this, new ArrayList<>(), R.layout.rv_categories_item);
        epgDateAdapter = new DateAdapter(this, new ArrayList<>(), R.layout.rv_epg_date_item);
        epgItemAdapter = new EpgListAdapter(this, new ArrayList<>(), R.layout.rv_epg_item_main);

        ObserverUtils.observe(this, 0, viewModel.navigateEvent, this);
        StringUtils.observeState(this, 2, viewModel.movieListEvent, this);
        ObserverUtils.observeEvent(this, 2, viewModel.refreshEvent, this);
        ObserverUtils.observe(this, 3, viewModel.channelsEvent, this);
        StringUtils.observeState(this, 3, viewModel.messageEvent, this);
        ObserverUtils.observeEvent(this, 3, viewModel.logoutUser, this);
        ObserverUtils.observe(this, 4, viewModel.headingEvent, this);
        viewModel.processing.addOnPropertyChangedCallback(new ProcessingStateCallback(this));
        StringUtils.observeState(this, 4, viewModel.focusEvent, this);
        ObserverUtils.observeEvent(this, 4, viewModel.objectEvent, this);
        ObserverUtils.observe(this, 5, viewModel.categoryIdEvent, this);
        ObserverUtils.observeEvent(this, 4, viewModel.channelSelectedEvent, this);
        StringUtils.observeState(this, 0, viewModel.refreshAllEvent, this);
        ObserverUtils.observeEvent(this, 0, viewModel.epgList, this);
        ObserverUtils.observe(this, 1, viewModel.epgDatesEvent, this);
        StringUtils.observeState(this, 1, viewModel.guideEvent, this);
        ObserverUtils.observeEvent(this, 1, viewModel.categories, this);
        ObserverUtils.observe(this, 2, viewModel.movieEvent, this);
        observeViewModel(viewModel);
        // Radio, favourites and search results post radios; each opens the radio player.
        watchPlayerVisibility();
        // The user is loaded with true, and 500 ms later a KeyRightRunnable in mode 0 runs on the
        // main looper.
        viewModel.loadUser(true);
        new Handler().postDelayed(new KeyRightRunnable(this, 0), 500);

        // Assigned only after the observers and the first load; requestAudioPermission reads it.
        this.permissionHelper = new nc.e_2(this);

        // Only the home guide can show at start; the internet guide waits for
        // showInternetChannels(true).
        showGuide(false);

        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance();
        }
        // Subscribes to the "info" topic
        messaging.subscribeToTopic("info").addOnCompleteListener(ChannelDispatcher.selectorFour);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes each pending column focus task, so no ClearFlagTask runs after the activity is
        // destroyed.
        for (Disposable disposableSlot : this.disposableSlots) {
            if (disposableSlot != null) {
                disposableSlot.dispose();
            }
        }
    }

    @Override
    public void onStart() {
        // A new media session is created on each start and released in onStop. Its connector
        // drives the radio player when hasMore is true and playerHost exists; when hasMore is
        // false it drives the main player fragment, if there is one.
        super.onStart();
        SingleLiveEvent<Boolean> boolEvent = AppUtils.boolEvent;
        ApplicationInfo applicationInfo = getApplicationInfo();
        int labelRes = applicationInfo.labelRes;
        // labelRes 0 means the app label is a plain string in nonLocalizedLabel; otherwise the
        // label resource is read.
        String label = labelRes == 0 ? applicationInfo.nonLocalizedLabel.toString() : getString(labelRes);
        MediaSessionCompat mediaSessionCompat = new MediaSessionCompat(this, label);
        this.mediaSession = mediaSessionCompat;
        this.mediaSessionConnector = new MediaSessionConnector(mediaSessionCompat);
        if (viewModel.hasMore || playerFragment == null) {
            if (viewModel.hasMore && playerHost != null) {
                playerHost.dependency = mediaSessionConnector;
                mediaSessionConnector.setPlayer(playerHost.player.exoPlayer);
            }
        } else {
            playerFragment.emitterLabelState = mediaSessionConnector;
            mediaSessionConnector.setPlayer(playerFragment.playerWrapper.exoPlayer);
        }
        mediaSession.setActive(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any exception while deactivating or releasing is printed and dropped, so onStop always
        // finishes. The session and connector fields are cleared only when no exception occurs.
        try {
            mediaSession.setActive(false);
            mediaSession.release();
            mediaSession = null;
            mediaSessionConnector = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Members the menu and the content listeners use.
    /** The four content columns, left to right: the same list as verticalGrids. */
    public List<VerticalGridView> gridViews = verticalGrids;
    /** One pending focus task per column: the same array as disposableSlots. */
    public Disposable[] gridDisposables = disposableSlots;
    /** True once the menu row's section is open; another Enter or Right then only moves focus. */
    public boolean sectionOpened;
    public ContentFragment contentFragment;
    public Fragment secondaryFragment;
    public HomeFragment homeFragment;
    public CategoryItemBinding selectedCategoryBinding;

    /** The selection listener of the EPG column; its key handlers reach the activity through it. */
    public abstract class RowAdapter extends OnChildViewHolderSelectedListener {
        /**
         * Inside the listener, this is the listener itself; the key handlers created with it reach
         * the activity through this field.
         */
        public final MainActivity activity = MainActivity.this;
    }

    /**
     * Every ChannelsViewModel asked of this activity, by itself or by its fragments, is created as
     * a HomeViewModel, the name the screen's callbacks use.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return new ViewModelProvider.AndroidViewModelFactory(getApplication()) {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // Only the ChannelsViewModel class is swapped; any other requested class is
                // created as asked.
                return super.create(modelClass == ChannelsViewModel.class ? (Class<T>) (Class) HomeViewModel.class : modelClass);
            }
        };
    }

    /** Shows a section's fragment in fragment_container. */
    public void showFragment(Fragment fragment) {
        // Records a HomeFragment or ContentFragment as it is shown, so navigationHelper and
        // cursorHelper always point at the latest ones; other fragments leave both unchanged.
        if (fragment instanceof HomeFragment) {
            navigationHelper = (HomeFragment) fragment;
        }
        if (fragment instanceof ContentFragment) {
            cursorHelper = (ContentFragment) fragment;
        }
        // Unlike replaceFragment, this does not set isLoadingMore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    /** Removes the section fragment from fragment_container, if there is one. */
    public void removeFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    /**
     * Brings the columns of a newly opened section back to their first row; the sections that call
     * it (TV, Favourites, Search) show the guide in the fourth column, whose rows get their keys and
     * the progress bar from setScrollListener.
     */
    public void refreshGrids() {
        for (VerticalGridView grid : gridViews) {
            grid.scrollToPosition(0);
        }
        // Each call adds another selection listener to gridRight.
        setScrollListener();
    }

    /** Opens the internet channel part of the screen; the first time, its help guide shows too. */
    public void showInternetChannels(boolean show) {
        // GONE takes the part out of the layout; VISIBLE with show set also gives the help guide
        // its one chance to appear.
        binding.internetChannelRecycler.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            showGuide(true);
        }
    }

    /**
     * The subscription has ended (expired) or the user logged out: back to the welcome screen,
     * which reads the expired extra.
     */
    public void showExpiry(boolean expired) {
        Intent intent = new Intent(this, WelcomeActivity.class);
        intent.putExtra("expired", expired);
        // Calling finish after startActivity removes this screen, so Back on the welcome screen
        // does not return to it.
        startActivity(intent);
        finish();
    }

    /** Observers of the view model events not wired in onCreate. */
    public void observeViewModel(ChannelsViewModel model) {
        // Any expired event, whatever value it carries, opens the welcome screen with expired set
        // to true.
        model.expiredEvent.observe(this, expired -> showExpiry(true));
        // A channel taken out with the Remove action of My channels: the list loads again.
        model.internetChannelAddedEvent.observe(this, removed -> {
            // The list reloads only while menu 2 is selected and the position is 0.
            if (model.selectedMenu.get() == 2 && model.selectedPosition == 0) {
                model.loadInternetChannels();
            }
        });
        // The focus in a section's page (fragment_container) has left the menu, as the movie cards
        // record (pageState 24): Back there returns to the menu instead of bringing the player up.
        binding.getRoot().getViewTreeObserver().addOnGlobalFocusChangeListener((oldFocus, newFocus) -> {
            if (model.pageState.get() == 11 && binding.progressFrame.hasFocus()) {
                model.pageState.set(24);
            }
        });
    }

    /** Moves focus from the menu into the open section: its fragment, or else the first column. */
    public static void focusContent(MainActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The fragment's root view takes focus only once its view exists; until then recyclerFirst
        // takes it.
        if (fragment != null && fragment.getView() != null) {
            fragment.getView().requestFocus();
        } else {
            activity.binding.recyclerFirst.requestFocus();
        }
    }

    /**
     * Clears what the previous section left: its fragment, empty state and help text, and the TV
     * section's guide request (its answer fills the third and fourth columns).
     */
    public static void resetContent(MainActivity activity) {
        activity.removeFragment();
        // loadSubscription is null until a guide request has been made, so it is disposed only
        // when one exists.
        if (activity.viewModel.loadSubscription != null) {
            activity.viewModel.loadSubscription.dispose();
        }
        activity.viewModel.showEmptyState.set(false);
        activity.viewModel.infoBoxMessage.set("");
    }

    /** A choice in a content column replaces the help text and the page of the previous one. */
    public static void notifyMenuInteraction(MainActivity activity) {
        // hideSearchOverlay also clears isLoadingMore and hands the main player back to the media
        // session.
        hideSearchOverlay(activity);
        activity.viewModel.infoBoxMessage.set("");
    }

    /** Right on a channel of the grouped list moves on to its EPG column. */
    public static void handleRightKey(MainActivity activity) {
        activity.binding.gridRight.requestFocus();
    }
}
