/*
 * Shows the locally saved episodes of one program in a two-column grid and keeps their download
 * state current while the screen is visible. Each onResume reloads the list from the saved-episode
 * repository, marks watched items from two watched-history sources and registers a local receiver.
 * That receiver's status broadcasts change the matching SavedEpisode and refresh its row, and
 * onPause unregisters it. A short tap opens a selection action mode whose delete action cancels
 * any running download, removes files and repository rows and drops the items from the list. A
 * long tap outside selection mode manages the download, plays the file or offers a subscription,
 * and a pricing redirect posted on the event bus closes the screen.
 */
package tv.talnetra.b2c.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.orhanobut.logger.Logger
import javax.inject.Inject
import preloader.recycler.adapter.PreloaderAdapter
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.container.QuestionAnswerPricingContainerActivity
import tv.talnetra.b2c.adapter.SavedEpisodeAdapter
import tv.talnetra.b2c.api.TalneTraApi
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseActivity
import tv.talnetra.b2c.database.repository.SavedEpisodeRepository
import tv.talnetra.b2c.database.repository.WatchedEpisodeInfoRepository
import tv.talnetra.b2c.database.repository.WatchedEpisodeRepository
import tv.talnetra.b2c.databinding.ItemListBaseBinding
import tv.talnetra.b2c.episode.EpisodeLinkLoader
import tv.talnetra.b2c.model.Episode
import tv.talnetra.b2c.model.SavedEpisode
import tv.talnetra.b2c.purchase.SubscriptionManager
import tv.talnetra.b2c.service.DownloadService
import tv.talnetra.b2c.util.AnalyticsUtil
import tv.talnetra.b2c.util.CastHelper
import tv.talnetra.b2c.util.DownloadFileUtils
import tv.talnetra.b2c.util.EventBus
import tv.talnetra.b2c.util.NetworkUtil

class SavedEpisodesActivity : BaseActivity() {

    @Inject
    lateinit var api: TalneTraApi

    @Inject
    lateinit var mWatchedEpisodeDao: WatchedEpisodeRepository

    @Inject
    lateinit var mSavedEpisodeDao: SavedEpisodeRepository

    @Inject
    lateinit var mEpisodeInfoDao: WatchedEpisodeInfoRepository

    @Inject
    lateinit var episodeLinkLoader: EpisodeLinkLoader

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var mAnalytics: AnalyticsUtil

    @Inject
    lateinit var mCastHelper: CastHelper

    @Inject
    lateinit var mPurchaseManager: SubscriptionManager

    private lateinit var mBinding: ItemListBaseBinding
    private lateinit var mEpisodeAdapter: SavedEpisodeAdapter
    private lateinit var preloaderAdapter: PreloaderAdapter

    /**
     * Non-null only while the selection action mode is shown; long taps check it to choose between
     * toggling selection and acting on the episode, and onDestroyActionMode resets it.
     */
    private var actionMode: ActionMode? = null
    private var downloadReceiver: DownloadReceiver? = null

    /**
     * Saved episodes of programTitle, replaced on every loadEpisodes call and handed to the
     * adapter as its list, so removeFromList and the continue-download dialog edit the rows the
     * adapter shows.
     */
    private var episodes: MutableList<SavedEpisode> = mutableListOf()
    private var programTitle: String = ""

