/*
 * Concrete FavoritesCollectionListBinding for a layout with a RelativeLayout root. mapBindings
 * fills a four-slot array from three mapped ids, and the private constructor casts the slots into
 * the list, the container and the placeholder. The only stored state is a dirty flag:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.talnetra.b2c.auth.R;

/**
 * Maps fragment_favorites_collection_list onto FavoritesCollectionListBinding.
 */
public class ItemListEmptyBinding extends FavoritesCollectionListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.main_content_view, 1);
        sViewsWithIds.put(R.id.item_list, 2);
        sViewsWithIds.put(R.id.placeholder_empty, 3);
    }

    public ItemListEmptyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemListEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is list, container, placeholder, so the slots go 2, 1, 3; the two
        // LinearLayouts would still compile if swapped.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (LinearLayout) bindings[1], (LinearLayout) bindings[3]);
        this.mboundView0 = (RelativeLayout) bindings[0];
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
        // requestRebind runs after the lock is released, so the flag is already set when a rebind
        // is scheduled.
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
        // No variables exist; every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
