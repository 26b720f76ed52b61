/*
 * Contract for a component that hands its TabLayout to callers.
 */
package tv.talnetra.b2c.base;

import com.google.android.material.tabs.TabLayout;

public interface TabLayoutHolder {

    TabLayout getTabLayout();
}
