package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import at.grabner.circleprogress.CircleProgressView;

import tv.talnetra.b2c.auth.R;

public class WatchedItemBindingImpl extends WatchedItemBinding {

    private static final ViewDataBinding.b_2 sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final CardView rootView;

    /**
     * -1L sets every bit, so d() is true from construction until b() runs.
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

    public WatchedItemBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
        // 7 is six mapped ids plus root slot 0.
        this(bindingComponent, root, a(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WatchedItemBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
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

        this.rootView = (CardView) bindings[0];
        this.rootView.setTag(null);

        a(root);
        c();
    }

    @Override
    protected void b() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void c() {
        // Writes 1L under the lock, then calls f() outside it.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
