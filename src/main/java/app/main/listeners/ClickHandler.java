/*
 * Shared click listener whose kind picks one of three actions. Kind 0 deletes an M3U list on the
 * server and removes it from the internet channel list at once. Kind 1 starts the speed test again
 * and detaches itself from its button. Any other kind opens the system share chooser with a text.
 * owner and value are cast differently per kind, so each kind must be built with the matching
 * objects or the cast throws ClassCastException.
 */
package app.main.listeners;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import app.adapters.BindingListAdapter;
import app.share.ShareHelper;
import app.tv.data.ResultConverter;
import app.tv.data.ArenaApiClient;

import com.obrizo.tv.models.model.M3uList;
import com.obrizo.tv.speedtest.ui.SpeedtestActivity;
import com.iliria.tv.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;

/** One click listener class for several owners; {@code kind} selects the behaviour. */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Kinds other than 0 and 1, including negative ones, all take the share branch.
     */
    public final int kind;
    public final Object owner;
    public final Object value;

    public ClickHandler(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.value = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.owner;
        Object obj2 = this.value;
        switch (this.kind) {
            case 0: {
                M3uListAdapter m3uListAdapter = (M3uListAdapter) obj;
                M3uList m3uList = (M3uList) obj2;
                HomeViewModel homeViewModel = m3uListAdapter.mainActivity.viewModel;
                Log.d("**com.arena**", "m3u position " + homeViewModel.categoryPageIndex);
                CompositeDisposable disposables = homeViewModel.disposables;
                ArenaApiClient repository = homeViewModel.repository;
                // The id sent to the server is taken from the m3uListEvent entry at
                // categoryPageIndex, not from the clicked m3uList. The list removed below is the
                // clicked one, so the two agree only when that index points at it.
                String m3uId = String.valueOf(homeViewModel.m3uListEvent.getValue().get(homeViewModel.categoryPageIndex).id);
                Single request = repository.api.deleteM3uList(repository.getToken(), m3uId);
                ResultConverter converter = new ResultConverter(repository, 2);
                // The delete call runs on the io scheduler, its response goes through
                // ResultConverter kind 2 via flatMap, and results arrive on the main thread.
                Single scheduled = new SingleFlatMap<>(request, converter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                MainResponseHandler onSuccess = new MainResponseHandler(homeViewModel, 18);
                ListCallback onError = new ListCallback(homeViewModel, 20);
                // Success is handled by MainResponseHandler kind 18 and errors by ListCallback
                // kind 20.
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                scheduled.subscribe(observer);
                // Adding the observer to the view model's CompositeDisposable lets it be disposed
                // together with the model's other subscriptions.
                disposables.add(observer);
                // If the row being removed is the recycler's only child, focus moves to the
                // category list first so it does not stay on a view that is about to disappear.
                if (m3uListAdapter.mainActivity.binding.internetChannelRecycler.getChildCount() == 1) {
                    m3uListAdapter.mainActivity.binding.categoryRecycler.requestFocus();
                }
                BindingListAdapter bindingListAdapter = (BindingListAdapter) m3uListAdapter.mainActivity.binding.internetChannelRecycler.getAdapter();
                // The row is removed locally without waiting for the server. indexOf is read
                // before remove so notifyItemRemoved gets the old position. If m3uList is not in
                // items, indexOf is -1.
                int indexOf = bindingListAdapter.items.indexOf(m3uList);
                bindingListAdapter.items.remove(m3uList);
                bindingListAdapter.notifyItemRemoved(indexOf);
                return;
            }
            case 1: {
                SpeedtestActivity.SpeedTestCallback.ResultCallback resultCallback = (SpeedtestActivity.SpeedTestCallback.ResultCallback) obj;
                Button button = (Button) obj2;
                SpeedtestActivity speedtestActivity = resultCallback.parent.activity;
                speedtestActivity.runTest();
                // Clearing the listener after starting means further clicks on this button do not
                // start more tests.
                button.setOnClickListener(null);
                return;
            }
            default: {
                ShareHelper shareHelper = (ShareHelper) obj;
                String str = (String) obj2;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.addFlags(524288);
                intent.putExtra("android.intent.extra.TEXT", str);
                Activity activity = shareHelper.activity;
                // Wrapping the SEND intent in a chooser titled with test_share lets the user pick
                // the receiving app each time.
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.test_share)));
                return;
            }
        }
    }
}
