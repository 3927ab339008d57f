package app.browse;

import app.home.CategorySpinnerListener;

/** The category spinner listener of BrowseFragment: the home grid's CategorySpinnerListener. */
public class BrowseSpinnerListener extends CategorySpinnerListener {
    public BrowseSpinnerListener(BrowseFragment fragment) {
        super(fragment);
    }
}
