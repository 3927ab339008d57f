package androidx.emoji2.text;

import android.text.Layout;
import android.view.View;

import androidx.appcompat.widget.z0_2;

import app.main.listeners.ChannelsViewModel;

import com.obrizo.tv.screens.news.NewsDetailsActivity;

/**
 * The app's deferred tasks (merged lambdas). Kind 2 loads the channels of the category that was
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
            case 2:
                ((ChannelsViewModel) target).loadCategoryChannels();
                return;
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
