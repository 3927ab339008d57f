// Compile-only stand-in for Firebase In-App Messaging's Action model (not served); nothing in the app runs it.
package model;

public class ClickAction {
}
