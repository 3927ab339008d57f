package app.browse;

import app.home.HomeFragment;

/**
 * The home grid under the name its category-spinner observer uses; the spinner starts at
 * DEFAULT_POSITION.
 */
public class BrowseFragment extends HomeFragment {
    public static final int DEFAULT_POSITION = 0;
}
