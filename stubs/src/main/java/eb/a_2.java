// Compile-only stand-in for Firebase In-App Messaging's CampaignAnalytics proto (not served); nothing in the app runs it.
package eb;

public class a_2 {
    public static void A(a_2 event, i_2 value) { throw new UnsupportedOperationException(); }

    public static void B(a_2 event, c0_2 value) { throw new UnsupportedOperationException(); }

    public byte[] g() { throw new UnsupportedOperationException(); }
}
