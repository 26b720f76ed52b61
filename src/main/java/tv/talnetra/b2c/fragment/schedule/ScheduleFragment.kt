/*
 * Shows a seven-day TV schedule in a tabbed ViewPager, with today at tab index 3 between three
 * earlier and three later days. On view creation it injects its dependencies and sets up the
 * pager. If the last saved download is older than 12 hours, it downloads one plain-text file per
 * day on a background thread; otherwise it reads the stored items from the repository. Downloaded
 * items are saved and then grouped by weekday into DayOfWeekFragment pages through
 * DayPagerAdapter, and showContent replaces the loading indicator with the pager and tabs. The
 * options menu holds a refresh action that shows a progress circle while loading, a jump-to-today
 * action, and a SearchView whose text filters the visible day pages.
 */
package tv.talnetra.b2c.fragment.schedule

import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import com.orhanobut.logger.Logger

import io.reactivex.functions.Consumer
import io.reactivex.Observable

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import java.util.Locale
import java.util.concurrent.Callable

import javax.inject.Inject

import org.joda.time.DateTime

import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.MainActivity
import tv.talnetra.b2c.adapter.DayPagerAdapter
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.TabbedFragment
import tv.talnetra.b2c.database.repository.ScheduleRepository
import tv.talnetra.b2c.databinding.ViewPagerBinding
import tv.talnetra.b2c.model.ScheduleItem

class ScheduleFragment : TabbedFragment(), SearchView.OnQueryTextListener {

    @Inject
    lateinit var mScheduleDao: ScheduleRepository
    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    /**
     * Created in initialize before the first setProgressVisible call, because setProgressVisible
     * installs this view as an action view.
     */
    private lateinit var progressCircleView: View
    private var menu: Menu? = null
    /**
     * Holds the last filter text applied; onPause resets it to an empty string.
     */
    var query = ""
        private set

    private lateinit var mBinding: ViewPagerBinding

    private var viewPager: ViewPager? = null
    private var pagerAdapter: DayPagerAdapter? = null
    private var searchView: SearchView? = null
    /**
     * Set on the first showContent; until then the pager jumps to today on population and a newly
     * built menu shows the progress circle.
     */
    private var dataLoaded = false

    /**
     * Appends tv_programs/ and the day formatted as dd.MM.yyyy to the talnetra.backend system
     * property, or to the default base when that property is unset, so day 5 of month 3 gives
     * tv_programs/05.03.<year>.txt.
     */
    private fun buildScheduleUrl(dateTime: DateTime): URL {
        val parseableDate = dateTime.toString(org.joda.time.format.DateTimeFormat.forPattern("dd.MM.yyyy"))
        val url = URL(System.getProperty("talnetra.backend", "https://tvguide.example/") + "tv_programs/$parseableDate.txt")
        Logger.d("Schedule url - $url")
        return url
    }

    /**
     * Expects lines shaped like "07:30<tab>News", which becomes an item at 07:30 on the given day.
     * Fields after the second tab are ignored. Too few fields or non-numeric times throw runtime
     * exceptions, and fetchDaySchedule catches those per line.
     */
    private fun parseScheduleItem(weekStart: DateTime, it: String): ScheduleItem {
        val (timeString, showName) = it.split("\t".toRegex()).dropLastWhile { it.isEmpty() }
        val (hour, minutes) = timeString.split(":".toRegex()).dropLastWhile { it.isEmpty() }
        val startTime = weekStart.withHourOfDay(hour.toInt()).withMinuteOfHour(minutes.toInt())
        return ScheduleItem().apply {
            name = showName
            date = startTime.millis
        }
    }

    /**
     * Null or empty lists are ignored, so the stored timestamp is not advanced and saved items are
     * kept.
     */
    private fun saveSchedule(items: List<ScheduleItem>?) {
        items?.takeIf { it.isNotEmpty() }?.let {
            mSharedPreferences.edit().putLong(LAST_UPDATE_DATE, DateTime().millis).apply()
            Logger.d("Saving data to db, size - ${it.size}")
            mScheduleDao.setScheduleItems(it)
        }
    }

    /**
     * Injection comes first because the preferences and repository are used below, and the pager
     * must exist before refreshIfStale fills its adapter. The menu may still be null here, so
     * onCreateOptionsMenu shows the progress circle again.
     */
    private fun initialize() {
        (activity!!.application as TalneTraApp)
                .appComponent
                .inject(this)
        createProgressCircle()
        setProgressVisible(true)
        setupViewPager()
        refreshIfStale()
    }

