/*
 * Receive-content behavior that returns the payload it is given unchanged; callers share the
 * single INSTANCE since it keeps no state.
 */
package app.view.compat;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;

public final class NoOpInsetsApplier implements OnReceiveContentViewBehavior {
    public static final NoOpInsetsApplier INSTANCE = new NoOpInsetsApplier();

    @Override
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat insets) {
        return insets;
    }
}
