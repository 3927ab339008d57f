/*
 * Click listener for a retry button: it removes itself from the button so that later clicks do
 * nothing, then asks the InitThread's outer activity to run the test again.
 */
package speedtest;

import android.view.View;
import android.widget.Button;

import com.obrizo.tv.speedtest.ui.SpeedtestActivity;

/** The retry button of a failed start: the test starts over once. */
public final class RetryClickListener implements View.OnClickListener {
    public final SpeedtestActivity.InitThread initThread;
    public final Button button;
    public final int kind;

    public RetryClickListener(SpeedtestActivity.InitThread initThread, Button button, int kind) {
        this.initThread = initThread;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        button.setOnClickListener(null);
        initThread.outer.runTest();
    }
}
