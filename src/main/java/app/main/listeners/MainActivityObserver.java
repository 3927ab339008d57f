/*
 * Observer and error consumer for MainActivity's LiveData and Rx streams. onChanged switches on
 * kind to feed a list to an adapter, move focus, swap fragments, open the PIN screen, remove an
 * internet channel or map an integer to a page state. accept ignores kind and shows the
 * Throwable's message as a toast. The value passed to onChanged is cast per kind (List, String,
 * Long, M3uChannel or Integer), so each instance must observe data of the matching type. Kinds
 * without a case, such as 6, 7 or anything above 12, fall into the integer default branch.
 */
package app.main.listeners;

import android.content.Intent;
import android.os.Handler;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.Observer;

import app.adapters.BindingListAdapter;
import app.movies.MoviesFragment;
import app.ui2.AppUtils;

import com.obrizo.tv.models.model.M3uChannel;
import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.pin.PinPopActivity;
import com.iliria.tv.R;

import java.util.List;

/** One observer class for several MainActivity observers; {@code kind} selects the behaviour. */
public final class MainActivityObserver implements Observer, io.reactivex.functions.Consumer {
    public final int kind;
    public final MainActivity activity;

    public MainActivityObserver(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public void accept(Object obj) {
        // obj must be a Throwable. A null message is passed to showToast as is.
        AppUtils.showToast(this.activity, ((Throwable) obj).getMessage());
    }

    @Override
    public void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                mainActivity.focusNavigationItem(R.id.recycler_first);
                return;
            case 1:
                // The new list reaches the adapter before the adapter is attached, and the saved
                // selectedEpgGroupIndex is then reselected.
                mainActivity.epgDateAdapter.m((List) obj);
                mainActivity.binding.epgDateRecycler.setAdapter(mainActivity.epgDateAdapter);
                mainActivity.binding.epgDateRecycler.setSelectedPosition(mainActivity.viewModel.selectedEpgGroupIndex);
                return;
            case 2:
                mainActivity.replaceFragment(new MoviesFragment((List) obj));
                return;
            case 3:
                mainActivity.binding.listView.requestFocus();
                return;
            case 4: {
                String str = (String) obj;
                // A no-channels message is recognised only by matching the localized
                // no_channels_msg text exactly, and only then is the info box filled. In every
                // case the text goes to statusText and the empty state is shown.
                if (str.equals(mainActivity.viewModel.languageObservable.get().internet_channels.channels.no_channels_msg)) {
                    HomeViewModel viewModel = mainActivity.viewModel;
                    viewModel.infoBoxMessage.set(viewModel.languageObservable.get().guide.internet_channels.channels.no_channels_screen_info);
                }
                mainActivity.binding.statusText.setText(str);
                mainActivity.viewModel.showEmptyState.set(true);
                return;
            }
            case 5: {
                Intent intent = new Intent(mainActivity, PinPopActivity.class);
                intent.putExtra("type", 1);
                // obj must be a Long category id. The PIN screen's result returns to MainActivity
                // under request code 3333.
                intent.putExtra("category_id", (Long) obj);
                mainActivity.startActivityForResult(intent, 3333);
                return;
            }
            case 8:
                // new Handler() binds to the calling thread's Looper, the main thread for LiveData
                // callbacks. MainActivityRunnable kind 1 therefore runs there about 50 ms later.
                new Handler().postDelayed(new MainActivityRunnable(mainActivity, 1), 50L);
                return;
            case 9:
                mainActivity.internetChannelAdapter.m((List) obj);
                mainActivity.binding.internetChannelRecycler.setAdapter(mainActivity.internetChannelAdapter);
                mainActivity.focusNavigationItem(R.id.recycler_first);
                return;
            case 10: {
                M3uChannel m3uChannel = (M3uChannel) obj;
                BindingListAdapter bindingListAdapter = (BindingListAdapter) mainActivity.binding.internetChannelRecycler.getAdapter();
                // indexOf is read before remove so notifyItemRemoved gets the old position. Focus
                // then goes back to the internet channel recycler.
                int indexOf = bindingListAdapter.items.indexOf(m3uChannel);
                bindingListAdapter.items.remove(m3uChannel);
                bindingListAdapter.notifyItemRemoved(indexOf);
                mainActivity.binding.internetChannelRecycler.requestFocus();
                return;
            }
            case 11:
                mainActivity.binding.categoryRecycler.requestFocus();
                // After focusing the category list, its selection is reset to the first row.
                mainActivity.binding.categoryRecycler.setSelectedPosition(0);
                return;
            case 12:
                mainActivity.localTvAdapter.m((List) obj);
                // The local TV list replaces the category recycler's adapter.
                mainActivity.binding.categoryRecycler.setAdapter(mainActivity.localTvAdapter);
                return;
            default: {
                // Values map in pairs: 0 and 4 give page state 14, 1 and 5 give 15, 2 gives 19 and
                // 3 gives 20. Any other value leaves pageState untouched, and each set is skipped
                // when the state already matches.
                int intValue = (Integer) obj;
                if (intValue == 0) {
                    ObservableInt pageState = mainActivity.viewModel.pageState;
                    if (pageState.get() != 14) {
                        pageState.set(14);
                    }
                } else if (intValue == 1) {
                    ObservableInt pageState = mainActivity.viewModel.pageState;
                    if (pageState.get() != 15) {
                        pageState.set(15);
                    }
                } else if (intValue == 2) {
                    ObservableInt pageState = mainActivity.viewModel.pageState;
                    if (pageState.get() != 19) {
                        pageState.set(19);
                    }
                } else if (intValue == 3) {
                    ObservableInt pageState = mainActivity.viewModel.pageState;
                    if (pageState.get() != 20) {
                        pageState.set(20);
                    }
                } else if (intValue == 4) {
                    ObservableInt pageState = mainActivity.viewModel.pageState;
                    if (pageState.get() != 14) {
                        pageState.set(14);
                    }
                } else if (intValue == 5) {
                    ObservableInt pageState = mainActivity.viewModel.pageState;
                    if (pageState.get() != 15) {
                        pageState.set(15);
                    }
                }
                return;
            }
        }
    }
}
