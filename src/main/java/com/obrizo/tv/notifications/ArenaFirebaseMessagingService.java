/*
 * Receives Firebase Cloud Messaging messages and builds an InfoModel from the data keys title,
 * text, image and duration. The model is posted to AppUtils.infoEvent when the type key is exactly
 * modal, and to AppUtils.infoEventAlt otherwise.
 */
package com.obrizo.tv.notifications;

import com.google.firebase.messaging.RemoteMessage;

import android.text.TextUtils;
import android.util.Log;

import com.obrizo.tv.models.model.InfoModel;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Map;

import app.ui2.AppUtils;
import app.ui2.SingleLiveEvent;

public class ArenaFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("**com.arena**", "remoteMessageData " + remoteMessage.getData());
        SingleLiveEvent<Boolean> boolEvent = AppUtils.boolEvent;
        // getNotification() parses the notification part of the payload lazily, once
        Log.d("**com.arena**", "remoteMessageNotification " + remoteMessage.getNotification());
        String type = remoteMessage.getData().get("type");

        Map<String, String> data = remoteMessage.getData();
        // duration is parsed as a long when present and defaults to 0 when absent. A non-numeric
        // value makes Long.parseLong throw NumberFormatException.
        InfoModel infoModel = new InfoModel(
                data.get("title"),
                data.get("text"),
                data.get("image"),
                data.get("duration") != null ? Long.parseLong(data.get("duration")) : 0);
        // TextUtils.equals accepts null, so a missing type goes to infoEventAlt like any value
        // other than modal. For example, type modal with duration 5000 posts a model with duration
        // 5000 to infoEvent.
        if (TextUtils.equals(type, "modal")) {
            AppUtils.infoEvent.postValue(infoModel);
        } else {
            AppUtils.infoEventAlt.postValue(infoModel);
        }
    }

    /**
     * Empty, so a refreshed registration token is neither stored nor sent on.
     */
    @Override
    public void onNewToken(String token) {

    }
}
