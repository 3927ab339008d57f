package app.network;

/**
 * Told by the player wrapper when the stream's connection drops and when playback is back.
 */
public interface ConnectionCallback {
    void onBadConnection();

    void onConnectionRestored();
}
