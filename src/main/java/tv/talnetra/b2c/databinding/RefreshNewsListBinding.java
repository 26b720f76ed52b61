/*
 * Binds the refreshable news list layout to RefreshNewsListBaseBinding by finding its views once,
 * at construction. mapBindings fills an array whose slot 0 is the RelativeLayout root and whose
 * slots 1 to 4 come from sViewsWithIds, and the private constructor casts those slots into the
 * base class fields. No variables or expressions are bound, so a rebind only clears the dirty
 * flag.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tv.talnetra.b2c.auth.R;

public class RefreshNewsListBinding extends RefreshNewsListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array, so these numbers decide which index
     * each cast in the private constructor must read.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final RelativeLayout rootView;

    /**
     * Starts at -1, so hasPendingBindings is already true before invalidateAll sets the flag to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.main_content_view, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.news_list, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }

    public RefreshNewsListBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the array size: the root in slot 0 plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RefreshNewsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of sequence to match the base constructor: 1 is the content area, 3
        // the list, 4 the progress bar and 2 the refresh layout; moving an id to another slot
        // means changing the matching cast.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[3]
                , (ProgressBar) bindings[4]
                , (SwipeRefreshLayout) bindings[2]
        );
        this.rootView = (RelativeLayout) bindings[0];
        // Clears whatever tag the root held before setRootTag records this binding on it.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind; hasPendingBindings stays true until
        // executeBindings resets the flag.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
