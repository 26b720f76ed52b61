/*
 * Holds the email and password EditTexts and the sign-up Button as public final fields. A subclass
 * finds the views and passes them in, and the constructor stores them as given after forwarding
 * the binding component, root and observed-field count to ViewDataBinding.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_sign_up that SignUpActivity reads: email, password and the sign-up button.
 */
public abstract class SignUpBaseBinding extends ViewDataBinding {
    public final EditText editEmail;
    public final EditText editPassword;
    public final Button signUpButton;

    protected SignUpBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText editEmail, EditText editPassword, Button signUpButton) {
        super(bindingComponent, root, localFieldCount);
        this.editEmail = editEmail;
        this.editPassword = editPassword;
        this.signUpButton = signUpButton;
    }
}
