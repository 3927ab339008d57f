/*
 * Abstract base for the edit form binding: it keeps the paste and save buttons, the name and URL
 * inputs and two text views. It declares setEditViewModel, through which a subclass such as
 * UrlEditBinding receives the ChannelsViewModel that it binds the inputs to.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.main.listeners.ChannelsViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class EditFormBinding extends ViewDataBinding {
    // views
    public final MaterialButton pasteButton;
    public final EditText nameEdit;
    public final EditText urlEdit;
    public final TextView notSelectedText;
    public final MaterialButton saveButton;
    public final TextView bodyText;
    // variables
    public ChannelsViewModel mEditViewModel;

    /** The URL input, the first one to fill, under the name the M3U screen code uses. */
    public final EditText firstInput;

    public EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton pasteButton
        , View dividerButton
        , View dividerEdit
        , EditText nameEdit
        , EditText urlEdit
        , TextView notSelectedText
        , MaterialButton saveButton
        , View shadowBtn
        , View shadowEdit
        , View shadowName
        , View shadowPaste
        , View shadowSave
        , View shadowUrl
        , TextView bodyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pasteButton = pasteButton;
        this.nameEdit = nameEdit;
        this.urlEdit = urlEdit;
        this.notSelectedText = notSelectedText;
        this.saveButton = saveButton;
        this.bodyText = bodyText;
        // firstInput is the same object as urlEdit, so focus or text set through either field
        // reaches the one view.
        this.firstInput = urlEdit;
    }
    /**
     * UrlEditBinding implements this by storing the model in mEditViewModel, marking its dirty bit
     * and requesting a rebind.
     */
    public abstract void setEditViewModel(ChannelsViewModel EditViewModel);
    // variable values
    public static final int NO_VALUE = 0;
}
