/*
 * Wraps a locale list in a delegate chosen by platform level. Equality, hashing and text form all
 * forward to that delegate.
 */
package app.locale;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListHolder {

    /**
     * Set to 0 in the static block and never changed there.
     */
    public static final int defaultFlags;

    /**
     * Public and reassignable; hashCode follows it, so replacing it changes the holder's hash.
     */
    public LocaleDelegate delegate;

    public LocaleListHolder(LocaleDelegate delegate) {
        this.delegate = delegate;
    }

    public static LocaleListHolder forLocales(Locale... locales) {
        // On API 24 (N) and above the platform LocaleList is wrapped; below that, the legacy
        // wrapper takes the raw array.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                new LocaleListHolder(new ApiLocaleList(new LocaleList(locales))) : new LocaleListHolder(new LegacyLocaleList(locales));
    }

    @Override
    public boolean equals(Object obj) {
        // Two holders are equal only when both are holders and their delegates are equal.
        return obj instanceof LocaleListHolder && delegate.equals(((LocaleListHolder) obj).delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    static {
        // Runs once, when the class loads.
        defaultFlags = 0;
        // builds an empty list once when the class is loaded
        forLocales();
    }
}