    private fun showTodayTab() {
        // Index 3 is today because the pages start three days back.
        val today = pagerAdapter?.getDayFragment(3)
        viewPager?.setCurrentItem(3, true)
        today?.scrollToCurrentShow()
    }

    private fun createProgressCircle() {
        progressCircleView = LayoutInflater.from(activity).inflate(R.layout.action_progress_bar, null)
        val circle = progressCircleView.findViewById<ProgressBar>(R.id.appbar_progress_circle)
        circle!!.indeterminateDrawable.setColorFilter(ContextCompat.getColor(activity!!, android.R.color.white), PorterDuff.Mode.MULTIPLY)
    }

    private fun refreshIfStale() {
        // With no saved value the default of 0 makes the age exceed 12 hours, so the first run
        // always downloads.
        val lastUpdate = DateTime(mSharedPreferences.getLong(LAST_UPDATE_DATE, 0))
        val now = DateTime()
        // Download again only when the stored schedule is older than 12 hours
        if (now.millis - lastUpdate.millis > DateUtils.HOUR_IN_MILLIS * 12) {
            fetchSchedule()
        } else {
            groupItemsByDay(mScheduleDao.getScheduleItems())
        }
    }

    /**
     * The download runs on the io scheduler and results arrive on the main thread. An empty result
     * and an error both go to handleLoadFailure.
     */
    private fun fetchSchedule() {
        addDisposable(createScheduleObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(Consumer<List<ScheduleItem>> {
                    if (it != null && it.isNotEmpty()) {
                        saveSchedule(it)
                        groupItemsByDay(it)
                    } else {
                        Logger.d("Got empty response")
                        handleLoadFailure()
                    }
                }, Consumer<Throwable> {
                    handleLoadFailure()
                    it.printStackTrace()
                }))
    }

    /**
     * Content is still shown on failure so the spinner stops and the current pages stay reachable.
     */
    private fun handleLoadFailure() {
        showLoadError()
        showContent()
    }

    private fun showContent() {
        dataLoaded = true
        mBinding.progressBar.visibility = View.GONE
        mBinding.mainContentView.visibility = View.VISIBLE
        showTabs()
        setProgressVisible(false)
    }

    private fun setupViewPager() {
        Logger.d("Setting adapter")
        pagerAdapter = DayPagerAdapter(childFragmentManager)
        viewPager = mBinding.viewPager
        viewPager?.adapter = pagerAdapter
        activityTabLayout?.setupWithViewPager(viewPager)
    }

    /**
     * defer postpones fetchWeekSchedule until subscription, so it runs on the io thread; a plain
     * just would run the download on the calling thread.
     */
    private fun createScheduleObservable(): Observable<List<ScheduleItem>> {
        return Observable.defer(Callable {
            Observable.just(fetchWeekSchedule())
        })
    }

    private fun fetchWeekSchedule(): List<ScheduleItem> {
        val allDays = arrayListOf<ScheduleItem>()
        // UTC midnight of today minus three days; offsets 0..6 span three days back through three
        // days ahead.
        val startOfWeek = org.joda.time.LocalDate.now().toDateTimeAtStartOfDay(org.joda.time.DateTimeZone.UTC).minusDays(3)
        (0..6).map {
            startOfWeek.plusDays(it)
        }.forEach {
            val dayItems = fetchDaySchedule(it)
            allDays.addAll(dayItems)
        }
        return allDays
    }

    /**
     * Any failure to open or read a day's file yields an empty list for that day only, so the
     * other days of the week are still returned.
     */
    private fun fetchDaySchedule(day: DateTime): List<ScheduleItem> {
        val content = try {
            val items = arrayListOf<ScheduleItem>()
            val scheduleFile = buildScheduleUrl(day)
            BufferedReader(InputStreamReader(scheduleFile.openStream())).apply {
                forEachLine {
                    // Returning from the lambda skips blank lines and continues with the next one.
                    if (it.isBlank()) return@forEachLine
                    try {
                        val item = parseScheduleItem(day, it)
                        items.add(item)
                    } catch (e: RuntimeException) {
                        Logger.d("Malformed schedule line skipped")
                    }
                }
                close()
            }
            items
        } catch (e: Exception) {
            Logger.d("No schedule or malformed")
            e.printStackTrace()
            mutableListOf<ScheduleItem>()
        }
        return content
    }

