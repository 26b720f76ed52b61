/*
 * Binds a layout whose LinearLayout root holds a text view, an edit text and a button, and passes
 * those three views to the AppBarEditBinding constructor. The static block gives each id a slot,
 * and mapBindings fills a four-slot array from it. The private constructor sorts those slots into
 * the constructor's arguments. There are no variables or observed fields, so a binding pass only
 * clears mDirtyFlags, which invalidateAll sets under the object lock before it requests a rebind.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.talnetra.b2c.auth.R;

/**
 * Maps activity_create_collection onto AppBarEditBinding.
 */
public class CollectionNameBinding extends AppBarEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        // Slots start at 1 because slot 0 is the root, which the constructor reads as mboundView0.
        sViewsWithIds.put(R.id.text_collection_name, 1);
        sViewsWithIds.put(R.id.edit_collection_name, 2);
        sViewsWithIds.put(R.id.btn_name_collection, 3);
    }

    public CollectionNameBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 is three id slots plus the root, so a new id needs slot 4 and size 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CollectionNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow parameter order, not slot order: slot 3 (the button) comes first, then
        // slot 2 (the edit text), then slot 1 (the text view).
        super(bindingComponent, root, 0, (Button) bindings[3], (EditText) bindings[2], (TextView) bindings[1]);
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
