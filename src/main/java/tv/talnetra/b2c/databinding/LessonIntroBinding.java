/*
 * Binds an intro layout rooted in a ScrollView to ToolbarItemBaseBinding. Six view ids take slots
 * 1 to 6, mapBindings collects them into a seven-slot array with the root at slot 0, and the
 * private constructor casts each one and passes it up. dirtyFlags is guarded by the instance lock;
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without touching any
 * view.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class LessonIntroBinding extends ToolbarItemBaseBinding  { 
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final ScrollView rootView;
    static { 
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.image_container, 1);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.top_image, 2);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.top_title, 3);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.decor, 4);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.text2, 5);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.play_button, 6); } 
    public LessonIntroBinding(DataBindingComponent bindingComponent, View view) { 
        // Seven slots: the root plus ids 1 to 6.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, LessonIntroBinding.includedLayouts, LessonIntroBinding.viewsWithIds));  } 
    private LessonIntroBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes the slots in the order 4, 1, 6, 5, 2, 3, not in slot order, each cast to the type
        // named here; a view of another class throws ClassCastException.
        super(bindingComponent, view, 0, ((ImageView)bindings[4]), ((ConstraintLayout)bindings[1]), ((ImageButton)bindings[6]), ((TextView)bindings[5]), ((ImageView)bindings[2]), ((TextView)bindings[3]));
        this.dirtyFlags = -1L;
        this.rootView = ((ScrollView)bindings[0]);
        // Clears the root's plain tag before setRootTag attaches this binding.
        this.rootView.setTag(null);
        setRootTag(view);
        // Sets dirtyFlags from -1 to 1 and requests the first rebind.
        invalidateAll();  } 
    /**
     * Only resets dirtyFlags; no view is updated.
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
     * Rejects every variable id by returning false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
