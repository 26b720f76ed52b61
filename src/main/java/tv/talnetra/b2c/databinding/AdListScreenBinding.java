/*
 * Resolves the views of a layout whose root is a CoordinatorLayout holding a frame, a list and an
 * ad banner, and fills the FragmentProgramEpisodesBinding fields with them. The public constructor
 * has mapBindings collect the root and the three id-mapped views into a four-slot array. The
 * private constructor casts those slots into place. The dirty-flag methods then only track whether
 * a rebind is pending, because no variable is ever stored.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import tv.talnetra.b2c.auth.R;

public class AdListScreenBinding extends FragmentProgramEpisodesBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Maps each layout id to its slot in the bindings array; slot 0 is kept for the root, so the
	 * highest slot, 3, makes an array size of 4.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.content_view, 1);
		sViewsWithIds.put(R.id.item_list, 2);
		sViewsWithIds.put(R.id.adView, 3);
	}

	private long mDirtyFlags = -1L;

	public AdListScreenBinding(DataBindingComponent bindingComponent, View root) { this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private AdListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// adView comes first although its slot is 3. The order follows FragmentProgramEpisodesBinding's
		// constructor.
		super(bindingComponent, root, 0, ((AdView) bindings[3]),
				((FrameLayout) bindings[1]),
				((RecyclerView) bindings[2]));
		// The root CoordinatorLayout from slot 0 goes into the private rootLayout field declared
		// at the end of the class; being final, it has to be assigned in this constructor.
		this.rootLayout = ((CoordinatorLayout) bindings[0]);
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
	private final CoordinatorLayout rootLayout;

}
