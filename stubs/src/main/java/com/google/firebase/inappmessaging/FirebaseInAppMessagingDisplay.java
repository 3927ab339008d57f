// Compile-only stand-in for Firebase In-App Messaging's display interface (not served); nothing in the app runs it.
package com.google.firebase.inappmessaging;

import display.DisplayRequest;
import model.CampaignMessage;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(CampaignMessage message, DisplayRequest callbacks);
}
