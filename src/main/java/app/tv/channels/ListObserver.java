/*
 * Observer that loads each new list into one of the fragment's adapters: kind 0 feeds the country
 * adapter and any other kind feeds the category adapter. The delivered value is cast to List, so
 * any other type throws ClassCastException.
 */
package app.tv.channels;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListObserver implements Observer {
    public final /* synthetic */ int kind;
    public final /* synthetic */ InternetChannelsByCountryFragment owner;

    public /* synthetic */ ListObserver(InternetChannelsByCountryFragment internetChannelsByCountryFragment, int i) {
        kind = i;
        owner = internetChannelsByCountryFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Each branch reads its adapter from the fragment when the data arrives, so that adapter
        // must already be set by then.
        switch (kind) {
            case 0:
                InternetChannelsByCountryFragment internetChannelsByCountryFragment = owner;
                CountryAdapter countryAdapter = internetChannelsByCountryFragment.countryAdapter;
                countryAdapter.setItems((List<Object>) ((List) obj));
                // Country data moves focus to the country grid. Category data instead passes 0 to
                // the category grid's scrollToPosition.
                internetChannelsByCountryFragment.binding.countriesGrid.requestFocus();
                return;
            default:
                InternetChannelsByCountryFragment listOwner = owner;
                CategoryAdapter categoryAdapter = listOwner.categoryAdapter;
                categoryAdapter.setItems((List<Object>) ((List) obj));
                listOwner.binding.categoriesGrid.scrollToPosition(0);
                return;
        }
    }
}
