/*
 * Serves the welcome screen both as a live data observer and as a text-change consumer. On text
 * changes it keeps the phone prefix field starting with a plus sign and records the last accepted
 * value in the activity's userName, which it uses to undo a plus typed anywhere else.
 */
package app.welcome;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.ui2.AppUtils;

import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent;

import com.obrizo.tv.screens.main.MainActivity;
import com.obrizo.tv.screens.welcome.WelcomeActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * id 0 shows and focuses the welcome list. Any other id opens the main screen on a cleared task.
 * accept() handles text changes of the phone field.
 */
public final class WelcomeInputListener implements Observer, Consumer {
    public final int id;
    public final WelcomeActivity activity;

    public WelcomeInputListener(WelcomeActivity welcomeActivity, int i) {
        this.id = i;
        this.activity = welcomeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0:
                WelcomeActivity welcomeActivity = this.activity;
                List list = (List) obj;
                welcomeActivity.welcomeItemAdapter.submitList(list);
                // Focus moves to the grid after the list is handed over, so key navigation starts
                // there.
                welcomeActivity.binding.welcomeGrid.requestFocus();
                return;
            default:
                WelcomeActivity welcomeActivity2 = this.activity;
                int i = WelcomeActivity.DEFAULT_FLAG;
                AppUtils.hideKeyboard(welcomeActivity2);
                Intent intent = new Intent(welcomeActivity2, MainActivity.class);
                intent.addFlags(268468224);
                welcomeActivity2.startActivity(intent);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        WelcomeActivity welcomeActivity = this.activity;
        TextViewAfterTextChangeEvent textChangeEvent = (TextViewAfterTextChangeEvent) obj;
        // The first change after showWelcome is set is skipped and the flag is cleared, so that
        // one event leaves phonePrefix and userName unchanged.
        if (welcomeActivity.showWelcome) {
            welcomeActivity.showWelcome = false;
            return;
        }
        // Empty text, or text that starts with '+', is kept as it is. For example, "385" becomes
        // "+385", while "38+5" has a plus that is not at the start and is reset to the last value
        // in userName.
        if (textChangeEvent.getEditable().length() != 0 && textChangeEvent.getEditable().charAt(0) != '+') {
            String obj2 = textChangeEvent.getEditable().toString();
            if (obj2.contains("+")) {
                welcomeActivity.viewModel.phonePrefix.set(welcomeActivity.userName);
            } else {
                welcomeActivity.viewModel.phonePrefix.set("+" + obj2);
            }
        }
        // On every path past the skip, userName takes the field's current value, which makes it
        // the fallback for the next misplaced plus.
        welcomeActivity.userName = welcomeActivity.viewModel.phonePrefix.get();
    }
}
