/*
 * Shows one day's schedule items, passed in through the fragment arguments, either as a vertical
 * list or as an empty placeholder. onCreateView inflates the binding and injects dependencies,
 * then loadItemsFromArguments picks the placeholder or the list. For a list, showItemList builds
 * the adapter, applies the parent ScheduleFragment's saved query, and scrolls to the current show
 * when the day is today. applySearchQuery and scrollToCurrentShow can also be called from outside
 * once the view exists, and both rely on the shared scheduleItems and adapter fields. Tapping an
 * item looks up a program by its title and opens it, or else shows a toast or a preload screen.
 */
package tv.talnetra.b2c.fragment.schedule

import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import org.parceler.Parcels
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.PreloadProgramsActivity
import tv.talnetra.b2c.activity.container.ProgramWithEpisodesContainerActivity
import tv.talnetra.b2c.adapter.ScheduleAdapter
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.database.repository.ProgramRepository
import tv.talnetra.b2c.databinding.AbstractScheduleBinding
import tv.talnetra.b2c.model.ScheduleItem
import java.util.Date
import javax.inject.Inject

class DayOfWeekFragment : BaseFragment() {
    /**
     * Holds the full unfiltered list from the arguments; filtering changes only what the adapter
     * shows, never this field.
     */
    private var scheduleItems: List<ScheduleItem>? = null
    /**
     * Set only in showItemList, so it stays null while the placeholder is shown.
     */
    private var adapter: ScheduleAdapter? = null

    @Inject
    lateinit var programDao: ProgramRepository
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    private lateinit var binding: AbstractScheduleBinding

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<AbstractScheduleBinding>(inflater,
                R.layout.fragment_day_of_week,
                container,
                false)

        val view = binding.root

        (activity!!.application as TalneTraApp).appComponent.inject(this)

        loadItemsFromArguments()

