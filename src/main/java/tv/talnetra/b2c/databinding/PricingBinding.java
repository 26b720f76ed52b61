/*
 * Binds only the root ScrollView of its layout. With no id table, mapBindings fills a single slot,
 * and the private constructor keeps that root. mDirtyFlags, which is guarded by the instance lock,
 * marks a pending rebind; it is set by invalidateAll and cleared by executeBindings.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the root of fragment_pricing; PricingFragment inflates that layout without the binding.
 */
public class PricingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null table, so no child view is looked up by id and only the root slot is filled.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final ScrollView rootView;

    private long mDirtyFlags = -1L;

    public PricingBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, index 0, which holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PricingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Throws ClassCastException if the root is not a ScrollView.
        this.rootView = (ScrollView) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Replaces the field's initial -1 with 1 and requests the first rebind.
        invalidateAll();
    }

    /**
     * Clears the flag under the lock and binds no view.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings next runs.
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

    /**
     * No variable ids are accepted, so this always returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
