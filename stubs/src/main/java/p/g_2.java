// Compile-only stand-in for an R8 enum-case compare helper used by a Firebase In-App Messaging case (not served); nothing in the app runs it.
package p;

public final class g_2 {
    public static boolean b(int a, int b) { throw new UnsupportedOperationException(); }
}
