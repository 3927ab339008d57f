package pin;

import android.content.Intent;
import android.view.View;

import com.obrizo.tv.screens.change_pin.ChangePinPop;
import com.obrizo.tv.screens.dialog.DialogActivity;
import com.obrizo.tv.screens.news.NewsDetailsActivity;
import com.obrizo.tv.screens.pin.PinPopActivity;

/**
 * Click actions (merged lambda). Kind 0 (change-PIN popup) opens the PIN screen in its change
 * mode (type 2) in place of the popup; kind 1 (dialog) is the OK button, which closes the dialog;
 * kind 4 (news details) expands or collapses the text.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                ChangePinPop popup = (ChangePinPop) target;
                popup.startActivity(new Intent(popup, PinPopActivity.class).putExtra("type", 2));
                popup.finish();
                return;
            }
            case 1:
                ((DialogActivity) target).finish();
                return;
            default: {
                NewsDetailsActivity activity = (NewsDetailsActivity) target;
                activity.toggleEpg(!activity.epgExpanded);
            }
        }
    }
}
