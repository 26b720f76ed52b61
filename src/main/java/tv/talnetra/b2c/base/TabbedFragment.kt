package tv.talnetra.b2c.base

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout

open class TabbedFragment : BaseFragment() {

    private var tabLayout: TabLayout? = null

    // The tab bar is owned by the hosting TabLayoutHolder
    val activityTabLayout: TabLayout?
        get() {
            if (tabLayout == null) {
                val activity = activity
                if (activity is TabLayoutHolder) {
                    tabLayout = activity.tabLayout
                } else {
                    // Cached on first access; any host other than a TabLayoutHolder throws.
                    throw RuntimeException("Unsupported activity")
                }
            }
            return tabLayout
        }

    private var tabsWanted = false
    private var tabsHidden = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // tabsWanted resets here, so onResume() keeps the tabs gone unless showTabs() ran first.
        tabsWanted = false
    }

    override fun onResume() {
        super.onResume()
        tabsHidden = false
        if (tabsWanted) {
            activityTabLayout!!.visibility = View.VISIBLE
        } else {
            activityTabLayout!!.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        tabsHidden = true
        activityTabLayout!!.visibility = View.GONE
    }

    fun showTabs() {
        tabsWanted = true
        // While onPause() has hidden the tabs, the request is only recorded and applied at the next onResume().
        if (!tabsHidden) {
            activityTabLayout!!.visibility = View.VISIBLE
        }
    }

}
