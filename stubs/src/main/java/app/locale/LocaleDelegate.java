// Compile-only stand-in for androidx core's locale list implementation interface (LocaleListInterface) under the invented name the LocaleListCompat copy uses; not the library's code.
package app.locale;

public interface LocaleDelegate {
}
