/*
 * Base data binding for the four-digit code entry screen. The constructor stores the send button,
 * the four code inputs, the description and the no-code text in final fields, and subclasses
 * supply setViewModel. Each input can be reached under two names that refer to the same EditText
 * object, so a change through either name affects one view.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import verification.LoginViewModel;

public abstract class AbstractLoginBinding extends ViewDataBinding {

    public final MaterialButton sendCodeButton;
    public final EditText firstEditText;
    public final EditText secondEditText;
    public final EditText thirdEditText;
    public final EditText fourthEditText;
    public final TextView codeNotSentText;
    public final TextView descriptionText;
    /**
     * The constructor does not set this field, so it stays null until a subclass's setViewModel
     * assigns it, and any code reading it must handle null.
     */
    public LoginViewModel viewModel;

    /** The four code inputs under the names the verification screen code uses. */
    public final EditText firstDigit;
    public final EditText secondDigit;
    public final EditText thirdDigit;
    public final EditText fourthDigit;

    public AbstractLoginBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        MaterialButton sendCodeBtn,
        EditText codeETI_1,
        EditText codeETI_2,
        EditText codeETI_3,
        EditText codeETI_4,
        LinearLayout digitsPlaceholder,
        TextView noCode,
        TextView description
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        // The digitsPlaceholder argument is accepted but is kept in no field.
        sendCodeButton = sendCodeBtn;
        firstEditText = codeETI_1;
        secondEditText = codeETI_2;
        thirdEditText = codeETI_3;
        fourthEditText = codeETI_4;
        codeNotSentText = noCode;
        descriptionText = description;
        this.firstDigit = codeETI_1;
        this.secondDigit = codeETI_2;
        this.thirdDigit = codeETI_3;
        this.fourthDigit = codeETI_4;
    }

    public abstract void setViewModel(LoginViewModel model);
}
