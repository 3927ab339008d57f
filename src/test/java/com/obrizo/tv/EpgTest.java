package com.obrizo.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import app.databinding.EpgCardBinding;

import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.screens.epg_details.EpgDetailsPopActivity;
import com.obrizo.tv.screens.player.PlayerFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The programme guide of the channel playing, its details and catch-up. */
@RunWith(RobolectricTestRunner.class)
public class EpgTest {
    private EpgCardBinding card(PlayerFragment player, int position) {
        // Back on the home grid returns to the menu and Back there brings the player to the front
        // (the menu row keeps the focus, so OK would click it); Info opens its panel with the guide.
        TestApp.key(player.getActivity(), android.view.KeyEvent.KEYCODE_BACK);
        TestApp.key(player.getActivity(), android.view.KeyEvent.KEYCODE_BACK);
        TestApp.key(player.getActivity(), android.view.KeyEvent.KEYCODE_INFO);
        // A frame's time passes per look, so the opened panel's guide lays out its rows.
        TestApp.await(() -> {
            TestApp.pass(Duration.ofMillis(17));
            return player.controllerBinding.epgList.findViewHolderForAdapterPosition(position) != null;
        });
        return DataBindingUtil.getBinding(player.controllerBinding.epgList.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void guideSelectsTheShowOnAir() throws Exception {
        PlayerFragment player = TestApp.play(1);
        TestApp.await(() -> player.epgAdapter.items.size() > 0);
        Epg onAir = player.viewModel.currentChannel.current_epg;
        assertEquals(onAir, player.epgAdapter.items.get(player.controllerBinding.epgList.getSelectedPosition()));
        EpgCardBinding card = card(player, player.controllerBinding.epgList.getSelectedPosition());
        if (onAir.start.startsWith(java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString())) { // not one on air since yesterday
            assertEquals(player.viewModel.languageObservable.get().today_label, card.timeView.getText().toString());
        }
        assertTrue(card.epg.isPlaying);
    }

    @Test
    public void longPressOnAShowOpensItsDetails() throws Exception {
        PlayerFragment player = TestApp.play(1);
        TestApp.await(() -> player.epgAdapter.items.size() > 1);
        EpgCardBinding card = card(player, 1);
        card.cardView.performLongClick();
        Intent details = shadowOf(player.getActivity()).getNextStartedActivity();
        assertEquals(EpgDetailsPopActivity.class.getName(), details.getComponent().getClassName());
        Activity popup = Robolectric.buildActivity(EpgDetailsPopActivity.class, details).setup().get();
        TestApp.pass(Duration.ofMillis(600));
        String texts = TestApp.visibleTexts(popup.getWindow().getDecorView());
        assertTrue(texts, texts.contains(card.epg.title));
        assertTrue(texts, texts.contains("Nova News"));
        assertTrue(texts, texts.contains(card.epg.description));
    }
}
