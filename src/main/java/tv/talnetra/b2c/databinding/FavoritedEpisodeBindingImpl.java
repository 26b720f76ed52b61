/*
 * Maps a selectable favorited-episode card, with a CardView root, onto SelectableEpisodeBinding's
 * eight view fields, including the select_indicator CheckBox. The public constructor has
 * mapBindings fill nine slots by sViewsWithIds. The private constructor casts them into the
 * parent's parameter order and schedules a first pass through invalidateAll. The only mutable
 * state is mDirtyFlags, guarded by the instance lock: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reads it.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.grabner.circleprogress.CircleProgressView;

import tv.talnetra.b2c.auth.R;

public class FavoritedEpisodeBindingImpl extends SelectableEpisodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final CardView rootView;

    /**
     * Starts with all bits set, so the binding reports pending work from construction until
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    // Bound view ids and their slot in the bindings array
    static {
        sViewsWithIds.put(R.id.item_container, 1);
        sViewsWithIds.put(R.id.episode_image, 2);
        sViewsWithIds.put(R.id.donut_progress, 3);
        sViewsWithIds.put(R.id.btn_play, 4);
        sViewsWithIds.put(R.id.episode_free_indicator, 5);
        sViewsWithIds.put(R.id.watched_check_mark, 6);
        sViewsWithIds.put(R.id.episode_name, 7);
        sViewsWithIds.put(R.id.select_indicator, 8);
    }

    public FavoritedEpisodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots are the root at 0 plus eight ids at 1–8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FavoritedEpisodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its views alphabetically, so the slots go 4, 3, 5, 2, 7, 1, 8, 6, from
        // btn_play to watched_check_mark. The three ImageView slots (4, 2, 6) look interchangeable
        // to the compiler.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (CircleProgressView) bindings[3]
                , (RelativeLayout) bindings[5]
                , (ImageView) bindings[2]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[1]
                , (CheckBox) bindings[8]
                , (ImageView) bindings[6]
        );

        this.rootView = (CardView) bindings[0];
        // Removes the plain tag from the root before the binding is attached to it by setRootTag.
        this.rootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears the flags in one locked step. An invalidateAll from another thread
            // lands either before this step and is cleared, or after it and stays pending.
            long dirtyFlags = mDirtyFlags;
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
        // Nonzero flags mean a pass is pending. The read happens under the same lock that
        // executeBindings() and invalidateAll() write under.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id: it returns false and stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
