/*
 * Shows the user's favorited episodes in a two-column grid in one of three modes: all favorites,
 * the episodes of one collection, or fill mode, which lists favorites not yet in a collection so
 * some can be picked and added. The lists come from the repositories through filterEpisodes into
 * setEpisodes, which keeps favoritedEpisodes and the adapter's list in the same order and switches
 * between the grid and the empty placeholder. A contextual action mode lets rows be deleted,
 * either from the collection only or from favorites and every collection. Tapping a row hands the
 * episode to EpisodeLinkLoader, which answers through the EpisodePlaybackView callbacks here; the
 * loader is attached in initialize and onStart and detached in onStop.
 */
package tv.talnetra.b2c.fragment.favorites

import android.os.Bundle
import android.os.Parcelable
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
import android.content.SharedPreferences
import org.parceler.Parcels
import com.orhanobut.logger.Logger
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.adapter.FavoritedEpisodeAdapter
import tv.talnetra.b2c.activity.CreateCollectionActivity
import tv.talnetra.b2c.activity.MainActivity
import tv.talnetra.b2c.activity.container.FavoriteEpisodesContainerActivity
import tv.talnetra.b2c.activity.container.QuestionAnswerPricingContainerActivity
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.database.repository.FavoritedEpisodeRepository
import tv.talnetra.b2c.database.repository.FavoritesCollectionRepository
import tv.talnetra.b2c.databinding.AbstractItemListBinding
import tv.talnetra.b2c.episode.EpisodeLinkLoader
import tv.talnetra.b2c.model.Episode
import tv.talnetra.b2c.model.FavoritedEpisode
import tv.talnetra.b2c.model.FavoritesCollection
import tv.talnetra.b2c.model.QualityLink
import tv.talnetra.b2c.playback.EpisodePlaybackView
import tv.talnetra.b2c.util.AnalyticsUtil
import tv.talnetra.b2c.util.CastHelper
import tv.talnetra.b2c.util.EventBus
import tv.talnetra.b2c.util.ui.SpacingItemDecoration

class FavoritedEpisodeListFragment : BaseFragment(), EpisodePlaybackView {

    /**
     * Injected in initialize, so it must not be touched before injection has run.
     */
    lateinit var mFavoritedEpisodeDao: FavoritedEpisodeRepository
    /**
     * Assigned only by setEpisodes; removeEpisodesAt treats adapter positions as indices into it,
     * so its order must match the adapter's.
     */
    private lateinit var favoritedEpisodes: MutableList<FavoritedEpisode>
    private var adapterReady: Boolean = false
    /**
     * Non-null while the contextual delete mode is open; taps then toggle selection instead of
     * playing. onDestroyActionMode resets it to null.
     */
    private var actionMode: ActionMode? = null
    /**
     * Taken from the fragment arguments, then replaced in filterEpisodes by a fresh copy loaded by
     * id; null means plain favorites mode.
     */
    private var favoritesCollection: FavoritesCollection? = null
    /**
     * Set once in initialize: true exactly when a collection was passed in the arguments.
     */
    private var isCollectionsAvailable: Boolean = false
    private var isFillMode: Boolean = false
    private lateinit var episodeAdapter: FavoritedEpisodeAdapter
    lateinit var mFavoritesCollectionDao: FavoritesCollectionRepository
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Shared by the grid layout and the spacing decoration so the column count and the offsets
     * stay consistent.
     */
    private var spanCount: Int = 2
    lateinit var mEpisodeLinkLoader: EpisodeLinkLoader
    lateinit var mAnalytics: AnalyticsUtil

    lateinit var mCastHelper: CastHelper

    private fun renameCollection() {
        favoritesCollection?.let { collection ->
            CreateCollectionActivity.startForEdit(activity!!, collection)
        }
    }

    /**
     * When the host is not a MainActivity, the run block finishes the host if it is the favorites
     * container activity and posts PRICING_REDIRECT_EVENT on EventBus instead.
     */
    private fun handlePricingRedirect() {
        (activity as? MainActivity)?.showPricing() ?: kotlin.run {
            (activity as? FavoriteEpisodesContainerActivity)?.finish()
            EventBus.post("PRICING_REDIRECT_EVENT")
        }
    }