    companion object {

        fun start(context: Context, programName: String) {
            context.startActivity(createIntent(context, programName))
        }

        /**
         * The title travels under the EXTRA_PROGRAM_TITLE key, which initialize reads back with
         * non-null assertions, so an intent built without it makes onCreate throw.
         */
        fun createIntent(context: Context, programName: String): Intent {
            val intent = Intent(context, SavedEpisodesActivity::class.java)
            intent.putExtra("EXTRA_PROGRAM_TITLE", programName)
            return intent
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_saved_episodes)
        (application as TalneTraApp)
            .appComponent
            .inject(this@SavedEpisodesActivity)
        // Injection runs before initialize and before onResume, which reads mAnalytics, the
        // repositories and programTitle; touching an injected lateinit field earlier throws.
        initialize()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_saved_edit_action_bar, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_edit -> {
                // Enters selection mode without selecting anything; later taps toggle items.
                showActionMode()

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initialize() {
        requireToolbar()
        showBackNavigation()
        // programTitle filters both the saved list and the per-program watched history, so it must
        // be set here before onResume runs loadEpisodes.
        programTitle = intent.extras!!.getString("EXTRA_PROGRAM_TITLE")!!
        setToolbarTitle(programTitle)
        setupRecyclerView()
        subscribeToEvents()
    }

    private fun updateWatchedStatus() {
        // An episode counts as watched if its episodeId is among the watched info ids, or if its
        // title is among the watched episode titles recorded for this program. For example, an
        // episode whose id is absent from the info table but whose title was recorded for this
        // program is still marked watched.
        val singleEpisodeWatchedTitles = mWatchedEpisodeDao.getWatchedEpisodes()
            .filter { it.programTitle == programTitle }
            .map { it.episodeTitle }

        val regularTitles =
            mEpisodeInfoDao.getWatchedEpisodeInfos().map { it.id }.toSet()

        // Works on the adapter's list, so loadEpisodes must run first or the flags land on a list
        // about to be replaced.
        for (episode in mEpisodeAdapter.episodes) {
            episode.isWatched =
                regularTitles.contains(episode.episodeId) || singleEpisodeWatchedTitles.contains(
                    episode.episodeTitle
                )

        }

        mEpisodeAdapter.notifyDataSetChanged()
    }

    /**
     * Finishes this screen whenever PRICING_REDIRECT_EVENT is posted, including by this activity's
     * own purchase dialog; any other string event is only logged.
     */
    private fun subscribeToEvents() {
        addSubscription(
            EventBus.eventsOfType(String::class.java)
                .subscribe { str ->
                    Logger.d("Got event message - $str")
                    when (str) {
                        "PRICING_REDIRECT_EVENT" -> finish()
                    }
                }
        )
    }

    /**
     * Called from onResume and paired with unregisterDownloadReceiver in onPause, so rows only
     * change while the screen is in the foreground; broadcasts sent in between are missed, and the
     * next onResume rebuilds the list from the repository.
     */
    private fun registerDownloadReceiver() {
        downloadReceiver = DownloadReceiver()
        val filter = IntentFilter()
        filter.addAction("ACTION_DOWNLOAD_BROAD_CAST")
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver!!, filter)
    }

    private fun unregisterDownloadReceiver() {
        if (downloadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver!!)
        }
    }

    private fun setupRecyclerView() {
        preloaderAdapter = PreloaderAdapter(R.layout.item_preloader)
        // Two columns, vertical scrolling, not reversed.
        val layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)

        mBinding.itemList.layoutManager = layoutManager
        mEpisodeAdapter = SavedEpisodeAdapter(
            this, object : SavedEpisodeAdapter.SavedEpisodeViewHolder.OnEpisodeClickListener {

                // A short tap opens selection mode if needed and toggles the tapped row.
                override fun onItemClick(
                    caller: View,
                    position: Int,
                    holder: SavedEpisodeAdapter.SavedEpisodeViewHolder
                ) {
                    showActionMode()
                    mEpisodeAdapter.toggleSelection(position)
                }

                override fun onItemLongClick(
                    caller: View,
                    position: Int,
                    holder: SavedEpisodeAdapter.SavedEpisodeViewHolder
                ) {
                    // In selection mode a long tap only toggles. Otherwise the episode state picks
                    // the action in this order: active download, paused download, a file path on
                    // disk, and finally the unavailable message.
                    if (actionMode != null) {
                        mEpisodeAdapter.toggleSelection(position)
                    } else {
                        val episode = mEpisodeAdapter.getEpisode(position)
                        if (episode.isDownloading) {
                            showDownloadOptionsDialog(episode.episodeId)
                        } else if (episode.isPaused) {
                            showContinueDownloadDialog(episode)
                        } else if (episode.episodeFilePath.isNotEmpty()) {
                            playOrPurchase(episode)
                        } else {
                            showUnavailableMessage()
                        }
                    }
                }
            })

