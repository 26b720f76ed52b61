/*
 * Base binding for a sign-up form with name and email fields, each paired with an error container
 * and an error TextView, plus a sign-up button and two header texts. CompetitionRegisterBinding
 * supplies the nine views once through the constructor, and every field is final.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public abstract class AbstractSignUpBinding extends androidx.databinding.ViewDataBinding  { 
    public final Button signUpButton;
    public final EditText editEmail;
    /**
     * editName and editEmail share a type, as do the two error containers and the four TextViews,
     * so a subclass can swap either member of a pair in the constructor call without a compile
     * error; only the parameter order keeps them right.
     */
    public final EditText editName;
    public final ConstraintLayout emailErrorContainer;
    public final ConstraintLayout nameErrorContainer;
    public final TextView text2;
    public final TextView textTopTitle;
    public final TextView txtEmailError;
    public final TextView txtNameError;

    /**
     * Every argument is stored unchanged and without a null check. CompetitionRegisterBinding passes 0 for
     * localFieldCount.
     */
    protected AbstractSignUpBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, Button signUpButton, EditText editEmail, EditText editName, ConstraintLayout emailErrorContainer, ConstraintLayout nameErrorContainer, TextView text2, TextView textTopTitle, TextView txtEmailError, TextView txtNameError) {
        super(bindingComponent, view, localFieldCount);
        this.signUpButton = signUpButton;
        this.editEmail = editEmail;
        this.editName = editName;
        this.emailErrorContainer = emailErrorContainer;
        this.nameErrorContainer = nameErrorContainer;
        this.text2 = text2;
        this.textTopTitle = textTopTitle;
        this.txtEmailError = txtEmailError;
        this.txtNameError = txtNameError;  } 
}
