// Compile-only stand-in for appcompat's window decor action bar internals (its container view and update listener) under the invented name a ViewCompat copy uses; not the library's code.
package appbar;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

public final class DecorActionBar {
    public View containerView;

    private DecorActionBar() {
        throw new UnsupportedOperationException();
    }

    public static final class ContainerUpdateListener implements ViewPropertyAnimatorUpdateListener {
        public DecorActionBar this$0;

        private ContainerUpdateListener() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void onAnimationUpdate(View view) {
            throw new UnsupportedOperationException();
        }
    }
}
