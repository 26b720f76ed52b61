/*
 * Resolves the views of a RelativeLayout-rooted list layout into ProgramListBinding's fields. The
 * public constructor has mapBindings fill a five-slot array. The private constructor casts the
 * slots, keeps the root, associates the binding with the root view and marks a rebind pending. No
 * variable is stored, so the flag methods only report pending work.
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

public class ProgramListRefreshBinding extends ProgramListBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.main_content_view, 1);
		sViewsWithIds.put(R.id.refresh_layout, 2);
		sViewsWithIds.put(R.id.program_list, 3);
		sViewsWithIds.put(R.id.progressBar, 4);
	}

	private long mDirtyFlags = -1L;

	public ProgramListRefreshBinding(DataBindingComponent bindingComponent, View root) { this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private ProgramListRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The superclass expects content, list, progress bar and refresh layout in that order, so
		// the slots are read as 1, 3, 4, 2, and the SwipeRefreshLayout from slot 2 comes last.
		super(bindingComponent, root, 0, ((LinearLayout) bindings[1]),
				((RecyclerView) bindings[3]),
				((ProgressBar) bindings[4]),
				((SwipeRefreshLayout) bindings[2]));
		this.rootLayout = ((RelativeLayout) bindings[0]);
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override

	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	@Override

	public void invalidateAll() {
		// Sets one pending bit under the lock, then calls requestRebind after the lock is
		// released; hasPendingBindings reports true until executeBindings runs.
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override

	public boolean hasPendingBindings() {
		synchronized(this) {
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
	private final RelativeLayout rootLayout;

}
