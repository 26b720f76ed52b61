/*
 * Five-slot binding over a RelativeLayout root. The static block maps the player view, progress
 * bar, overlay and lock icon; mapBindings places them in slots 1 to 4, and the private constructor
 * casts them into PlayerToolbarBinding. The root is kept in mboundView0 only to clear its tag
 * before setRootTag, and a dirty flag set by invalidateAll and cleared by executeBindings is the
 * only state.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import tv.talnetra.b2c.auth.R;

/**
 * Maps activity_player2 onto PlayerToolbarBinding.
 */
public class PlayerBinding extends PlayerToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.playerView, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.global_overlay, 3);
        sViewsWithIds.put(R.id.lock_icon, 4);
    }

    public PlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is overlay 3, lock icon 4, player view 1, progress 2; the overlay is
        // cast only to View, so any view type at that id is accepted.
        super(bindingComponent, root, 0, (View) bindings[3], (ImageView) bindings[4], (PlayerView) bindings[1], (ProgressBar) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
