/*
 * Binds a fragment layout with a ScrollView root to the four views of ContactBaseBinding. The
 * static block assigns the ids to slots 1 to 4, and the public constructor has mapBindings fill a
 * five-slot array. The private constructor hands the slots to the base class, clears the root's
 * tag and schedules the first pass. There are no variables or observed fields, so executeBindings
 * only clears the dirty flags that invalidateAll sets.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.talnetra.b2c.auth.R;

/**
 * Maps fragment_about onto ContactBaseBinding.
 */
public class ContactBinding extends ContactBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ScrollView mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.image_container, 1);
        sViewsWithIds.put(R.id.content_description2, 2);
        sViewsWithIds.put(R.id.content_description3, 3);
        sViewsWithIds.put(R.id.contact_btn, 4);
    }

    public ContactBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 is the root plus four id slots, so a new id takes slot 5 and size 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (contact_btn) goes first, then slots 2 and 3 for the two texts, then slot 1 for
        // the image container.
        super(bindingComponent, root, 0, (Button) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[1]);
        this.mboundView0 = (ScrollView) bindings[0];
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
