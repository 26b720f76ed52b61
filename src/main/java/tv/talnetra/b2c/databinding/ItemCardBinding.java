/*
 * Holds final references to a card's image and name views, assigned once by a subclass
 * constructor.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding {
    public final ImageView itemImage;

    public final TextView itemName;

    /**
     * itemImage comes before itemName, and callers must pass the views in that order.
     */
    protected ItemCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView itemImage
        , TextView itemName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemImage = itemImage;
        this.itemName = itemName;
    }
}
