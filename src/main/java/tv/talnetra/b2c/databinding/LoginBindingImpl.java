/*
 * Maps the sign-in screen layout, with a ScrollView root, onto FragmentSignInBinding's twelve view
 * fields. These are the title, the email and password inputs with their error containers, and the
 * log-in, sign-up and forgot-password controls. mapBindings fills thirteen slots from
 * sViewsWithIds, and the private constructor casts them into the parent's parameter order before
 * tagging the root. The binding holds no data, so invalidateAll, executeBindings and
 * hasPendingBindings only set, clear and read mDirtyFlags under the instance lock.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import tv.talnetra.b2c.auth.R;

public class LoginBindingImpl extends FragmentSignInBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ScrollView rootView;

    /**
     * Starts with every bit set, so a pass is pending right after construction.
     */
    private long mDirtyFlags = -1L;

    // Bound view ids and their slot in the bindings array
    static {
        sViewsWithIds.put(R.id.image_container, 1);
        sViewsWithIds.put(R.id.text_top_title, 2);
        sViewsWithIds.put(R.id.edit_email, 3);
        sViewsWithIds.put(R.id.email_error_container, 4);
        sViewsWithIds.put(R.id.text_incorrect_email, 5);
        sViewsWithIds.put(R.id.img_incorrect_icon, 6);
        sViewsWithIds.put(R.id.password_input, 7);
        sViewsWithIds.put(R.id.edit_password, 8);
        sViewsWithIds.put(R.id.password_error_container, 9);
        sViewsWithIds.put(R.id.button_log_in, 10);
        sViewsWithIds.put(R.id.text_sign_up, 11);
        sViewsWithIds.put(R.id.text_forgot_password, 12);
    }

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots are the root at 0 plus ids 1–12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, not slot order: button 10, email field 3, password
        // field 8, email error container 4, image container 1, icon 6, password error container 9
        // and input layout 7. The TextViews 12, 5, 11 and 2 come last. Three ConstraintLayouts and
        // four TextViews share a type, so a swapped index compiles.
        super(bindingComponent, root, 0
                , (Button) bindings[10]
                , (EditText) bindings[3]
                , (EditText) bindings[8]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[6]
                , (ConstraintLayout) bindings[9]
                , (TextInputLayout) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
        );

        this.rootView = (ScrollView) bindings[0];
        // Drops the root's plain tag before setRootTag attaches this binding under its own key.
        this.rootView.setTag(null);

        setRootTag(root);
        // invalidateAll() runs last, after every final field and the root are assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flags to 0 and writes no view, so a pass leaves every view untouched.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one bit; any nonzero value keeps hasPendingBindings true.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Stays true while any flag bit is set. The lock makes a write from invalidateAll() or
     * executeBindings() on another thread visible here.
     */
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
        // Returns true for every id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
