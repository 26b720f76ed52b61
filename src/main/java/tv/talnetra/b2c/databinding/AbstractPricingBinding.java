/*
 * Base binding for a pricing screen that holds six views: a button, a decor image, a divider, an
 * image container and two text views. A subclass finds them in its layout and hands them to the
 * constructor, which stores each one in a final field.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public abstract class AbstractPricingBinding extends androidx.databinding.ViewDataBinding  { 
    public final Button pricingButton;
    public final ImageView decor;
    /**
     * Typed as plain View, so whatever view class the layout uses for the divider fits without a
     * narrower cast.
     */
    public final View dividerLine;
    public final ConstraintLayout imageContainer;
    public final TextView text2;
    public final TextView topTitle;

    /**
     * Arguments are stored unchanged. CompetitionUnsubscribedBinding passes 0 as localFieldCount.
     */
    protected AbstractPricingBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, Button pricingButton, ImageView decor, View dividerLine, ConstraintLayout imageContainer, TextView text2, TextView topTitle) {
        super(bindingComponent, view, localFieldCount);
        this.pricingButton = pricingButton;
        this.decor = decor;
        this.dividerLine = dividerLine;
        this.imageContainer = imageContainer;
        this.text2 = text2;
        this.topTitle = topTitle;  } 
}
