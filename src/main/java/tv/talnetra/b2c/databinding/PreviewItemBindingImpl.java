/*
 * Fills ItemImageNameBinding from a layout with a CardView root, taking the image from slot 1 and
 * the name text from slot 2 of a three-slot array built by mapBindings. The constructor clears the
 * root's tag, stores the binding on the root and invalidates, so a first rebind is always
 * requested. The flag word is the only state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.talnetra.b2c.auth.R;

public class PreviewItemBindingImpl extends ItemImageNameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final CardView rootView;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.item_image, 1);
        sViewsWithIds.put(R.id.item_name, 2);
    }

    public PreviewItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PreviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image goes first because the base constructor takes the ImageView before the
        // TextView.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootView = (CardView) bindings[0];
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
        // Returns false for every id, telling the caller no variable was taken; nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
