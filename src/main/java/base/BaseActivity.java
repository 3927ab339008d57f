package base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.base.AppViewModel;
import app.callbacks.CallbackDispatcher;
import app.ui2.AppUtils;

import com.obrizo.tv.screens.dialog.DialogActivity;

/**
 * Base of the app's activities. While started, an activity opens InfoActivity for each pushed
 * info message (AppUtils.infoEvent, through CallbackDispatcher kind 2); bindViewModel makes it
 * show the view model's messages and the login-expired dialog.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.infoEvent.observe(this, new CallbackDispatcher(this, 2));
    }

    /** Shows viewModel's messageEvent as toasts and its expiredEvent as the login-expired dialog. */
    public void bindViewModel(AppViewModel viewModel) {
        viewModel.messageEvent.observe(this, this::showError);
        viewModel.expiredEvent.observe(this, ignored -> {
            Intent intent = new Intent(this, DialogActivity.class);
            // Type 4 is the login-expired dialog.
            intent.putExtra("dialog_type", 4);
            startActivity(intent);
        });
    }

    public void registerViewModel(AppViewModel viewModel) {
        bindViewModel(viewModel);
    }

    public void showError(String message) {
        AppUtils.showToast(this, message);
    }
}
