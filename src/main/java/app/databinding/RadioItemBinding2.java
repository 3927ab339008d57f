/*
 * Abstract base for a radio item binding. It keeps the MaterialCardView passed in by the subclass
 * and a bindable Radio field, which ChannelRadioBinding assigns in setVariable and reads in
 * executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Radio;
import com.google.android.material.card.MaterialCardView;

public abstract class RadioItemBinding2 extends ViewDataBinding {

    @NonNull
    public final MaterialCardView card;
    @Bindable
    public Radio radio;

    public RadioItemBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull MaterialCardView card) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
    }

}
