/*
 * Binds a card layout with a CardView root to the six child views that WatchedItemBinding exposes,
 * and keeps only a dirty flag because no variables or expressions are bound. The public
 * constructor has mapBindings fill a seven-slot array from sViewsWithIds, and the private one
 * hands the slots to the superclass. invalidateAll then marks the binding dirty until
 * executeBindings clears the flag.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.grabner.circleprogress.CircleProgressView;

import tv.talnetra.b2c.auth.R;

public class FavoritesCollectionBindingImpl extends WatchedItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Filled once by the static block; a view id found in the layout goes to the slot mapped here,
     * and an id that is not found leaves its slot null.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final CardView rootView;

    /**
     * -1L sets every bit, so hasPendingBindings() is true from construction until executeBindings()
     * runs.
     */
    private long mDirtyFlags = -1L;

    // Bound view ids and their slot in the bindings array
    static {
        sViewsWithIds.put(R.id.item_container, 1);
        sViewsWithIds.put(R.id.item_image, 2);
        sViewsWithIds.put(R.id.donut_progress, 3);
        sViewsWithIds.put(R.id.episode_free_indicator, 4);
        sViewsWithIds.put(R.id.watched_check_mark, 5);
        sViewsWithIds.put(R.id.item_name, 6);
    }

    public FavoritesCollectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is six mapped ids plus root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FavoritesCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot per argument: progress 3, free indicator 4, container 1, image 2, name 6, check
        // mark 5.
        super(bindingComponent, root, 0
                , (CircleProgressView) bindings[3]
                , (RelativeLayout) bindings[4]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[6]
                , (ImageView) bindings[5]
        );

        // Slot 0 holds the layout root; the cast throws ClassCastException if that root is not a
        // CardView.
        this.rootView = (CardView) bindings[0];
        this.rootView.setTag(null);

        // Attaches this binding to the root view so it can be found again from the view; the plain
        // tag was cleared on the line before.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the same lock that invalidateAll and hasPendingBindings use; no
        // view is written because nothing is bound.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Writes 1L under the lock, then calls requestRebind() outside it.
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
        // No variables exist; any id is answered true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
