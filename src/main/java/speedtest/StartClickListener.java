/*
 * Click listener for the start button: it detaches itself so the test starts only once, then hands
 * the activity the TestServer at the spinner's selected position.
 */
package speedtest;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import com.obrizo.tv.speedtest.ui.SpeedtestActivity;

import java.util.List;

import servers.TestServer;

/** Start button: tests the server chosen in the spinner (position i is servers.get(i)). */
public final class StartClickListener implements View.OnClickListener {
    public final SpeedtestActivity activity;
    public final List<TestServer> servers;
    public final Spinner spinner;
    public final Button button;

    public StartClickListener(SpeedtestActivity activity, List<TestServer> servers, Spinner spinner,
                              Button button) {
        this.activity = activity;
        this.servers = servers;
        this.spinner = spinner;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        button.setOnClickListener(null);
        // Spinner positions must line up with the servers list; a position of -1 (nothing
        // selected) or one past the list's end makes get throw IndexOutOfBoundsException.
        activity.startTest(servers.get(spinner.getSelectedItemPosition()));
    }
}
