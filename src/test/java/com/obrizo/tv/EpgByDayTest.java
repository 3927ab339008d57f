/*
 * Checks that the TV section's guide for the selected channel opens on today's UTC day with the
 * on-air show selected, and that choosing the row above swaps in the previous day's shows.
 * EpgDayLabelsTest.tvSection opens the section with the first channel of All selected. The test
 * then waits for both columns, checks the day label and the selected show, and tests every listed
 * show's start and end strings with airsOn.
 */
package com.obrizo.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.leanback.widget.VerticalGridView;

import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.screens.main.MainActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The TV section shows the selected channel's guide by day: its days, then the day's shows. */
@RunWith(RobolectricTestRunner.class)
public class EpgByDayTest {
    @After
    public void closeScreens() {
        TestApp.closeScreens();
    }

    @Test
    public void selectedChannelsGuideByDayOpensOnTodayAndFollowsTheChosenDay() throws Exception {
        MainActivity main = EpgDayLabelsTest.tvSection();
        VerticalGridView days = main.binding.epgDateRecycler, shows = main.binding.epgItemRecycler;
        // The guide loads after the channel is selected, so both adapters and at least one day
        // must exist before any position is read.
        TestApp.await(() -> days.getAdapter() != null && days.getAdapter().getItemCount() > 0 && shows.getAdapter() != null);
        LocalDate today = LocalDate.now(ZoneId.of("UTC"));
        // On opening, the day column's selection marks today, so its item must read today in the
        // dd.MM. pattern with its trailing dot.
        int todayRow = days.getSelectedPosition();
        assertEquals(today.format(DateTimeFormatter.ofPattern("dd.MM.")), main.epgDateAdapter.items.get(todayRow));
        // A row's view holder exists only once the grid lays it out, so the test waits for it
        // before reading its texts.
        TestApp.await(() -> days.findViewHolderForAdapterPosition(todayRow) != null);
        assertTrue(TestApp.visibleTexts(days.findViewHolderForAdapterPosition(todayRow).itemView)
                .contains(main.viewModel.languageObservable.get().today_label));
        Epg onAir = main.epgItemAdapter.items.get(shows.getSelectedPosition());
        // The selected show must have a progress strictly between 0 and 100; its start string
        // serves as the failure message.
        assertTrue(onAir.start, onAir.getPercent() > 0 && onAir.getPercent() < 100);
        for (Epg show : main.epgItemAdapter.items) {
            assertTrue(show.start, airsOn(show, today));
        }

        // This relies on the day before sitting one row above today.
        days.setSelectedPosition(todayRow - 1); // the day before
        TestApp.pass(Duration.ofSeconds(1));
        // The first show no longer airing today shows that the list now holds the chosen day's
        // shows.
        TestApp.await(() -> !airsOn(main.epgItemAdapter.items.get(0), today));
        for (Epg show : main.epgItemAdapter.items) {
            assertTrue(show.start, airsOn(show, today.minusDays(1)));
        }
    }

    /** A show is in a day's list when it starts or ends on that day (one over midnight is in both). */
    static boolean airsOn(Epg show, LocalDate day) {
        // Because && binds tighter than ||, a matching end counts only when it is not exactly
        // midnight. For a show starting on day D-1 at 22:00:00 and ending on D at 00:00:00, the
        // check for D fails on both sides, and the check for D-1 passes on its start.
        return show.start.startsWith(day.toString()) || show.end.startsWith(day.toString()) && !show.end.endsWith("00:00:00");
    }
}
