package app.grid;

import app.home.HomeFragment;

/**
 * The home grid (category and sort spinners over the channel cards) under the name some listeners
 * use for it.
 */
public class CategoryGridFragment extends HomeFragment {
}
