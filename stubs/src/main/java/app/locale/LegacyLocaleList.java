// Compile-only stand-in for androidx core's pre-API-24 locale list (LocaleListCompatWrapper) under the invented name the LocaleListCompat copy uses; not the library's code.
package app.locale;

import java.util.Locale;

public final class LegacyLocaleList implements LocaleDelegate {
    public LegacyLocaleList(Locale[] locales) {
    }
}
