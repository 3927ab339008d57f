package dialogs;

import android.app.Activity;
import android.view.View;

import com.obrizo.tv.screens.dialog.DialogActivity;

/**
 * Buttons of the dialog screen (merged lambda). Kind 0 is the cancel button of the confirm
 * dialogs: the dialog closes without a result. Any other kind is the "watch channel" button of
 * the M3U-list dialog: the dialog closes with RESULT_OK.
 */
public final class DialogButtonListener implements View.OnClickListener {

    public final DialogActivity activity;
    public final int kind;

    public DialogButtonListener(DialogActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }
}
