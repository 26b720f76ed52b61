/*
 * Binds a layout with a FrameLayout root and exposes five of its views as public final fields: a
 * content container, a SwipeRefreshLayout, a RecyclerView, an empty placeholder and a progress
 * bar. It has no abstract base, so the fields live here, and the constructor fills them from slots
 * 1 to 5. No data is bound, so the flag word only tracks a pending rebind, and content and
 * visibility are left to callers.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tv.talnetra.b2c.auth.R;

/**
 * Binds fragment_new_episodes_list: a list under a pull-to-refresh, an empty placeholder and a
 * progress bar.
 */
public class RefreshListBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings matches only the root and the id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RecyclerView itemList;

    /**
     * A second container besides the root; it gets slot 1.
     */
    public final LinearLayout mainContentView;

    public final LinearLayout placeholderEmpty;

    public final ProgressBar progressBar;

    public final SwipeRefreshLayout refreshLayout;

    private final FrameLayout rootView;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.main_content_view, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.item_list, 3);
        sViewsWithIds.put(R.id.placeholder_empty, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }

    public RefreshListBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: root at 0 and the five ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each field takes its table slot: list 3, container 1, placeholder 4, progress 5, refresh
        // 2; a mismatch throws ClassCastException at construction.
        this.itemList = (RecyclerView) bindings[3];
        this.mainContentView = (LinearLayout) bindings[1];
        this.placeholderEmpty = (LinearLayout) bindings[4];
        this.progressBar = (ProgressBar) bindings[5];
        this.refreshLayout = (SwipeRefreshLayout) bindings[2];
        this.rootView = (FrameLayout) bindings[0];
        // Clearing the root's layout tag first lets setRootTag store this binding on the root.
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
        // Claims every variable id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
