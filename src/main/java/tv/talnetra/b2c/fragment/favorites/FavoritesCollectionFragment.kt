/*
 * Shows the user's favorites collections in a two-column grid, opens a collection on tap, and lets
 * the user select collections in a contextual action mode and delete them; it also acts as the
 * view for the episode link loader. onCreateView inflates the binding and then runs setupFragment,
 * which injects dependencies, attaches the loader, builds the adapter and grid, and loads
 * collections from the repository. onResume loads them again and re-attaches the loader, which
 * onStop detaches. The collections are held twice, in mFavoritesCollections and in the adapter,
 * and deletion relies on the positions in both lists matching.
 */
package tv.talnetra.b2c.fragment.favorites

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.logger.Logger
import javax.inject.Inject
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.CreateCollectionActivity
import tv.talnetra.b2c.activity.MainActivity
import tv.talnetra.b2c.activity.container.FavoriteEpisodesContainerActivity
import tv.talnetra.b2c.activity.container.QuestionAnswerPricingContainerActivity
import tv.talnetra.b2c.adapter.FavoritesCollectionAdapter
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.database.repository.FavoritesCollectionRepository
import tv.talnetra.b2c.databinding.FavoritesCollectionListBinding
import tv.talnetra.b2c.episode.EpisodeLinkLoader
import tv.talnetra.b2c.model.Episode
import tv.talnetra.b2c.model.FavoritesCollection
import tv.talnetra.b2c.model.QualityLink
import tv.talnetra.b2c.playback.EpisodePlaybackView
import tv.talnetra.b2c.util.AnalyticsUtil
import tv.talnetra.b2c.util.CastHelper
import tv.talnetra.b2c.util.ui.SpacingItemDecoration

class FavoritesCollectionFragment : BaseFragment(), EpisodePlaybackView {

    @Inject
    lateinit var mFavoritesCollectionDao: FavoritesCollectionRepository

    /**
     * Mutable copy of the list last passed to showCollections, edited by index in
     * removeCollections; it is first assigned in showCollections, so removeCollections must not
     * run before the first load.
     */
    private lateinit var mFavoritesCollections: MutableList<FavoritesCollection>

    private var isRecyclerSetUp = false

    /**
     * Non-null only while the selection action mode is open; onItemClick uses it to decide between
     * toggling a selection and opening a collection, and onDestroyActionMode sets it back to null.
     */
    private var actionMode: ActionMode? = null

    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var mEpisodeLinkLoader: EpisodeLinkLoader

    @Inject
    lateinit var mAnalytics: AnalyticsUtil

    @Inject
    lateinit var mCastHelper: CastHelper

    private lateinit var mEpisodeAdapter: FavoritesCollectionAdapter
    /**
     * Used for both the grid and the spacing decoration, so the spacing is computed for the same
     * number of columns the grid lays out.
     */
    private var spanCount = 2
    private lateinit var mBinding: FavoritesCollectionListBinding


    private fun deleteCollection(collection: FavoritesCollection) {
        mFavoritesCollectionDao.deleteFavoritesCollection(collection)
    }

    private fun openPricing() = (activity as MainActivity).showPricing()
    private fun startPurchase() = QuestionAnswerPricingContainerActivity.start(activity!!)


    private fun setupFragment() {
        (activity!!.application as TalneTraApp).getAppComponent().inject(this)
        mEpisodeLinkLoader.attachView(this)
        setupRecyclerView()
        loadCollections()
        onSetupFinished()
    }

    private fun onSetupFinished() {
    }

    private fun loadCollections() {
        // The repository returns the list directly, and it goes straight to showCollections, which
        // replaces both the local list and the adapter's data.
        showCollections(mFavoritesCollectionDao.getFavoritesCollections())
    }


    private fun showEmptyState() {
        mBinding.mainContentView.visibility = View.GONE
        mBinding.placeholderEmpty.visibility = View.VISIBLE
    }

    private fun showContent() {
        mBinding.mainContentView.visibility = View.VISIBLE
        mBinding.placeholderEmpty.visibility = View.GONE
    }


    /**
     * Only makes the content view visible; showContent or showEmptyState then decide between the
     * list and the placeholder.
     */
    private fun showListContainer() {
        mBinding.mainContentView.visibility = View.VISIBLE
    }

    private fun setupRecyclerView() {
        mEpisodeAdapter = FavoritesCollectionAdapter(
            activity!!,
            object : FavoritesCollectionAdapter.CollectionViewHolder.ClickListener {
                override fun onItemClick(caller: View, position: Int, holder: FavoritesCollectionAdapter.CollectionViewHolder) {
                    // While selection mode is open, a tap only adds or removes the item from the
                    // selection instead of opening it.
                    if (actionMode != null) {
                        mEpisodeAdapter.toggleSelection(position)
                    } else if (position >= 0 && mEpisodeAdapter.getItemCount() > 0) {
                        val collection = mEpisodeAdapter.getCollection(position)
                        FavoriteEpisodesContainerActivity.start(activity!!, collection, false)
                    }

                }

                // A long press opens selection mode if it is not already open and toggles the
                // pressed item, so that item starts out selected.
                override fun onItemLongClick(caller: View, position: Int, holder: FavoritesCollectionAdapter.CollectionViewHolder) {
                    startActionMode()
                    mEpisodeAdapter.toggleSelection(position)
                }
            }
        )

        val gridLayoutManager = GridLayoutManager(activity, spanCount)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        mBinding.itemList.layoutManager = gridLayoutManager
        val spaceDecoration = SpacingItemDecoration(
            context!!,
            R.dimen.program_items_offset,
            spanCount,
            false
        )
        mBinding.itemList.addItemDecoration(spaceDecoration)
        mBinding.itemList.adapter = mEpisodeAdapter
        isRecyclerSetUp = true
    }

