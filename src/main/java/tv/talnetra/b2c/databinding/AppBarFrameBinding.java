/*
 * A concrete binding that exposes only the progress bar; the root is tagged and released rather
 * than kept in a field. With no variables, its dirty flag only records whether a rebind is still
 * pending.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.talnetra.b2c.auth.R;

/**
 * Binding of activity_common_item_container (toolbar, fragment frame, progress bar). It is also
 * the type CompetitionStatusActivity holds for activity_competition_container, whose binding
 * CompetitionContainerBinding maps the same views.
 */
public class AppBarFrameBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ProgressBar progressBar;

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 1.
     * executeBindings then sets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        // Only the progress bar gets a slot (1) next to the root (0), so no other view of the
        // layout is reachable through this class.
        sViewsWithIds.put(R.id.progressBar, 1);
    }

    public AppBarFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AppBarFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.progressBar = (ProgressBar) bindings[1];
        ((View) bindings[0]).setTag(null);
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
        // No variable ids are accepted, so any layout variable set through this binding is refused
        // with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
