/*
 * Base type holding six views as final fields: two buttons and four texts. A subclass maps its
 * layout slots into the constructor, which stores each view as given, and callers use the fields
 * directly.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_competition_conditions that CompetitionConditionsFragment reads: four texts
 * and two participate buttons.
 */
public abstract class PromoBaseBinding extends ViewDataBinding {
    public final Button participateButton;
    public final Button participateButton2;
    public final TextView text2;
    public final TextView text3;
    public final TextView textBottom;
    public final TextView topTitle;

    /**
     * Buttons come first, then the texts in field-name order; subclasses must pass slots in this
     * order, not in layout order.
     */
    protected PromoBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button participateButton, Button participateButton2, TextView text2, TextView text3, TextView textBottom, TextView topTitle) {
        super(bindingComponent, root, localFieldCount);
        this.participateButton = participateButton;
        this.participateButton2 = participateButton2;
        this.text2 = text2;
        this.text3 = text3;
        this.textBottom = textBottom;
        this.topTitle = topTitle;
    }
}