    /**
     * The null check stops a second action mode from being started when one is already open.
     */
    private fun startActionMode() {
        if (actionMode == null) {
            actionMode = (activity as AppCompatActivity).startSupportActionMode(ActionModeCallback())
        }
    }

    /**
     * Both the stored list and the adapter get their own new copies, so later index removals on
     * mFavoritesCollections do not touch the adapter's data until showCollections runs again.
     */
    private fun showCollections(list: List<FavoritesCollection>) {
        mFavoritesCollections = list.toMutableList()
        showListContainer()
        mEpisodeAdapter.setCollections(ArrayList(list))
        if (list.isEmpty()) {
            Logger.d("Favorited empty")
            showEmptyState()
        } else {
            showContent()
        }
    }

    /**
     * Each position is looked up in the adapter and that collection is deleted from the
     * repository; neither the adapter nor mFavoritesCollections changes here, which leaves that to
     * removeCollections.
     */
    private fun deleteCollectionsAt(positions: List<Int>) {
        val collections = ArrayList<FavoritesCollection>(positions.size)
        positions.forEach {
            collections.add(mEpisodeAdapter.getCollection(it))
        }
        collections.forEach {
            deleteCollection(it)
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).selectDrawerItem(23)
        setTitleResource(R.string.drawer_favorites)
        loadCollections()
        // Re-attaches the loader after onStop detached it, so loader callbacks reach this fragment
        // again.
        mEpisodeLinkLoader.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        // The view is attached in setupFragment and again in onResume.
        mEpisodeLinkLoader.detachView()
    }

    override fun showPurchasePrompt() {
        AlertDialog.Builder(activity!!).apply {
            setMessage(R.string.purchase_episode_dialog_message)
            // Both prompt dialogs offer a subscribe button and a cancel button that only dismisses
            // the dialog; this one opens pricing through the hosting MainActivity.
            setPositiveButton(getString(R.string.dialog_subscribe)) { _, _ -> openPricing() }
            setNegativeButton(R.string.dialog_cancel, null)
            show()
        }
    }

    override fun showQaPurchasePrompt() {
        AlertDialog.Builder(activity!!).apply {
            setMessage(R.string.qa_dialog_purchase_to_watch)
            setPositiveButton(getString(R.string.dialog_subscribe)) { _, _ ->
                startPurchase()
            }
            setNegativeButton(R.string.dialog_cancel, null)
            show()
        }
    }


    override fun showLoadingProgress() {
        showProgress(R.string.dialog_loading_episode_info)
    }

    /**
     * Called by the loader when it has nothing to play; it shows a short toast and leaves the list
     * as it is.
     */
    override fun showEmpty() {
        Toast.makeText(activity, R.string.download_failed_message, Toast.LENGTH_SHORT).show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_favorites_collection_list,
            container,
            false
        )
        val view = mBinding.root
        // Enables the add and edit actions that onCreateOptionsMenu inflates and
        // onOptionsItemSelected handles.
        setHasOptionsMenu(true)
        setupFragment()
        return view
    }


    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.menu_collection_action_bar, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    fun removeCollections(itemPosition: List<Int>) {
        // Remove from the highest index down so earlier removals don't shift later ones
        val indexes =
            mFavoritesCollections.indices.reversed().filter { it in itemPosition }
        // Example: with five collections and itemPosition [1, 3], indexes is [3, 1]; removing 3
        // and then 1 keeps the original items 0, 2 and 4. Positions outside the list are ignored,
        // and a repeated position is removed only once because the filter walks indices.
        indexes.forEach { mFavoritesCollections.removeAt(it) }
        showCollections(mFavoritesCollections)
    }

    /**
     * Public entry point the tab container calls when this page is selected, so the list is read
     * again from the repository.
     */
    fun reloadCollections() {
        loadCollections()
    }

    inner class ActionModeCallback : ActionMode.Callback {

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            val inflater = mode.getMenuInflater()
            inflater.inflate(R.menu.menu_delete_action_bar, menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Returning false tells the action mode the menu was not changed after
            // onCreateActionMode built it.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.action_delete -> {
                    // The selection has to be read before mode.finish(), because
                    // onDestroyActionMode clears it; the same positions then drive both the
                    // repository deletion and the local removal.
                    val itemPosition = mEpisodeAdapter.getSelectedPositions()
                    deleteCollectionsAt(itemPosition)
                    removeCollections(itemPosition)
                    mode.finish()
                    return true
                }
            }
            // Any other action item is left unhandled.
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            mEpisodeAdapter.clearSelection()
            actionMode = null
        }
    }

    /**
     * The loader calls this with the resolved links; the player is opened through the cast helper
     * with only the links and the episode, and an episode_open event is logged under the program
     * title.
     */
    override fun showQualities(qualityLinks: List<QualityLink>, episode: Episode) {
        mCastHelper.openPlayer(activity!!, qualityLinks, null, episode, null, null, null)
        mAnalytics.logEventWithProgram("episode_open", episode.programTitle)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // A null item gives a null itemId, which falls to the else branch and the default
        // handling.
        return when (item?.itemId) {
            R.id.action_add -> {
                CreateCollectionActivity.start(activity!!)
                true
            }
            R.id.action_edit -> {
                // Edit opens selection mode with nothing selected; the user then taps items to
                // select them.
                startActionMode()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    companion object {
        fun newInstance(): FavoritesCollectionFragment {
            val fragment = FavoritesCollectionFragment()
            return fragment
        }
    }
}
