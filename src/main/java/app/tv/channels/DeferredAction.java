/*
 * Packs one deferred selection handler per action code into a single Runnable. The constructor
 * stores target, position and code, and run() casts target to the listener type that code expects,
 * so a mismatched pair fails with ClassCastException. It then acts on the view model or fragment
 * reached through that listener. Code 0 is the one ChannelFocusListener queues through
 * InternetChannelsByCountryFragment.scheduleRowLoad. Most branches update ChannelsViewModel state
 * and start loads; the default branch maps focus change codes to calls on its target.
 */
package app.tv.channels;

import android.util.Log;

import app.main.listeners.CardHighlightListener;
import app.main.listeners.CategorySelectedListener;
import app.main.listeners.ChannelsViewModel;
import app.main.listeners.FocusedItemHighlighter;
import app.main.listeners.ImageTextSelectListener;
import app.main.listeners.ListCallback;
import app.main.listeners.MainItemClickListener;
import app.main.listeners.MainResponseHandler;
import app.main.listeners.MainRowSelectDispatcherTwo;
import app.main.listeners.PendingViewModelAction;
import app.main.listeners.ResultCallback;
import app.movies.MoviesViewModel;
import app.movies.MoviesFragment;
import app.movies.ScrollSelectionListener;
import app.tv.data.ArenaApiClient;
import app.tv.data.ChannelResultMapper;
import app.tv.data.ResultConverter;

import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.screens.main.MainActivity;
import com.iliria.tv.R;

import java.util.ArrayList;
import java.util.Objects;

import com.google.android.exoplayer2.audio.AudioAttributes;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;

/**
 * Runnable that performs one of several selection actions, chosen by {@code action},
 * on the given target at the given position.
 */
public final class DeferredAction implements Runnable {
    /**
     * Picks the branch in run(); codes 0 to 7 each expect their own target type, and any other
     * value falls to the default branch.
     */
    public final int action;
    /**
     * The listener that built this task; run() reaches the activity, fragment or view model
     * through its public fields.
     */
    public final Object target;
    /**
     * The index into the list the branch reads; in the default branch it is a focus change code
     * instead.
     */
    public final int position;

