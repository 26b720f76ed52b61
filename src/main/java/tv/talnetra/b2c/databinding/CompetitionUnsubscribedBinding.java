/*
 * Binds a layout whose root is a ScrollView: the public constructor finds the views in one pass
 * over the hierarchy and hands six of them to AbstractPricingBinding. The layout declares no
 * variables or expressions, so the rebinding cycle (invalidateAll, then requestRebind, then
 * executeBindings) only sets and clears a flag and never writes to a view.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class CompetitionUnsubscribedBinding extends tv.talnetra.b2c.databinding.AbstractPricingBinding  { 
    /**
     * Null because the layout includes no other layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewsWithIds;
    /**
     * Bit 1 means a rebind is pending. Every access goes through synchronized (this), because
     * invalidateAll and executeBindings may run on different threads.
     */
    private long dirtyFlags;
    private final ScrollView rootView;
    static { 
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array built by mapBindings. Slot 0 is kept for
        // the root, so the ids take slots 1 to 6.
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.image_container, 1);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.top_title, 2);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.decor, 3);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.divider_line, 4);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.text2, 5);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.button_pricing, 6); } 
    public CompetitionUnsubscribedBinding(DataBindingComponent bindingComponent, View view) { 
        // 7 is the array size: one root plus six views with ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, CompetitionUnsubscribedBinding.includedLayouts, CompetitionUnsubscribedBinding.viewsWithIds));  } 
    private CompetitionUnsubscribedBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is bound. The casts follow the slot
        // numbers in the static block, for example slot 6 is the pricing button.
        super(bindingComponent, view, 0, ((Button)bindings[6]), ((ImageView)bindings[3]), ((View)bindings[4]), ((ConstraintLayout)bindings[1]), ((TextView)bindings[5]), ((TextView)bindings[2]));
        // -1 sets every bit until invalidateAll narrows it to the single pending bit.
        this.dirtyFlags = -1L;
        this.rootView = ((ScrollView)bindings[0]);
        this.rootView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Schedules the first executeBindings.
        invalidateAll();  } 
    @Override
    protected void executeBindings() { 
        // Takes and clears the flags under the lock. With no expressions to evaluate, nothing is
        // set on the views.
        long flags = 0L;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L; 
        }  } 
    @Override
    public boolean hasPendingBindings() { 
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }  }  @Override
    public void invalidateAll() { 
        synchronized (this) {
            this.dirtyFlags = 1L;
        } 
        requestRebind(); }
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
