/*
 * Binds a password-restore layout rooted in a ScrollView to AbstractRestorePasswordBinding. Six
 * view ids are assigned to slots 1 to 6, mapBindings collects them into a seven-slot array with
 * the root in slot 0, and the private constructor casts them and passes them up. dirtyFlags, which
 * is guarded by the instance lock, only tracks whether a rebind is pending, because no variables
 * are bound.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class CompetitionRestoreBinding extends AbstractRestorePasswordBinding  { 
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final ScrollView scrollView;
    static { 
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.text_top_title, 1);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.text2, 2);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.edit_email, 3);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.email_error_container, 4);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.txt_email_error, 5);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.btn_restore, 6); } 
    public CompetitionRestoreBinding(DataBindingComponent bindingComponent, View view) { 
        // Seven slots: the root at 0 and ids 1 to 6. A view whose class differs from its cast in
        // the private constructor throws ClassCastException there.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, CompetitionRestoreBinding.includedLayouts, CompetitionRestoreBinding.viewsWithIds));  } 
    private CompetitionRestoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Parameter order, not slot order: slot 6 (btn_restore) comes first as restoreButton, and
        // slot 5 (txt_email_error) comes last as txtEmailError.
        super(bindingComponent, view, 0, ((Button)bindings[6]), ((EditText)bindings[3]), ((ConstraintLayout)bindings[4]), ((TextView)bindings[2]), ((TextView)bindings[1]), ((TextView)bindings[5]));
        this.dirtyFlags = -1L;
        this.scrollView = ((ScrollView)bindings[0]);
        // Clears the root's plain tag before setRootTag ties this binding to the root view.
        this.scrollView.setTag(null);
        setRootTag(view);
        // Sets dirtyFlags from -1 to 1 and asks for the first rebind.
        invalidateAll();  } 
    /**
     * Clears the pending flag and does nothing else, so a rebind leaves every view as it is.
     */
    @Override
    protected void executeBindings() { 
        long flags = 0L;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L; 
        }  } 
    /**
     * True from construction or invalidateAll until the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() { 
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }  }  @Override
    public void invalidateAll() { 
        synchronized (this) {
            this.dirtyFlags = 1L;
        } 
        // Called outside the synchronized block, after the flag is set.
        requestRebind(); }
    /**
     * No variable id is accepted; this always returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
