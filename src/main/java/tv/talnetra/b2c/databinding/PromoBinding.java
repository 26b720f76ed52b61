/*
 * Fills PromoBaseBinding from a layout with a ScrollView root. The id table numbers the six views
 * 1 to 6, and the constructor reorders them into the base constructor's argument order. No data is
 * bound, so the flag word only marks a pending rebind: invalidateAll sets it, the constructor
 * calls invalidateAll, and executeBindings clears it.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.talnetra.b2c.auth.R;

/**
 * Maps fragment_competition_conditions onto PromoBaseBinding.
 */
public class PromoBinding extends PromoBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ScrollView mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.top_title, 1);
        sViewsWithIds.put(R.id.text2, 2);
        sViewsWithIds.put(R.id.btn_participate, 3);
        sViewsWithIds.put(R.id.text3, 4);
        sViewsWithIds.put(R.id.textBottom, 5);
        sViewsWithIds.put(R.id.btn_participate2, 6);
    }

    public PromoBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PromoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to argument: 3 and 6 are the two buttons, then text2 from 2, text3 from 4,
        // textBottom from 5 and topTitle from 1; a wrong pairing would fail a cast or swap two
        // texts.
        super(bindingComponent, root, 0, (Button) bindings[3], (Button) bindings[6], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[1]);
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
