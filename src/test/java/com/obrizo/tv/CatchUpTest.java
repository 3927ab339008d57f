/*
 * Robolectric tests of catch-up playback. They cover a past show picked from the player's guide, a
 * recording that runs out and hands over to the next show, and a past show picked from the main
 * screen's guide for the day before. Each test checks that the player's source (playerWrapper.H)
 * equals the show's src with the demo user's stream token appended. It also checks that the shown
 * title matches and that the show is marked as playing. Screens are closed after each test.
 */
package com.obrizo.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.databinding.EpgCardBinding;

import androidx.leanback.widget.VerticalGridView;

import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.player.PlayerFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Catch-up of a past show chosen in the player's guide of a channel with an archive. */
@RunWith(RobolectricTestRunner.class)
public class CatchUpTest {
    @After
    public void closeScreens() {
        TestApp.closeScreens();
    }

    private static String archive(Epg show) {
        // For example, a src of /a/show.m3u8 and a token of abc give /a/show.m3u8?token=abc.
        return show.src + "?token=" + TestApp.backend().streamToken("demo");
    }

    @Test
    public void pastShowChosenInTheGuidePlaysFromTheArchive() throws Exception {
        PlayerFragment player = EpgDayLabelsTest.playFromTvSection();
        assertTrue(player.viewModel.currentChannel.tv_archive_duration > 0);
        // epgIndex minus 3 picks the show three rows before the current one, which has already
        // aired.
        int past = player.viewModel.epgIndex - 3;
        Epg show = player.epgAdapter.items.get(past);
        EpgCardBinding card = EpgDayLabelsTest.card(player, past);
        card.cardView.performClick();
        assertEquals(archive(show), String.valueOf(player.playerWrapper.H));
        assertEquals(show.title, player.controllerBinding.programTitle.getText().toString());
        assertTrue(card.epg.isPlaying);
    }

    @Test
    public void archivedShowPlaysToItsEndAndTheNextShowFollows() throws Exception {
        PlayerFragment player = EpgDayLabelsTest.playFromTvSection();
        int past = player.viewModel.epgIndex - 3;
        EpgDayLabelsTest.card(player, past).cardView.performClick();
        Epg next = player.epgAdapter.items.get(past + 1);
        // The recording (three 2 s segments) plays to its end as the device's clock runs.
        TestApp.awaitPlaying(player.playerWrapper.exoPlayer, () -> archive(next).equals(String.valueOf(player.playerWrapper.H)));
        assertEquals(next.title, player.controllerBinding.programTitle.getText().toString());
        // The guide's selection must also move on to the next row.
        assertEquals(past + 1, player.controllerBinding.epgList.getSelectedPosition());
        assertTrue(next.isPlaying);
        // Only the show now playing keeps the playing mark.
        assertTrue(!player.epgAdapter.items.get(past).isPlaying);
    }

    @Test
    public void pastShowChosenInTheMainScreensGuidePlaysFromTheArchive() throws Exception {
        MainActivity main = EpgDayLabelsTest.tvSection();
        VerticalGridView days = main.binding.epgDateRecycler, shows = main.binding.epgItemRecycler;
        TestApp.await(() -> days.getAdapter() != null && days.getAdapter().getItemCount() > 0 && shows.getAdapter() != null
                && shows.getAdapter().getItemCount() > 0);
        days.setSelectedPosition(days.getSelectedPosition() - 1); // the day before: all its shows are past
        java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
        // Waits until the show list has been reloaded for the earlier day, that is, until its
        // first show no longer airs today in UTC.
        TestApp.await(() -> !EpgByDayTest.airsOn(main.epgItemAdapter.items.get(0), today));
        int row = main.epgItemAdapter.items.size() / 2;
        Epg show = main.epgItemAdapter.items.get(row);
        shows.setSelectedPosition(row);
        // Each poll advances 17 ms, about one frame at 60 Hz, so the grid can lay out the row it
        // scrolled to until that row's view holder exists.
        TestApp.await(() -> {
            TestApp.pass(Duration.ofMillis(17));
            return shows.findViewHolderForAdapterPosition(row) != null;
        });
        shows.findViewHolderForAdapterPosition(row).itemView.performClick();
        PlayerFragment player = main.playerFragment;
        TestApp.await(() -> archive(show).equals(String.valueOf(player.playerWrapper.H)));
        assertEquals(show.title, player.controllerBinding.programTitle.getText().toString());
        TestApp.await(() -> player.epgAdapter.items.size() > 2);
        // After the switch, the player's own guide must select the same show, matched by id, and
        // mark it as playing.
        Epg inGuide = player.epgAdapter.items.get(player.controllerBinding.epgList.getSelectedPosition());
        assertEquals(show.id, inGuide.id);
        assertTrue(inGuide.isPlaying);
    }
}