        (mBinding.itemList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // With change animations off, the frequent notifyItemChanged progress updates redraw a row
        // in place instead of cross-fading it.
        mBinding.itemList.adapter = mEpisodeAdapter
    }

    private fun showUnavailableMessage() {
        showToastResource(R.string.episode_unavailable)
    }

    /**
     * Prevents stacking a second action mode when several taps arrive while one is open.
     */
    private fun showActionMode() {
        if (actionMode == null) {
            actionMode = startSupportActionMode(ActionModeCallback())
        }
    }

    /**
     * The positions index the adapter's current list, so this must run before removeFromList
     * shifts it. An active download is cancelled before its files and repository row are deleted.
     */
    private fun deleteFromDevice(positions: List<Int>) {
        Logger.d("Removing items from device")
        val episodes = positions.map { mEpisodeAdapter.getEpisode(it) }
        for (episode in episodes) {
            if (episode.isDownloading) {
                DownloadService.cancelDownload(this, episode.episodeId)
            }

            deleteEpisodeFiles(episode)
        }
    }

    /**
     * Gives the inner DownloadReceiver the repository, which it reads when a download pauses.
     */
    fun getSavedEpisodeDao(): SavedEpisodeRepository = mSavedEpisodeDao

    /**
     * Example: positions [1, 3] in a five-item list. The reversed indices 4, 3, 2, 1, 0 filter to
     * 3, 1, so index 3 goes first and index 1 still points at the intended item. Duplicate
     * positions are harmless because each index is visited once.
     */
    private fun removeFromList(positionsToRemove: List<Int>) {
        Logger.d("Removing from the list")
        // Highest positions first so earlier removals don't shift the rest
        val selectedPositions =
            episodes.indices.reversed().filter { positionsToRemove.contains(it) }
        for (position in selectedPositions) {
            episodes.removeAt(position)
        }

        // Clearing the pool drops cached row views bound to removed items before the full rebind.
        mBinding.itemList.recycledViewPool.clear()
        mEpisodeAdapter.notifyDataSetChanged()
    }

    /**
     * Linear search by episodeId over the adapter's list; null when the id belongs to another
     * program or the item is already gone.
     */
    private fun findEpisode(episodeId: String): SavedEpisode? =
        mEpisodeAdapter.episodes.find { it.episodeId == episodeId }

    /**
     * The access check uses the Episode built from the saved copy, and playback opens its local
     * path through CastHelper. A QA episode that is not allowed goes straight to the QA pricing
     * screen, and any other gets the subscribe dialog.
     */
    private fun playOrPurchase(savedEpisode: SavedEpisode) {
        val episode = savedEpisode.toEpisode()
        if (mPurchaseManager.isEpisodeAllowed(episode)) {
            mCastHelper.openPlayer(this, null, episode.localPath, episode, null, null, null)
        } else if (episode.isQaEpisode) {
            showQaPurchaseDialog()
        } else {
            showPurchaseDialog(episode)
        }
    }

    private fun showPurchaseDialog(episode: Episode) {
        // Kids episodes use the premium message.
        val messageId: Int =
            if (episode.isForKids)
                R.string.purchase_episode_premium_dialog_message
            else
                R.string.purchase_episode_dialog_message

        val dialog = AlertDialog.Builder(this)
        dialog.setMessage(messageId)
        // Subscribing posts the redirect event, which subscribeToEvents also turns into finish()
        // for this activity.
        dialog.setPositiveButton(getString(R.string.dialog_subscribe)) { _, _ -> postPricingRedirect() }
        dialog.setNegativeButton(R.string.dialog_cancel, null)
        dialog.show()
    }

