/*
 * Adapter for the country list on the internet-channel screen. Its only behavior is attaching a
 * DpadKeyHandler of kind 0 to each country card, which blocks moving right while the fragment's
 * rowLoaded entry 0 is true.
 */
package app.tv.channels;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Countries;

import java.util.List;

import app.adapters.BindingListAdapter;
import app.databinding.CountryItemBindingBase;

public class CountryAdapter extends BindingListAdapter {

    public final InternetChannelsByCountryFragment owner;

    public CountryAdapter(InternetChannelsByCountryFragment internetChannelsByCountryFragment, List list, int i) {
        super(list, i);
        owner = internetChannelsByCountryFragment;
    }

    @Override
    public void onBindItem(Object obj, int i, ViewDataBinding viewDataBinding) {
        Countries countries = (Countries) obj;
        CountryItemBindingBase countryItemBindingBase = (CountryItemBindingBase) viewDataBinding;
    }

    @Override
    public void onBindingCreated(ViewDataBinding viewDataBinding) {
        ((CountryItemBindingBase) viewDataBinding).countryCard.setOnKeyListener(new DpadKeyHandler(this, 0));
    }

    @Override
    public void onItemClicked(Object obj, int i) {
        Countries countries = (Countries) obj;
    }
}
