/*
 * Shows one program's header and a two-column grid of its episodes, and drives playback,
 * favoriting and downloading from that grid. onCreateView injects dependencies, attaches the link
 * loader and calls initFromArguments. That call builds an RvJoiner chaining a fixed header layout,
 * the EpisodeAdapter and, during loading, a preloader row, then fetches episodes from the API. The
 * Episode objects in the adapter carry mutable flags (watched, favorited, downloading, paused,
 * downloaded, percentage); the refresh methods rebuild these from the local repositories, and
 * DownloadStatusReceiver updates them from local broadcasts while the fragment is resumed. A
 * question-answer flag from the arguments switches the endpoint, the menu, the header content and
 * which purchase dialogs appear.
 */
package tv.talnetra.b2c.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import at.blogc.android.views.ExpandableTextView
import com.orhanobut.logger.Logger
import com.bumptech.glide.Glide
import su.j2e.rvjoiner.JoinableAdapter
import su.j2e.rvjoiner.JoinableLayout
import su.j2e.rvjoiner.RvJoiner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.parceler.Parcels
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.MainActivity
import tv.talnetra.b2c.activity.QuestionAnswerAskActivity
import tv.talnetra.b2c.activity.container.ProgramWithEpisodesContainerActivity
import tv.talnetra.b2c.activity.container.QuestionAnswerPricingContainerActivity
import tv.talnetra.b2c.adapter.EpisodeAdapter
import tv.talnetra.b2c.api.TalneTraApi
import tv.talnetra.b2c.api.param.EpisodesParam
import tv.talnetra.b2c.api.param.QuestionAnswerParam
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.database.repository.FavoritedEpisodeRepository as FavoritedEpisodeDao
import tv.talnetra.b2c.database.repository.SavedEpisodeRepository as SavedEpisodeDao
import tv.talnetra.b2c.database.repository.WatchedEpisodeRepository as WatchedEpisodeDao
import tv.talnetra.b2c.database.repository.WatchedEpisodeInfoRepository as WatchedEpisodeInfoDao
import tv.talnetra.b2c.databinding.FragmentProgramEpisodesBinding
import tv.talnetra.b2c.episode.EpisodeLinkLoader
import tv.talnetra.b2c.model.Episode
import tv.talnetra.b2c.model.Program
import tv.talnetra.b2c.model.QualityLink
import tv.talnetra.b2c.model.SavedEpisode
import tv.talnetra.b2c.playback.EpisodePlaybackView
import tv.talnetra.b2c.purchase.SubscriptionManager
import tv.talnetra.b2c.service.DownloadService
import tv.talnetra.b2c.util.AnalyticsUtil
import tv.talnetra.b2c.util.AppUtils
import tv.talnetra.b2c.util.CastHelper
import tv.talnetra.b2c.util.DownloadFileUtils
import tv.talnetra.b2c.util.DownloadTracker
import tv.talnetra.b2c.util.EventBus
import tv.talnetra.b2c.util.NetworkUtil

/**
 * Acts as the EpisodePlaybackView for episodeLinkLoader: while attached, the loader answers
 * through showQualities, showPurchasePrompt, showQaPurchasePrompt, showLoadingProgress and
 * showEmpty on this fragment.
 */
class ProgramEpisodesFragment : BaseFragment(), EpisodePlaybackView {

    @Inject
    lateinit var api: TalneTraApi

    @Inject
    lateinit var watchedEpisodeDao: WatchedEpisodeDao
    @Inject
    lateinit var episodeInfoDao: WatchedEpisodeInfoDao
    @Inject
    lateinit var episodeLinkLoader: EpisodeLinkLoader
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var analytics: AnalyticsUtil
    @Inject
    lateinit var savedEpisodeDao: SavedEpisodeDao
    @Inject
    lateinit var favoritedEpisodeDao: FavoritedEpisodeDao
    @Inject
    lateinit var castHelper: CastHelper
    @Inject
    lateinit var purchaseManager: SubscriptionManager

    /**
     * Unwrapped from the arguments in initFromArguments; the header callback, downloads, favorites
     * and analytics all read it, so it must be set before any of them run.
     */
    private lateinit var program: Program
    /**
     * The last list passed to showEpisodes; the adapter receives a separate ArrayList holding the
     * same Episode objects, so flags set on an episode are seen through both.
     */
    private var episodes: List<Episode> = listOf()
    private lateinit var binding: FragmentProgramEpisodesBinding
    /**
     * A new receiver is created in each onResume and unregistered in onPause, so download
     * broadcasts only reach the fragment while it is resumed.
     */
    private var downloadReceiver: DownloadStatusReceiver? = null
    /**
     * Kept as one instance so that hidePreloader removes exactly the row that showPreloader added.
     */
    private lateinit var preloaderLayout: JoinableLayout
    /**
     * Read by the span lookup: while true, position 1 is the preloader row and spans both columns.
     */
    private var preloading = false
    private lateinit var joiner: RvJoiner
    /**
     * Stays false until the first successful showEpisodes; every refresh method returns early
     * until then, so an onResume before the response changes nothing.
     */
    private var dataLoaded = false
    private lateinit var episodeAdapter: EpisodeAdapter
    /**
     * Read from EXTRA_IS_QUESTION_ANSWER before setupRecyclerView and loadEpisodes, since the
     * header callback, the endpoint choice, the menus and the purchase dialogs all branch on it.
     */
    private var questionAnswerMode = false

