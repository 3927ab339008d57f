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

import vd.n_2;

/**
 * Runnable that performs one of several selection actions, chosen by {@code action},
 * on the given target at the given position.
 */
public final class DeferredCategoryAction implements Runnable {
    /**
     * Selects the branch of run(); values outside 0–7 take the default branch, which expects a
     * ChannelsViewModel target.
     */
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
        // Used as View.INVISIBLE when hiding the list container.
        int i = 4;
        switch (action) {
            // Channel picked in a country's channel grid: its details are fetched by id.
            case 0: {
                CategoryFocusListener listener = (CategoryFocusListener) target;
                ChannelsViewModel viewModel = listener.fragment.viewModel;
                viewModel.selectedChannelPosition = position;
                wd.b_2 disposables = viewModel.disposables;
                // position must index the current countryChannels list, or get() throws.
                n_2 request = viewModel.repository.fetchById(viewModel.countryChannels.get(position).id);
                MainResponseHandler onSuccess = new MainResponseHandler(viewModel, 3);
                ListCallback onError = new ListCallback(viewModel, 2);
                ce.e_2 observer = new ce.e_2<>(onSuccess, onError);
                request.b(observer);
                disposables.c(observer);
                return;
            }
            case 1: {
                ItemSelectedListener listener = (ItemSelectedListener) target;
                // Exactly one container is visible: the name form only for position 2, the list
                // for every other position.
                listener.fragment.binding.byNameContainer.setVisibility(position == 2 ? 0 : 4);
                listener.fragment.binding.listContainer.setVisibility(position != 2 ? 0 : i);
                AddInternetChannelsFragment fragment = listener.fragment;
                fragment.selectionChanged = true;
                ChannelsViewModel viewModel = fragment.viewModel;
                androidx.databinding.l_2 addChannelMode = viewModel.addChannelMode;
                // d() runs only when the mode actually changes; the form reset below fires on
                // every selection.
                if (position != addChannelMode.q) {
                    addChannelMode.q = position;
                    addChannelMode.d();
                }
                viewModel.resetAddChannelFormEvent.k(null);
                // 0 opens the country search, 1 the category search, 2 shows the by-name info;
                // other positions do nothing more.
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            viewModel.infoBoxMessage.f(viewModel.languageObservable.q.guide.internet_channels.add_channels.by_name_info);
                        }
                    } else {
                        viewModel.searchByCategoryEvent.k(viewModel.searchCategories);
                    }
                } else {
                    viewModel.searchByCountryEvent.k(viewModel.searchCountries);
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
                int menuPosition = viewModel.selectedPosition;
                // Menu positions 0 and 1 store the item position, 2 stores the list position, and
                // any other leaves both unchanged.
                if (menuPosition != 0 && menuPosition != 1) {
                    if (menuPosition == 2) {
                        viewModel.selectedListPosition = position;
                    }
                } else {
                    viewModel.selectedItemPosition = position;
                    // The info box shows the item name only on screen type 6; in that case
                    // position must also index internetItems.
                    if (viewModel.screenType.q == 6) {
                        viewModel.infoBoxMessage.f(viewModel.internetItems.get(position).name);
                    }
                    viewModel.refreshSelection();
                }
                return;
            }
            case 4: {
                MainRowFocusHighlighter listener = (MainRowFocusHighlighter) target;
                ChannelsViewModel viewModel = listener.activity.viewModel;
                viewModel.selectedPosition = position;
                // A locked category loads nothing now; loading waits on onUnlockAction.
                if ((viewModel.selectedCategory = viewModel.categories.d().get(position)).lockedCategory) {
                    viewModel.focusState.f(1);
                    viewModel.onUnlockAction = new PendingViewModelAction(viewModel, 0);
                } else {
                    viewModel.loadCategoryChannels();
                }
                // Runs after either branch, so locked and unlocked selections both count as a menu
                // interaction.
                MainActivity.notifyMenuInteraction(listener.activity);
                return;
            }
            case 5: {
                MainRowSelectDispatcherOne listener = (MainRowSelectDispatcherOne) target;
                MainActivity.notifyMenuInteraction(listener.activity);
                ChannelsViewModel viewModel = listener.activity.viewModel;
                viewModel.showPinInput.f(false);
                int menuPosition = viewModel.selectedPosition;
                // Menu 0 always plays, menu 1 only moves focus, and Integer.MAX_VALUE plays
                // everything except Radio items; other menus just hide the PIN.
                if (menuPosition != 0) {
                    if (menuPosition != 1) {
                        if (menuPosition == Integer.MAX_VALUE) {
                            if (viewModel.displayedChannels.d().get(position) instanceof Radio) {
                                viewModel.focusState.f(2);
                            } else {
                                viewModel.playChannel(position);
                            }
                        }
                    } else {
                        viewModel.focusState.f(2);
                    }
                } else {
                    viewModel.playChannel(position);
                }
                return;
            }
            case 6: {
                MainCategorySelectListener listener = (MainCategorySelectListener) target;
                ChannelsViewModel viewModel = listener.activity.viewModel;
                // The info box is cleared before the option key changes.
                androidx.databinding.k_2 infoBoxMessage = viewModel.infoBoxMessage;
                if ("" != infoBoxMessage.q) {
                    infoBoxMessage.q = "";
                    infoBoxMessage.d();
                }
                viewModel.selectedOptionKey.f(viewModel.categories.d().get(position).key);
                int intValue = viewModel.selectedOptionKey.q.intValue();
                // Only keys 4 and 5 raise optionSelectedEvent; key 5 first runs prepareOption().
                if (intValue != 4) {
                    if (intValue == 5) {
                        viewModel.prepareOption();
                        viewModel.optionSelectedEvent.k(5);
                    }
                } else {
                    viewModel.optionSelectedEvent.k(4);
                }
                return;
            }
            case 7: {
                ChannelRowSelectListener listener = (ChannelRowSelectListener) target;
                MainActivity.notifyMenuInteraction(listener.activity);
                ChannelsViewModel viewModel = listener.activity.viewModel;
                viewModel.showPinInput.f(false);
                // Radio items only move focus to state 2; every other item is played.
                if (viewModel.displayedChannels.d().get(position) instanceof Radio) {
                    new Radio().id = viewModel.displayedChannels.d().get(position).id;
                    viewModel.focusState.f(2);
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
