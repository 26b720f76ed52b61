/*
 * Concrete binding that extends ViewDataBinding directly and exposes three views of an intro page
 * as public fields, keeping its FrameLayout root private. mapBindings fills a four-slot array from
 * sViewsWithIds, and the private constructor casts slots 1 to 3 into the fields. invalidateAll
 * marks the binding dirty until executeBindings clears the flag.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.talnetra.b2c.auth.R;

/**
 * Binds fragment_intro: the page title, its description and the block shown on the last page.
 */
public class IntroSlideBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayout containerLastSlide;

    public final TextView textIntroDescription;

    public final TextView textIntroTitle;

    private final FrameLayout rootView;

    private long mDirtyFlags = -1L;

    static {
        // Slot numbers here must match the indexes read in the private constructor: title 1,
        // description 2, last-slide block 3.
        sViewsWithIds.put(R.id.text_intro_title, 1);
        sViewsWithIds.put(R.id.text_intro_description, 2);
        sViewsWithIds.put(R.id.container_last_slide, 3);
    }

    public IntroSlideBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IntroSlideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        this.textIntroTitle = (TextView) bindings[1];
        this.textIntroDescription = (TextView) bindings[2];
        this.containerLastSlide = (LinearLayout) bindings[3];
        this.rootView = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings read on the root; setRootTag then attaches this binding
        // to it.
        this.rootView.setTag(null);
        setRootTag(root);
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
        // No variables are declared; every id is answered true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
