/*
 * Base binding for a password-restore form: a restore button, an email field, an error container
 * with its error text, and two text views for the title and the body. The subclass fills these
 * final fields once through the constructor from its mapped views.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public abstract class AbstractRestorePasswordBinding extends androidx.databinding.ViewDataBinding  { 
    public final Button restoreButton;
    public final EditText editEmail;
    public final ConstraintLayout emailErrorContainer;
    /**
     * text2, textTopTitle and txtEmailError share the TextView type, so only the parameter order
     * keeps a subclass from swapping them; a swap compiles without warning.
     */
    public final TextView text2;
    public final TextView textTopTitle;
    public final TextView txtEmailError;

    /**
     * Arguments are stored unchanged. CompetitionRestoreBinding supplies them in this parameter
     * order.
     */
    protected AbstractRestorePasswordBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, Button restoreButton, EditText editEmail, ConstraintLayout emailErrorContainer, TextView text2, TextView textTopTitle, TextView txtEmailError) {
        super(bindingComponent, view, localFieldCount);
        this.restoreButton = restoreButton;
        this.editEmail = editEmail;
        this.emailErrorContainer = emailErrorContainer;
        this.text2 = text2;
        this.textTopTitle = textTopTitle;
        this.txtEmailError = txtEmailError;  } 
}
