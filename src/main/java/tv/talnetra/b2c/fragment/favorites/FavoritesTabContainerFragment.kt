/*
 * Hosts two pager tabs, all favorited episodes and favorites collections, and ties the tab strip
 * to the pager. onCreateView inflates the binding, turns on the options menu and builds the pager
 * with its page listener. Each time a page is selected, the listener asks the adapter for that
 * page's fragment and, if it is the collections fragment, has it reload from the repository, so
 * collections added or deleted elsewhere show up when the user comes back to that tab. The
 * container clears whatever items are in the options menu when its own menu is created.
 */
package tv.talnetra.b2c.fragment.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import tv.talnetra.b2c.activity.MainActivity
import tv.talnetra.b2c.adapter.TabPagerAdapter
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.databinding.TabbedPagerBaseBinding

class FavoritesTabContainerFragment : BaseFragment() {

    lateinit var mBinding: TabbedPagerBaseBinding


    private fun setupViewPager() {
        val viewAdapter = TabPagerAdapter(childFragmentManager)
        // Tab order is fixed here: position 0 is the episode list and position 1 the collections;
        // the titles given here are the ones setupWithViewPager puts on the tabs.
        viewAdapter.addFragment(FavoritedEpisodeListFragment.newInstance(), getString(R.string.favorites_tab_all))
        viewAdapter.addFragment(FavoritesCollectionFragment.newInstance(), getString(R.string.favorites_tab_collections))
        mBinding.viewpager.adapter = viewAdapter
        mBinding.tabLayout.setupWithViewPager(mBinding.viewpager)

        mBinding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Gets the fragment for the selected position from the adapter; only the
                // collections fragment reacts, and the episodes tab is left unchanged.
                val fragment = viewAdapter.instantiateItem(mBinding.viewpager, position)
                if (fragment is FavoritesCollectionFragment) {
                    fragment.reloadCollections()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).selectDrawerItem(23)
        setTitleResource(R.string.drawer_favorites)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_favorites_tab_container,
            container,
            false
        )
        val view = mBinding.root
        setHasOptionsMenu(true)
        setupViewPager()
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // Removes every item already in the menu before the superclass runs, so this container
        // adds none of its own.
        menu?.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    companion object {
        fun newInstance(): FavoritesTabContainerFragment {
            val fragment = FavoritesTabContainerFragment()
            // The fragment gets an empty arguments bundle; nothing in the code shown reads from
            // it.
            val args = Bundle()

            fragment.arguments = args
            return fragment
        }
    }
}
