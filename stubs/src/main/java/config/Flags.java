// Compile-only stand-in for a Firebase components internal constant (not exposed); nothing in the app runs it.
package config;

public final class Flags {
    public static int COUNT;
}
