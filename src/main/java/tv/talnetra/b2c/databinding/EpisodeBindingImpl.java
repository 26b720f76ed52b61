/*
 * Maps the episode card layout onto the fourteen views passed to EpisodeBinding. The layout is a
 * CardView root holding the image, progress ring, play and pause buttons, and the favorite and
 * download controls. mapBindings gathers a fifteen-slot array keyed by sViewsWithIds. The private
 * constructor casts each slot to its widget type in the parent's parameter order, then tags the
 * root and requests a first pass. Nothing is bound to data, so the flag methods only record and
 * clear whether a pass is pending, sharing mDirtyFlags under the instance lock.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.grabner.circleprogress.CircleProgressView;

import tv.talnetra.b2c.auth.R;

public class EpisodeBindingImpl extends EpisodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final CardView rootView;

    /**
     * Holds all bits set at first. invalidateAll narrows it to 1L, and executeBindings brings it
     * to 0.
     */
    private long mDirtyFlags = -1L;

    // Bound view ids and their slot in the bindings array
    static {
        sViewsWithIds.put(R.id.image_container, 1);
        sViewsWithIds.put(R.id.episode_image, 2);
        sViewsWithIds.put(R.id.donut_progress, 3);
        sViewsWithIds.put(R.id.btn_play, 4);
        sViewsWithIds.put(R.id.btn_paused, 5);
        sViewsWithIds.put(R.id.episode_free_indicator, 6);
        sViewsWithIds.put(R.id.watched_check_mark, 7);
        sViewsWithIds.put(R.id.episode_name, 8);
        sViewsWithIds.put(R.id.btn_favorite_container, 9);
        sViewsWithIds.put(R.id.btn_favorite, 10);
        sViewsWithIds.put(R.id.btn_favorite_done, 11);
        sViewsWithIds.put(R.id.btn_download_container, 12);
        sViewsWithIds.put(R.id.btn_download, 13);
        sViewsWithIds.put(R.id.btn_download_done, 14);
    }

    public EpisodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots are the root at 0 plus ids 1–14. This count must stay above the highest
        // index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private EpisodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. The download (13, 12, 14)
        // and favorite (10, 9, 11) views come first, then pause 5, play 4, progress 3, free
        // indicator 6, image 2, name 8, image container 1 and check mark 7. Seven arguments are
        // ImageView, so a swapped index compiles and binds the wrong view.
        super(bindingComponent, root, 0
                , (ImageView) bindings[13]
                , (FrameLayout) bindings[12]
                , (ImageView) bindings[14]
                , (ImageView) bindings[10]
                , (FrameLayout) bindings[9]
                , (ImageView) bindings[11]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (CircleProgressView) bindings[3]
                , (RelativeLayout) bindings[6]
                , (ImageView) bindings[2]
                , (TextView) bindings[8]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[7]
        );

        this.rootView = (CardView) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on it under a separate
        // key.
        this.rootView.setTag(null);

        setRootTag(root);
        // invalidateAll() runs after the fields and root are assigned, so the flags are marked
        // last.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks the pass as pending; hasPendingBindings checks only for a nonzero
            // value.
            mDirtyFlags = 1L;
        }
        // Called outside the synchronized block, so scheduling the rebind does not hold this
        // instance's monitor.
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
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
