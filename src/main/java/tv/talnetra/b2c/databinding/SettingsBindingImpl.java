/*
 * Connects a settings screen with a LinearLayout root to SettingsSwitchBinding. mapBindings
 * collects seven slots: the root at 0, and at 1–6 two notification toggles with their containers
 * plus the language and about containers. The private constructor casts the slots into the
 * parent's order, moves the root from its layout tag to this binding through setRootTag, and calls
 * invalidateAll so a first pass is scheduled.
 */
package tv.talnetra.b2c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.talnetra.b2c.auth.R;

/**
 * Binds the settings layout's six id'd views. executeBindings() sets no view values, so these
 * methods only track whether a pass is pending.
 */
public class SettingsBindingImpl extends SettingsSwitchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Filled once by the static block and shared by every instance; passed to mapBindings to place
     * each id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootView;

    /**
     * Starts with all 64 bits set, so hasPendingBindings() reports pending work from construction
     * on. Only executeBindings() brings it back to 0.
     */
    private long mDirtyFlags = -1L;

    // Bound view ids and their slot in the bindings array
    static {
        sViewsWithIds.put(R.id.general_notifications_container, 1);
        sViewsWithIds.put(R.id.general_notifications_switch, 2);
        sViewsWithIds.put(R.id.competition_notifications_container, 3);
        sViewsWithIds.put(R.id.competition_notifications_switch, 4);
        sViewsWithIds.put(R.id.language_container, 5);
        sViewsWithIds.put(R.id.about_container, 6);
    }

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots are the root at 0 plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In parent order the slots are: about container 6, competition container 3 and switch 4,
        // general container 1 and switch 2, and language container 5. Four LinearLayout arguments
        // share a type, so a wrong index compiles.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[3]
                , (SwitchCompat) bindings[4]
                , (LinearLayout) bindings[1]
                , (SwitchCompat) bindings[2]
                , (LinearLayout) bindings[5]
        );

        this.rootView = (LinearLayout) bindings[0];
        // Removes the root's plain tag, which mapBindings has already used.
        this.rootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Takes and clears the flags in one locked step.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one bit, which is enough for hasPendingBindings to report true.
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
        // Rejects every variable: it returns false for any id and stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