        return view
    }

    fun applySearchQuery(query: String) {
        com.orhanobut.logger.Logger.d("onQueryTextChange with query - $query")
        if (scheduleItems != null) {
            // Filtering always starts from the full list, so a shorter query widens the results
            // again, and an empty query matches every item.
            val filteredItems = filterItems(scheduleItems!!, query)
            adapter?.updateItems(filteredItems)
            // Old scroll positions no longer match the new contents, so the list returns to the
            // top.
            binding.scheduleItemList.scrollToPosition(0)
        }
    }

    // Scrolls to the item nearest to the current time when the list belongs to today
    fun scrollToCurrentShow() {
        if (scheduleItems == null || scheduleItems!!.isEmpty()) {
            return
        }
        val someItem = scheduleItems!![0]
        val scheduleDate = someItem.dateTime
        // Only the first item's time is checked, so the whole list is treated as that item's day;
        // the interval runs from midnight today up to, but not including, midnight tomorrow.
        val isDateIsToday = org.joda.time.Interval(org.joda.time.DateTime.now().withTimeAtStartOfDay(), org.joda.time.Days.ONE).contains(scheduleDate)

        if (isDateIsToday) {
            val currentDate = org.joda.time.DateTime().toDate()
            // The search runs over the full list, so if the nearest item has been filtered out,
            // scrollToItem finds no index and does nothing.
            val nearestItem = findNearestItem(scheduleItems!!, currentDate)
            if (nearestItem != null) {
                com.orhanobut.logger.Logger.d("Nearest item is item with title - " + nearestItem.name)
                scrollToItem(nearestItem)
            }
        }
    }

    private fun filterItems(scheduleItems: List<ScheduleItem>,
                            query: String): List<ScheduleItem> {
        val queryStringWithLowerCase = query.lowercase()
        val filteredItems = ArrayList<ScheduleItem>()
        for (item in scheduleItems) {
            if (item.name.lowercase().contains(queryStringWithLowerCase)) {
                filteredItems.add(item)
            }
        }
        com.orhanobut.logger.Logger.d("Filtered items - " + filteredItems.size)
        return filteredItems
    }

    private fun findNearestItem(scheduleItems: List<ScheduleItem>,
                                date: Date): ScheduleItem? {
        var nearestItem: ScheduleItem? = null
        val dateAsLong = date.time
        // The value -1 marks that no item has been seen yet; because of the strict less-than, a
        // tie keeps the earlier item.
        var nearestTime = -1L
        for (item in scheduleItems) {
            val itemDateAsLong = item.dateObject.time
            val difference = Math.abs(itemDateAsLong - dateAsLong)
            if (nearestTime == -1L || difference < nearestTime) {
                nearestTime = difference
                nearestItem = item
            }
        }
        com.orhanobut.logger.Logger.d("additional index - " + scheduleItems.indexOf(nearestItem))
        if (nearestItem != null) {
            // Example: with items at 10:00, 11:00 and 12:00 and the time now 10:50, the nearest is
            // 11:00, which has not started, so the code steps back to 10:00, the show on air. A
            // nearest item at index 0 is kept as it is.
            if (!nearestItem.dateTime.isBeforeNow) {
                val additionalItemIndex = scheduleItems.indexOf(nearestItem) - 1
                if (additionalItemIndex >= 0) {
                    nearestItem = scheduleItems[additionalItemIndex]
                }
            }
        }
        return nearestItem
    }

    private fun openProgram(item: ScheduleItem?) {
        item ?: return
        // The match is made by title alone; a null result sends the user to navigateToPreload.
        val program = programDao.getProgramByTitle(item.name)
        if (program == null) {
            navigateToPreload(item)
        } else {
            ProgramWithEpisodesContainerActivity.start(activity!!, program)
        }
    }

    private fun loadItemsFromArguments() {
        val args = arguments
        scheduleItems = Parcels.unwrap(args!!.getParcelable(BUNDLE_SCHEDULE_ITEMS))
        if (scheduleItems == null || scheduleItems!!.isEmpty()) {
            showPlaceholder()
        } else {
            showItemList()
        }
    }

    private fun showPlaceholder() {
        com.orhanobut.logger.Logger.d("Showing placeholder")
        binding.placeholderEmpty.visibility = View.VISIBLE
        binding.scheduleItemList.visibility = View.GONE
    }

    private fun showItemList() {
        binding.placeholderEmpty.visibility = View.GONE
        binding.scheduleItemList.visibility = View.VISIBLE
        val itemClickListener = object : ScheduleAdapter.ScheduleViewHolder.OnItemClickListener {
            override fun onItemClick(caller: View, position: Int, viewHolder: ScheduleAdapter.ScheduleViewHolder) {
                // This skips negative positions, such as when the holder is no longer bound to an
                // item.
                if (position < 0) {
                    return
                }
                if (adapter == null || adapter!!.itemCount == 0) {
                    return
                }
                val program = adapter?.getItem(position)
                openProgram(program)
            }
        }
        adapter = ScheduleAdapter(activity!!, itemClickListener)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.scheduleItemList.layoutManager = layoutManager
        binding.scheduleItemList.adapter = adapter
        // Passing a copy means adapter changes never touch scheduleItems.
        val items = ArrayList(scheduleItems!!)
        adapter?.setItems(items)
        // The saved query is applied before scrolling. The scroll index is then taken from the
        // filtered adapter contents, not from the full scheduleItems list.
        applySavedQuery()
        scrollToCurrentShow()
    }

    private fun applySavedQuery() {
        // The parent fragment must be a ScheduleFragment, or this cast throws.
        val parent = parentFragment as ScheduleFragment
        val query = parent.query
        // isEmpty is true for both null and empty text, and in either case the full list stays
        // shown.
        if (!TextUtils.isEmpty(query)) {
            applySearchQuery(query)
        }
    }

    private fun navigateToPreload(item: ScheduleItem) {
        // A stored positive time means programs were loaded before, so a missing program gets a
        // toast instead of the preload screen; the default of 0 means no update has been saved.
        val lastUpdateDate = sharedPreferences.getLong("lastEctvProgramsUpdateDate", 0)
        if (lastUpdateDate > 0) {
            showToastResource(R.string.schedule_no_program)
        } else {
            PreloadProgramsActivity.start(activity!!, item.name)
        }
    }

    private fun scrollToItem(item: ScheduleItem) {
        if (scheduleItems == null || scheduleItems!!.isEmpty()) {
            return
        }
        // The index is looked up in the adapter, which may hold only the filtered items.
        val currentAdapter = adapter ?: return
        // This finds the item by equality within the adapter's current, possibly filtered,
        // contents, so the index matches what is on screen.
        val index = (0 until currentAdapter.itemCount).indexOfFirst { currentAdapter.getItem(it) == item }
        if (index < 0) {
            return
        }
        com.orhanobut.logger.Logger.d("Nearest item index is $index")
        binding.scheduleItemList.scrollToPosition(index)
        // The adapter receives the same index that was scrolled to, so its live marker lines up
        // with the visible row.
        adapter?.setLiveIndex(index)
    }

    companion object {
        private const val BUNDLE_SCHEDULE_ITEMS = "BUNDLE_SCHEDULE_ITEMS"

        /**
         * The list is wrapped with Parceler under the same key that loadItemsFromArguments
         * unwraps.
         */
        fun newInstance(scheduleItems: List<ScheduleItem>): DayOfWeekFragment {
            val fragment = DayOfWeekFragment()
            val args = Bundle()
            val scheduleItemParcels = Parcels.wrap(scheduleItems)
            args.putParcelable(BUNDLE_SCHEDULE_ITEMS, scheduleItemParcels)
            fragment.arguments = args
            return fragment
        }
    }
}
