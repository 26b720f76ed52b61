/*
 * Binds a schedule layout rooted in a LinearLayout to AbstractScheduleBinding. Two ids take slots
 * 1 and 2, mapBindings fills a three-slot array with the root in slot 0, and the private
 * constructor passes the placeholder and then the list. dirtyFlags only marks a pending rebind,
 * because no variables are bound.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ScheduleBinding extends tv.talnetra.b2c.databinding.AbstractScheduleBinding  { 
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    static { 
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.schedule_item_list, 1);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.placeholder_empty, 2); } 
    public ScheduleBinding(DataBindingComponent bindingComponent, View view) { 
        // Three slots: the root at 0, the list at 1 and the placeholder at 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, ScheduleBinding.includedLayouts, ScheduleBinding.viewsWithIds));  } 
    private ScheduleBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is passed before slot 1 to match the superclass parameters: placeholder first,
        // list second.
        super(bindingComponent, view, 0, ((ScrollView)bindings[2]), ((RecyclerView)bindings[1]));
        this.dirtyFlags = -1L;
        this.rootLayout = ((LinearLayout)bindings[0]);
        // Clears the root's plain tag before setRootTag ties this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Turns the -1 above into 1 and requests the first rebind.
        invalidateAll();  } 
    /**
     * Resets dirtyFlags under the lock and changes no view.
     */
    @Override
    protected void executeBindings() { 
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
    /**
     * Returns false for every variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
