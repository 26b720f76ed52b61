/*
 * Abstract binding holding twelve sign-in form views: the login button, the email and password
 * fields with their error containers, an image container and icon, the password input layout and
 * four text views. A subclass supplies each view to the constructor, which assigns it to the final
 * public field of the same name. Nothing here reads or changes the views.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Sign-in form. buttonRestorePassword and buttonSignUp are the clickable texts text_forgot_password
 * and text_sign_up.
 */
public abstract class FragmentSignInBinding extends ViewDataBinding {
    public final Button buttonLogIn;

    public final EditText editEmail;

    public final EditText editPassword;

    public final ConstraintLayout emailErrorContainer;

    public final ConstraintLayout imageContainer;

    public final ImageView imgIncorrectIcon;

    public final ConstraintLayout passwordErrorContainer;

    /**
     * passwordInput is a Material TextInputLayout, a separate field from the EditText held in
     * editPassword.
     */
    public final TextInputLayout passwordInput;

    public final TextView buttonRestorePassword;

    public final TextView textIncorrectEmail;

    public final TextView buttonSignUp;

    public final TextView textTopTitle;

    /**
     * Arguments are positional and several share a type (three ConstraintLayouts, four TextViews),
     * so a subclass that passes them out of order still compiles but binds the wrong views.
     */
    protected FragmentSignInBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button buttonLogIn
        , EditText editEmail
        , EditText editPassword
        , ConstraintLayout emailErrorContainer
        , ConstraintLayout imageContainer
        , ImageView imgIncorrectIcon
        , ConstraintLayout passwordErrorContainer
        , TextInputLayout passwordInput
        , TextView buttonRestorePassword
        , TextView textIncorrectEmail
        , TextView buttonSignUp
        , TextView textTopTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLogIn = buttonLogIn;
        this.editEmail = editEmail;
        this.editPassword = editPassword;
        this.emailErrorContainer = emailErrorContainer;
        this.imageContainer = imageContainer;
        this.imgIncorrectIcon = imgIncorrectIcon;
        this.passwordErrorContainer = passwordErrorContainer;
        this.passwordInput = passwordInput;
        this.buttonRestorePassword = buttonRestorePassword;
        this.textIncorrectEmail = textIncorrectEmail;
        this.buttonSignUp = buttonSignUp;
        this.textTopTitle = textTopTitle;
    }
}
