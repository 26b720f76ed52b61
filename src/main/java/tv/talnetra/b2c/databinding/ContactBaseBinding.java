/*
 * Holds four views of a fragment layout as public final fields. The constructor assigns each one
 * once, after ViewDataBinding has been set up with the given component, root and local field
 * count.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_about that AboutFragment reads: the image block, the two texts and the contact
 * button.
 */
public abstract class ContactBaseBinding extends ViewDataBinding {
    public final Button contactButton;
    public final TextView contentDescription2;
    public final TextView contentDescription3;
    public final ConstraintLayout imageContainer;

    /**
     * Callers pass views in this parameter order, not layout slot order. The two TextView
     * parameters share a type, so swapping them still compiles.
     */
    protected ContactBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button contactButton, TextView contentDescription2, TextView contentDescription3, ConstraintLayout imageContainer) {
        super(bindingComponent, root, localFieldCount);
        this.contactButton = contactButton;
        this.contentDescription2 = contentDescription2;
        this.contentDescription3 = contentDescription3;
        this.imageContainer = imageContainer;
    }
}
