/*
 * Binds an update screen rooted in a ScrollView to AbstractUpdateBinding. Five view ids take slots
 * 1 to 5, mapBindings fills a six-slot array with the root in slot 0, and the private constructor
 * casts each slot and passes it up in parameter order. With no variables bound, dirtyFlags only
 * tracks a pending rebind; it is set by the constructor and invalidateAll and cleared by
 * executeBindings, always under the instance lock.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class UpdateBinding extends tv.talnetra.b2c.databinding.AbstractUpdateBinding  { 
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final ScrollView rootView;
    static { 
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.image_container, 1);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.top_title, 2);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.text2, 3);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.button_update, 4);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.text_send_again, 5); } 
    public UpdateBinding(DataBindingComponent bindingComponent, View view) { 
        // Six slots hold the root at 0 and ids 1 to 5. If a view's class differs from its cast in
        // the private constructor, that cast throws ClassCastException.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, UpdateBinding.includedLayouts, UpdateBinding.viewsWithIds));  } 
    private UpdateBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Parameter order: slot 4 (button_update) comes first as updateButton, and slot 5
        // (text_send_again) becomes textSendAgain.
        super(bindingComponent, view, 0, ((Button)bindings[4]), ((ConstraintLayout)bindings[1]), ((TextView)bindings[3]), ((TextView)bindings[5]), ((TextView)bindings[2]));
        this.dirtyFlags = -1L;
        this.rootView = ((ScrollView)bindings[0]);
        // Clears the plain tag on the root before setRootTag attaches this binding.
        this.rootView.setTag(null);
        setRootTag(view);
        // Changes dirtyFlags from -1 to 1 and requests the first rebind.
        invalidateAll();  } 
    /**
     * Only resets dirtyFlags; this binding sets no view values.
     */
    @Override
    protected void executeBindings() { 
        long flags = 0L;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L; 
        }  } 
    /**
     * Reports true from construction or invalidateAll until executeBindings clears the flag.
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
        // Called once the lock is released, after the flag has been set.
        requestRebind(); }
    /**
     * No variable id is accepted; the result is always false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
