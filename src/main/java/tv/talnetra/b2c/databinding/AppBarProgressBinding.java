package tv.talnetra.b2c.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_preload (PreloadProgramsActivity), which reads no view from it.
 */
public abstract class AppBarProgressBinding extends ViewDataBinding {
    protected AppBarProgressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
