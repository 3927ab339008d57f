/*
 * Lists the available languages on the welcome screen and applies the chosen one on click. Row
 * text comes from the view model's language list by position. A click stores the view model's
 * current language in the session and the repository, then either sends a language change to the
 * server or moves the screen to index 2.
 */
package app.welcome;

import androidx.databinding.ViewDataBinding;

import app.adapters.BindingListAdapter;
import app.databinding.AbstractTextBinding;
import session.UserSession;
import app.base.AppViewModel;
import helpers.ImageTintHelper;
import com.obrizo.tv.models.model.Language;
import com.obrizo.tv.screens.welcome.WelcomeActivity;
import com.iliria.tv.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LanguageListAdapter extends BindingListAdapter {

    public final WelcomeActivity activity;

    public LanguageListAdapter(WelcomeActivity activity, List items, int layout) {
        super(items, layout);
        this.activity = activity;
    }

    @Override
    public void bindItem(Object item, int position, ViewDataBinding binding) {
        AbstractTextBinding itemBinding = (AbstractTextBinding) binding;
        // Reads the row by position from languages, so that list must be loaded and at least
        // position+1 long; the item argument is not used here.
        itemBinding.textView.setText(activity.viewModel.languages.getValue().get(position).language.choose);
    }

    @Override
    public void onItemClick(Object item, int position) {
        Language language = (Language) item;
        language.menu.local_pip = language.channels.submenu.pip;

        AppViewModel viewModel = activity.viewModel;
        // Takes the language held in languageObservable, which the selection listener sets as rows
        // gain focus, rather than the clicked item.
        Language language2 = viewModel.languageObservable.get();
        UserSession.language = language2;
        viewModel.repository.repository.saveLanguage(language2);

        if (activity.languageMode) {
            WelcomeViewModel vm = activity.viewModel;
            // Success goes to LoginConsumer 2, which fires completedEvent; failure goes to
            // LanguagesConsumer 3, which passes the error to handleError with true.
            vm.disposables.add(ImageTintHelper.wrapRequest(vm.repository, 8, vm.repository.api.changeLanguage(vm.repository.getToken(), String.valueOf(vm.languageObservable.get().id))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginConsumer(vm, 2), new LanguagesConsumer(vm, 3)));
        } else {
            if (activity.viewModel.languageChanged) {
                activity.viewModel.infoBoxMessage.set(activity.viewModel.languageObservable.get().login.expired_error);
                activity.binding.errorRow.errorLabel.setTextColor(activity.getResources().getColor(R.color.expired));
            }
            activity.viewModel.observableIndex.set(2);
        }
    }

}
