/*
 * Binds an article layout rooted in a CoordinatorLayout to ArticleDetailBinding. A static table
 * assigns view ids to slots, mapBindings fills an eight-slot array from the root, and the private
 * constructor casts each slot and passes it up. No variables are bound, so the dirty flag only
 * records whether the first rebind has run: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public class ArticleBinding extends ArticleDetailBinding  { 
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static { 
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slots 2 to 7 are found by id. Slot 0 is the root and slot 1 is the AppBarLayout, which
        // has no entry in this table.
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.content_view, 2);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.image_container, 3);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.article_image, 4);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.article_name, 5);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.article_date, 6);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.article_description, 7); }
    private long dirtyFlags;
    private final CoordinatorLayout appBarLayout;
    public ArticleBinding(DataBindingComponent bindingComponent, View view) {
        // Eight entries cover slots 0 to 7. If a view's class differs from the cast in the private
        // constructor, that cast throws ClassCastException.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, ArticleBinding.includedLayouts, ArticleBinding.viewsWithIds)); }
    private ArticleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, ((AppBarLayout)bindings[1]), ((TextView)bindings[6]), ((TextView)bindings[7]), ((ImageView)bindings[4]), ((TextView)bindings[5]), ((ScrollView)bindings[2]), ((ConstraintLayout)bindings[3]));
        this.dirtyFlags = -1L;
        this.appBar.setTag(null);
        this.appBarLayout = ((CoordinatorLayout)bindings[0]);
        // Clears the root's plain tag; setRootTag next attaches this binding to the same view.
        this.appBarLayout.setTag(null);
        setRootTag(view);
        // Overwrites the -1 set above with 1 and schedules the first executeBindings.
        invalidateAll(); }
    /**
     * Only resets dirtyFlags under the lock; this binding changes no view.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long flags = dirtyFlags;
            dirtyFlags = 0L;
            return;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind(); }
    /**
     * Accepts no variable id, so every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
