/*
 * Wraps a list of CallCenterCountry items in BindingListAdapter with the given row layout. Binding
 * a row and selecting an item both do nothing here, so this class adds no per-row data and no
 * action.
 */
package app.settings;

import com.obrizo.tv.models.model.CallCenterCountry;

import java.util.List;

import app.adapters.BindingListAdapter;
import app.databinding.CountryItemBinding;

public class CallCenterCountryAdapter extends BindingListAdapter<CallCenterCountry, CountryItemBinding> {

    public CallCenterCountryAdapter(SettingsFragment s, List<CallCenterCountry> geo, int res) {
        super(geo, res);
    }

    @Override
    public void bindItem(CallCenterCountry msg, int pos, CountryItemBinding presenter) {
    }

    @Override
    public void onItemSelected(CallCenterCountry msg, int pos) {
    }
}
