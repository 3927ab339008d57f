/*
 * Defines an abstract data-binding base for a radio item layout, with a ChannelsViewModel and a
 * Radio as its variables. The constructor forwards component, root and flag to ViewDataBinding. It
 * keeps two buttons, the button container, a VerticalGridView and two text views, while the card
 * and the four plain views it receives are not stored. Both variables are set through abstract
 * setters that subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.obrizo.tv.models.model.Radio;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.main.listeners.ChannelsViewModel;

public abstract class RadioItemBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final LinearLayout buttonContainer;
    public final VerticalGridView gridView;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Both variables start null. Only the abstract setters below are declared to fill them, and
     * this class never reads them.
     */
    public ChannelsViewModel viewModel;
    public Radio radio;

    public RadioItemBinding(Object component, View root, int flag,
                            MaterialButton primaryButton,
                            MaterialButton secondaryButton,
                            LinearLayout buttonContainer,
                            MaterialCardView cardView,
                            VerticalGridView gridView,
                            View view1,
                            View view2,
                            View view3,
                            View view4,
                            TextView titleView,
                            TextView subtitleView) {

        super(component, root, flag);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.buttonContainer = buttonContainer;
        this.gridView = gridView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * The concrete binding supplies this, and nothing in this class binds the model to the views.
     */
    public abstract void setViewModel(ChannelsViewModel viewModel);

    public abstract void setRadio(Radio radio);

}
