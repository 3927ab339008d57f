// Compile-only stand-in for Firebase A/B Testing's AbtException (not served); nothing in the app runs it.
package experiments;

public class ExperimentException extends Exception {
}
