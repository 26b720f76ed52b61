/*
 * Resolves the views of a layout rooted at a RelativeLayout and hands them to
 * EmptyProgramsBinding. The public constructor has mapBindings fill a five-slot array. The private
 * constructor casts the slots into the superclass parameters and keeps the root. The remaining
 * methods only track a pending-rebind flag, guarded by this object's lock.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.talnetra.b2c.auth.R;

public class EmptyProgramsScreenBinding extends EmptyProgramsBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Slot 0 is the root RelativeLayout, giving an array size of 5. mainContentView receives
		// main_content_view from slot 1, and placeholderEmpty receives placeholder_empty from slot
		// 3.
		sViewsWithIds.put(R.id.main_content_view, 1);
		sViewsWithIds.put(R.id.program_list, 2);
		sViewsWithIds.put(R.id.placeholder_empty, 3);
		sViewsWithIds.put(R.id.btn_redirect_programs, 4);
	}

	private long mDirtyFlags = -1L;

	public EmptyProgramsScreenBinding(DataBindingComponent bindingComponent, View root) { this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private EmptyProgramsScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass parameter order, not slot order: the button from slot 4
		// comes first and the list from slot 2 comes last. Each cast throws ClassCastException if
		// the layout puts a different view type under that id.
		super(bindingComponent, root, 0, ((Button) bindings[4]),
				((LinearLayout) bindings[1]),
				((LinearLayout) bindings[3]),
				((RecyclerView) bindings[2]));
		this.rootLayout = ((RelativeLayout) bindings[0]);
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override

	protected void executeBindings() {
		// Reads and clears the flags under the lock so that hasPendingBindings turns false; no
		// view is updated, because nothing is bound.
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
	private final RelativeLayout rootLayout;

}
