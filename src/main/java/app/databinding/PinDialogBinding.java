/*
 * Abstract binding for a PIN dialog. It keeps four digit-input EditText fields, a title label, a
 * default-PIN label and a bindable ParentalSettingsViewModel that subclasses set through
 * setViewModel. PinDialogBindingImpl fills these fields from the views it maps and ties each digit
 * input to the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.category.ParentalSettingsViewModel;

public abstract class PinDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView defaultPinText;
    @NonNull
    public final EditText digitInput1;
    @NonNull
    public final EditText digitInput2;
    @NonNull
    public final EditText digitInput3;
    @NonNull
    public final EditText digitInput4;

    @Bindable
    public ParentalSettingsViewModel viewModel;
    @NonNull
    public final TextView titleText;

    /**
     * Takes the views in the order digit inputs 1 to 4, digits placeholder, default PIN text,
     * title text, so a subclass must pass them in that order.
     */
    public PinDialogBinding(Object bindingComponent, View root,
                          int i1,
                          EditText digitInput1,
                          EditText digitInput2,
                          EditText digitInput3,
                          EditText digitInput4,
                          LinearLayout digitsPlaceholder,
                          TextView defaultPinText,
                          TextView titleText){
        super(bindingComponent, root, i1);
        this.digitInput1 = digitInput1;
        this.digitInput2 = digitInput2;
        this.digitInput3 = digitInput3;
        this.digitInput4 = digitInput4;
        this.titleText=titleText;
        this.defaultPinText=defaultPinText;
    }
    public abstract void setViewModel(@Nullable ParentalSettingsViewModel viewModel);

}
