/*
 * Handles a successful unlock response by removing the captured category id from the saved
 * category ids, then posting the remove message and a refresh event on the view model.
 */
package app.category;

import com.obrizo.tv.models.model.CategoryIds;
import com.obrizo.tv.models.response.ResponseBase;

import io.reactivex.functions.Consumer;

public final class CategoryUnlockCallback implements Consumer {

    public final ParentalSettingsViewModel host;
    public final long categoryId;

    public CategoryUnlockCallback(ParentalSettingsViewModel host, long categoryId) {
        this.host = host;
        this.categoryId = categoryId;
    }

    @Override
    public final void accept(Object obj) {
        final ParentalSettingsViewModel ps = this.host;
        final long categoryId = this.categoryId;
        final ResponseBase it = (ResponseBase) obj;

        CategoryIds categoryIds = ps.repository.preferences.getCategoryIds();
        // With no saved ids nothing is removed or saved, yet the message and refresh are still
        // posted.
        if (categoryIds != null) {
            categoryIds.categoryIds.remove(Long.valueOf(categoryId));
            ps.repository.preferences.saveCategoryIds(categoryIds);
        }

        ps.messageEvent.postValue(ps.parentalLabels.get().remove_msg);
        ps.refreshEvent.postValue(null);
    }
}
