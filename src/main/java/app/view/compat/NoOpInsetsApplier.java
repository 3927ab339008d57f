package app.view.compat;

public final class NoOpInsetsApplier implements ContentReceiver {
    public static final NoOpInsetsApplier INSTANCE = new NoOpInsetsApplier();

    /**
     * Returns the payload unchanged. It holds no state, so one shared instance serves all callers.
     */
    @Override
    public final ContentPayload receive(ContentPayload insets) {
        return insets;
    }
}
