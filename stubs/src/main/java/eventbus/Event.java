// Compile-only stand-in for Firebase components' event (internal, not exposed); nothing in the app runs it.
package eventbus;

public class Event {
}