    /**
     * Applies download broadcasts to the matching episode and redraws that row. It only acts on
     * ACTION_DOWNLOAD_BROAD_CAST carrying a non-empty EXTRA_DOWNLOAD_ITEM_ID; ids that match no
     * episode of this program are ignored.
     */
    inner class DownloadStatusReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val intentAction = intent?.action
            if (intentAction != null && intentAction == "ACTION_DOWNLOAD_BROAD_CAST") {
                intent?.let {
                    // Senders must put EXTRA_DOWNLOAD_ITEM_ID on every broadcast of this action,
                    // because the !! assumes it is present.
                    val episodeId: String = it.getStringExtra("EXTRA_DOWNLOAD_ITEM_ID")!!
                    if (episodeId.isNotEmpty()) {
                        findEpisodeById(episodeId)?.let { episode ->
                            val position = episodeAdapter.episodes.indexOf(episode)
                            // An unknown or missing status changes no flags, but the row is still
                            // redrawn below.
                            when (it.getStringExtra("EXTRA_DOWNLOAD_STATUS")) {
                                "STATUS_PROGRESS" -> {
                                    // A missing percentage extra reads as 0.
                                    val percentage = it.getIntExtra("EXTRA_PROGRESS_PERCENTAGE", 0)
                                    Logger.v("Percent progress - $percentage")
                                    markDownloading(episode)
                                    episode.downloadPercentage = percentage
                                }
                                "STATUS_PAUSED" -> {
                                    // Paused state is taken from the saved record so that
                                    // percentage, link and folder are kept for a later resume;
                                    // with a null record the episode is still marked paused, with
                                    // 0% and an empty link.
                                    val pausedEpisode = savedEpisodeDao.getSavedEpisodeById(episodeId)
                                    applySavedState(episode, pausedEpisode)
                                }
                                "STATUS_STARTED" -> {
                                    Logger.d("Got started status")
                                    markDownloading(episode)
                                }
                                "STATUS_DOWNLOADED" -> {
                                    Logger.d("Received status downloaded")
                                    markDownloaded(episode)
                                }
                                "STATUS_QUEUEING" -> {
                                    Logger.d("Got queueing status")
                                    markDownloading(episode)
                                }
                                "STATUS_CANCELLED" -> {
                                    Logger.d("Received cancelled status")
                                    resetDownloadState(episode)
                                }
                            }
                            // Redraws only this row. Change animations are turned off in
                            // setupRecyclerView, so repeated progress updates redraw in place.
                            episodeAdapter.notifyItemChanged(position)
                        }
                    } else {
                        Logger.d("Id empty")
                    }
                }
            } else {
                Logger.d("Different broadcast")

            }
        }
    }


    /**
     * The play overlay is shown, and both it and the image open the program's preview link in the
     * player, only when linkVideoPreview is non-empty; otherwise the button keeps its layout
     * visibility and no click handlers are set.
     */
    private fun setupPreviewButtons(item_image: ImageView, btn_play: ImageView) {
        when (program.linkVideoPreview.isNotEmpty()) {
            true -> {
                btn_play.visibility = View.VISIBLE
                btn_play.setOnClickListener {
                    castHelper.openPlayer(activity!!, null, program.linkVideoPreview, null, null, null, null)
                }
                item_image.setOnClickListener {
                    castHelper.openPlayer(activity!!, null, program.linkVideoPreview, null, null, null, null)
                }
            }
            else -> {}
        }
    }

    // The header and, while loading, the preloader take the full row
    private fun setupSpanSizes(manager: GridLayoutManager) {
        // The grid has 2 spans. For example, while loading, positions 0 (header) and 1 (preloader)
        // each fill a row; after loading, position 1 is the first episode and takes one column.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(i: Int): Int {
                return when {
                    i == 0 -> 2
                    i == 1 && preloading -> 2
                    else -> 1
                }
            }
        }
    }

    /**
     * Offers three choices for a running download: Stop cancels it through DownloadService, Pause
     * pauses it, and Cancel only closes the dialog. The resulting state reaches the row later
     * through DownloadStatusReceiver, not here.
     */
    private fun showCancelDownloadDialog(id: String) {
        val builder = AlertDialog.Builder(activity!!)
        builder.setMessage(R.string.dialog_cancel_download)
        builder.setNegativeButton(R.string.dialog_cancel, null)
        builder.setPositiveButton(R.string.dialog_stop) { _, _ ->
            DownloadService.cancelDownload(activity!!, id)
        }
        builder.setNeutralButton(R.string.dialog_pause) { _, _ ->
            Logger.d("Sending pause id - $id")
            DownloadService.pauseDownload(activity!!, id)
        }
        builder.show()
    }

    /**
     * Builds the joined list in order: header layout, then the episode adapter. showPreloader
     * appends the preloader later, so it sits after the still-empty episode section.
     */
    private fun setupRecyclerView(program: Program) {
        preloaderLayout = JoinableLayout(R.layout.item_preloader)
        val manager = GridLayoutManager(activity!!, 2, GridLayoutManager.VERTICAL, false)
        binding.itemList.layoutManager = manager
        joiner = RvJoiner()
        // Maps a joined position back to an index inside the episode adapter, removing the header
        // offset before getEpisode; with the one-row header, joined position 3 becomes episode
        // index 2.
        val joinerDecorator = RvJoiner.RealPositionProvider(joiner)
        joiner.add(JoinableLayout(R.layout.item_program_layout, object : JoinableLayout.Callback {
            // Runs when the header row is inflated and fills it from the program passed to
            // setupRecyclerView.
            override fun onInflateComplete(view: View, parent: ViewGroup) {
                val item_name = view.findViewById<TextView>(R.id.item_name)!!
                val item_description = view.findViewById<ExpandableTextView>(R.id.item_description)!!
                val item_image = view.findViewById<ImageView>(R.id.item_image)!!
                val item_sub_title = view.findViewById<TextView>(R.id.item_sub_title)!!
                val read_more_container = view.findViewById<View>(R.id.read_more_container)!!
                val description_collapse_indicator = view.findViewById<ImageView>(R.id.description_collapse_indicator)!!
                val btn_play = view.findViewById<ImageView>(R.id.btn_play)!!
                // An empty image URL clears any earlier drawable instead of starting a Glide load.
                if (program.image.isNotEmpty()) {
                    Glide.with(this@ProgramEpisodesFragment).load(program.image).into(item_image)
                } else {
                    item_image.setImageResource(0)
                }
                item_name.text = program.title
                item_description.text = program.description
                item_sub_title.text = getString(R.string.program_level, program.levels)
                // The arrow follows the description's state: it points down when collapsed and up
                // when expanded.
                read_more_container.setOnClickListener {
                    if (item_description.isExpanded) {
                        item_description.collapse()
                        description_collapse_indicator.setImageResource(R.drawable.ic_arrow_down_black_24dp)
                    } else {
                        item_description.expand()
                        description_collapse_indicator.setImageResource(R.drawable.ic_arrow_up_black_24dp)
                    }
                }
                // In question-answer mode the level subtitle and the read-more toggle are hidden.
                if (questionAnswerMode) {
                    item_sub_title.visibility = View.GONE
                    read_more_container.visibility = View.GONE
                }
                setupPreviewButtons(item_image, btn_play)
            }
        }));
        // The action listener receives joined positions; each handler converts them with
        // joinerDecorator before touching the adapter.
        episodeAdapter = EpisodeAdapter(activity!!, object : EpisodeAdapter.EpisodeViewHolder.EpisodeActionListener {
            override fun onImageClick(caller: View, position: Int, holder: EpisodeAdapter.EpisodeViewHolder) {
                val matchedPosition = joinerDecorator.getRealPosition(position)
                val episode = episodeAdapter.getEpisode(matchedPosition)
                // The order of checks matters. An active download opens the stop/pause dialog, and
                // a paused one offers to resume. Only after those does a non-empty video id start
                // link loading, and episodeLinkLoader answers through the EpisodePlaybackView
                // methods below.
                when {
                    episode.isDownloading -> showCancelDownloadDialog(episode.id)
                    episode.isPaused -> showContinueDownloadDialog(episode)
                    episode.idVimeoVideo.isNotEmpty() -> episodeLinkLoader.loadEpisode(episode);
                    else -> showEpisodeUnavailable()
                }
            }

            override fun onFavoriteClick(caller: View, position: Int, holder: EpisodeAdapter.EpisodeViewHolder) {
                Logger.d("Episode favorited click")
                val matchedPosition = joinerDecorator.getRealPosition(position);
                toggleFavorite(matchedPosition)
            }

            override fun onDownloadClick(caller: View, position: Int, holder: EpisodeAdapter.EpisodeViewHolder) {
                val matchedPosition = joinerDecorator.getRealPosition(position)
                val episode = episodeAdapter.getEpisode(matchedPosition)
                // Active and paused downloads get their dialogs, downloaded episodes reach the
                // empty branch and nothing happens, and anything else goes through the purchase
                // check and quality picker.
                when {
                    episode.isDownloading -> showCancelDownloadDialog(episode.id)
                    episode.isPaused -> showContinueDownloadDialog(episode)
                    episode.isDownloading || episode.isDownloaded -> {
                    }
                    else -> startDownloadWithPurchaseCheck(episode)
                }
            }

            // Unfavoriting needs no purchase check: the flag and the stored record are cleared at
            // once and only that row is redrawn.
            override fun onFavoriteDoneClick(caller: View, position: Int, holder: EpisodeAdapter.EpisodeViewHolder) {
                val matchedPosition = joinerDecorator.getRealPosition(position)
                val episode = episodeAdapter.getEpisode(matchedPosition)
                episode.isFavorited = false
                favoritedEpisodeDao.removeFavoritedEpisodeById(episode.id)
                episodeAdapter.notifyItemChanged(matchedPosition)
            }
        })
        // Added second so it follows the header; showPreloader later appends its row after it.
        joiner.add(JoinableAdapter(episodeAdapter, *intArrayOf()));
        binding.itemList.adapter = joiner.adapter
        (binding.itemList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        setupSpanSizes(manager)
    }

    /**
     * The flag is set before the row is appended, so the span lookup already gives the preloader
     * the full row.
     */
    private fun showPreloader() {
        preloading = true
        joiner.add(preloaderLayout)
    }

    /**
     * Also reached from doFinally on every outcome, so the preloader goes away after errors too.
     */
    private fun hidePreloader() {
        preloading = false
        joiner.remove(preloaderLayout)
    }

    /**
     * Registers through LocalBroadcastManager, so only broadcasts sent in-process through it
     * arrive.
     */
    private fun registerDownloadReceiver() {
        downloadReceiver = DownloadStatusReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("ACTION_DOWNLOAD_BROAD_CAST")
        LocalBroadcastManager.getInstance(activity!!).registerReceiver(downloadReceiver!!, intentFilter)
    }

    /**
     * The reference is not cleared here; the next onResume replaces it with a new receiver before
     * registering again.
     */
    private fun unregisterDownloadReceiver() {
        downloadReceiver?.let {
            LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(it)
        }
    }

    private fun openPricingPage() {
        QuestionAnswerPricingContainerActivity.start(activity!!)
    }

    /**
     * Opens the ask screen only when the application reports a valid campaign code; otherwise it
     * shows the subscribe dialog.
     */
    private fun onAskQuestionClicked() {
        val eclubApp = activity!!.application as TalneTraApp;
        if (eclubApp.isCampaignCodeValid()) {
            QuestionAnswerAskActivity.start(activity!!)
        } else {
            showSubscribeDialog()
        }
    }

    /**
     * The OK button leads to the pricing screen, and Cancel just closes the dialog.
     */
    private fun showSubscribeDialog() {
        val builder = AlertDialog.Builder(activity!!)
        builder.setMessage(R.string.qa_buy_question_subscription)
        builder.setPositiveButton(getString(R.string.dialog_ok)) { _, _ ->
            openPricingFromDialog()
        }
        builder.setNegativeButton(R.string.dialog_cancel, null)
        builder.show()
    }

    private fun openPricingFromDialog() {
        QuestionAnswerPricingContainerActivity.start(activity!!)
    }

    /**
     * Tags every fetched episode with this program and mode, stores the list, then rebuilds the
     * watched, favorite and download flags. dataLoaded must be set before the refresh calls, since
     * each one returns early while it is false.
     */
    private fun showEpisodes(list: List<Episode>) {
        list.forEach { it.episodeProgram = program }
        // The first two episodes are free
        list.indices.filter { it < 2 }.forEach { list[it].isFree = true }
        if (questionAnswerMode) {
            list.forEach { it.isQaEpisode = true }
        }
        episodes = list
        // The copy shares its Episode objects with episodes, so the refreshes below update both
        // lists.
        episodeAdapter.episodes = ArrayList(episodes)
        dataLoaded = true
        refreshWatchedStates()
        refreshFavoriteStates()
        refreshDownloadStates()
    }

    /**
     * Rebuilds each episode's download flags from three sources, applied in order. DownloadTracker
     * ids set an episode to downloading or reset it; saved records marked downloaded override
     * that; paused saved records override both. For example, an id that is in the tracker and also
     * in a paused record ends up paused with its saved percentage.
     */
    private fun refreshDownloadStates() {
        if (dataLoaded) {
            val savedEpisodes = savedEpisodeDao.savedEpisodes
            val unfinishedItems = savedEpisodes.filter { it.isPaused }
            // A null isDownloaded counts as finished.
            val finishedItems = savedEpisodes.filter { it.isDownloaded ?: true }
            val downloadedIds = finishedItems.map { it.episodeId }
            val downloadIds = DownloadTracker.downloadIds
            Logger.d("Checking download ids, size - ${downloadIds.size}")
            val unfinishedIds = unfinishedItems.map { it.episodeId }
            episodeAdapter.episodes.forEach {
                when (downloadIds.contains(it.id)) {
                    true -> markDownloading(it);
                    else -> resetDownloadState(it);
                }
                if (downloadedIds.contains(it.id)) {
                    markDownloaded(it)
                }
                if (unfinishedIds.contains(it.id)) {
                    unfinishedItems.firstOrNull { savedEpisode ->
                        savedEpisode.episodeId == it.id
                    }?.let { downloadingEpisode -> applySavedState(it, downloadingEpisode) }
                }
            }
            // One full redraw after every episode has been updated.
            episodeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * An episode counts as watched when its id is in the watched-info store, or when its title
     * matches a watched record whose program title equals this program's title.
     */
    private fun refreshWatchedStates() {
        if (dataLoaded) {
            val watchedItems = watchedEpisodeDao.watchedEpisodes
            val watchedTitles = watchedItems.filter { it.programTitle == program.title }.map { it.episodeTitle }
            val watchedInfoItems = episodeInfoDao.watchedEpisodeInfos.map { it.id }.toSet();
            episodeAdapter.episodes.forEach {
                it.isWatched = watchedInfoItems.contains(it.id) || watchedTitles.contains(it.title)
            }
            Logger.d("WatchedIds - $watchedInfoItems")
            episodeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The favorited flag is recomputed from the repository's episode ids, and episodes not found
     * there are set to false.
     */
    private fun refreshFavoriteStates() {
        if (dataLoaded) {
            val favoritedEpisodes = favoritedEpisodeDao.favoritedEpisodes.map { it.episodeId }.toSet()
            episodeAdapter.episodes.forEach {
                it.isFavorited = favoritedEpisodes.contains(it.id)
            }
            episodeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Posts the string event that subscribePricingEvents listens for; the regular-mode subscribe
     * buttons use it instead of opening pricing directly.
     */
    private fun sendPricingRedirectEvent() {
        EventBus.post("PRICING_REDIRECT_EVENT")
    }

    companion object {

        private const val EXTRA_PROGRAM = "program"
        private const val EXTRA_IS_QUESTION_ANSWER = "EXTRA_IS_QUESTION_ANSWER"
        /**
         * Argument key; openPricingIfRequested compares its value with SHOULD_OPEN_PRICING_ID.
         */
        const val EXTRA_ID_TO_OPEN = "EXTRA_ID_TO_OPEN"
        /**
         * When EXTRA_ID_TO_OPEN holds exactly this value, the pricing screen opens right after
         * setup.
         */
        const val SHOULD_OPEN_PRICING_ID = "SHOULD_OPEN_PRICING_ID"

        /**
         * Factory for regular mode; idToOpen is stored under EXTRA_ID_TO_OPEN.
         */
        fun newInstance(program: Program, idToOpen: String? = null): ProgramEpisodesFragment {
            return newInstance(program, idToOpen, false)
        }

        /**
         * The program goes in as a Parceler wrapper, which initFromArguments unwraps; scrollTo may
         * be null.
         */
        fun newInstance(program: Program, scrollTo: String?, isQuestionAnswer: Boolean): ProgramEpisodesFragment {
            val fragment = ProgramEpisodesFragment()
            val args = Bundle()
            args.putParcelable(EXTRA_PROGRAM, Parcels.wrap(program))
            args.putBoolean(EXTRA_IS_QUESTION_ANSWER, isQuestionAnswer)
            args.putString(EXTRA_ID_TO_OPEN, scrollTo)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The order of steps matters. Program and mode must be read before setupRecyclerView and
     * loadEpisodes, and the joiner must exist before loadEpisodes calls showPreloader.
     */
    private fun initFromArguments() {
        val programParcel = arguments?.getParcelable<Parcelable>(EXTRA_PROGRAM)
        program = Parcels.unwrap<Program>(programParcel)
        questionAnswerMode = arguments?.getBoolean(EXTRA_IS_QUESTION_ANSWER, false) ?: false
        Logger.d("Question-answer - $questionAnswerMode");
        setupRecyclerView(program);
        loadEpisodes();
        subscribePricingEvents()
        trackQuestionAnswerOpen()
        openPricingIfRequested()
    }

    /**
     * Only the exact SHOULD_OPEN_PRICING_ID value triggers this; any other id, or null, does
     * nothing here.
     */
    private fun openPricingIfRequested() {
        if (arguments?.getString(EXTRA_ID_TO_OPEN) == SHOULD_OPEN_PRICING_ID) {
            openPricingPage()
        }
    }

    /**
     * The analytics event is logged only in question-answer mode, once per setup.
     */
    private fun trackQuestionAnswerOpen() {
        if (questionAnswerMode) {
            analytics.logEvent("questions_answers_open")
        }
    }

    /**
     * Every String event on the bus reaches this subscriber, but only PRICING_REDIRECT_EVENT acts,
     * and only when the host is ProgramWithEpisodesContainerActivity, which is then finished.
     * addDisposable takes ownership of the subscription.
     */
    private fun subscribePricingEvents() {
        addDisposable(EventBus.eventsOfType(String::class.java).subscribe { s ->
            Logger.d("Got event message - $s")
            if (s == "PRICING_REDIRECT_EVENT") {
                if (activity is ProgramWithEpisodesContainerActivity) {
                    activity!!.finish()
                }
            }
        })
    }

    private fun showEpisodeUnavailable() {
        showToastResource(R.string.episode_unavailable);
    }

    /**
     * Question-answer mode calls get911Videos with a QuestionAnswerParam built with no arguments;
     * otherwise episodes are requested by program title. The request runs on the IO scheduler, and
     * results return on the main thread.
     */
    private fun loadEpisodes() {
        showPreloader();
        addDisposable((if (questionAnswerMode) {
            Logger.d("Question-answer detected")
            api.get911Videos(QuestionAnswerParam())
        } else {
            api.getProgramEpisodes(EpisodesParam(program.title))
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally {
            hidePreloader()
        }.subscribe({ response ->
            Logger.d("Response code is " + response.code())
            val list: List<Episode>? = response.body()
            // Only HTTP 200 with a body shows the list. Any other code, a null body or a network
            // error shows the failure toast through showEmpty.
            when (response.code() == 200 && list != null) {
                true -> {
                    hidePreloader()
                    showEpisodes(list);
                }
                else -> showEmpty()
            }
        }, {
            showEmpty()
            it.printStackTrace()
        }))
    }

    /**
     * Linear search by id in the adapter's list; returns null for ids of other programs.
     */
    private fun findEpisodeById(id: String): Episode? {
        return episodeAdapter.episodes.firstOrNull { it.id == id }
    }

    /**
     * Marks an episode paused and copies its saved progress, link and folder; with a null record
     * it gets 0%, an empty link and an empty folder.
     */
    private fun applySavedState(episode: Episode, savedEpisode: SavedEpisode?) {
        episode.isPaused = true
        episode.isDownloading = false
        episode.downloadPercentage = savedEpisode?.percentDownloaded ?: 0
        episode.downloadLink = savedEpisode?.link ?: ""
        episode.directoryPath = savedEpisode?.episodeFolderPath ?: ""
    }

    /**
     * Picks the message and subscribe action by mode. Question-answer mode opens pricing directly;
     * otherwise the pricing event is posted, and kids episodes get the premium message.
     */
    private fun showPurchaseDownloadDialog(episode: Episode) {
        val builder = AlertDialog.Builder(activity!!)
        val subscribeText: CharSequence
        val listener: DialogInterface.OnClickListener
        if (questionAnswerMode) {
            builder.setMessage(R.string.qa_dialog_purchase_to_download)
            subscribeText = getString(R.string.dialog_subscribe)
            listener = DialogInterface.OnClickListener { _, _ ->
                openPricingPage()
            }
        } else {
            builder.setMessage(if (episode.isForKids)
                R.string.dialog_purchase_premium_to_download
            else
                R.string.dialog_purchase_any_to_download);
            subscribeText = getString(R.string.dialog_subscribe)
            listener = DialogInterface.OnClickListener { _, _ ->
                sendPricingRedirectEvent()
            }
        }
        builder.setPositiveButton(subscribeText, listener)
        builder.setNegativeButton(R.string.dialog_cancel, null)
        builder.show()
    }

    /**
     * Same shape as showPurchaseDownloadDialog, but with the favorite messages; kids episodes get
     * their own message in regular mode.
     */
    private fun showPurchaseFavoriteDialog(episode: Episode) {
        val builder = AlertDialog.Builder(activity!!)
        val subscribeText: CharSequence
        val listener: DialogInterface.OnClickListener
        if (questionAnswerMode) {
            builder.setMessage(R.string.qa_dialog_purchase_to_favorite)
            subscribeText = getString(R.string.dialog_subscribe)
            listener = DialogInterface.OnClickListener { _, _ ->
                openPricingPage()
            }
        } else {
            builder.setMessage(if (episode.isForKids)
                R.string.dialog_purchase_kids_to_favorite
            else
                R.string.dialog_purchase_any_to_favorite)
            subscribeText = getString(R.string.dialog_subscribe)
            listener = DialogInterface.OnClickListener { _, _ ->
                sendPricingRedirectEvent()
            }
        }
        builder.setPositiveButton(subscribeText, listener)
        builder.setNegativeButton(R.string.dialog_cancel, null);
        builder.show()
    }

    /**
     * Continue resumes from the stored downloadLink when online. Delete removes the saved files
     * and record through DownloadFileUtils, then clears the paused flag and the percentage.
     */
    private fun showContinueDownloadDialog(episode: Episode) {
        val builder = AlertDialog.Builder(activity!!);
        builder.setTitle(R.string.title_dialog_continue_download);
        builder.setPositiveButton(R.string.dialog_positive_continue, { _, _ ->
            if (NetworkUtil.isNetworkConnected(activity!!)) {
                // Uses the link saved by applySavedState; if it is empty, startDownloadFromLink
                // only logs.
                startDownloadFromLink(episode, episode.downloadLink)
            } else {
                showToastResource(R.string.error_no_internet)
            }
        })
        builder.setNeutralButton(R.string.dialog_middle_delete, { _, _ ->
            val folderName = episode.directoryPath;
            DownloadFileUtils.deleteDownloadedEpisode(savedEpisodeDao, episode.id, folderName);
            episode.isPaused = false
            episode.downloadPercentage = 0
            episodeAdapter.notifyDataSetChanged()
        })
        builder.setNegativeButton(R.string.dialog_cancel, null);
        builder.show()
    }

    /**
     * Checks the purchase first. It then lists the first episode's qualities except Auto, each
     * with its summed file size, and downloads in the chosen quality. If videos is null, no dialog
     * appears.
     */
    private fun startDownloadWithPurchaseCheck(episode: Episode) {
        if (!purchaseManager.isEpisodeAllowedFor(questionAnswerMode, episode)) {
            showPurchaseDownloadDialog(episode);
            return;
        }
        val selectedEpisodes = listOf(episode);
        // With a single episode, this list is empty only when that episode is already downloaded
        // or downloading.
        val filteredEpisodes = selectedEpisodes.filter { !it.isDownloaded && !it.isDownloading };
        if (filteredEpisodes.isEmpty()) {
            showToastResource(R.string.msg_nothing_to_download);
            return;
        }
        val builder = AlertDialog.Builder(activity!!);
        builder.setTitle(R.string.title_dialog_download);
        // Auto is skipped ignoring case, and the other qualities keep the order of the episode's
        // videos.
        val items = filteredEpisodes.first().videos?.filter { !it.quality.equals("Auto", true) }?.map { it.quality }?.toTypedArray()
        // Total size per quality over all selected episodes
        val sizes = mutableMapOf<String, Long>();
        filteredEpisodes.forEach {
            it.videos?.forEach { link ->
                val combined = (sizes[link.quality] ?: 0L) + link.size;
                sizes[link.quality] = combined;
            }
        }
        Logger.d(sizes)
        val itemsWithSize = items
                ?.map {
                    "$it - ${DownloadFileUtils.formatFileSize(sizes[it] ?: 0L, false)}"
                }
                ?.toTypedArray()

        if (items != null && itemsWithSize != null) {
            // No item is preselected (-1), and a tap starts the download at once and closes the
            // dialog.
            builder.setSingleChoiceItems(itemsWithSize, -1) { dialog, which ->
                if (which == -1) return@setSingleChoiceItems;
                val quality = items[which];
                downloadEpisodes(selectedEpisodes, quality);
                dialog.dismiss();
            }
            builder.setNegativeButton(R.string.dialog_cancel, null);
            builder.show();
        }
    }

    /**
     * Checks the network once, then starts each episode that is neither downloading nor
     * downloaded, using the link whose quality matches ignoring case. When no link matches, the
     * link is null, which startDownloadFromLink only logs.
     */
    private fun downloadEpisodes(checked: List<Episode>, quality: String) {
        Logger.d("Downloading episodes");
        when (NetworkUtil.isNetworkConnected(activity!!)) {
            true -> {
                checked.forEach {
                    if (!it.isDownloading && !it.isDownloaded) {
                        val videoLink = it.videos?.firstOrNull { video ->
                            video.quality.equals(quality, true)
                        }?.link;
                        startDownloadFromLink(it, videoLink);
                    }
                }

            }
            else -> showToastResource(R.string.error_no_internet)
        }
    }

    /**
     * Builds a SavedEpisode with the program image and program, enqueues it with DownloadService
     * and flags the row as downloading at once; null or empty links are skipped.
     */
    private fun startDownloadFromLink(episode: Episode, downloadLink: String?) {
        when (downloadLink != null && downloadLink.isNotEmpty()) {
            true -> {
                val link = episode.toSavedEpisode(downloadLink, program.image);
                link.program = program;
                DownloadService
                        .enqueue(activity!!, link)
                notifyDownloadStarted(episode);
            }
            else -> Logger.d("Download link empty");
        }
    }

    /**
     * Shows the row as downloading before any broadcast arrives, clearing paused, and redraws only
     * that row.
     */
    private fun notifyDownloadStarted(episode: Episode) {
        episode.isDownloading = true;
        episode.isPaused = false;
        val index = episodeAdapter.episodes.indexOf(episode);
        episodeAdapter.notifyItemChanged(index);
    }

    /**
     * This and the next two helpers only change flags, and their callers do the redraw.
     */
    private fun markDownloading(otherEpisode: Episode) {
        otherEpisode.isDownloading = true;
    }

    /**
     * A finished download clears both the downloading and paused flags.
     */
    private fun markDownloaded(otherEpisode: Episode) {
        otherEpisode.isDownloading = false;
        otherEpisode.isPaused = false;
        otherEpisode.isDownloaded = true;
    }

    /**
     * Leaves isDownloaded as it was.
     */
    private fun resetDownloadState(otherEpisode: Episode) {
        otherEpisode.isDownloading = false;
        otherEpisode.isPaused = false;
        otherEpisode.downloadPercentage = 0;
    }

    /**
     * Favoriting is gated by purchaseManager. Allowed episodes are flagged and stored with the
     * program image; others get the purchase dialog.
     */
    private fun toggleFavorite(matchedPosition: Int) {
        val episode = episodeAdapter.getEpisode(matchedPosition);
        when (purchaseManager.isEpisodeAllowedFor(questionAnswerMode, episode)) {
            true -> {
                episode.isFavorited = true;
                favoritedEpisodeDao.addFavoritedEpisode(episode.toFavoritedEpisode(program.image));
                episodeAdapter.notifyItemChanged(matchedPosition);
            }
            else -> {
                showPurchaseFavoriteDialog(episode)
            }
        }
    }

    /**
     * Re-registers the receiver and refreshes all three flag sets, so changes made while away show
     * up on return; before the first load these refreshes do nothing.
     */
    override fun onResume() {
        super.onResume()
        Logger.d("ProgramWithEpisodes on resume")
        registerDownloadReceiver();
        analytics.logEventWithProgram("program_item_open", program.title)
        refreshWatchedStates()
        refreshFavoriteStates()
        refreshDownloadStates()
        activity?.let {
            if (it is MainActivity) {
                setTitle(program.title);
                it.selectDrawerItem(25)
            }
        }
    }

    /**
     * Pairs with the registration in onResume.
     */
    override fun onPause() {
        super.onPause()
        unregisterDownloadReceiver();
    }

    override fun onStart() {
        super.onStart()
        // Back from the player onStop has detached the loader; without this a tap plays nothing.
        episodeLinkLoader.attachView(this)
    }

    /**
     * Pairs with the attach in onStart, so the loader holds no view while the fragment is stopped.
     */
    override fun onStop() {
        super.onStop()
        episodeLinkLoader.detachView()
    }

    /**
     * The purchase dialog for a regular episode; the subscribe button posts the pricing event.
     */
    override fun showPurchasePrompt() {
        val builder = AlertDialog.Builder(activity!!)
        builder.setMessage(R.string.purchase_episode_dialog_message)
        builder.setPositiveButton(getString(R.string.dialog_subscribe), DialogInterface.OnClickListener { _, _ ->
            sendPricingRedirectEvent();
        })
        builder.setNegativeButton(R.string.dialog_cancel, null);
        builder.show()
    }

    /**
     * The question-answer purchase dialog; the subscribe button opens pricing directly.
     */
    override fun showQaPurchasePrompt() {
        val builder = AlertDialog.Builder(activity!!)
        builder.setMessage(R.string.qa_dialog_purchase_to_watch)
        builder.setPositiveButton(getString(R.string.dialog_subscribe), DialogInterface.OnClickListener { _, _ ->
            openPricingPage();
        })
        builder.setNegativeButton(R.string.dialog_cancel, null)
        builder.show()
    }

    override fun showLoadingProgress() {
        showProgress(R.string.dialog_loading_episode_info);
    }

    /**
     * Used both by loader callbacks and by failed episode loads, and always shows the same short
     * failure toast.
     */
    override fun showEmpty() {
        Toast.makeText(activity!!, R.string.download_failed_message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Injection must come before attachView and initFromArguments, which use the injected fields;
     * enabling the options menu here makes onCreateOptionsMenu run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_program_episodes, container, false);
        val view = binding.root
        setHasOptionsMenu(true)
        (activity!!.application as TalneTraApp).appComponent.inject(this)
        episodeLinkLoader.attachView(this);
        initFromArguments();
        return view;
    }

    /**
     * Opens the player with every quality link, the chosen episode and the adapter's full list,
     * then logs the open with the program title.
     */
    override fun showQualities(qualityLinks: List<QualityLink>, episode: Episode) {
        castHelper.openPlayer(activity!!, qualityLinks, null, episode, episodeAdapter.episodes, null, null)
        analytics.logEventWithProgram("episode_open", program.title)
    }

    /**
     * Home goes back, share sends a string resource, and pricing and ask-question open their
     * flows; other ids go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                activity!!.onBackPressed()
                true
            }
            R.id.action_share -> {
                AppUtils.shareStringResource(activity!!, R.string.share_msg)
                true
            }
            R.id.action_pricing -> {
                openPricingPage()
                true
            }
            R.id.action_ask_question -> {
                onAskQuestionClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The menu differs by mode, and the cast button is added to whichever menu was inflated.
     */
    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        if (questionAnswerMode) {
            inflater?.inflate(R.menu.menu_question_answer, menu);
        } else {
            inflater?.inflate(R.menu.menu_program, menu);
        }
        castHelper.addCastButton(menu)
    }
}
