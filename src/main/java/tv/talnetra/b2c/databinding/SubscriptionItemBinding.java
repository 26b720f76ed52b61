/*
 * Holds final references to five TextViews of a subscription row: amount, name, period, service
 * and start. A subclass constructor assigns them once after locating them.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SubscriptionItemBinding extends ViewDataBinding {
    public final TextView itemAmount;

    public final TextView itemName;

    public final TextView itemPeriod;

    public final TextView itemService;

    public final TextView itemStart;

    /**
     * All five parameters are TextView, so only position tells them apart. A subclass that passes
     * them out of order compiles and binds the wrong view.
     */
    protected SubscriptionItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView itemAmount
        , TextView itemName
        , TextView itemPeriod
        , TextView itemService
        , TextView itemStart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemAmount = itemAmount;
        this.itemName = itemName;
        this.itemPeriod = itemPeriod;
        this.itemService = itemService;
        this.itemStart = itemStart;
    }
}
