/*
 * Two-slot binding: mapBindings puts the LinearLayout root in slot 0 and the RecyclerView in slot
 * 1, which becomes itemList. The root is kept in mboundView0 only so its tag can be cleared before
 * setRootTag. A dirty flag, set by invalidateAll and cleared by executeBindings, is all the state;
 * no variables or expressions are bound.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.talnetra.b2c.auth.R;

/**
 * Maps activity_saved_episodes onto ItemListBaseBinding.
 */
public class ItemListBinding extends ItemListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.item_list, 1);
    }

    public ItemListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Reads the flag under the lock, so a concurrent invalidateAll or executeBindings is
            // seen consistently.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unlike several bindings in this package, any variable id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
