/*
 * Runs the deferred selection handler chosen by an action code, in the same pattern as
 * DeferredAction. The constructor stores target, position and code, and run() casts target to the
 * type that code expects, so a mismatched pair throws ClassCastException. Code 0 is the one
 * CategoryFocusListener queues through InternetChannelsByCountryFragment.scheduleRowLoad, and it
 * fetches one channel by id. The other codes switch form modes, store the selected item, play
 * channels or post option events on ChannelsViewModel. A code outside 0 to 7 treats target as the
 * view model itself.
 */
package app.tv.channels;

import android.util.Log;

import app.channels.ui.AddInternetChannelsFragment;
import app.channels.ui.ItemSelectedListener;
import app.main.listeners.ChannelRowSelectListener;
import app.main.listeners.ChannelsViewModel;
import app.main.listeners.ContainerOverlayListener;
import app.main.listeners.ListCallback;
import app.main.listeners.MainCategorySelectListener;
import app.main.listeners.MainResponseHandler;
import app.main.listeners.MainRowFocusHighlighter;
import app.main.listeners.MainRowSelectDispatcherOne;
import app.main.listeners.MainRowSelectListener;
import app.main.listeners.PendingViewModelAction;
import app.ui2.AppUtils;
import app.ui2.SingleLiveEvent;

import com.obrizo.tv.models.model.Radio;
import com.obrizo.tv.screens.main.MainActivity;

import java.util.Objects;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;

/**
 * Runnable that performs one of several selection actions, chosen by {@code action},
 * on the given target at the given position.
 */
public final class DeferredCategoryAction implements Runnable {
    public final int action;
    public final Object target;
    public final int position;

