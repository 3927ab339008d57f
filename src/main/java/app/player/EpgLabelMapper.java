/*
 * Serves as both a mapping step and a result handler for ChannelViewModel's RxJava chains. As a
 * Function, it labels each programme with the localized today, yesterday or tomorrow string, or
 * with a formatted date, and wraps it in a Single for the flat-map in loadEpgs. As a Consumer, it
 * handles an error or a favourite-removal response according to kind.
 */
package app.player;

import android.text.format.DateUtils;

import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.models.response.ResponseAddFavorite;

import java.util.Calendar;
import java.util.Date;

import app.base.AppViewModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;

/**
 * apply() sets the date label; kind 2 in accept() marks a favourite removed, 1 and any other value
 * report an error.
 */
public final class EpgLabelMapper implements Function, Consumer {
    public final int kind;
    public final ChannelViewModel viewModel;

    public EpgLabelMapper(ChannelViewModel channelViewModel, int i) {
        this.kind = i;
        this.viewModel = channelViewModel;
    }

    @Override // Function
    public Object apply(Object obj) {
        AppViewModel appViewModel = this.viewModel;
        Epg epg = (Epg) obj;
        try {
            // start is parsed with Epg's shared input format. If parsing fails, the catch block
            // still gives the programme a label, the formatted date.
            Date parse = Epg.inputSdf.parse(epg.start);
            if (DateUtils.isToday(parse.getTime())) {
                epg.dateLabel = appViewModel.languageObservable.get().channels.epg_today_label;
            } else {
                Calendar date = Calendar.getInstance();
                Calendar yesterday = Calendar.getInstance();
                date.setTime(parse);
                // yesterday and tomorrow are today shifted by one day, and Calendar rolls the
                // month over. For example, on 1 March, yesterday is the last day of February.
                yesterday.add(Calendar.DAY_OF_MONTH, -1);
                Calendar tomorrow = Calendar.getInstance();
                tomorrow.add(Calendar.DAY_OF_MONTH, 1);
                // Only day of month and month are compared
                if (date.get(Calendar.DAY_OF_MONTH) == yesterday.get(Calendar.DAY_OF_MONTH)
                        && date.get(Calendar.MONTH) == yesterday.get(Calendar.MONTH)) {
                    epg.dateLabel = appViewModel.languageObservable.get().channels.epg_yesterday_label;
                } else if (date.get(Calendar.DAY_OF_MONTH) == tomorrow.get(Calendar.DAY_OF_MONTH)
                        && date.get(Calendar.MONTH) == tomorrow.get(Calendar.MONTH)) {
                    epg.dateLabel = appViewModel.languageObservable.get().channels.epg_tomorrow_label;
                } else {
                    epg.dateLabel = epg.getFormatedDate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            epg.dateLabel = epg.getFormatedDate();
        }
        // The result is wrapped in a Single because loadEpgs passes this mapper to
        // ObservableFlatMapSingle.
        return new SingleJust<>(epg);
    }

    @Override // Consumer
    public void accept(Object obj) {
        switch (this.kind) {
            case 1:
                this.viewModel.handleError((Throwable) obj, true);
                return;
            case 2:
                // This branch receives a favourite response. It clears both favourite flags on the
                // current channel, posts false on favoriteLiveData and shows the server's message.
                ChannelViewModel channelViewModel = this.viewModel;
                ResponseAddFavorite responseAddFavorite = (ResponseAddFavorite) obj;
                channelViewModel.currentChannel.isFavorite.set(false);
                channelViewModel.currentChannel.favorite = false;
                channelViewModel.favoriteLiveData.setValue(Boolean.FALSE);
                channelViewModel.messageEvent.setValue(responseAddFavorite.message);
                return;
            default:
                this.viewModel.handleError((Throwable) obj, true);
                return;
        }
    }
}
