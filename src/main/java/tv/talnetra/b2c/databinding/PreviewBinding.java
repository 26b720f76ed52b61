/*
 * Connects a preview layout with a FrameLayout root to the views PreviewBaseBinding exposes: an
 * image, a play button and an included details layout whose binding is a PreviewDetailsBinding.
 * The static tables tell mapBindings which array slot each view fills, and the private constructor
 * casts those slots into the base class. Dirty state is one flag word. invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, and each of the three also reaches
 * the included binding so both refresh together.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.talnetra.b2c.auth.R;

public class PreviewBinding extends PreviewBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final FrameLayout rootView;

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Four slots: 0 root, 1 included details, 2 image, 3 play button; the count matches the 4
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include is a child of the root (slot 0) and its binding goes to slot 1.
        sIncludes.setIncludes(0, new String[] {"item_preview_details"}, new int[] {1},
                new int[] {R.layout.item_preview_details});
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.play_button, 3);
    }

    public PreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (PreviewDetailsBinding) bindings[1]
                , (ImageButton) bindings[3]
        );
        // Marks the included binding as contained by this one, so its rebinds run through this
        // binding.
        setContainedBinding(this.included);
        this.rootView = (FrameLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then stores this binding on
        // the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // No variables are bound here, so the only work is running the included binding's pending
        // bindings.
        executeBindingsOn(included);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding's flag or the included binding's flag is set.
        return included.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
