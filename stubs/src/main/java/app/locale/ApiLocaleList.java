// Compile-only stand-in for androidx core's platform-backed locale list (LocaleListPlatformWrapper) under the invented name the LocaleListCompat copy uses; not the library's code.
package app.locale;

import android.os.LocaleList;

public final class ApiLocaleList implements LocaleDelegate {
    public ApiLocaleList(LocaleList list) {
    }
}
