/*
 * Holds final references to the reset-password screen's six id'd views. These are the action
 * button, the password field with its input layout and error container, the image container and
 * the title. A subclass locates the views and passes them to the constructor, which forwards the
 * component, root and local field count to ViewDataBinding and then assigns each field once.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ResetPasswordBinding extends ViewDataBinding {
    public final Button buttonLogIn;

    public final EditText editPassword;

    public final ConstraintLayout imageContainer;

    public final ConstraintLayout passwordErrorContainer;

    public final TextInputLayout passwordInput;

    public final TextView textTopTitle;

    /**
     * Two ConstraintLayout parameters sit side by side. Passing them swapped compiles but points
     * imageContainer at the error container.
     */
    protected ResetPasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button buttonLogIn
        , EditText editPassword
        , ConstraintLayout imageContainer
        , ConstraintLayout passwordErrorContainer
        , TextInputLayout passwordInput
        , TextView textTopTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLogIn = buttonLogIn;
        this.editPassword = editPassword;
        this.imageContainer = imageContainer;
        this.passwordErrorContainer = passwordErrorContainer;
        this.passwordInput = passwordInput;
        this.textTopTitle = textTopTitle;
    }
}
