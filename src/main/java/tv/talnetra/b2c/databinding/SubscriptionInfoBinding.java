/*
 * Resolves the 23 id-mapped views of a subscription screen rooted at a ConstraintLayout and passes
 * them, cast to their view types, to the ProfileBinding constructor. The public constructor has
 * mapBindings fill a 24-slot array. The private constructor casts each slot, keeps the root,
 * associates this binding with the root view and marks a rebind pending. The remaining methods
 * report any variable as accepted without storing it, and only track whether a rebind is pending.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.talnetra.b2c.auth.R;

public class SubscriptionInfoBinding extends ProfileBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Slots 1 to 23 each hold one id, so with the root at slot 0 the array needs 24 entries, which
	 * is the size passed to mapBindings.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.text_top_title, 1);
		sViewsWithIds.put(R.id.current_subscription, 2);
		sViewsWithIds.put(R.id.txt_expiration_date, 3);
		sViewsWithIds.put(R.id.txt_expiration_date_description, 4);
		sViewsWithIds.put(R.id.txt_subscription_type, 5);
		sViewsWithIds.put(R.id.txt_subscription_type_description, 6);
		sViewsWithIds.put(R.id.txt_days_left, 7);
		sViewsWithIds.put(R.id.txt_days_left_description, 8);
		sViewsWithIds.put(R.id.guidelineStart, 9);
		sViewsWithIds.put(R.id.guideline1, 10);
		sViewsWithIds.put(R.id.guideline2, 11);
		sViewsWithIds.put(R.id.guidelineEnd, 12);
		sViewsWithIds.put(R.id.text_no_purchases, 13);
		sViewsWithIds.put(R.id.text_no_history, 14);
		sViewsWithIds.put(R.id.text_billing, 15);
		sViewsWithIds.put(R.id.subscription_history_header, 16);
		sViewsWithIds.put(R.id.item_name, 17);
		sViewsWithIds.put(R.id.item_period, 18);
		sViewsWithIds.put(R.id.item_service, 19);
		sViewsWithIds.put(R.id.item_amount, 20);
		sViewsWithIds.put(R.id.item_start, 21);
		sViewsWithIds.put(R.id.subscription_history, 22);
		sViewsWithIds.put(R.id.button_pricing, 23);
	}

	private long mDirtyFlags = -1L;

	private final ConstraintLayout rootLayout;

	public SubscriptionInfoBinding(DataBindingComponent bindingComponent, View root) { this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
	}
	private SubscriptionInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Argument order is ProfileBinding's, not slot order: button_pricing from slot 23 leads,
		// the guidelines are read as 10, 11, 12, then 9, and text_top_title from slot 1 comes
		// after slots 16, 15, 14 and 13. Many consecutive arguments are TextView, so a swap
		// compiles and only shows as a wrong view.
		super(bindingComponent, root, 0, ((Button) bindings[23]),
				((ConstraintLayout) bindings[2]),
				((Guideline) bindings[10]),
				((Guideline) bindings[11]),
				((Guideline) bindings[12]),
				((Guideline) bindings[9]),
				((TextView) bindings[20]),
				((TextView) bindings[17]),
				((TextView) bindings[18]),
				((TextView) bindings[19]),
				((TextView) bindings[21]),
				((RecyclerView) bindings[22]),
				((LinearLayout) bindings[16]),
				((TextView) bindings[15]),
				((TextView) bindings[14]),
				((TextView) bindings[13]),
				((TextView) bindings[1]),
				((TextView) bindings[7]),
				((TextView) bindings[8]),
				((TextView) bindings[3]),
				((TextView) bindings[4]),
				((TextView) bindings[5]),
				((TextView) bindings[6]));
		this.rootLayout = ((ConstraintLayout) bindings[0]);
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override

	protected void executeBindings() {
		// Sets the flags to 0 under the lock and applies nothing, since this binding stores no
		// variables.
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

}
