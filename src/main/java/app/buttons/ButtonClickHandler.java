package app.buttons;

import android.content.Intent;
import android.view.View;

import com.obrizo.tv.screens.dialog.DialogActivity;
import com.obrizo.tv.screens.main.MainActivity;

/**
 * The account section's button (merged lambda, kind 3): asks to log out through the logout
 * dialog (type 1), whose RESULT_OK comes back under request code 5555.
 */
public final class ButtonClickHandler implements View.OnClickListener {

    public final MainActivity activity;
    public final int kind;

    public ButtonClickHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, DialogActivity.class);
        intent.putExtra("dialog_type", 1);
        activity.startActivityForResult(intent, 5555);
    }
}
