package app.prefs;

import app.utils.StringUtils;

/** The preference writes of StringUtils (putBoolean) under the name WelcomeActivity uses. */
public class PreferenceHelper extends StringUtils {
}
