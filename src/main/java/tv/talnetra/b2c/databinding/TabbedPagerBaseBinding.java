/*
 * Holds a TabLayout and a ViewPager as public final fields; a subclass finds them and passes them
 * to the constructor, which stores them after forwarding the binding component, root and
 * observed-field count to ViewDataBinding.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Tabs over a pager of favorites lists.
 */
public abstract class TabbedPagerBaseBinding extends ViewDataBinding {
    public final TabLayout tabLayout;

    public final ViewPager viewpager;

    protected TabbedPagerBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , ViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }
}
