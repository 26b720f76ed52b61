/*
 * Resolves the views of a CoordinatorLayout-rooted pager layout into ViewPagerBinding's fields.
 * The public constructor has mapBindings fill a four-slot array, and the private constructor casts
 * the slots, including the root. After that, the flag methods only track a pending rebind, because
 * no variable is stored.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import tv.talnetra.b2c.auth.R;

public class ViewPagerScreenBinding extends ViewPagerBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.main_content_view, 1);
		sViewsWithIds.put(R.id.viewpager, 2);
		sViewsWithIds.put(R.id.progressBar, 3);
	}

	private long mDirtyFlags = -1L;

	public ViewPagerScreenBinding(DataBindingComponent bindingComponent, View root) { this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private ViewPagerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The root from slot 0 goes straight into the superclass field, so this class keeps no
		// separate root field; the progress bar at slot 3 is passed before the ViewPager at slot
		// 2.
		super(bindingComponent, root, 0, ((CoordinatorLayout) bindings[0]),
				((LinearLayout) bindings[1]),
				((ProgressBar) bindings[3]),
				((ViewPager) bindings[2]));
		this.coordinatorLayout.setTag(null);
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
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override

	public boolean hasPendingBindings() {
		// Returns true from construction until executeBindings clears the flags, because the
		// constructor ends with invalidateAll.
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

}
