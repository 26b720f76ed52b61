/*
 * Maps an article item layout with a CardView root onto the typed fields of ArticleItemBinding.
 * The public constructor has mapBindings fill a six-slot array: the root goes in slot 0 and each
 * id goes in its sViewsWithIds slot. The private constructor casts the slots into the parent's
 * parameter order. No variable or observable is bound, so invalidateAll, executeBindings and
 * hasPendingBindings only set, clear and read mDirtyFlags under the instance lock.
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

import tv.talnetra.b2c.auth.R;

public class ArticleItemBindingImpl extends ArticleItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final CardView rootView;

    private long mDirtyFlags = -1L;

    // Bound view ids and their slot in the bindings array
    static {
        sViewsWithIds.put(R.id.item_container, 1);
        sViewsWithIds.put(R.id.article_name, 2);
        sViewsWithIds.put(R.id.article_date, 3);
        sViewsWithIds.put(R.id.article_image, 4);
        sViewsWithIds.put(R.id.article_description, 5);
    }

    public ArticleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots are the root at 0 plus the five ids at 1–5. This count must stay one above the
        // highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ArticleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's parameters: article_date (3) comes first and
        // item_container (1) comes last. An id missing from the layout leaves its slot null, and a
        // view of another type fails its cast here.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[1]
        );

        this.rootView = (CardView) bindings[0];
        // Clears the root's plain tag, which mapBindings has already read. setRootTag then stores
        // this binding on the root under its own key.
        this.rootView.setTag(null);

        setRootTag(root);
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
        // Stores nothing and returns true for every id and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is tracked and no change asks for a rebind.
        return false;
    }
}
