// Compile-only stand-in for Firebase In-App Messaging's display registrar (not served); nothing in the app runs it.
package com.google.firebase.inappmessaging.display;

import com.google.firebase.components.ComponentContainer;

public class FirebaseInAppMessagingDisplayRegistrar {
    public static Object a(FirebaseInAppMessagingDisplayRegistrar registrar, ComponentContainer container) { throw new UnsupportedOperationException(); }
}
