/*
 * Finds the sign-up views once: mapBindings puts the ScrollView root in slot 0 and edit_email,
 * edit_password and button_sign_up in slots 1 to 3, and the private constructor casts them in that
 * order into the base fields. No values are bound, so the dirty flag alone tracks whether a rebind
 * is pending.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.talnetra.b2c.auth.R;

/**
 * Maps activity_sign_up onto SignUpBaseBinding.
 */
public class SignUpBinding extends SignUpBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ScrollView mboundView0;

    /**
     * -1 keeps hasPendingBindings true from construction onward.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.edit_email, 1);
        sViewsWithIds.put(R.id.edit_password, 2);
        sViewsWithIds.put(R.id.button_sign_up, 3);
    }

    public SignUpBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[1], (EditText) bindings[2], (Button) bindings[3]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind; hasPendingBindings stays true until
        // executeBindings resets it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
