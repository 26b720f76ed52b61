/*
 * Resolves the 42 views of a pricing table layout rooted at a ScrollView and passes them to
 * PricingTableBinding. The public constructor asks mapBindings for a 43-slot array, with slot 0
 * holding the root. The private constructor casts each slot to its declared type, clears the tags
 * on the root and on four containers, associates this binding with the root view and marks a
 * rebind pending. After that, the flag methods only track whether a rebind is pending, since no
 * variable is accepted.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

public class PricingTableScrollBinding extends PricingTableBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Ids map to slots 5 through 42. Slots 1 to 4 have no id here, yet the constructor reads them
	 * as the four qaSubscription containers.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.top_container, 5);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.top_descr_view, 6);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.top_descr_view2, 7);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.subscription_info_container, 8);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.days_left, 9);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.expiration_date, 10);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.expiration_date_label, 11);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.days_left_label, 12);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.programmes_indicator, 13);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.streams_indicator, 14);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.top_descr_line, 15);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.row_month, 16);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.first_description_month, 17);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.second_description_month, 18);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.bottom_month_line, 19);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.row_3_months, 20);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.first_description_3_months, 21);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.second_description_3_months, 22);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.bottom_3_month_line, 23);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.row_6_months, 24);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.first_description_6_months, 25);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.second_description_6_months, 26);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.bottom_6_month_line, 27);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.row_12_months, 28);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.first_description_12_months, 29);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.second_description_12_months, 30);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.bottom_table_line, 31);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.description_full_final, 32);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.closing_line, 33);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.margin_spacer_1, 34);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.margin_spacer_3, 35);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.margin_spacer_6, 36);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.margin_spacer_12, 37);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.left_margin_line, 38);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.right_margin_line, 39);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.guideline1, 40);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.guideline2, 41);
		sViewsWithIds.put(tv.talnetra.b2c.auth.R.id.guideline3, 42);
	}

	/**
	 * Starts at -1L, with every bit set, so the binding reports pending work even before
	 * invalidateAll narrows it to 0x1; executeBindings then resets it to 0.
	 */
	private long mDirtyFlags = -1L;

	/**
	 * 43 is one past the highest slot, 42, which holds guideline3.
	 */
	public PricingTableScrollBinding(DataBindingComponent bindingComponent, View root) { this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
	}
	private PricingTableScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments go in the superclass's alphabetical parameter order, so the slot numbers jump:
		// the first three are 23, 27 and 19, for bottom_3_month_line, bottom_6_month_line and
		// bottom_month_line. To add a view, give it a new slot, raise the array size, and insert
		// its cast at its alphabetical place in both this call and the superclass constructor.
		super(bindingComponent, root, 0, ((View) bindings[23]),
				((View) bindings[27]),
				((View) bindings[19]),
				((View) bindings[31]),
				((View) bindings[33]),
				((TextView) bindings[9]),
				((TextView) bindings[12]),
				((TextView) bindings[32]),
				((TextView) bindings[10]),
				((TextView) bindings[11]),
				((ConstraintLayout) bindings[29]),
				((ConstraintLayout) bindings[21]),
				((ConstraintLayout) bindings[25]),
				((ConstraintLayout) bindings[17]),
				((Guideline) bindings[40]),
				((Guideline) bindings[41]),
				((Guideline) bindings[42]),
				((Guideline) bindings[38]),
				((Space) bindings[34]),
				((Space) bindings[37]),
				((Space) bindings[35]),
				((Space) bindings[36]),
				((ImageView) bindings[13]),
				((ConstraintLayout) bindings[4]),
				((ConstraintLayout) bindings[2]),
				((ConstraintLayout) bindings[3]),
				((ConstraintLayout) bindings[1]),
				((Guideline) bindings[39]),
				((TextView) bindings[28]),
				((TextView) bindings[20]),
				((TextView) bindings[24]),
				((TextView) bindings[16]),
				((ConstraintLayout) bindings[30]),
				((ConstraintLayout) bindings[22]),
				((ConstraintLayout) bindings[26]),
				((ConstraintLayout) bindings[18]),
				((ImageView) bindings[14]),
				((ConstraintLayout) bindings[8]),
				((LinearLayout) bindings[5]),
				((View) bindings[15]),
				((TextView) bindings[6]),
				((TextView) bindings[7]));
		this.rootLayout = ((ScrollView) bindings[0]);
		this.rootLayout.setTag(null);
		// Slots 1 to 4 hold qaSubscriptionMonth, qaSubscription3Months, qaSubscription6Months and
		// qaSubscription12Months; like the root, these four have their tags cleared after mapping.
		this.qaSubscription12Months.setTag(null);
		this.qaSubscription3Months.setTag(null);
		this.qaSubscription6Months.setTag(null);
		this.qaSubscriptionMonth.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override

	protected void executeBindings() {
		// Only zeroes the flags under the lock, which makes hasPendingBindings return false; no
		// view is written.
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
		// Returns false for every id, unlike the other screen bindings here, so this binding never
		// takes a variable.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	private final ScrollView rootLayout;

}
