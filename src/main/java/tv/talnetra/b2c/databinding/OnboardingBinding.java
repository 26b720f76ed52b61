/*
 * Twelve-slot binding: the static block maps eleven child ids, and mapBindings places each view it
 * finds in its slot, with the root at 0. The private constructor casts all twelve slots into the
 * superclass in its parameter order. It keeps no root field of its own and uses the superclass's
 * public rootView, and its only state is a dirty flag set by invalidateAll and cleared by
 * executeBindings.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import tv.talnetra.b2c.auth.R;

/**
 * Maps activity_intro onto OnboardingPagerBinding; the root (root_view) is rootView.
 */
public class OnboardingBinding extends OnboardingPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    static {
        // Each icon container and its circle image take adjacent slots: containers 1, 3, 5, 7 and
        // images 2, 4, 6, 8.
        sViewsWithIds.put(R.id.container_top_circle_icon, 1);
        sViewsWithIds.put(R.id.circle_image1, 2);
        sViewsWithIds.put(R.id.container_top_circle_icon2, 3);
        sViewsWithIds.put(R.id.circle_image2, 4);
        sViewsWithIds.put(R.id.container_top_circle_icon3, 5);
        sViewsWithIds.put(R.id.circle_image3, 6);
        sViewsWithIds.put(R.id.container_top_circle_icon4, 7);
        sViewsWithIds.put(R.id.circle_image4, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
        sViewsWithIds.put(R.id.pageIndicatorView, 10);
        sViewsWithIds.put(R.id.btn_skip, 11);
    }

    public OnboardingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is skip 11, images 2 4 6 8, containers 1 3 5 7, indicator 10, root 0, pager 9; the
        // four ImageViews or the four FrameLayouts would compile in any order.
        super(bindingComponent, root, 0, (TextView) bindings[11], (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[6], (ImageView) bindings[8], (FrameLayout) bindings[1], (FrameLayout) bindings[3], (FrameLayout) bindings[5], (FrameLayout) bindings[7], (PageIndicatorView) bindings[10], (RelativeLayout) bindings[0], (ViewPager) bindings[9]);
        // rootView is the superclass field set from slot 0, already assigned because super runs
        // first.
        this.rootView.setTag(null);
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