    /**
     * Builds seven buckets, one per weekday starting three days before today in the local zone.
     * Each item goes into the bucket whose dayOfWeek property matches its own, so items are
     * matched by weekday alone.
     */
    private fun groupItemsByDay(list: List<ScheduleItem>) {
        val dayFormatter = org.joda.time.format.DateTimeFormat.forPattern("EEE").withLocale(Locale.UK)
        val listItems: MutableList<Pair<String, DayOfWeekFragment>> = arrayListOf()
        val startOfWeek = DateTime.now().minusDays(3).withTimeAtStartOfDay()
        val daysOfWeek = arrayListOf<Pair<DateTime.Property, ArrayList<ScheduleItem>>>()
        (0..6).forEach {
            val day = startOfWeek.plusDays(it).dayOfWeek()
            val element = Pair(day, arrayListOf<ScheduleItem>())
            daysOfWeek.add(element)
        }
        list.forEach { item ->
            val day = item.dateTime.dayOfWeek()
            daysOfWeek.firstOrNull { it.first == day }?.second?.add(item)
        }
        daysOfWeek.forEach {
            // Tab titles use the short UK weekday name, for example Mon.
            val day = dayFormatter.print(it.first?.dateTime)
            listItems.add(Pair(day, DayOfWeekFragment.newInstance(it.second!!)))
        }
        populateTabs(listItems)
    }

    /**
     * Only the first population moves the pager to today, so later refreshes keep the tab the user
     * is on.
     */
    private fun populateTabs(list: List<Pair<String, DayOfWeekFragment>>) {
        pagerAdapter?.setDays(list)
        if (!dataLoaded) {
            viewPager?.currentItem = 3
        }
        showContent()
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.selectDrawerItem(3)
        setTitleResource(R.string.drawer_ectv_hd)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.d("Schedule fragment on create")
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule, container, false)
        val view = mBinding.root
        // The binding is inflated before initialize because setupViewPager reads
        // mBinding.viewPager.
        setHasOptionsMenu(true)
        initialize()
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // Clears any existing items before inflating the schedule menu, so repeated calls do not
        // duplicate entries.
        menu?.clear()
        this.menu = menu
        inflater?.inflate(R.menu.menu_schedule, menu)
        if (!dataLoaded) {
            setProgressVisible(true)
        }
        Logger.d("On create options menu fragment")
        val searchItem = menu?.findItem(R.id.action_search)
        if (searchItem?.actionView != null) {
            searchView = searchItem.actionView as SearchView
        }
        searchView?.setOnQueryTextListener(this)
        super.onCreateOptionsMenu(menu, inflater)
    }

    fun setProgressVisible(visible: Boolean) {
        // Setting the action view to null restores the plain refresh icon.
        menu?.findItem(R.id.action_update)?.actionView = if (visible) progressCircleView else null
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_update -> {
                setProgressVisible(true)
                fetchSchedule()
            }
            R.id.action_navigate -> {
                showTodayTab()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Handled items still return whatever the superclass reports.
        return super.onOptionsItemSelected(item)
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        Logger.d("Query text submit")
        filterSchedule(query)
        searchView?.clearFocus()
        // Returning false leaves the SearchView's default submit handling in place.
        return false
    }

    private fun filterSchedule(query: String) {
        Logger.d("Processing query - $query")
        this.query = query
        // Only fragments that are currently visible receive the query.
        val visibleItems = pagerAdapter?.getDayFragments()?.filter { it.isVisible }
        visibleItems?.let {
            for (day in it) {
                day.applySearchQuery(query)
            }
        }
    }

    /**
     * Returns false when no SearchView has been found yet.
     */
    fun isSearchExpanded(): Boolean {
        return searchView?.let {
            !it.isIconified
        } ?: false
    }

    fun clearSearch() {
        // Submitting the empty query runs onQueryTextSubmit, which clears the filter before the
        // view collapses.
        searchView?.setQuery("", true)
        searchView?.setIconified(true)
    }

    override fun onQueryTextChange(query: String): Boolean {
        filterSchedule(query)
        return true
    }

    override fun onPause() {
        super.onPause()
        // Clears the filter on the visible pages whenever the fragment pauses.
        filterSchedule("")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Preferences key for the time, in milliseconds, of the last download that was saved.
         */
        const val LAST_UPDATE_DATE = "lastEctvScheduleUpdateDate"
    }


}
