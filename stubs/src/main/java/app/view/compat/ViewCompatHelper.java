// Compile-only stand-in for androidx core's ViewCompat internals (accessibility view property, API 28 calls, unhandled key manager) under the invented name the ViewCompat copies in app/view/compat use; not the library's code.
package app.view.compat;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewCompatHelper {
    private ViewCompatHelper() {
    }

    public static boolean dispatchBeforeHierarchy(View view, KeyEvent event) {
        throw new UnsupportedOperationException();
    }

    public abstract static class ViewProperty {
        /**
         * This stub's constructor ignores its tag key, type and minimum SDK, whereas androidx's
         * accessibility view property keeps them for its reads and writes.
         */
        public ViewProperty(int tagKey, Class type, int frameworkMinimumSdk) {
        }

        public abstract Object readValue(View view);

        public abstract void writeValue(View view, Object value);

        public abstract boolean shouldUpdate(Object oldValue, Object newValue);

        public boolean booleansEqual(Boolean a, Boolean b) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Api28Calls {
        private Api28Calls() {
        }

        public static Boolean readBoolean(View view) {
            throw new UnsupportedOperationException();
        }

        public static void writeBoolean(View view, boolean value) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class UnhandledKeyManager {
        public WeakReference lastEvent;
        public SparseArray<WeakReference<View>> capturedKeys;

        public UnhandledKeyManager() {
            throw new UnsupportedOperationException();
        }

        public boolean onUnhandledKey(View view, KeyEvent event) {
            throw new UnsupportedOperationException();
        }
    }
}