    private fun openQuestionAnswerPricing() {
        QuestionAnswerPricingContainerActivity.start(activity!!)
    }

    /**
     * EpisodePlaybackView callback: the positive button sends the user to pricing, and cancel only
     * closes the dialog.
     */
    override fun showPurchasePrompt() {
        val dialogBuilder = AlertDialog.Builder(activity!!)
        dialogBuilder.setMessage(R.string.purchase_episode_dialog_message)
            .setPositiveButton(getString(R.string.dialog_subscribe)) { _, _ ->
                handlePricingRedirect()
            }
            .setNegativeButton(R.string.dialog_cancel, null)
        val alert = dialogBuilder.create()
        alert.show()
    }

    /**
     * Same dialog pattern, but the positive button opens the question-and-answer pricing screen.
     */
    override fun showQaPurchasePrompt() {
        val dialogBuilder = AlertDialog.Builder(activity!!)
        dialogBuilder.setMessage(R.string.qa_dialog_purchase_to_watch)
            .setPositiveButton(getString(R.string.dialog_subscribe)) { _, _ ->
                openQuestionAnswerPricing()
            }
            .setNegativeButton(R.string.dialog_cancel, null)
        val alert = dialogBuilder.create()
        alert.show()
    }

    override fun showLoadingProgress() {
        showProgress(R.string.dialog_loading_episode_info)
    }

    /**
     * A failed load shows a short toast; the list and placeholder are left as they are.
     */
    override fun showEmpty() {
        Toast.makeText(activity, R.string.download_failed_message, Toast.LENGTH_SHORT).show()
    }

    private lateinit var binding: AbstractItemListBinding

    /**
     * binding has to be assigned before initialize, because setupRecyclerView and setEpisodes both
     * use it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorited_episode_list, container, false)
        val view = binding.root
        setHasOptionsMenu(true)
        initialize()
        return view
    }

    /**
     * The order matters: injection fills the lateinit fields, the arguments set the mode flags,
     * the adapter is built with the fill-mode style, and only then are the episodes loaded into
     * it.
     */
    private fun initialize() {
        (activity!!.application as TalneTraApp).appComponent.inject(this)
        mEpisodeLinkLoader.attachView(this)
        favoritesCollection = Parcels.unwrap(arguments?.getParcelable<Parcelable>("EXTRA_FAVORITES_COLLECTION"))
        // Any collection argument switches the screen to collection mode.
        isCollectionsAvailable = favoritesCollection != null

        isFillMode = arguments?.getBoolean("EXTRA_IS_FILL_MODE", false) ?: false
        Logger.d("Fill mode - $isFillMode")
        // Rebuilds the menu so onPrepareOptionsMenu sees the flags that were just read.
        activity?.invalidateOptionsMenu()
        setupRecyclerView()
        filterEpisodes()
        setupClickListeners()
    }

