package app.dispatch;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.obrizo.tv.screens.verification_pin.VerificationPinActivity;
import com.obrizo.tv.screens.welcome.WelcomeActivity;

/**
 * Observers (merged lambda). Kind 13: the code was verified, so the verification screen closes
 * with RESULT_OK. Kind 15: the welcome screen's account needs its code (true after a login
 * refused with 423, false after a registration), so the verification screen opens for request
 * 3333 with the user name the code was sent for.
 */
public final class ObserverDispatcher implements Observer {

    public final Object target;
    public final int kind;

    public ObserverDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 13: {
                VerificationPinActivity activity = (VerificationPinActivity) target;
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }
            default: {
                WelcomeActivity activity = (WelcomeActivity) target;
                Intent intent = new Intent(activity, VerificationPinActivity.class);
                intent.putExtra("user_name", Boolean.TRUE.equals(o)
                        ? activity.viewModel.username.get()
                        : activity.viewModel.phonePrefix.get());
                activity.startActivityForResult(intent, 3333);
            }
        }
    }
}
