package androidx.emoji2.text;

import android.text.Layout;
import android.view.View;

import androidx.appcompat.widget.z0_2;

import app.main.listeners.ChannelsViewModel;
import app.main.listeners.PendingViewModelAction;

import com.obrizo.tv.dto.RequestChannels;
import com.obrizo.tv.screens.news.NewsDetailsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's deferred tasks (merged lambdas). Kind 2 shows the channels of the category that was
 * waiting for its PIN, once it is unlocked; any other kind shows the news more/less button only
 * when the text does not fit (or is expanded).
 */
public final class k_2 implements Runnable {

    public final Object target;
    public final int kind;

    public k_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                // The channels of the category that waited for its PIN. The channel load leaves
                // locked channels out, so they are asked for by category, kept with the other
                // categories' channels and shown as an unlocked category's are.
                ChannelsViewModel viewModel = (ChannelsViewModel) target;
                long categoryId = viewModel.selectedCategory.id;
                RequestChannels request = new RequestChannels();
                request.sort = "";
                request.filter = "";
                request.category = String.valueOf(categoryId);
                viewModel.disposables.add(viewModel.repository.getChannels(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(channels -> {
                            viewModel.channelsByCategory.put(categoryId, channels);
                            new PendingViewModelAction(viewModel, 1).run();
                        }, error -> viewModel.handleError(error, false)));
                return;
            }
            default:
                NewsDetailsActivity activity = (NewsDetailsActivity) target;
                Layout layout = activity.binding.textView2.getLayout();
                if (layout != null) {
                    activity.binding.actionButton.setVisibility(
                            activity.epgExpanded || z0_2.overflows(activity.binding.textView2, layout) ? View.VISIBLE : View.GONE);
                }
        }
    }
}
