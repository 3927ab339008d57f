package dialogs;

import android.app.Activity;
import android.view.View;

import com.obrizo.tv.screens.dialog.DialogActivity;
import com.obrizo.tv.screens.epg_details.EpgDetailsPopActivity;

import session.UserSession;

/**
 * Kind 0: the confirm button of the exit and logout dialogs, which closes the dialog with
 * RESULT_OK. Any other kind: the more/less button of the EPG details popup, which expands or
 * collapses the description (isLoaded holds the expanded state).
 */
public final class DialogCloseListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public DialogCloseListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                DialogActivity activity = (DialogActivity) target;
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }
            default: {
                EpgDetailsPopActivity activity = (EpgDetailsPopActivity) target;
                activity.isLoaded = !activity.isLoaded;
                activity.binding.descriptionText.setMaxLines(activity.isLoaded ? Integer.MAX_VALUE : 4);
                activity.binding.actionButton.setText(activity.isLoaded
                        ? UserSession.getLanguage().channels.epg_less_btn
                        : UserSession.getLanguage().channels.epg_more_btn);
            }
        }
    }
}
