/*
 * Shows the programs that have saved episodes as a grid, one tile per program title. onCreateView
 * injects dependencies, sizes the grid and attaches the adapter. Each onResume then rereads the
 * saved episodes from the repository, collapses them to one Program per title, sorts them and
 * hands a copy to the adapter. Tapping a tile opens the saved episodes screen for that title. An
 * empty result swaps the grid for a placeholder whose button returns to the main screen.
 */
package tv.talnetra.b2c.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.orhanobut.logger.Logger
import java.util.Collections
import javax.inject.Inject
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.MainActivity
import tv.talnetra.b2c.activity.SavedEpisodesActivity
import tv.talnetra.b2c.adapter.ProgramAdapter
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.database.repository.SavedEpisodeRepository
import tv.talnetra.b2c.databinding.EmptyProgramsBinding
import tv.talnetra.b2c.model.Program
import tv.talnetra.b2c.model.SavedEpisode
import tv.talnetra.b2c.util.AppUtils
import tv.talnetra.b2c.util.ui.SpacingItemDecoration

class SavedProgramListFragment : BaseFragment() {

    @Inject lateinit var mSavedEpisodeDao: SavedEpisodeRepository

    @Inject lateinit var preferences: SharedPreferences

    /**
     * Set once setupRecyclerView has created the adapter; loadPrograms does nothing until then, so
     * the lateinit adapter is never read before it exists.
     */
    private var listInitialized = false

    private lateinit var mBinding: EmptyProgramsBinding

    private lateinit var mProgramAdapter: ProgramAdapter

    private var programs = ArrayList<Program>()

    private lateinit var mSavedEpisodes: List<SavedEpisode>

    /**
     * Default column count, replaced in getActionBar by the value AppUtils computes for the
     * current activity.
     */
    private var spanCount = 2

    private var filter = ""

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).selectDrawerItem(16)
        setTitleResource(R.string.drawer_downloads)
        // Runs on every resume, so the grid is rebuilt from the repository's current saved
        // episodes each time the screen returns.
        loadPrograms()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_saved_program_list, container, false)
        val view = mBinding.root
        setHasOptionsMenu(true)
        getActionBar()

        return view
    }

    /**
     * Called from onCreateView, so injection and grid setup are finished before onResume first
     * calls loadPrograms.
     */
    private fun getActionBar(){
        (activity!!.application as TalneTraApp).appComponent.inject(this)

        spanCount = AppUtils.getProgramsColumns(activity!!)
        setupRecyclerView()
        setupButtons()
    }

    private fun setupButtons(){
        mBinding.redirectButton.setOnClickListener {
            (activity as MainActivity).showMainFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadPrograms() {
        Logger.d("Forming program list")
        if (listInitialized) {
            mSavedEpisodes = mSavedEpisodeDao.savedEpisodes
            Logger.d("Episodes size - ${mSavedEpisodes.size}")
            val programList = ArrayList<Program>(mSavedEpisodes.size)

            for (episode in mSavedEpisodes) {
                // Each saved episode becomes a Program carrying only its program's title and image
                // link, so several episodes of one program produce duplicates here.
                programList.add(Program(episode.programTitle, episode.programImageLink))
            }

            // Keep one program per title
            val programSet = HashSet<String>()
            val program = ArrayList<Program>()
            for (e in programList) {
                // HashSet.add returns false for a title already seen, so the first episode wins:
                // episodes titled A, B, A give programs A and B, with A using the first episode's
                // image link.
                if (programSet.add(e.title)) {
                    program.add(e)
                }
            }

            showPrograms(program)
        }
    }

    private fun showPrograms(programList: ArrayList<Program>) {
        Logger.d("Program list size - ${programList.size}")
        // This copy is taken before sorting, so it keeps the repository order.
        programs = ArrayList(programList)

        showContent()
        // Sorts in place with String.compareTo, which is case-sensitive: "Zoo" sorts before
        // "apple".
        sortByTitle(programList)
        val programsList = ArrayList<Program>(programList)
        mProgramAdapter.setPrograms(programsList)

        // Content is shown first and only hidden again here, so an empty list ends with the
        // placeholder visible and the adapter given an empty list.
        if (programList.isEmpty()) {
            showEmptyState()
        }
    }

    private fun showEmptyState() {
        mBinding.mainContentView.visibility = View.GONE
        mBinding.placeholderEmpty.visibility = View.VISIBLE
    }

    private fun showContent() {
        mBinding.mainContentView.visibility = View.VISIBLE
        mBinding.placeholderEmpty.visibility = View.GONE
    }

    private fun setupRecyclerView() {
        mProgramAdapter = ProgramAdapter(activity!!, object : ProgramAdapter.ProgramViewHolder.OnItemClickListener {
            override fun onItemClick(caller: View, position: Int, holder: ProgramAdapter.ProgramViewHolder) {
                // Guards against a negative position and an empty adapter before reading the item.
                if (position >= 0 && mProgramAdapter.getItemCount() > 0) {
                    val program = mProgramAdapter.getItem(position)
                    SavedEpisodesActivity.start(activity!!, program.title)
                }
            }
        })

        val layoutManager = GridLayoutManager(activity, spanCount)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        mBinding.programList.setLayoutManager(layoutManager)

        // The decoration gets the same spanCount as the layout manager, so its spacing matches the
        // number of columns.
        val itemDecoration = SpacingItemDecoration(context!!, R.dimen.program_items_offset, spanCount, false)
        mBinding.programList.addItemDecoration(itemDecoration)
        mBinding.programList.adapter = mProgramAdapter

        listInitialized = true
    }

    private fun sortByTitle(programList: ArrayList<Program>?) {
        // Null and empty lists are left untouched.
        if (programList != null && !programList.isEmpty()) {
            Collections.sort(programList, Comparator<Program> { first, second -> first.title.compareTo(second.title) })
        }
    }

    companion object Factory {
        fun newInstance(): SavedProgramListFragment {
            return SavedProgramListFragment()
        }
    }
}
