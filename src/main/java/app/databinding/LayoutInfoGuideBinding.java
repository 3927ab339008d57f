package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.AppViewModel;

/**
 * The binding of the included layout_info_guide (the info box) as the screens that include it see
 * it. InfoBoxBinding is its one implementation; the screens hand their view model to it under the
 * names they use.
 */
public abstract class LayoutInfoGuideBinding extends ListItemBinding {

    /** The whole box, shown or hidden by the including screen. */
    @NonNull
    public final View infoBox;

    /** The message text (titleText), under the names the welcome screen uses. */
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView errorLabel;

    public LayoutInfoGuideBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout container, TextView titleText, ImageView imgInfo) {
        super(bindingComponent, root, localFieldCount, container, titleText, imgInfo);
        this.infoBox = root;
        this.messageText = titleText;
        this.errorLabel = titleText;
    }

    public void setViewModel(@Nullable AppViewModel viewModel) {
        setItem(viewModel);
    }

    public void setPlayerModel(@Nullable AppViewModel playerModel) {
        setItem(playerModel);
    }
}
