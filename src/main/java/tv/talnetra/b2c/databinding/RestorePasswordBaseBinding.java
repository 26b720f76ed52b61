/*
 * Holds the email EditText and submit Button as public final fields, set once by a subclass
 * constructor that first forwards the binding component, root and observed-field count to
 * ViewDataBinding.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_restore_password that RestorePasswordActivity reads: the email field and the
 * submit button.
 */
public abstract class RestorePasswordBaseBinding extends ViewDataBinding {
    public final EditText editEmail;
    public final Button submitButton;

    protected RestorePasswordBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText editEmail, Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.editEmail = editEmail;
        this.submitButton = submitButton;
    }
}
