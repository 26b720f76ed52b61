package tv.talnetra.b2c.fragment.competition

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import io.reactivex.functions.Consumer
import com.orhanobut.logger.Logger
import retrofit2.Response
import javax.inject.Inject
import org.joda.time.DateTime
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.CompetitionStatusActivity
import tv.talnetra.b2c.activity.MainActivity
import tv.talnetra.b2c.adapter.CompetitionAdapter
import tv.talnetra.b2c.api.TalneTraApi
import tv.talnetra.b2c.api.TalneTraApiNew
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.database.repository.CompetitionRepository
import tv.talnetra.b2c.database.repository.PreviewRepository
import tv.talnetra.b2c.databinding.InternetListBaseBinding
import tv.talnetra.b2c.model.Competition
import tv.talnetra.b2c.util.AnalyticsUtil
import tv.talnetra.b2c.util.AppUtils

/**
 * Shows competitions from local storage while the last save is recent, otherwise from the server.
 * Pull to refresh always goes to the server.
 */
class CompetitionListFragment: BaseFragment() {

    companion object {

        private const val PREF_LAST_COMPETITIONS_UPDATE_KEY = "PREF_LAST_COMPETITIONS_UPDATE_KEY"

        /**
         * The fragment takes no arguments, so the bundle stays empty.
         */
        fun newInstance(): CompetitionListFragment {
            val fragment = CompetitionListFragment()
            val arguments = Bundle()

            fragment.arguments = arguments

            return fragment
        }
    }

    @Inject
    lateinit var api: TalneTraApi

    @Inject
    lateinit var apiNew: TalneTraApiNew

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var store: PreviewRepository

    @Inject
    lateinit var competitionDao: CompetitionRepository

    @Inject
    lateinit var analytics: AnalyticsUtil

    lateinit var binding: InternetListBaseBinding


    lateinit var adapter: CompetitionAdapter


    /**
     * Called from onCreateView once binding is assigned. Injection fills the lateinit fields used
     * below. The adapter must exist before loadCompetitions, because the cached branch calls
     * displayCompetitions right away.
     */
    private fun setUp() {
        (activity!!.application as TalneTraApp).appComponent.inject(this)

        // Set up the competition list.
        setUpRecyclerView()

        // Load the competition data.
        loadCompetitions()

        // Set up the swipe to refresh functionality.
        setUpRefresh()
    }

    /**
     * Call the server to load the list of competitions.
     */
    private fun fetchCompetitions() {
        val call = apiNew.getAllCompetitions().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        addDisposable(call.subscribe(Consumer<Response<List<Competition>>> {
            Logger.d("Response code is " + it.code())
            val competitions = it.body()
            // Only status 200 with a non-null body counts as success. Any other code, including
            // other 2xx codes, or a null body just ends loading and saves nothing.
            if (it.code() == 200 && competitions != null) {
                // Persist the data so that it can be reused on the next app launch.
                saveCompetitions(competitions)

                // Display the competitions.
                displayCompetitions(competitions)
            } else  finishLoading()
        }, Consumer<Throwable> {
            // A failed call ends loading the same way as a rejected response and leaves storage
            // and the timestamp untouched.
            finishLoading()
            it.printStackTrace()
            Logger.d("Call failed")
        }))
    }

    private fun finishLoading() {
        // Stop the loading spinner.
        showLoadError()
        showContent()
    }

    private fun displayCompetitions(competitions: List<Competition>) {
        Logger.d("Parsing competition data")
        // Display the competition data.
        showContent()
        // The adapter gets its own copy, so later changes to the passed list do not reach it.
        val items = ArrayList(competitions)
        adapter.setItems(items)

        // Show a placeholder for an empty list.
        if (items.isEmpty()) {
            showPlaceholder()
        } else {
            hidePlaceholder()
        }
    }

    /**
     * Show a placeholder view when the competition list is empty.
     */
    private fun showPlaceholder() {
        Logger.d("Showing placeholder")
        binding.placeholderEmpty.setVisibility(View.VISIBLE)
    }

    /**
     * Hide the placeholder.
     */
    private fun hidePlaceholder() {
        Logger.d("Hiding placeholder")
        binding.placeholderEmpty.setVisibility(View.GONE)
    }

    /**
     * Load the competition list from local storage, or from the server if it is out of date.
     */
    private fun loadCompetitions() {
        // Check if the data stored on device is out of date.
        // If so, force a refresh from the server.
        val lastUpdated = sharedPreferences.getLong(PREF_LAST_COMPETITIONS_UPDATE_KEY, 0)
        // A missing key reads as 0. The limit 12 * 60 * 60 * 1000 = 43,200,000 must be in the same
        // unit as getMillis(), since the saved value comes from DateTime().getMillis() in saveCompetitions.
        val lastUpdate = DateTime(lastUpdated)
        val now = DateTime()

        // If the last update is more than 12 hours ago,
        // call the server to get the latest data.
        val oldEnough = now.millis - lastUpdate.millis > 12 * 60 * 60 * 1000
        if (oldEnough) {
            fetchCompetitions()
        } else {
            // The cached list is shown as is. An empty cache shows the placeholder.
            displayCompetitions(competitionDao.competitions)
        }
    }

    private fun showContent() {
        binding.refreshLayout.setRefreshing(false)
        binding.progressBar.setVisibility(View.GONE)
        binding.mainContentView.setVisibility(View.VISIBLE)
    }

    private fun setUpRecyclerView() {
        adapter = CompetitionAdapter(activity!!, object : CompetitionAdapter.CompetitionViewHolder.CompetitionClickListener {
            override fun onItemClick(caller: View, position: Int, holder: CompetitionAdapter.CompetitionViewHolder) {
                val competition = adapter.getItem(position)
                CompetitionStatusActivity.start(activity!!, competition.id)
            }
        })
        AppUtils.setupGridLayout(activity!!, binding.itemList)
        binding.itemList.adapter = adapter
    }

    private fun setUpRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            // A refresh skips the 12-hour check.
            fetchCompetitions()
        }
    }

    /**
     * An empty list is still written to storage but leaves the timestamp unchanged. A stale
     * timestamp therefore keeps later launches fetching until a non-empty list arrives.
     */
    private fun saveCompetitions(competitions: List<Competition>) {
        // When saving competition in offline storage, note the time
        // so we can know if the list is already outdated if the user reopens the app.
        if (!competitions.isEmpty()) {
            val prefs = this.sharedPreferences
            prefs.edit()
                    .putLong(PREF_LAST_COMPETITIONS_UPDATE_KEY, DateTime().millis)
                    .apply()
        }

        // Save in offline storage.
        competitionDao.setCompetitions(competitions)
    }

    /**
     * This screen must be hosted by MainActivity, because the cast below throws otherwise.
     */
    override fun onResume() {
        super.onResume()

        (activity as MainActivity).selectDrawerItem(15)

        setTitleResource(R.string.drawer_competitions)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_preview_list, container, false)

        // Set up the user interface
        val rootView = binding.getRoot()
        setHasOptionsMenu(true)
        setUp()

        return rootView
    }

    /**
     * Clearing removes every item already in the menu, so this screen shows no options items.
     */
    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        if (menu != null) {
            menu.clear()
        }
        super.onCreateOptionsMenu(menu, inflater)
    }
}
