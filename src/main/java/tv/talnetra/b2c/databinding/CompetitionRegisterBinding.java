/*
 * Binds a sign-up layout rooted in a ScrollView to the views of AbstractSignUpBinding. The static
 * table assigns nine view ids to slots 1 to 9, mapBindings fills a ten-slot array with the root in
 * slot 0, and the private constructor casts each slot and passes it up. No variables are bound, so
 * dirtyFlags only marks whether a rebind is pending.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class CompetitionRegisterBinding extends tv.talnetra.b2c.databinding.AbstractSignUpBinding  { 
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewsWithIds;
    /**
     * Read and written only inside synchronized (this), by executeBindings, hasPendingBindings and
     * invalidateAll.
     */
    private long dirtyFlags;
    private final ScrollView rootView;
    static { 
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.text_top_title, 1);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.text2, 2);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.edit_name, 3);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.name_error_container, 4);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.txt_name_error, 5);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.edit_email, 6);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.email_error_container, 7);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.txt_email_error, 8);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.button_sign_up, 9); } 
    public CompetitionRegisterBinding(DataBindingComponent bindingComponent, View view) { 
        // Ten slots: slot 0 for the root plus the nine ids above. The array must reach slot 9, the
        // highest number in the table.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, CompetitionRegisterBinding.includedLayouts, CompetitionRegisterBinding.viewsWithIds));  } 
    private CompetitionRegisterBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The order follows the AbstractSignUpBinding constructor. For example, slot 9
        // (button_sign_up) goes first as signUpButton, slot 6 (edit_email) becomes editEmail and
        // slot 3 (edit_name) becomes editName.
        super(bindingComponent, view, 0, ((Button)bindings[9]), ((EditText)bindings[6]), ((EditText)bindings[3]), ((ConstraintLayout)bindings[7]), ((ConstraintLayout)bindings[4]), ((TextView)bindings[2]), ((TextView)bindings[1]), ((TextView)bindings[8]), ((TextView)bindings[5]));
        this.dirtyFlags = -1L;
        this.rootView = ((ScrollView)bindings[0]);
        // Clears the plain tag on the root; setRootTag then links this binding to the same view.
        this.rootView.setTag(null);
        setRootTag(view);
        // Replaces the -1 set above with 1 and requests the first rebind. hasPendingBindings
        // reports true until executeBindings runs.
        invalidateAll();  } 
    /**
     * Copies and clears dirtyFlags under the lock and updates no view.
     */
    @Override
    protected void executeBindings() { 
        long flags = 0L;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L; 
        }  } 
    @Override
    public boolean hasPendingBindings() { 
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }  }  @Override
    public void invalidateAll() { 
        synchronized (this) {
            this.dirtyFlags = 1L;
        } 
        // requestRebind runs after the lock is released, so the lock is not held while the rebind
        // is scheduled.
        requestRebind(); }
    /**
     * Returns false for every variableId; the binding exposes no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    /**
     * Always false, so no field change triggers a rebind; the constructor registered 0 local
     * fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
