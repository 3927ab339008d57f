/*
 * Feeds call-centre countries to a list through the shared binding adapter. The activity argument
 * is not kept, and bindItem() and onItemClick() only cast their arguments, so a row shows what its
 * layout defines and a click has no further effect.
 */
package app.welcome;

import androidx.databinding.ViewDataBinding;

import app.adapters.BindingListAdapter;
import app.databinding.CountryItemBinding;
import com.obrizo.tv.models.model.CallCenterCountry;
import com.obrizo.tv.screens.welcome.WelcomeActivity;

import java.util.List;

public class CallCenterCountryAdapter  extends BindingListAdapter {

    public CallCenterCountryAdapter(WelcomeActivity activity, List items, int layout) {
        super(items, layout);
    }

    @Override public void bindItem(Object item, int position, ViewDataBinding binding) {
        CallCenterCountry itemModel = (CallCenterCountry)item;
        CountryItemBinding itemBinding = (CountryItemBinding) binding;
    }

    @Override public void onItemClick(Object item, int position) {
        CallCenterCountry itemModel = (CallCenterCountry)item;
    }
}
