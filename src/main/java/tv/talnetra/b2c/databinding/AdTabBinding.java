package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of activity_main that MainActivity reads: the tab strip and, in the sw600dp-land variant
 * only, the frame that holds the drawer (null otherwise).
 */
public abstract class AdTabBinding extends ViewDataBinding {
    @Nullable
    public final FrameLayout drawerTabletFrame;
    public final TabLayout tabLayout;

    protected AdTabBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout drawerTabletFrame, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.drawerTabletFrame = drawerTabletFrame;
        this.tabLayout = tabLayout;
    }
}
