/*
 * Base type holding the four views of the preview details layout as final fields, filled once by a
 * subclass constructor from the slots mapBindings finds; PreviewBinding exposes it as its included
 * binding, and callers read the fields directly.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Title, level and description of a preview, with its pricing button.
 */
public abstract class PreviewDetailsBinding extends ViewDataBinding {
    public final Button buttonPricing;

    public final TextView itemDescription;

    public final TextView itemLevel;

    public final TextView itemName;

    protected PreviewDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button buttonPricing
        , TextView itemDescription
        , TextView itemLevel
        , TextView itemName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPricing = buttonPricing;
        this.itemDescription = itemDescription;
        this.itemLevel = itemLevel;
        this.itemName = itemName;
    }
}
