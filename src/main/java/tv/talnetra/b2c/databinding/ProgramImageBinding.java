/*
 * Base type exposing a program card's image view as a final field; a subclass constructor supplies
 * it from its mapped slot, and callers use it directly.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Image of a program card.
 */
public abstract class ProgramImageBinding extends ViewDataBinding {
    public final ImageView programImage;

    protected ProgramImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView programImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.programImage = programImage;
    }
}
