/*
 * Fills PreviewDetailsBinding from a layout with a LinearLayout root. A static id table maps the
 * name, level, description and pricing button to slots 1 to 4, and the constructor casts each slot
 * to its type. Nothing is bound from data, so the flag word only records whether a rebind is
 * pending: invalidateAll sets it and asks for a rebind, and executeBindings clears it.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.talnetra.b2c.auth.R;

public class PreviewDetailsBindingImpl extends PreviewDetailsBinding {

    /**
     * No included layouts, so mapBindings matches only the root and the id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootView;

    /**
     * All bits set at start, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.item_name, 1);
        sViewsWithIds.put(R.id.item_level, 2);
        sViewsWithIds.put(R.id.item_description, 3);
        sViewsWithIds.put(R.id.button_pricing, 4);
    }

    public PreviewDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PreviewDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, not in slot order: button 4,
        // description 3, level 2, name 1.
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        // Reports every variable id as handled while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