    private fun showDownloadOptionsDialog(id: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.dialog_cancel_download)
        builder.setNegativeButton(R.string.dialog_cancel, null)
        // Stop cancels the download outright, and the receiver removes the row when a
        // STATUS_CANCELLED broadcast for this id arrives. Pause asks the service to pause, and a
        // STATUS_PAUSED broadcast marks the row.
        builder.setPositiveButton(R.string.dialog_stop) { _, _ ->
            DownloadService.cancelDownload(this, id)
        }
        builder.setNeutralButton(R.string.dialog_pause) { _, _ ->
            Logger.d("Sending pause id - $id")
            DownloadService.pauseDownload(this, id)
        }
        builder.show()
    }

    /**
     * Deletes files and the repository row together but leaves the in-memory list alone, so
     * callers remove the item themselves.
     */
    private fun deleteEpisodeFiles(episode: SavedEpisode) {
        DownloadFileUtils.deleteDownloadedEpisode(
            mSavedEpisodeDao,
            episode.id,
            episode.episodeFolderPath
        )
    }

    /**
     * Removes by equality from the adapter's list without notifying; the receiver calls
     * notifyItemRemoved with the position it looked up before this removal.
     */
    private fun removeEpisode(episode: SavedEpisode) {
        mEpisodeAdapter.episodes.remove(episode)
    }

    /**
     * Continue restarts the download from the stored link, but only when a network is connected.
     * Delete removes the files and the row, then rebinds the whole list.
     */
    private fun showContinueDownloadDialog(episode: SavedEpisode) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.title_dialog_continue_download)
        builder.setPositiveButton(R.string.dialog_positive_continue) { _, _ ->
            if (NetworkUtil.isNetworkConnected(this)) {
                startDownload(episode, episode.link)
            } else {
                showToastResource(R.string.error_no_internet)
            }
        }
        builder.setNeutralButton(R.string.dialog_middle_delete) { _, _ ->
            deleteEpisodeFiles(episode)
            episodes.remove(episode)
            mEpisodeAdapter.notifyDataSetChanged()
        }

        builder.setNegativeButton(R.string.dialog_cancel, null)
        builder.show()
    }

    private fun markDownloading(episode: SavedEpisode) {
        episode.isDownloading = true
        episode.isPaused = false
        val episodePosition = mEpisodeAdapter.episodes.indexOf(episode)
        mEpisodeAdapter.notifyItemChanged(episodePosition)
    }

    /**
     * A null or empty link only logs and leaves the episode's flags unchanged.
     */
    private fun startDownload(episode: SavedEpisode, episodeUrl: String?) {
        if (episodeUrl != null && episodeUrl.isNotEmpty()) {
            Logger.d("Trying to download")
            DownloadService.enqueue(this, episode)
            markDownloading(episode)
        } else {
            Logger.d("Download link empty")
        }
    }

    /**
     * Filters all saved episodes down to this program and installs the result as both episodes and
     * the adapter list.
     */
    private fun loadEpisodes() {
        episodes = mSavedEpisodeDao
            .getSavedEpisodes()
            .filter { it.programTitle == programTitle }
            .toMutableList()
        mEpisodeAdapter.episodes = episodes
    }

    override fun onPause() {
        super.onPause()
        unregisterDownloadReceiver()
    }

    /**
     * The list is loaded before watched flags are set on it, and the receiver registers last so
     * broadcasts land on the fresh list.
     */
    override fun onResume() {
        super.onResume()
        mAnalytics.logEventWithProgram("program_item_open", programTitle)
        loadEpisodes()
        updateWatchedStatus()
        registerDownloadReceiver()
    }

    private fun showQaPurchaseDialog() {
        val dialog = AlertDialog.Builder(this)
        dialog.setMessage(R.string.qa_dialog_purchase_to_download)
        dialog.setPositiveButton(getString(R.string.dialog_subscribe)) { _, _ -> openPricingPage() }
        dialog.setNegativeButton(R.string.dialog_cancel, null)
        dialog.show()
    }

    private fun postPricingRedirect() {
        EventBus.post("PRICING_REDIRECT_EVENT")
    }

    private fun openPricingPage() {
        QuestionAnswerPricingContainerActivity.start(this)
    }

    /**
     * Delete removes the selected rows, and finishing the mode triggers onDestroyActionMode, which
     * clears selections and resets actionMode for the next tap.
     */
    inner class ActionModeCallback : ActionMode.Callback {

        override fun onDestroyActionMode(mode: ActionMode) {
            mEpisodeAdapter.clearSelections()
            actionMode = null
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.menu_delete_action_bar, menu)
            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.action_delete -> {
                    // Positions are read once and used for both device deletion and list removal,
                    // which must stay in that order.
                    val positions: List<Int> = mEpisodeAdapter.getSelectedPositions()
                    deleteFromDevice(positions)
                    removeFromList(positions)
                    mode.finish()

                    return true
                }
                else -> return false
            }
        }

        /**
         * The menu never changes after creation, so there is nothing to refresh.
         */
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

    }

    inner class DownloadReceiver : BroadcastReceiver() {

        /**
         * Ignores null intents, other actions, empty ids and ids not in the current list. The row
         * position is taken before any state change, so notifyItemChanged and the cancel branch's
         * notifyItemRemoved both target the row as it was.
         */
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null && intent.action == "ACTION_DOWNLOAD_BROAD_CAST") {

                // Throws if a broadcast lacks the id extra.
                val downloadItemId = intent.getStringExtra("EXTRA_DOWNLOAD_ITEM_ID")!!
                if (downloadItemId.isEmpty()) {
                    Logger.d("Id empty")
                    return
                }

                val savedEpisode = findEpisode(downloadItemId)
                if (savedEpisode != null) {
                    val position = mEpisodeAdapter.episodes.indexOf(savedEpisode)

                    when (intent.getStringExtra("EXTRA_DOWNLOAD_STATUS")) {
                        "STATUS_PROGRESS" -> {
                            // Missing progress extras default to 0.
                            val percent = intent.getIntExtra("EXTRA_PROGRESS_PERCENTAGE", 0)
                            val downloadedSize = intent.getLongExtra("EXTRA_PROGRESS_DOWNLOADED", 0L)
                            Logger.d("Percent progress - $percent")
                            updateProgress(savedEpisode, downloadedSize, percent)
                        }
                        "STATUS_STARTED" -> {
                            Logger.d("Got started status")
                            markStarted(savedEpisode)
                        }
                        "STATUS_CANCELLED" -> {
                            Logger.d("Received cancelled status")
                            markCancelled(savedEpisode)
                            // The cancelled episode leaves the list here, and the early return
                            // skips notifyItemChanged for a position that no longer exists.
                            removeEpisode(savedEpisode)
                            mEpisodeAdapter.notifyItemRemoved(position)
                            return
                        }
                        "STATUS_DOWNLOADED" -> {
                            markDownloaded(savedEpisode)
                            // After completion the list and watched flags are rebuilt from the
                            // repository; the notifyItemChanged below still refreshes the earlier
                            // position.
                            loadEpisodes()
                            updateWatchedStatus()
                        }
                        "STATUS_QUEUEING" -> {
                            Logger.d("Got queueing status")
                            markStarted(savedEpisode)
                        }
                        "STATUS_PAUSED" -> {
                            // The stored copy supplies the paused percentage; markPaused falls
                            // back to 0 when the repository has no entry for the id.
                            markPaused(savedEpisode, getSavedEpisodeDao().getSavedEpisodeById(downloadItemId))
                        }
                    }
                    mEpisodeAdapter.notifyItemChanged(position)
                }
                return
            }
            Logger.d("Different broadcast")
        }

        /**
         * Used for both queueing and started statuses; progress values are left as they are.
         */
        private fun markStarted(episode: SavedEpisode) {
            episode.isDownloading = true
        }

        private fun updateProgress(episode: SavedEpisode, downloadedSize: Long, percent: Int) {
            episode.isDownloading = true
            episode.percentDownloaded = percent
            episode.episodeSize = downloadedSize
        }

        /**
         * Clears both in-progress flags so the long-tap handler reaches the file path check.
         */
        private fun markDownloaded(episode: SavedEpisode) {
            episode.isDownloading = false
            episode.isPaused = false
            episode.isDownloaded = true
        }

        private fun markCancelled(episode: SavedEpisode) {
            episode.isDownloading = false
            episode.downloadPercentage = 0
        }

        private fun markPaused(episodeById: SavedEpisode, episode: SavedEpisode?) {
            episodeById.isPaused = true
            episodeById.isDownloading = false
            episodeById.percentDownloaded = episode?.percentDownloaded ?: 0
        }
    }
}
