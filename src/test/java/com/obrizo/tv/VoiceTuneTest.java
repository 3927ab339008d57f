/*
 * Plays channel 2 as the demo user and shows the player's controls with Back. It then presses the
 * speech button, captures the speech-recognition request the main activity starts for a result,
 * and answers it with a spoken name. The player must then tune that channel and show its name.
 */
package com.obrizo.tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.obrizo.tv.screens.player.PlayerFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A channel named by voice in the player is tuned to the closest name. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTuneTest {
    @Test
    public void spokenNameTunesTheClosestChannel() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // A device with a speech recogniser.
        android.content.ComponentName recogniser = new android.content.ComponentName("com.example.speech", "com.example.speech.Recognise");
        org.robolectric.shadows.ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Registering an activity with a RECOGNIZE_SPEECH filter lets package queries for that
        // action resolve, as on a device that has a recogniser.
        packages.addActivityIfNotPresent(recogniser);
        packages.addIntentFilterForActivity(recogniser, new android.content.IntentFilter("android.speech.action.RECOGNIZE_SPEECH"));
        PlayerFragment player = TestApp.play(2);
        Activity main = player.getActivity();
        // With the controls hidden, the key goes to the activity; the next assertion expects Back
        // to have shown them.
        TestApp.key(main, KeyEvent.KEYCODE_BACK);
        assertEquals(android.view.View.VISIBLE, player.controllerBinding.speechButton.getVisibility());
        player.controllerBinding.speechButton.performClick();
        TestApp.await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent speech = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("android.speech.action.RECOGNIZE_SPEECH", speech.getAction());
        Intent heard = new Intent().putStringArrayListExtra("android.speech.extra.RESULTS", new ArrayList<>(List.of("Cinema One")));
        // Delivers the result as the system would, matched to the request code recorded for this
        // intent.
        shadowOf(main).receiveResult(speech, Activity.RESULT_OK, heard);
        TestApp.await(() -> "Cinema One".equals(player.viewModel.currentChannel.name));
        assertEquals("Cinema One", player.controllerBinding.channelName.getText().toString());
    }
}
