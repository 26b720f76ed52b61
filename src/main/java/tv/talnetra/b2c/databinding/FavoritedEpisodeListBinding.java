/*
 * Binds a favorites list layout rooted in a RelativeLayout to AbstractItemListBinding. Four view
 * ids take slots 1 to 4, mapBindings fills a five-slot array with the root in slot 0, and the
 * private constructor casts the views and passes them up in parameter order. The binding has no
 * variables, so dirtyFlags only shows whether a rebind is pending; it is set by the constructor
 * and invalidateAll and cleared by executeBindings.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FavoritedEpisodeListBinding extends tv.talnetra.b2c.databinding.AbstractItemListBinding  { 
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    static { 
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.main_content_view, 1);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.item_list, 2);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.placeholder_empty, 3);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.btn_redirect_programs, 4); } 
    public FavoritedEpisodeListBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots hold the root and ids 1 to 4. If the layout uses another class for one of
        // these views, its cast throws ClassCastException.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, FavoritedEpisodeListBinding.includedLayouts, FavoritedEpisodeListBinding.viewsWithIds));  } 
    private FavoritedEpisodeListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Parameter order: slot 4 (btn_redirect_programs) comes first as redirectButton, and slot
        // 1 (main_content_view) becomes mainContentView.
        super(bindingComponent, view, 0, ((Button)bindings[4]), ((RecyclerView)bindings[2]), ((LinearLayout)bindings[1]), ((LinearLayout)bindings[3]));
        this.dirtyFlags = -1L;
        this.rootLayout = ((RelativeLayout)bindings[0]);
        // Removes the root's plain tag; setRootTag next binds this object to the root.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Replaces the -1 set above with 1 and requests a rebind.
        invalidateAll();  } 
    /**
     * Takes and clears the flags under the lock; it sets no view.
     */
    @Override
    protected void executeBindings() { 
        long flags = 0L;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L; 
        }  } 
    /**
     * Reports true whenever dirtyFlags is nonzero, which is the case after construction or
     * invalidateAll.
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
     * No variables exist on this binding, so every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    /**
     * Always false; with 0 local fields registered, nothing is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
