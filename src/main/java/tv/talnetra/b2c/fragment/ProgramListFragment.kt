/*
 * Shows a grid of programs, optionally limited to one category taken from the fragment arguments.
 * Creating the view injects dependencies, builds the grid and its Glide preloader, then loads
 * programs from the repository cache if the stored fetch time is under 12 hours old, or otherwise
 * from the API. A successful fetch saves the list and a new timestamp, then displays it: filtered
 * by category, sorted by title and copied into the adapter. The `programs` field keeps that
 * category list, and both title search and level filtering derive the shown items from it.
 */
package tv.talnetra.b2c.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.orhanobut.logger.Logger
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.ViewPreloadSizeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.util.Collections
import java.util.Comparator
import javax.inject.Inject
import org.joda.time.DateTime
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.MainActivity
import tv.talnetra.b2c.activity.container.ProgramWithEpisodesContainerActivity
import tv.talnetra.b2c.adapter.ProgramAdapter
import tv.talnetra.b2c.api.TalneTraApi
import tv.talnetra.b2c.api.param.ProgramQueryParam
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.databinding.ProgramListBinding
import tv.talnetra.b2c.database.repository.ProgramRepository
import tv.talnetra.b2c.model.Program
import tv.talnetra.b2c.purchase.LocaleHelper
import tv.talnetra.b2c.util.AnalyticsUtil
import tv.talnetra.b2c.util.AppUtils
import tv.talnetra.b2c.util.GlideUtils
import tv.talnetra.b2c.util.SubscriptionPlans
import tv.talnetra.b2c.util.ui.SpacingItemDecoration

class ProgramListFragment : BaseFragment(), SearchView.OnQueryTextListener {

    companion object {
        fun newInstance() = ProgramListFragment()

        /**
         * Stores the category under the argument key that initialize reads back; newInstance
         * leaves it unset, so every category is shown.
         */
        fun newInstanceForCategory(category: String) =
                ProgramListFragment().apply {
                    arguments = Bundle().apply {
                        putString("EXTRA_PROGRAM_CATEGORY", category)
                    }
                }
    }

    @Inject lateinit var mTalneTraApi: TalneTraApi
    @Inject lateinit var mSharedPreferences: SharedPreferences
    @Inject lateinit var mProgramDao: ProgramRepository
    @Inject lateinit var mAnalytics: AnalyticsUtil

    private lateinit var mBinding: ProgramListBinding
    /**
     * Category-filtered, title-sorted list that searchPrograms and filterByLevel read from; the
     * adapter only ever receives copies or filtered subsets of it.
     */
    private var programs: MutableList<Program> = mutableListOf()

    private var spanCount = 2

    private var searchView: SearchView? = null
    private var query = ""

    /**
     * An empty value means no category filter, all drawer programs and the generic title.
     */
    private var category = ""

