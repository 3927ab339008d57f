// Compile-only stand-in for Firebase In-App Messaging's display controller (not served); nothing in the app runs it.
package inapp;

import android.app.Activity;
import display.DisplayRequest;
import model.CampaignMessage;

public class InAppController {
    public CampaignMessage activeMessage;
    public Object settings;
    public DisplayRequest callbacks;

    public void showMessage(Activity activity) { throw new UnsupportedOperationException(); }
}
