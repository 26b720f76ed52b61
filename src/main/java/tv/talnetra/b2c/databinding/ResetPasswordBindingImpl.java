/*
 * Maps the reset-password layout, with a ScrollView root, onto ResetPasswordBinding's six fields.
 * The public constructor has mapBindings place the root at slot 0 and each id at its sViewsWithIds
 * slot in a seven-element array. The private constructor casts the slots into the parent's order,
 * clears and re-tags the root, and calls invalidateAll. No data is bound, so a pass only resets
 * mDirtyFlags, which the three flag methods share under the instance lock.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import tv.talnetra.b2c.auth.R;

public class ResetPasswordBindingImpl extends ResetPasswordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ScrollView rootView;

    /**
     * -1L sets all 64 bits, so hasPendingBindings() is true even before invalidateAll() narrows the
     * flags to 1L.
     */
    private long mDirtyFlags = -1L;

    // Bound view ids and their slot in the bindings array
    static {
        sViewsWithIds.put(R.id.image_container, 1);
        sViewsWithIds.put(R.id.text_top_title, 2);
        sViewsWithIds.put(R.id.password_input, 3);
        sViewsWithIds.put(R.id.edit_password, 4);
        sViewsWithIds.put(R.id.password_error_container, 5);
        sViewsWithIds.put(R.id.button_log_in, 6);
    }

    public ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots are the root at 0 plus ids 1–6. The count must stay above the highest slot
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go 6, 4, 1, 5, 3, 2 to match buttonLogIn, editPassword, imageContainer,
        // passwordErrorContainer, passwordInput and textTopTitle.
        super(bindingComponent, root, 0
                , (Button) bindings[6]
                , (EditText) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[5]
                , (TextInputLayout) bindings[3]
                , (TextView) bindings[2]
        );

        this.rootView = (ScrollView) bindings[0];
        // Clears the plain tag that mapBindings read. setRootTag then stores the binding on the
        // root under a separate key.
        this.rootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // The flags drop to 0 here and nowhere else in this class.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough to mark a pass pending.
            mDirtyFlags = 1L;
        }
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
        // Stores nothing and reports true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
