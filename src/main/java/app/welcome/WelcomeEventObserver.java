/*
 * Reacts to welcome-screen events by id: 0 hides the keyboard and opens the main screen, 1 opens
 * the guide screen for a result, and any other id loads a list of call-centre countries into the
 * grid.
 */
package app.welcome;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.ui2.AppUtils;

import com.obrizo.tv.screens.guide.GuideActivity;
import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.welcome.WelcomeActivity;

import java.util.List;

public final class WelcomeEventObserver implements Observer {
    public final int id;
    public final WelcomeActivity activity;

    public WelcomeEventObserver(WelcomeActivity welcomeActivity, int i) {
        this.id = i;
        this.activity = welcomeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0:
                WelcomeActivity welcomeActivity = this.activity;
                int i = WelcomeActivity.DEFAULT_FLAG;
                AppUtils.hideKeyboard(welcomeActivity);
                Intent intent = new Intent(welcomeActivity, MainActivity.class);
                // WelcomeInputListener uses the same flags when it opens the main screen.
                intent.addFlags(268468224);
                welcomeActivity.startActivity(intent);
                return;
            case 1:
                WelcomeActivity welcomeActivity2 = this.activity;
                int i2 = WelcomeActivity.DEFAULT_FLAG;
                // The result for request code 9877 comes back through the activity's
                // onActivityResult.
                welcomeActivity2.startActivityForResult(new Intent(welcomeActivity2, GuideActivity.class).putExtra("type", "Login").putExtra("show_accept_button", true), 9877);
                return;
            default:
                WelcomeActivity welcomeActivity3 = this.activity;
                List list = (List) obj;
                // Layout suppression is lifted around submitList() and set again afterwards, so
                // the grid is suppressed again once this returns.
                welcomeActivity3.binding.callCenterGrid.suppressLayout(false);
                welcomeActivity3.callCenterCountryAdapter.submitList(list);
                welcomeActivity3.binding.callCenterGrid.suppressLayout(true);
                return;
        }
    }
}