    private lateinit var mProgramAdapter: ProgramAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_program_list, container, false)
        val view = mBinding.root

        setHasOptionsMenu(true)
        initialize()

        return view
    }

    /**
     * Injection has to run first because loadPrograms reads the injected preferences, repository
     * and API.
     */
    private fun initialize() {
        (activity!!.application as TalneTraApp).appComponent.inject(this)

        arguments?.let {
            category = it.getString("EXTRA_PROGRAM_CATEGORY", "")
        }

        // Set before setupRecyclerView, since both the layout manager and the spacing decoration
        // read spanCount.
        spanCount = AppUtils.getProgramsColumns(activity!!)

        setupRecyclerView()
        loadPrograms()
        setupSwipeRefresh()
    }

    private fun setupRecyclerView() {
        mProgramAdapter = ProgramAdapter(
                activity!!,
                object : ProgramAdapter.ProgramViewHolder.OnItemClickListener {
                    override fun onItemClick(caller: View, position: Int,
                                             holder: ProgramAdapter.ProgramViewHolder) {
                        // The position guard rejects negative positions such as RecyclerView's -1
                        // NO_POSITION before getItem is called.
                        if (position >= 0
                                && mProgramAdapter.itemCount > 0) {
                            val program = mProgramAdapter.getItem(position)
                            ProgramWithEpisodesContainerActivity.start(activity!!, program)
                        }
                    }
                })

        val layoutManager = GridLayoutManager(activity, spanCount).apply {
            orientation = GridLayoutManager.VERTICAL
        }

        mBinding.programList.setLayoutManager(layoutManager)
        mBinding.programList.addItemDecoration(
                SpacingItemDecoration(
                        context!!, R.dimen.program_items_offset,
                        spanCount, false))

        val sizeProvider = ViewPreloadSizeProvider<Program>()
        // Glide preloads images for up to 10 items ahead of the scroll position, using sizes
        // measured by the shared size provider.
        val preloader = RecyclerViewPreloader<Program>(
                GlideUtils.withFragment(this),
                mProgramAdapter, sizeProvider, 10)
        mBinding.programList.addOnScrollListener(preloader)

        mBinding.programList.adapter = mProgramAdapter
    }

    private fun setupSwipeRefresh() {
        mBinding.refreshLayout.setOnRefreshListener {
            fetchPrograms()
        }
    }

    private fun loadPrograms() {
        // A missing preference yields 0, the epoch, so the first launch always counts as stale and
        // fetches.
        val lastUpdated = DateTime(mSharedPreferences.getLong("lastEctvProgramsUpdateDate", 0))
        // Despite its name, the value is elapsed milliseconds; 43200000 is 12 × 60 × 60 × 1000, so
        // after 13 hours the check is true and a fetch runs.
        val hoursSinceUpdate = DateTime().millis - lastUpdated.millis

        // Cached programs are reused for 12 hours (in milliseconds)
        if (hoursSinceUpdate > 43200000L) {
            fetchPrograms()
        } else {
            val cachedPrograms = mProgramDao.getPrograms()
            displayPrograms(cachedPrograms)
        }
    }

    /**
     * Called both for stale caches and by swipe-to-refresh; the request runs on the IO scheduler
     * and results are handled on the main thread.
     */
    private fun fetchPrograms() {
        val locale = LocaleHelper.getLanguage(activity!!)

        addDisposable(
                mTalneTraApi.getPrograms(ProgramQueryParam("programs_btoc", locale))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { }
                .subscribe({
                            Logger.d("Response code is " + it.code())
                            val newPrograms = it.body()
                            // A non-200 code or a null body takes the same path as a network
                            // error: an error message, then the spinner and progress bar are
                            // cleared.
                            if (it.code() == HttpURLConnection.HTTP_OK
                                    && newPrograms != null) {
                                storePrograms(newPrograms)
                                displayPrograms(newPrograms)
                            } else {
                                onLoadFinished()
                            }
                },
                        {
                            onLoadFinished()
                            it.printStackTrace()
                            Logger.d("Call failed")
                        }))
    }

    /**
     * The timestamp is written before the list is saved, so loadPrograms will read the cache for
     * the next 12 hours.
     */
    private fun storePrograms(programs: MutableList<Program>) {
        mSharedPreferences.edit()
                .putLong("lastEctvProgramsUpdateDate", DateTime().millis)
                .apply()
        mProgramDao.setPrograms(programs)
    }

    private fun onLoadFinished() {
        showLoadError()
        showContent()
    }

    private fun showContent() {
        mBinding.refreshLayout.isRefreshing = false
        mBinding.progressBar.visibility = View.GONE
        mBinding.mainContentView.visibility = View.VISIBLE
    }

    /**
     * Shared by the cache and network paths, so both produce the same filtering and ordering.
     */
    private fun displayPrograms(newPrograms: MutableList<Program>) {
        fun sortPrograms(programs: MutableList<Program>?) {
            programs?.let {
                if (!programs.isEmpty()) {
                    Collections.sort(programs, TitleComparator)
                }
            }
        }

        val filteredPrograms = if (category.isNotEmpty()) {
            // Category matching is case-insensitive equality, so "news" matches a program whose
            // category is "News".
            val temp = newPrograms.filter { it.category.equals(category, true) }
            temp as MutableList
        } else newPrograms

        // Assigned before sorting, but since it is the same list object, the in-place sort below
        // also orders programs.
        programs = filteredPrograms
        showContent()
        sortPrograms(filteredPrograms)
        programAdapterSet(filteredPrograms)
    }

    private fun programAdapterSet(filteredPrograms: MutableList<Program>) {
        // The adapter gets its own ArrayList copy, so later changes to its contents do not reach
        // programs.
        mProgramAdapter.setPrograms(ArrayList(filteredPrograms))
    }

    override fun onResume() {
        super.onResume()

        // Reverse the drawer id -> category map to find the drawer item of this category
        val drawerAreaId = MainActivity.categoryTitles.entries
                .associate { it.value to it.key }[category]
        (activity as MainActivity).selectDrawerItem(drawerAreaId ?: 7)

        // Categories have no string resource, so their raw name is used as the title.
        if (category.isEmpty()) setTitleResource(R.string.drawer_programs)
        else setTitle(category)

        mAnalytics.logEvent("programs_list_open")
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        menu?.clear()
        inflater?.inflate(R.menu.menu_program_list, menu)

        // The search action view is the SearchView whose text changes drive searchPrograms through
        // this fragment's listener methods.
        searchView = MenuItemCompat.getActionView(menu?.findItem(R.id.action_search)) as SearchView
        searchView?.setOnQueryTextListener(this)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_filter -> {
                // The popup is anchored to the toolbar view of the filter action, looked up in the
                // activity's layout.
                val menuItemView = activity!!.findViewById<View>(R.id.action_filter)!!
                showFilterMenu(menuItemView)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showFilterMenu(view: View) {
        val popupMenu = PopupMenu(activity, view)
        // Each item's id equals its index in SubscriptionPlans.getLevels(), which is what the
        // itemId check in the click listener relies on.
        SubscriptionPlans.getLevels().forEachIndexed { index, value ->
            popupMenu.menu.add(index, index, index, value)
        }
        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                mAnalytics.logEvent("programs_filter")
                // Id 0 passes an empty query, which every levels string contains, so the full
                // category list comes back.
                if (item.itemId == 0) filterByLevel("") else filterByLevel(item.title.toString())
                return true
            }
        })

        popupMenu.show()
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        searchPrograms(query)
        return true
    }

    override fun onQueryTextChange(query: String): Boolean {
        searchPrograms(query)
        return true
    }

    private fun searchPrograms(query: String) {
        Logger.d("Processing query - $query")

        this.query = query
        // Search always starts from programs, not from what the adapter shows, so a title search
        // ignores any level filter in effect.
        val newPrograms = programs
                .filter { (it.title).lowercase().contains(query.lowercase()) }
        mProgramAdapter.updateItems(newPrograms)
        mBinding.programList.scrollToPosition(0)
    }

    fun isSearchOpen(): Boolean {
        // When no SearchView exists yet, it is treated as iconified and the method returns false.
        return !(searchView?.isIconified ?: true)
    }

    fun clearSearch() {
        // Setting an empty query with submit true fires onQueryTextSubmit, so searchPrograms("")
        // restores the full list before the view collapses.
        searchView?.setQuery("", true)
        searchView?.isIconified = true
    }

    /**
     * Clearing the search first keeps the title query and the level filter from acting on the list
     * at the same moment.
     */
    fun filterByLevel(query: String) {
        clearSearch()
        val filteredPrograms = filterPrograms(this.programs, query)
        mProgramAdapter.updateItems(filteredPrograms)
        mBinding.programList.scrollToPosition(0)
    }

    /**
     * Matching is a case-insensitive substring test on the levels text, so a query "premium" keeps
     * a program whose levels read "Basic,Premium".
     */
    private fun filterPrograms(programs: List<Program>, query: String): List<Program> {
        val filteredPrograms = ArrayList<Program>()
        val lowQuery = query.lowercase()
        for (program in programs) {
            val levels = program.levels.lowercase()
            if (levels.contains(lowQuery)) {
                filteredPrograms.add(program)
            }
        }

        Logger.d("Filtered items - " + filteredPrograms.size)
        return filteredPrograms
    }

    /**
     * String.compareTo is case-sensitive, so titles starting with an uppercase letter sort before
     * those starting with a lowercase one.
     */
    private object TitleComparator : Comparator<Program> {
        override fun compare(p0: Program, p1: Program) =
                p0.title.compareTo(p1.title)
    }
}