    public DeferredCategoryAction(Object target, int position, int action) {
        this.action = action;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        // Only used in action 1, as the visibility value 4 (View.INVISIBLE).
        int i = 4;
        switch (action) {
            case 0: {
                CategoryFocusListener listener = (CategoryFocusListener) target;
                ChannelsViewModel viewModel = listener.fragment.viewModel;
                // position indexes countryChannels. DeferredAction action 0 replaces that list
                // with an empty one when a country is chosen, so it must have been filled again
                // before this runs.
                viewModel.visibleCount = position;
                CompositeDisposable disposables = viewModel.disposables;
                Single request = viewModel.repository.fetchById(viewModel.countryChannels.get(position).id);
                MainResponseHandler onSuccess = new MainResponseHandler(viewModel, 3);
                ListCallback onError = new ListCallback(viewModel, 2);
                // MainResponseHandler code 3 receives the fetched item and ListCallback code 2
                // receives the error. The observer is kept in disposables so it is cancelled along
                // with the view model's other requests.
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                request.subscribe(observer);
                disposables.add(observer);
                return;
            }
            case 1: {
                ItemSelectedListener listener = (ItemSelectedListener) target;
                // Position 2 shows the by-name form and hides the list, and any other position
                // does the reverse. For example, position 0 sets byNameContainer to 4 (invisible)
                // and listContainer to 0 (visible).
                listener.fragment.binding.byNameContainer.setVisibility(position == 2 ? 0 : 4);
                listener.fragment.binding.listContainer.setVisibility(position != 2 ? 0 : i);
                AddInternetChannelsFragment fragment = listener.fragment;
                // Set on every call, even when the mode stays the same.
                fragment.selectionChanged = true;
                ChannelsViewModel viewModel = fragment.viewModel;
                androidx.databinding.ObservableInt addChannelMode = viewModel.addChannelMode;
                // notifyChange() runs only when the mode actually changes; the form reset below
                // fires on every selection.
                if (position != addChannelMode.get()) {
                    addChannelMode.set(position);
                    addChannelMode.notifyChange();
                }
                viewModel.resetAddChannelFormEvent.setValue(null);
                // Position 0 posts the country search list, 1 the category search list and 2 the
                // by-name info text; other positions only get the visibility changes and form
                // reset above.
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            viewModel.infoBoxMessage.set(viewModel.languageObservable.get().guide.internet_channels.add_channels.by_name_info);
                        }
                    } else {
                        viewModel.searchByCategoryEvent.setValue(viewModel.searchCategories);
                    }
                } else {
                    viewModel.searchByCountryEvent.setValue(viewModel.searchCountries);
                }
                return;
            }
            case 2: {
                MainRowSelectListener listener = (MainRowSelectListener) target;
                listener.activity.viewModel.onListItemSelected(position);
                return;
            }
            case 3: {
                ContainerOverlayListener listener = (ContainerOverlayListener) target;
                ChannelsViewModel viewModel = listener.activity.viewModel;
                Objects.requireNonNull(viewModel);
                SingleLiveEvent<Boolean> stateEvent = AppUtils.stateEvent;
                Log.d("**com.example**", "test test");
                // selectedPosition holds the menu index stored by earlier handlers such as
                // DeferredAction action 3. Entries 0 and 1 store position as selectedItemPosition,
                // entry 2 stores it as categoryPageIndex, and other entries ignore it.
                int menuPosition = viewModel.selectedPosition;
                if (menuPosition != 0 && menuPosition != 1) {
                    if (menuPosition == 2) {
                        viewModel.categoryPageIndex = position;
                    }
                } else {
                    viewModel.selectedItemPosition = position;
                    if (viewModel.screenType.get() == 6) {
                        // On screen type 6 the item name is also shown in the info box, so
                        // position must lie within internetItems.
                        viewModel.infoBoxMessage.set(viewModel.internetItems.get(position).name);
                    }
                    viewModel.refreshSelection();
                }
                return;
            }
            case 4: {
                MainRowFocusHighlighter listener = (MainRowFocusHighlighter) target;
                ChannelsViewModel viewModel = listener.activity.viewModel;
                viewModel.selectedPosition = position;
                // A locked category is not loaded. Focus goes to 1 and a PendingViewModelAction is
                // kept in onUnlockAction; this branch neither shows the PIN input nor sets
                // pendingAction.
                if ((viewModel.selectedCategory = viewModel.categories.getValue().get(position)).lockedCategory) {
                    viewModel.focusState.set(1);
                    viewModel.onUnlockAction = new PendingViewModelAction(viewModel, 0);
                } else {
                    viewModel.loadCategoryChannels();
                }
                // Runs after either branch.
                MainActivity.notifyMenuInteraction(listener.activity);
                return;
            }
            case 5: {
                MainRowSelectDispatcherOne listener = (MainRowSelectDispatcherOne) target;
                MainActivity.notifyMenuInteraction(listener.activity);
                ChannelsViewModel viewModel = listener.activity.viewModel;
                viewModel.showPinInput.set(false);
                // The result depends on the selected menu entry. Entry 0 plays the channel at
                // position, and entry 1 only moves focus to 2. Integer.MAX_VALUE moves focus for a
                // Radio item and plays anything else. Other entries only hide the PIN input.
                int menuPosition = viewModel.selectedPosition;
                if (menuPosition != 0) {
                    if (menuPosition != 1) {
                        if (menuPosition == Integer.MAX_VALUE) {
                            if (viewModel.displayedChannels.getValue().get(position) instanceof Radio) {
                                viewModel.focusState.set(2);
                            } else {
                                viewModel.playChannel(position);
                            }
                        }
                    } else {
                        viewModel.focusState.set(2);
                    }
                } else {
                    viewModel.playChannel(position);
                }
                return;
            }
            case 6: {
                MainCategorySelectListener listener = (MainCategorySelectListener) target;
                ChannelsViewModel viewModel = listener.activity.viewModel;
                androidx.databinding.ObservableField infoBoxMessage = viewModel.infoBoxMessage;
                // Empties the info box and calls notifyChange() so observers refresh; this is
                // skipped when the field already holds this same "" instance.
                if ("" != infoBoxMessage.get()) {
                    infoBoxMessage.set("");
                    infoBoxMessage.notifyChange();
                }
                // The option key of the category at position is stored, then read back as an int.
                // Key 4 posts option 4, key 5 calls prepareOption() before posting 5, and any
                // other key posts nothing.
                viewModel.selectedOptionKey.set(viewModel.categories.getValue().get(position).key);
                int intValue = viewModel.selectedOptionKey.get().intValue();
                if (intValue != 4) {
                    if (intValue == 5) {
                        viewModel.prepareOption();
                        viewModel.optionSelectedEvent.setValue(5);
                    }
                } else {
                    viewModel.optionSelectedEvent.setValue(4);
                }
                return;
            }
            case 7: {
                ChannelRowSelectListener listener = (ChannelRowSelectListener) target;
                MainActivity.notifyMenuInteraction(listener.activity);
                ChannelsViewModel viewModel = listener.activity.viewModel;
                viewModel.showPinInput.set(false);
                // A Radio item only moves focus to 2; anything else is played by position.
                if (viewModel.displayedChannels.getValue().get(position) instanceof Radio) {
                    new Radio().id = viewModel.displayedChannels.getValue().get(position).id;
                    viewModel.focusState.set(2);
                } else {
                    viewModel.playChannel(position);
                }
                return;
            }
            default:
                ((ChannelsViewModel) target).onDelayedPosition(position);
                return;
        }
    }
}
