package app.arena.data;

import android.text.Layout;
import android.view.View;

import androidx.appcompat.widget.z0_2;

import com.obrizo.tv.screens.epg_details.EpgDetailsPopActivity;

/**
 * Delayed task of the EPG details popup (merged lambda, kind 2): once the description has been
 * laid out, the more/less button is shown only when the text does not fit (or is expanded).
 */
public final class o_2 implements Runnable {

    public final Object target;
    public final int kind;

    public o_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        EpgDetailsPopActivity activity = (EpgDetailsPopActivity) target;
        Layout layout = activity.binding.descriptionText.getLayout();
        if (layout != null) {
            activity.binding.actionButton.setVisibility(
                    activity.isLoaded || z0_2.overflows(activity.binding.descriptionText, layout) ? View.VISIBLE : View.GONE);
        }
    }
}
