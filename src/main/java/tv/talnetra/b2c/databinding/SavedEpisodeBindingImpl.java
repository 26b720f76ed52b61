/*
 * Binds a saved-episode card layout to DonutEpisodeBinding. mapBindings fills eight slots, the
 * CardView root in slot 0 and seven ids in slots 1 to 7, and the private constructor casts each
 * slot to its view type, a CircleProgressView for donut_progress, and hands them to the
 * superclass. No variables or expressions are bound, so executeBindings only clears the dirty
 * flag.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.grabner.circleprogress.CircleProgressView;

import tv.talnetra.b2c.auth.R;

public class SavedEpisodeBindingImpl extends DonutEpisodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final CardView rootView;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.item_container, 1);
        sViewsWithIds.put(R.id.episode_image, 2);
        sViewsWithIds.put(R.id.donut_progress, 3);
        sViewsWithIds.put(R.id.btn_paused, 4);
        sViewsWithIds.put(R.id.watched_check_mark, 5);
        sViewsWithIds.put(R.id.episode_name, 6);
        sViewsWithIds.put(R.id.episode_size, 7);
    }

    public SavedEpisodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the root plus the seven entries in sViewsWithIds; a new id needs a larger count and
        // its own slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SavedEpisodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in out of order: 4 (btn_paused), 3 (donut_progress), 2 (episode_image), 6 and 7
        // (name and size), 1 (item_container), 5 (watched_check_mark). A wrong index throws
        // ClassCastException when the types differ, or puts the wrong view in a field when they
        // match.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (CircleProgressView) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[5]
        );
        this.rootView = (CardView) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests its first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
