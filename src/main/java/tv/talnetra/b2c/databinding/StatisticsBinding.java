/*
 * Binds a statistics layout rooted in a ScrollView to AbstractStatisticsBinding. The static table
 * assigns eleven view ids to slots 1 to 11, mapBindings fills a twelve-slot array with the root in
 * slot 0, and the private constructor casts each slot and passes it up in parameter order.
 * dirtyFlags, which is guarded by the instance lock, only marks a pending rebind: the constructor
 * and invalidateAll set it, and executeBindings clears it.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

public class StatisticsBinding extends tv.talnetra.b2c.databinding.AbstractStatisticsBinding  { 
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final ScrollView rootView;
    static { 
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.image_container, 1);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.top_title, 2);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.decor, 3);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.text2, 4);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.divider1, 5);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.text3, 6);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.divider2, 7);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.statistics_container, 8);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.txt_statistics_total, 9);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.txt_statistics_answered, 10);
        // The guideline1 id is stored in slot 11, which the constructor passes as the guideline
        // argument.
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.guideline1, 11); } 
    public StatisticsBinding(DataBindingComponent bindingComponent, View view) { 
        // Twelve slots: the root at 0 plus ids 1 to 11. The size must reach slot 11, the highest
        // number in the table.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, StatisticsBinding.includedLayouts, StatisticsBinding.viewsWithIds));  } 
    private StatisticsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes the slots in the order 3, 5, 7, 11, 1, 8, 4, 6, 2, 10, 9, following the
        // superclass parameters; for example, slot 10 (txt_statistics_answered) becomes
        // answeredText and slot 9 (txt_statistics_total) becomes totalText. A wrongly typed view
        // throws ClassCastException here.
        super(bindingComponent, view, 0, ((ImageView)bindings[3]), ((View)bindings[5]), ((View)bindings[7]), ((Guideline)bindings[11]), ((ConstraintLayout)bindings[1]), ((ConstraintLayout)bindings[8]), ((TextView)bindings[4]), ((TextView)bindings[6]), ((TextView)bindings[2]), ((TextView)bindings[10]), ((TextView)bindings[9]));
        this.dirtyFlags = -1L;
        this.rootView = ((ScrollView)bindings[0]);
        // Clears the root's plain tag; setRootTag then links this binding to the root.
        this.rootView.setTag(null);
        setRootTag(view);
        // Overwrites the -1 set above with 1 and requests the first rebind.
        invalidateAll();  } 
    /**
     * Copies and clears dirtyFlags under the lock; no view is updated.
     */
    @Override
    protected void executeBindings() { 
        long flags = 0L;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L; 
        }  } 
    /**
     * True while dirtyFlags is nonzero, that is, after construction or invalidateAll and before
     * the next executeBindings.
     */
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
    /**
     * Accepts no variable ids, so every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    /**
     * Always false; no local fields were registered, so nothing triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