    public DeferredAction(Object target, int position, int action) {
        this.action = action;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        // Only read in the default branch, where it is the value of the content-type test when
        // attributes is non-null with contentType 1.
        int i = 1;
        switch (action) {
            case 0: {
                // The country at position in countriesListEvent becomes selectedCountry. Paging,
                // the focused index and countryChannels are reset before loadSelectedCountry(), so
                // no item of the previous country carries over. The list must already hold at
                // least position + 1 countries.
                ChannelFocusListener listener = (ChannelFocusListener) target;
                ChannelsViewModel viewModel = listener.fragment.viewModel;
                viewModel.selectedCountry = viewModel.countriesListEvent.getValue().get(position);
                viewModel.pageIndex = 0;
                viewModel.focusedItemIndex = -1;
                viewModel.countryChannels = new ArrayList<>();
                viewModel.loadSelectedCountry();
                return;
            }
            case 1: {
                MainItemClickListener listener = (MainItemClickListener) target;
                // Hands the menu index straight to the view model.
                listener.activity.viewModel.onMenuItemSelected(position);
                return;
            }
            case 2: {
                FocusedItemHighlighter listener = (FocusedItemHighlighter) target;
                // The menu interaction notice is skipped only when position equals the same
                // constant that category.id is tested against below.
                if (position != 2147483644L) {
                    MainActivity.notifyMenuInteraction(listener.activity);
                }
                ChannelsViewModel viewModel = listener.activity.viewModel;
                viewModel.selectedPosition = position;
                // position indexes the categories list; selectedPosition and selectedCategory are
                // stored before branching, so every branch below sees the new category.
                TvChannelCategory category = viewModel.categories.getValue().get(position);
                viewModel.selectedCategory = category;
                // Branches are tried in order: the constant id, a locked category, the id 0
                // category while allChannels is still empty, a non-empty cached list in
                // channelsByCategory, and otherwise a queued retry. For example, an unlocked
                // category with id 7 and a filled cache takes the fourth branch with no request.
                if (category.id == 2147483644L) {
                    viewModel.customCategorySelectedEvent.setValue(null);
                    viewModel.loadChannels(false);
                } else if (category.lockedCategory) {
                    viewModel.focusState.set(1);
                    viewModel.lockedMessage.setValue(viewModel.languageObservable.get().channels.locked_category_label);
                    viewModel.showPinInput.set(true);
                    // Stored rather than run; a click on the row asks the PIN (categoryIdEvent),
                    // and the right PIN runs it as pendingAction (MainActivity, request 3333).
                    viewModel.pendingAction = viewModel.onUnlockAction = new androidx.emoji2.text.k_2(viewModel, 2);
                } else if (viewModel.allChannels.isEmpty() && viewModel.selectedCategory.id == 0L) {
                    viewModel.loadChannels(true);
                } else if (viewModel.channelsByCategory.get(viewModel.selectedCategory.id) != null
                        && !viewModel.channelsByCategory.get(viewModel.selectedCategory.id).isEmpty()) {
                    // Cached channels of this category are shown right away
                    viewModel.displayedChannels.setValue(new ArrayList<>(
                            viewModel.channelsByCategory.get(Long.valueOf(viewModel.selectedCategory.id))));
                    // No load runs on this path, so the state is set here: focus moves to 2 and
                    // processing is cleared. The new ArrayList keeps the posted list and the
                    // cached list as separate objects.
                    viewModel.focusState.set(2);
                    viewModel.processing.set(false);
                } else {
                    // Queued until the channels loaded are grouped by category (ChannelListLoadCallback).
                    viewModel.retryAction = new PendingViewModelAction(viewModel, 1);
                }
                return;
            }
            case 3: {
                // Handles an internet submenu entry. Shared state (PIN input, add button, M3U
                // panel, paging and internetItems) is reset first, then entries 0 to 4 each set up
                // their own list.
                ImageTextSelectListener listener = (ImageTextSelectListener) target;
                MainActivity.notifyMenuInteraction(listener.activity);
                ChannelsViewModel viewModel = listener.activity.viewModel;
                viewModel.focusState.set(1);
                viewModel.selectedPosition = position;
                viewModel.showPinInput.set(false);
                viewModel.addButtonVisible.set(false);
                viewModel.m3u8ListsVisible.set(false);
                viewModel.pageIndex = 0;
                viewModel.focusedItemIndex = -1;
                viewModel.internetItems = new ArrayList<>();
                // The nested checks map position 0 to internet channels, 1 to movies, 2 to the M3U
                // lists request, 3 to the add M3U list screen and 4 to the add channels screen.
                // Any other position only gets the reset above and the hidden panels below.
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            if (position != 3) {
                                if (position == 4) {
                                    viewModel.focusState.set(1);
                                    viewModel.openAddChannelsEvent.setValue(null);
                                    viewModel.infoBoxMessage.set(viewModel.languageObservable.get().guide.internet_channels.add_channels.screen_info);
                                }
                            } else {
                                viewModel.focusState.set(1);
                                viewModel.openAddM3u8ListEvent.setValue(null);
                                viewModel.infoBoxMessage.set(viewModel.languageObservable.get().guide.internet_channels.add_m3u8_list.screen_info);
                            }
                        } else {
                            viewModel.showPinInput.set(false);
                            viewModel.showProgress(true);
                            CompositeDisposable disposables = viewModel.disposables;
                            ArenaApiClient repository = viewModel.repository;
                            // The request is flat-mapped by ChannelResultMapper, subscribed on the
                            // io scheduler and observed on the main thread, so MainResponseHandler
                            // or ListCallback run on the UI thread.
                            Single request = repository.api.getM3uLists(repository.authHeader());
                            ChannelResultMapper mapper = new ChannelResultMapper(repository, 14);
                            Objects.requireNonNull(request);
                            Single mapped = new SingleFlatMap<>(request, mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                            MainResponseHandler onSuccess = new MainResponseHandler(viewModel, 13);
                            ListCallback onError = new ListCallback(viewModel, 17);
                            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                            mapped.subscribe(observer);
                            // Keeping the observer in disposables lets disposing that container
                            // cancel the request while it is still running.
                            disposables.add(observer);
                            viewModel.listLayoutType.set(2);
                            viewModel.recyclerWidth.setValue(viewModel.resources.getDimension(R.dimen.internet_channel_recycler_width));
                            viewModel.infoBoxMessage.set(viewModel.languageObservable.get().guide.internet_channels.m3u8_lists.screen_info);
                            viewModel.m3u8ListsVisible.set(true);
                        }
                    } else {
                        viewModel.loadMovies();
                        viewModel.listLayoutType.set(1);
                        viewModel.recyclerWidth.setValue(viewModel.resources.getDimension(R.dimen.tv_recycler_second_width));
                        viewModel.addButtonVisible.set(true);
                        viewModel.addButtonText.set(viewModel.languageObservable.get().internet_channels.movies.add_movies_btn);
                    }
                } else {
                    viewModel.loadInternetChannels();
                    viewModel.listLayoutType.set(1);
                    viewModel.infoBoxMessage.set(viewModel.languageObservable.get().guide.internet_channels.channels.screen_info);
                    viewModel.recyclerWidth.setValue(viewModel.resources.getDimension(R.dimen.tv_recycler_second_width));
                    viewModel.addButtonVisible.set(true);
                    viewModel.addButtonText.set(viewModel.languageObservable.get().internet_channels.submenu.add_channels);
                }
                // Both panels are hidden for every position, including positions outside 0 to 4.
                // The value 4 is View.INVISIBLE, so the panels keep their layout space.
                listener.activity.binding.detailsPanel.setVisibility(4);
                listener.activity.binding.previewPanel.setVisibility(4);
                return;
            }
            case 4: {
                MainRowSelectDispatcherTwo listener = (MainRowSelectDispatcherTwo) target;
                listener.activity.viewModel.onListItemSelected(position);
                return;
            }
            case 5: {
                CategorySelectedListener listener = (CategorySelectedListener) target;
                // Same view model call as action 4, reached from a different listener type.
                listener.activity.viewModel.onListItemSelected(position);
                return;
            }
            case 6: {
                CardHighlightListener listener = (CardHighlightListener) target;
                ChannelsViewModel viewModel = listener.activity.viewModel;
                viewModel.selectedPosition = position;
                // The category at position becomes selectedCategory, and its id is sent as a
                // string to fetch video tutorials. Results pass through ResultConverter to
                // ListCallback, and errors go to ResultCallback, both on the main thread.
                TvChannelCategory category = viewModel.selectedCategory = viewModel.categories.getValue().get(position);
                CompositeDisposable disposables = viewModel.disposables;
                ArenaApiClient repository = viewModel.repository;
                String categoryId = String.valueOf(category.id);
                Single request = repository.api.getVideoTutorials(repository.authHeader(), categoryId);
                ResultConverter converter = new ResultConverter(repository, 13);
                Objects.requireNonNull(request);
                Single mapped = new SingleFlatMap<>(request, converter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ListCallback onSuccess = new ListCallback(viewModel, 15);
                ResultCallback onError = new ResultCallback(viewModel, 13);
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                mapped.subscribe(observer);
                disposables.add(observer);
                return;
            }
            case 7: {
                ScrollSelectionListener listener = (ScrollSelectionListener) target;
                MoviesFragment fragment = listener.fragment;
                // The flag is set before loadMovies(0) so the load runs with the change already
                // marked.
                fragment.scrollEnabled = true;
                MoviesViewModel selectionState = fragment.viewModel;
                selectionState.selectedCategory = position;
                selectionState.loadMovies(0);
                return;
            }
            default: {
                // Any code outside 0 to 7 treats target as a y4.c_2.a_2 and position as a focus
                // change code.
                y4.c_2.a_2 focusListener = (y4.c_2.a_2) target;
                y4.c_2 manager = focusListener.this$0;
                Objects.requireNonNull(manager);
                // Codes -3 and -2 share one branch, -1 and 1 each have their own, and any other
                // value is only logged as a warning; for example 5 logs "Unknown focus change
                // type: 5".
                if (position != -3 && position != -2) {
                    if (position != -1) {
                        if (position != 1) {
                            Log.w("AudioFocusManager",
                                    new StringBuilder(38).append("Unknown focus change type: ").append(position).toString());
                        } else {
                            manager.d(1);
                            manager.b(1);
                        }
                    } else {
                        manager.b(-1);
                        manager.a();
                    }
                } else {
                    // For -3, d(3) alone runs unless attributes is non-null with contentType equal to 1, in
                    // which case it falls through to the same calls as -2.
                    if (position != -2) {
                        AudioAttributes attributes = manager.d;
                        if ((attributes == null || attributes.contentType != 1 ? 0 : i) == 0) {
                            manager.d(3);
                            return;
                        }
                    }
                    manager.b(0);
                    manager.d(2);
                }
                return;
            }
        }
    }
}