    /**
     * Fill mode is checked first, so it wins over collection mode: only Done is shown. Collection
     * mode shows Add, Edit and Rename, and plain favorites mode shows only Edit.
     */
    override fun onPrepareOptionsMenu(menu: Menu?) {
        val addCollectionItem = menu?.findItem(R.id.action_add)
        val editItem = menu?.findItem(R.id.action_edit)
        val doneItem = menu?.findItem(R.id.action_done)
        val renameItem = menu?.findItem(R.id.action_rename)
        Logger.d("Preparing options menu, collections mode - $isCollectionsAvailable, fill mode - $isFillMode")
        if (isFillMode) {
            addCollectionItem?.isVisible = false
            editItem?.isVisible = false
            doneItem?.isVisible = true
            renameItem?.isVisible = false
        } else if (isCollectionsAvailable) {
            addCollectionItem?.isVisible = true
            editItem?.isVisible = true
            doneItem?.isVisible = false
            renameItem?.isVisible = true
        } else {
            addCollectionItem?.isVisible = false
            editItem?.isVisible = true
            doneItem?.isVisible = false
            renameItem?.isVisible = false
        }
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Changes the title only in collection mode: fill mode gets a fixed string, and otherwise the
     * collection's name is used unless it is empty. In plain favorites mode the title is left
     * untouched.
     */
    private fun updateTitle() {
        if (isCollectionsAvailable)
            if (isFillMode)
                setTitleResource(R.string.title_select_favorites)
            else
                favoritesCollection?.collectionName?.let {
                    if (it.isNotEmpty()) {
                        val t = it
                        setTitle(t)
                    }
                }
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.menu_favorites_edit_action_bar, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.action_add -> {
                favoritesCollection?.let {
                    FavoriteEpisodesContainerActivity.start(activity!!, it, true)
                }
                true
            }
            R.id.action_edit -> {
                startActionMode()
                true
            }
            // Appends the ids of the selected rows to the collection's id list, saves it and
            // closes the screen. For example, ids [5] with rows 0 and 2 selected (episodes 7 and
            // 9) become [5, 7, 9]. Fill mode lists only episodes not already in the collection.
            R.id.action_done -> {
                favoritesCollection?.let { collection ->
                    val selectedEpisodePositions = episodeAdapter.selectedPositions
                    val episodeIds = collection.getEpisodeIdsList()
                    episodeIds.addAll(selectedEpisodePositions.map { episodeAdapter.getEpisode(it).episodeId })
                    collection.setEpisodeListIds(episodeIds)
                    // Only an empty-string image is replaced, with the program image of the last
                    // selected row; a null image fails the == true check and stays null.
                    if (collection.collectionImage?.isEmpty() == true && selectedEpisodePositions.isNotEmpty())
                        collection.collectionImage = episodeAdapter.getEpisode(selectedEpisodePositions.last()).programImageLink
                    mFavoritesCollectionDao.saveFavoritesCollection(collection)
                    activity?.finish()
                }
                true
            }
            R.id.action_rename -> {
                renameCollection()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Reloads every favorite and, in a collection mode, the collection by id, so changes saved on
     * other screens appear after onResume. Fill mode keeps the favorites whose ids are not in the
     * collection, and view mode keeps those that are. If the collection is no longer found, the
     * ids are null, neither comparison holds, and the list ends up empty.
     */
    private fun filterEpisodes() {
        val allEpisodes = mFavoritedEpisodeDao.getFavoritedEpisodes()
        val positions = arrayListOf<FavoritedEpisode>()
        favoritesCollection?.let {
            if (isFillMode) {
                favoritesCollection = mFavoritesCollectionDao.getFavoritesCollectionById(it.id)
                val collectionEpisodeIds = favoritesCollection?.getEpisodeIdsList()
                allEpisodes.forEach { episode ->
                    if (collectionEpisodeIds?.contains(episode.episodeId) == false)
                        positions.add(episode)
                }
            } else {
                favoritesCollection = mFavoritesCollectionDao.getFavoritesCollectionById(it.id)
                val collectionEpisodeIds = favoritesCollection?.getEpisodeIdsList()
                allEpisodes.forEach { episode ->
                    if (collectionEpisodeIds?.contains(episode.episodeId) == true)
                        positions.add(episode)
                }
            }
        } ?: kotlin.run {
            positions.addAll(allEpisodes)
        }
        setEpisodes(positions)
    }

    private fun showPlaceholder() {
        binding.mainContentView.visibility = View.GONE
        binding.placeholderEmpty.visibility = View.VISIBLE
    }

    private fun showContent() {
        binding.mainContentView.visibility = View.VISIBLE
        binding.placeholderEmpty.visibility = View.GONE
    }

    /**
     * Leaves the placeholder untouched; setEpisodes then calls showPlaceholder or showContent to
     * settle it.
     */
    private fun showMainContent() {
        binding.mainContentView.visibility = View.VISIBLE
    }

    private fun setupRecyclerView() {
        val clickListener = object : FavoritedEpisodeAdapter.FavoritedEpisodeViewHolder.ClickListener {
            override fun onItemClick(caller: View, position: Int, holder: FavoritedEpisodeAdapter.FavoritedEpisodeViewHolder) {
                // While action mode is open, taps only change the selection. In fill mode a tap
                // flips the row's indicator, and otherwise the episode is played.
                if (actionMode != null) {
                    episodeAdapter.toggleSelection(position)
                } else {
                    if (isFillMode)
                        holder.binding.selectIndicator.toggle()
                    else {
                        // Skips negative positions and an empty adapter before reading the
                        // episode.
                        if (position >= 0 && episodeAdapter.itemCount > 0) {
                            val episode = episodeAdapter.getEpisode(position)
                            val newEpisode = episode.toEpisode()
                            Logger.d("EpisodeId - ${newEpisode.id}")
                            mEpisodeLinkLoader.loadEpisode(newEpisode)
                        }
                    }
                }
            }

            override fun onItemCheckedChange(view: View, position: Int, holder: FavoritedEpisodeAdapter.FavoritedEpisodeViewHolder, isChecked: Boolean) {
                episodeAdapter.toggleSelection(position)
            }

            // startActionMode does nothing if the mode is already open, so a long press inside it
            // just toggles that row.
            override fun onItemLongClick(caller: View, position: Int, holder: FavoritedEpisodeAdapter.FavoritedEpisodeViewHolder) {
                startActionMode()
                episodeAdapter.toggleSelection(position)
            }
        }
        episodeAdapter = FavoritedEpisodeAdapter(activity!!, clickListener)
        if (isFillMode) {
            Logger.d("Fill mode, setting checkbox style true")
            episodeAdapter.setSelectionMode(true)
        }
        val manager = GridLayoutManager(activity, spanCount)
        // 1 is the vertical orientation constant of RecyclerView layout managers.
        manager.orientation = 1
        binding.itemList.layoutManager = manager
        val spacingItemDecoration = SpacingItemDecoration(
                context!!,
                R.dimen.program_items_offset,
                spanCount,
                false
        )

        binding.itemList.addItemDecoration(spacingItemDecoration)
        binding.itemList.adapter = episodeAdapter
        adapterReady = true
    }

    /**
     * Indices are taken from the list itself, so out-of-range or repeated positions are ignored.
     * For example, a list of four with positions [3, 1] removes index 3, then index 1.
     */
    fun removeEpisodesAt(itemPosition: List<Int>) {
        // Remove from the highest index down so the remaining indices stay valid
        favoritedEpisodes.indices.filter {
            itemPosition.contains(it)
        }.reversed().forEach {
            favoritedEpisodes.removeAt(it)
        }
        setEpisodes(favoritedEpisodes)
    }

    /**
     * Both the field and the adapter get new list copies, so later edits to favoritedEpisodes do
     * not change the adapter's list directly.
     */
    private fun setEpisodes(episodes: List<FavoritedEpisode>) {
        favoritedEpisodes = episodes.toMutableList()
        showMainContent()
        episodeAdapter.episodes = ArrayList(episodes)
        if (episodes.isEmpty()) {

            Logger.d("Favorited empty")
            showPlaceholder()
        } else {

        showContent()
        }
    }

    private fun deleteFavoritedEpisode(episode: FavoritedEpisode) {
        mFavoritedEpisodeDao.removeFavoritedEpisode(episode)
    }

    private fun deleteFavoritedEpisodes(episodes: List<FavoritedEpisode>) {
        episodes.forEach { deleteFavoritedEpisode(it) }
    }

    /**
     * Strips the deleted ids from every collection and saves only the collections that changed.
     * For example, [3, 7, 9] minus 7 is saved as [3, 9]; a collection left with no ids also has
     * its image cleared to an empty string.
     */
    private fun removeEpisodesFromCollections(episodes: List<FavoritedEpisode>) {
        val episodeIds = episodes.map { it.episodeId }
        mFavoritesCollectionDao.getFavoritesCollections().forEach { collection ->
            val collectionEpisodeIds = collection.getEpisodeIdsList()
            val newEpisodeIds = collectionEpisodeIds.filter { !episodeIds.contains(it) }
            if (collectionEpisodeIds.size != newEpisodeIds.size) {
                collection.setEpisodeListIds(newEpisodeIds.toSet())
                if (newEpisodeIds.isEmpty())
                    collection.collectionImage = ""
                mFavoritesCollectionDao.saveFavoritesCollection(collection)
            }
        }
    }

    /**
     * Runs on every return to the screen, so edits made in the fill or rename screens show up
     * here.
     */
    override fun onResume() {
        super.onResume()
        filterEpisodes()
        updateTitle()
    }

    private fun setupClickListeners() {
        // In MainActivity this returns to the main fragment, and in the favorites container
        // activity it closes the screen.
        binding.redirectButton.setOnClickListener {
            (activity as? MainActivity)?.showMainFragment()
                ?: (activity as? FavoriteEpisodesContainerActivity)?.finish()
        }
    }

    /**
     * Rebuilds the id set from the adapter's current list, so it must run after removeEpisodesAt.
     * The image is cleared when no episodes remain, kept if it still matches a remaining episode's
     * program image, and otherwise set to the last remaining episode's image.
     */
    private fun saveCollectionChanges() {
        val episodes = episodeAdapter.episodes
        favoritesCollection?.setEpisodeListIds(episodes.map { it.episodeId }.toSet())
        if (episodes.isEmpty())
            favoritesCollection?.collectionImage = ""
        else if (favoritesCollection?.collectionImage !in episodes.map { it.programImageLink })
            favoritesCollection?.collectionImage = episodes.last().programImageLink
        mFavoritesCollectionDao.saveFavoritesCollection(favoritesCollection)
    }

    inner class ActionModeCallback : ActionMode.Callback {
        override fun onPrepareActionMode(actionMode: ActionMode?, menu: Menu?) = false

        override fun onActionItemClicked(actionMode: ActionMode?, menuItem: MenuItem?): Boolean {
            return when (menuItem?.itemId) {
                // In collection mode the rows only leave the collection and stay favorites.
                // Otherwise the favorites are deleted and removed from every collection. The
                // episodes are resolved from their positions before removeEpisodesAt shifts the
                // indices.
                R.id.action_delete -> {
                    val selectedPositions = episodeAdapter.selectedPositions
                    if (isCollectionsAvailable) {
                        removeEpisodesAt(selectedPositions)
                        saveCollectionChanges()
                    } else {
                        val selectedEpisodes = selectedPositions.map { episodeAdapter.getEpisode(it) }
                        deleteFavoritedEpisodes(selectedEpisodes)
                        removeEpisodesFromCollections(selectedEpisodes)
                        removeEpisodesAt(selectedPositions)
                    }
                    // Finishing the mode leads to onDestroyActionMode, which clears the selection
                    // and the actionMode field.
                    actionMode?.finish()
                    true
                }
                else -> false
            }
        }

        override fun onCreateActionMode(actionMode: ActionMode?, menu: Menu?): Boolean {
            val inflater = actionMode?.menuInflater
            inflater?.inflate(R.menu.menu_delete_action_bar, menu)
            return true
        }

        override fun onDestroyActionMode(actionMode: ActionMode?) {
            episodeAdapter.clearSelection()
            this@FavoritedEpisodeListFragment.actionMode = null
        }

    }

    /**
     * The guard keeps a second callback from being started; the cast requires the host to be an
     * AppCompatActivity.
     */
    private fun startActionMode() {
        if (actionMode == null) {
            actionMode = (activity as AppCompatActivity).startSupportActionMode(ActionModeCallback())
        }
    }

    override fun onStart() {
        super.onStart()
        mEpisodeLinkLoader.attachView(this)
    }

    /**
     * Paired with the attach in onStart, so the loader holds no view while the fragment is
     * stopped.
     */
    override fun onStop() {
        super.onStop()
        mEpisodeLinkLoader.detachView()
    }

    companion object {
        fun newInstance() = FavoritedEpisodeListFragment()

        /**
         * These argument keys must match the ones read in initialize.
         */
        fun newInstanceForCollection(collection: FavoritesCollection, isFillMode: Boolean): FavoritedEpisodeListFragment {
            val fragment = newInstance()

            val bundle = Bundle()
            bundle.putParcelable("EXTRA_FAVORITES_COLLECTION", Parcels.wrap(collection))
            bundle.putBoolean("EXTRA_IS_FILL_MODE", isFillMode)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Opens the player through the cast helper with the resolved quality links, then logs an
     * episode_open event with the program title.
     */
    override fun showQualities(qualityLinks: List<QualityLink>, episode: Episode) {
        mCastHelper.openPlayer(activity!!, qualityLinks, null, episode, null, null, null)
        mAnalytics.logEventWithProgram("episode_open", episode.programTitle)
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}
