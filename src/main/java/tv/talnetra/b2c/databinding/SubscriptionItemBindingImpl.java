/*
 * Maps a subscription row layout, a LinearLayout root with five TextViews, onto
 * SubscriptionItemBinding. mapBindings fills a six-slot array by sViewsWithIds. The private
 * constructor casts the slots into the parent's alphabetical parameter order, re-tags the root and
 * marks the binding dirty. No variable or observable is bound, so invalidateAll, executeBindings
 * and hasPendingBindings just set, clear and read mDirtyFlags under the instance lock.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.talnetra.b2c.auth.R;

public class SubscriptionItemBindingImpl extends SubscriptionItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootView;

    /**
     * Starts with all bits set, so a pass counts as pending from construction.
     */
    private long mDirtyFlags = -1L;

    // Bound view ids and their slot in the bindings array
    static {
        sViewsWithIds.put(R.id.item_name, 1);
        sViewsWithIds.put(R.id.item_period, 2);
        sViewsWithIds.put(R.id.item_service, 3);
        sViewsWithIds.put(R.id.item_amount, 4);
        sViewsWithIds.put(R.id.item_start, 5);
    }

    public SubscriptionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots are the root at 0 plus ids 1–5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SubscriptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots reorder to 4, 1, 2, 3, 5 for amount, name, period, service and start. Every
        // cast is TextView, so only these indexes keep each field on its own view.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );

        this.rootView = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on it.
        this.rootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Resets the flags to 0 under the lock, which makes hasPendingBindings() return false.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one bit. Any nonzero value makes hasPendingBindings true until the next pass.
            mDirtyFlags = 1L;
        }
        // Called after the lock is released, so the scheduled pass sees the flag already set.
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
        // Returns true for every id and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
