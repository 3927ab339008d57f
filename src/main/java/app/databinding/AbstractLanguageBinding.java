/*
 * Base data binding for a Language model that only passes its constructor arguments to
 * ViewDataBinding and leaves setLanguage to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obrizo.tv.models.model.Language;

public abstract class AbstractLanguageBinding extends ViewDataBinding {

    public AbstractLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLanguage(Language model);
}
