package tv.talnetra.b2c.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_change_password (ChangePasswordActivity), which reads no view from it.
 */
public abstract class ChangePasswordBinding extends ViewDataBinding {
    protected ChangePasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
