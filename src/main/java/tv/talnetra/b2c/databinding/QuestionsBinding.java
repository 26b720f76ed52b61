/*
 * Binds a questions layout rooted in a NestedScrollView to AbstractQuestionsBinding. The static
 * table assigns six view ids to slots 1 to 6, mapBindings fills a seven-slot array with the root
 * in slot 0, and the private constructor casts each slot and passes it up. No variables are bound,
 * so dirtyFlags only records a pending rebind: the constructor and invalidateAll set it to 1, and
 * executeBindings resets it to 0 under the instance lock.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class QuestionsBinding extends tv.talnetra.b2c.databinding.AbstractQuestionsBinding  { 
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final NestedScrollView topLayout;
    static { 

        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.image_container, 1);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.top_image, 2);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.top_title, 3);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.questions_list, 4);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.btn_send_answers, 5);
        viewsWithIds.put(tv.talnetra.b2c.auth.R.id.play_button, 6); } 
    public QuestionsBinding(DataBindingComponent bindingComponent, View view) { 
        // Seven slots: the root at 0 and ids 1 to 6. A view of a class other than its cast in the
        // private constructor throws ClassCastException.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, QuestionsBinding.includedLayouts, QuestionsBinding.viewsWithIds));  } 
    private QuestionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order. For example, slot 5
        // (btn_send_answers) becomes sendButton and slot 6 (play_button) becomes playButton.
        super(bindingComponent, view, 0, ((Button)bindings[5]), ((ConstraintLayout)bindings[1]), ((ImageButton)bindings[6]), ((RecyclerView)bindings[4]), ((ImageView)bindings[2]), ((TextView)bindings[3]));
        this.dirtyFlags = -1L;
        this.topLayout = ((NestedScrollView)bindings[0]);
        // Clears the plain tag on the root; setRootTag then associates this binding with that
        // view.
        this.topLayout.setTag(null);
        setRootTag(view);
        // Overwrites the -1 set above with 1 and schedules the first rebind.
        invalidateAll();  } 
    /**
     * Only clears dirtyFlags under the lock; this binding updates no view.
     */
    @Override
    protected void executeBindings() { 
        long flags = 0L;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L; 
        }  } 
    /**
     * True while dirtyFlags is nonzero, which holds from construction or invalidateAll until
     * executeBindings runs.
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
        // Runs after the synchronized block ends, so the lock is not held while the rebind is
        // requested.
        requestRebind(); }
    /**
     * No variables exist, so every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    /**
     * Always false; the constructor registered 0 local fields to observe.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
