/*
 * Stores a fetched User and shows it: the pin and the JSON-serialized user go to shared
 * preferences, locked category ids are saved through PreferencesStore, and the username, email and
 * expiry fields are set.
 */
package app.main.listeners;

import com.obrizo.tv.models.model.CategoryIds;
import com.obrizo.tv.models.model.User;

import helpers.ImageTintHelper;
import app.tv.data.PreferencesStore;

public final class UserSuccessConsumer implements io.reactivex.functions.Consumer {

    public final ChannelsViewModel viewModel;
    public final boolean clearOnFinish;

    @Override
    public final void accept(Object obj) {
        ChannelsViewModel viewModel = this.viewModel;
        boolean clearOnFinish = this.clearOnFinish;
        User user = (User) obj;
        PreferencesStore prefs = viewModel.repository.prefs;
        ImageTintHelper.putString(prefs.sharedPreferences, "categories_pin", user.pincode);
        // apply writes to disk asynchronously, while the in-memory preferences hold the new value
        // at once.
        prefs.sharedPreferences.edit().putString("user", prefs.gson.toJson(user)).apply();
        CategoryIds categoryIds = new CategoryIds();
        // The user's locked_categories list is stored as it is, with no copy or filtering.
        categoryIds.categoryIds = user.locked_categories;
        viewModel.repository.prefs.saveCategoryIds(categoryIds);
        viewModel.usernameField.set(user.username);
        viewModel.emailField.set(user.email);
        viewModel.expireDateField.set(user.expire_date_time);
        if (clearOnFinish) {
            // With clearOnFinish true, a null refreshEvent goes out only after everything above is
            // saved and set.
            viewModel.refreshEvent.setValue(null);
        }
    }

    public UserSuccessConsumer(ChannelsViewModel viewModel, boolean clearOnFinish) {
        this.viewModel = viewModel;
        this.clearOnFinish = clearOnFinish;
    }
}
