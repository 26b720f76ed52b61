/*
 * Holds typed references to a form layout's action button, two text inputs, two ConstraintLayout
 * containers and a TextInputLayout. The protected constructor passes its first three arguments to
 * ViewDataBinding and stores the six views in final fields in parameter order.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractFormBinding extends ViewDataBinding {

	@NonNull
	public final Button actionButton;

	@NonNull
	public final EditText emailInput;

	@NonNull
	public final EditText passwordInput;

	@NonNull
	public final ConstraintLayout formContainer;

	@NonNull
	public final ConstraintLayout buttonContainer;

	@NonNull
	public final TextInputLayout inputLayout;

	/**
	 * emailInput and passwordInput are adjacent EditText parameters, and formContainer and
	 * buttonContainer are adjacent ConstraintLayouts, so swapping either pair still compiles but
	 * binds the wrong view.
	 */
	protected AbstractFormBinding(DataBindingComponent _bindingComponent,
								  View _root,
								  int _localFieldCount,
								  Button actionButton,
								  EditText emailInput,
								  EditText passwordInput,
								  ConstraintLayout formContainer,
								  ConstraintLayout buttonContainer,
								  TextInputLayout inputLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionButton = actionButton;
		this.emailInput = emailInput;
		this.passwordInput = passwordInput;
		this.formContainer = formContainer;
		this.buttonContainer = buttonContainer;
		this.inputLayout = inputLayout;
	}
}
