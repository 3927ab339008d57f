/*
 * Serves two callbacks from the same two fields: accept() starts speech recognition once a
 * permission result is true, and b() builds one x6.c_2.b_2 entry per track of a TrackGroup into a
 * growable array returned through q9.t_2.s.
 */
package app.main.listeners;

import android.content.Intent;

import com.obrizo.tv.screens.main.MainActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.ui2.AppUtils;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.common.collect.Ordering;

public final class VoiceSearchLauncher implements io.reactivex.functions.Consumer, x6.c_2.h_2.a_2 {
    public VoiceSearchLauncher(Object activity, boolean useAltRequest) {
        this.activity = activity;
        this.useAltRequest = useAltRequest;
    }

    /**
     * MainActivity for accept(), DefaultTrackSelector.Parameters for b().
     */
    public final Object activity;
    /**
     * Picks request code 7777 over 6666 in accept(); in b() it is passed into every entry.
     */
    public final boolean useAltRequest;

    @Override
    public final void accept(Object obj) {
        MainActivity mainActivity = (MainActivity) this.activity;
        boolean useAltRequest = this.useAltRequest;
        Boolean bool = (Boolean) obj;
        int i = MainActivity.INITIAL_FLAG;
        Objects.requireNonNull(mainActivity);
        // A false result shows the permission message instead of launching recognition.
        if (bool.booleanValue()) {
            Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            // The recognition language comes from the current language's voice code.
            intent.putExtra("android.speech.extra.LANGUAGE", mainActivity.viewModel.languageObservable.get().getVoiceCode());
            mainActivity.startActivityForResult(intent, useAltRequest ? 7777 : 6666);
            return;
        }
        AppUtils.showMessage(mainActivity, "Permission not granted");
    }

    @Override
    public final List b(int i, TrackGroup group, int[] support) {
        DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) this.activity;
        boolean useAltRequest = this.useAltRequest;
        Ordering<Integer> ordering = x6.c_2.f;
        q9.a_2 emptyIterator = q9.t_2.q;
        k1.v.C(4, "initialCapacity");
        Object[] elements = new Object[4];
        int size = 0;
        // support must hold at least group.length entries; one entry is built per track index.
        for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
            x6.c_2.b_2 entry = new x6.c_2.b_2(i, group, trackIndex, parameters, support[trackIndex], useAltRequest);
            int newSize = size + 1;
            // Grow the backing array when it is full
            if (elements.length < newSize) {
                // Growth copies to a capacity from q9.r_2.b_2.a; with the initial 4 slots, the
                // fifth track is the first to trigger it.
                elements = Arrays.copyOf(elements, q9.r_2.b_2.a(elements.length, newSize));
            }
            elements[size] = entry;
            size = newSize;
        }
        // Only the first size slots are handed on, so unused capacity is ignored.
        return q9.t_2.s(elements, size);
    }
}
