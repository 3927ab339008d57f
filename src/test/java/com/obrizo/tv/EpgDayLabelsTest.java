package com.obrizo.tv;

import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBindingUtil;

import app.databinding.EpgCardBinding;

import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.player.PlayerFragment;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The player's guide of a channel chosen in the TV section labels its shows by day. */
@RunWith(RobolectricTestRunner.class)
public class EpgDayLabelsTest {
    /** TV section, category All, its first channel selected (its guide by day loads). */
    static MainActivity tvSection() throws Exception {
        // The device's wall clock reads today's date, as a TV's does.
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        TestApp.loggedIn("demo", "demo1234");
        MainActivity main = (MainActivity) TestApp.launch();
        TestApp.openMenu(main, 1);
        TestApp.await(() -> main.binding.recyclerFirst.getAdapter() != null && main.binding.recyclerFirst.getAdapter().getItemCount() > 0);
        main.binding.recyclerFirst.setSelectedPosition(0); // All
        TestApp.pass(Duration.ofSeconds(1));
        TestApp.await(() -> main.binding.recyclerSecond.getAdapter() != null && main.binding.recyclerSecond.getAdapter().getItemCount() > 0);
        main.binding.recyclerSecond.setSelectedPosition(0);
        TestApp.pass(Duration.ofSeconds(1));
        return main;
    }

    /** TV section, category All, its first channel chosen: the player shows it with its week's guide. */
    static PlayerFragment playFromTvSection() throws Exception {
        MainActivity main = tvSection();
        main.binding.recyclerSecond.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestApp.pass(Duration.ofSeconds(1));
        PlayerFragment player = main.playerFragment;
        TestApp.await(() -> player.epgAdapter.items.size() > 2);
        return player;
    }

    /** The guide's card of a show, selected as the remote's left/right keys select it. */
    static EpgCardBinding card(PlayerFragment player, int position) {
        player.controllerBinding.epgList.setSelectedPosition(position);
        TestApp.await(() -> {
            TestApp.pass(Duration.ofMillis(17));
            return player.controllerBinding.epgList.findViewHolderForAdapterPosition(position) != null;
        });
        return DataBindingUtil.getBinding(player.controllerBinding.epgList.findViewHolderForAdapterPosition(position).itemView);
    }

    private static int lastShowOf(PlayerFragment player, LocalDate day) {
        int last = -1;
        for (int i = 0; i < player.epgAdapter.items.size(); i++) {
            Epg show = player.epgAdapter.items.get(i);
            if (LocalDate.parse(show.start.substring(0, 10)).equals(day)) {
                last = i;
            }
        }
        return last;
    }

    @Test
    public void guideLabelsShowsTodayYesterdayAndTomorrow() throws Exception {
        PlayerFragment player = playFromTvSection();
        com.obrizo.tv.models.model.ChannelsLabels labels = player.viewModel.languageObservable.get().channels;
        LocalDate today = LocalDate.now(ZoneId.of("UTC")); // the server's times are UTC
        assertEquals(labels.epg_yesterday_label, card(player, lastShowOf(player, today.minusDays(1))).titleView.getText().toString());
        assertEquals(labels.epg_today_label, card(player, lastShowOf(player, today)).titleView.getText().toString());
        assertEquals(labels.epg_tomorrow_label, card(player, lastShowOf(player, today.plusDays(1))).titleView.getText().toString());
        assertEquals(player.epgAdapter.items.get(lastShowOf(player, today.plusDays(2))).getFormatedDate(),
                card(player, lastShowOf(player, today.plusDays(2))).titleView.getText().toString());
    }
}
