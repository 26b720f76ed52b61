/*
 * Maps the change-email form, a ScrollView root with six id'd views, onto AbstractFormBinding's
 * typed fields. mapBindings fills a seven-slot array from sViewsWithIds. The private constructor
 * casts the slots in the parent's parameter order, then tags the root and marks the binding dirty.
 * Because nothing is bound to data, a binding pass only resets mDirtyFlags, which three methods
 * share under the instance lock.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import tv.talnetra.b2c.auth.R;

public class ChangeEmailBindingImpl extends AbstractFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ScrollView rootView;

    /**
     * Starts with all bits set, so a pass counts as pending from construction until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    // Bound view ids and their slot in the bindings array
    static {
        sViewsWithIds.put(R.id.edit_email, 1);
        sViewsWithIds.put(R.id.email_error_container, 2);
        sViewsWithIds.put(R.id.password_input, 3);
        sViewsWithIds.put(R.id.edit_password, 4);
        sViewsWithIds.put(R.id.password_error_container, 5);
        sViewsWithIds.put(R.id.button_change_email, 6);
    }

    public ChangeEmailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots are index 0 for the ScrollView root and 1–6 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ChangeEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows AbstractFormBinding's parameters: the button from slot 6 first, then the
        // email and password fields (1, 4), their error containers (2, 5) and the input layout
        // (3). Swapping the two EditText or the two ConstraintLayout indexes would compile but
        // bind the wrong views.
        super(bindingComponent, root, 0
                , (Button) bindings[6]
                , (EditText) bindings[1]
                , (EditText) bindings[4]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[5]
                , (TextInputLayout) bindings[3]
        );

        this.rootView = (ScrollView) bindings[0];
        this.rootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock so hasPendingBindings() reads false afterward.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit. Any nonzero value is enough for hasPendingBindings to report
            // true.
            mDirtyFlags = 1L;
        }
        // Runs after the flag is set and outside the lock, so the scheduled pass finds the binding
        // already marked dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable: it returns false for every id and stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
