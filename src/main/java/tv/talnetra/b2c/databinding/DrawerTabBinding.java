/*
 * Binds a tablet layout whose LinearLayout root holds a FrameLayout and a TabLayout, and passes
 * both to the AdTabBinding constructor. The static block gives the two ids slots 1 and 2, and
 * mapBindings fills a three-slot array. The private constructor casts slot 0 to the root, clears
 * its tag and calls invalidateAll. Dirty flags kept under the object lock mark a pending pass, and
 * executeBindings, which has no views to update, just clears them.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import tv.talnetra.b2c.auth.R;

/**
 * Maps layout-sw600dp-land/activity_main (tablets) onto AdTabBinding, with the frame that embeds
 * the drawer.
 */
public class DrawerTabBinding extends AdTabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.drawer_tablet_frame, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
    }

    public DrawerTabBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 is root slot 0 plus the two id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DrawerTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (drawer_tablet_frame) is cast to FrameLayout and slot 2 (tab_layout) to
        // TabLayout. If the layout changes either view's type, this line fails with
        // ClassCastException.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (TabLayout) bindings[2]);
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
