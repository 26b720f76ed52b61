/*
 * Plays an episode or stream passed in through intent extras, using a PlayerController bound to
 * the layout's PlayerView, and adds a lock mode, quality switching, headset handling and a Cast
 * hand-off. onCreate injects dependencies and runs setUpActivity, which reads the extras, picks a
 * quality link, prepares it through playLink and seeks to a saved position. Playback state drives
 * a progress bar. When an episode ends, its position is saved and the next episode in the passed
 * list is requested from episodeLinkLoader, which has this activity attached as its
 * EpisodePlaybackView. onResume and onPause pair up the Cast listener, the headset receiver and
 * watch-time logging, and onPause also stores progress.
 */
package tv.talnetra.b2c.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.orhanobut.logger.Logger
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.player.exo.PlaybackConfig
import com.player.exo.PlayerController
import java.io.File
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.Seconds
import org.parceler.Parcels
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.container.QuestionAnswerPricingContainerActivity
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseActivity
import tv.talnetra.b2c.database.repository.WatchedEpisodeInfoRepository
import tv.talnetra.b2c.databinding.PlayerToolbarBinding
import tv.talnetra.b2c.episode.EpisodeLinkLoader
import tv.talnetra.b2c.model.Episode
import tv.talnetra.b2c.model.QualityLink
import tv.talnetra.b2c.model.WatchedEpisodeInfo
import tv.talnetra.b2c.playback.EpisodePlaybackView
import tv.talnetra.b2c.util.AnalyticsUtil
import tv.talnetra.b2c.util.AppUtils
import tv.talnetra.b2c.util.CastHelper
import tv.talnetra.b2c.util.EventBus
import tv.talnetra.b2c.util.FileDataSourceFactoryProvider

class MediaPlayerActivity : BaseActivity(), EpisodePlaybackView {

    private lateinit var exoPlayerView: PlayerView
    /**
     * Built at the start of initPlayer, before anything that can throw, so onDestroy can always
     * release it.
     */
    private lateinit var playerManager: PlayerController
    private lateinit var binding: PlayerToolbarBinding
    /**
     * Reset in every onResume, so onPause measures only the latest visible stretch.
     */
    private lateinit var playbackStarted: DateTime
    /**
     * Lateinit: it is set only after the extras are read in initPlayer or a new episode arrives in
     * showQualities.
     */
    private lateinit var currentQualityLink: QualityLink
    /**
     * Assigned only when setUpCast finds Cast available, so every use is guarded by castEnabled.
     */
    private lateinit var sessionManager: SessionManager
    private lateinit var castSessionListener: SessionManagerListener<CastSession>

    @Inject
    lateinit var watchedEpisodeInfoDao: WatchedEpisodeInfoRepository
    @Inject
    lateinit var episodeLinkLoader: EpisodeLinkLoader
    @Inject
    lateinit var analytics: AnalyticsUtil
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var castHelper: CastHelper

    /**
     * Stays false until the first headset broadcast after registration; from then on, plug events
     * pause playback.
     */
    private var headsetPlugged: Boolean = false
    private var castEnabled = false
    /**
     * True only when a non-empty episode list and a current episode both came in the intent.
     */
    private var shouldPlayNext = false
    private var isLocalFile = false
    private var purchaseShown = false
    /**
     * Set by readStreamId. It changes quality selection, the preference key used, the error
     * handling and the watch-time logging.
     */
    private var isStreamVideo: Boolean = false
    private var episodeList: List<Episode> = emptyList()
    private var episode: Episode? = null
    private var castSession: CastSession? = null
    private var castContext: CastContext? = null
    private var qualityLinks: List<QualityLink> = emptyList()
    private var isLocked = false
    private var isPaused = false
    /**
     * -1 means the intent carried no stream id. Any id of 0 or more marks a stream.
     */
    private var streamId: Int = -1
    private var isFullscreen = false

    /**
     * Used only for the delayed lock-icon hide, so clearing all of its callbacks cancels just that
     * timer.
     */
    private var handler = Handler()
    private var headsetReceiver = HeadsetReceiver()

    /**
     * Registered in onResume and unregistered in onPause, so broadcasts arrive only while the
     * activity is in the foreground.
     */
    inner class HeadsetReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                // Becoming-noisy is only logged; only headset plug events affect playback.
                AudioManager.ACTION_AUDIO_BECOMING_NOISY -> Logger.d("Noisy action")
                Intent.ACTION_HEADSET_PLUG -> {
                    val state = intent!!.getIntExtra("state", -1)
                    Logger.d("Headset action, state - $state")
                    // A state of 0 (unplugged) or 1 (plugged) is handled the same way. A missing
                    // extra gives -1 and is ignored.
                    when (state) {
                        0 -> onHeadsetStateChanged()
                        1 -> onHeadsetStateChanged()
                    }
                }
            }
        }
    }

    /**
     * A missing episode parcel leaves episode null, which later hides the title and turns off
     * next-episode playback.
     */
    private fun loadEpisodeFromIntent() {
        val bundle = intent.extras!!
        val episodeVideo = bundle.getParcelable<Parcelable>("CURRENT_EPISODE_KEY")
        if (episodeVideo != null) {
            episode = Parcels.unwrap(episodeVideo)
        }
    }

    private fun saveWatchedProgress() {
        val episodeId = episode?.id

        // With no episode id, for example a stream opened without an episode, no progress is
        // stored.
        if (episodeId != null) {
            var currentPosition = playerManager.currentPosition
            // A position at or past the end is stored as 0, so a finished episode starts from the
            // beginning next time.
            // A duration not known yet (C.TIME_UNSET, left before loading) is no end.
            if (playerManager.duration != C.TIME_UNSET && currentPosition >= playerManager.duration) {
                currentPosition = 0L
            }

            val episodeInfo = WatchedEpisodeInfo(episodeId, currentPosition)

            watchedEpisodeInfoDao.saveWatchedEpisodeInfo(episodeInfo)
            Logger.d("Saving watched with time - " + currentPosition + ", id - " + episodeId)
        }
    }

    private fun seekToSavedPosition() {
        // castHelper supplies the resume position. A null result leaves playback at the start.
        val watchedPosition = castHelper.getResumePosition(episode)

        if (watchedPosition != null) {
            playerManager.seekTo(watchedPosition)
        }
    }

    private fun setUpCast() {
        // The listener and session manager are created only when Cast is available. castEnabled is
        // set last, so onResume, onPause and the menu skip all Cast work otherwise.
        if (castHelper.isCastAvailable(this)) {
            createCastListener()

            castContext = CastContext.getSharedInstance(this)
            sessionManager = CastContext.getSharedInstance(this).sessionManager

            castEnabled = true
        }
    }

    private fun createCastListener() {
        // Starting a session pauses local playback behind a progress dialog. A started session
        // hands playback to onCastSessionConnected, and a failure releases and refreshes the menu.
        castSessionListener = object : SessionManagerListener<CastSession> {
            override fun onSessionStarting(session: CastSession) {
                pausePlayback()
                showProgressDialog(R.string.cast_connecting)
            }

            override fun onSessionStartFailed(session: CastSession, errorCode: Int) {
                release()
                refreshOptionsMenu()
            }

            override fun onSessionResumed(session: CastSession, suspended: Boolean) {

            }

            override fun onSessionStarted(session: CastSession, sessionId: String) {
                onCastSessionConnected(session)
            }

            override fun onSessionEnding(session: CastSession) {

            }

            override fun onSessionEnded(session: CastSession, errorCode: Int) {
                refreshOptionsMenu()
            }

            override fun onSessionResuming(session: CastSession, sessionId: String) {
            }

            override fun onSessionResumeFailed(session: CastSession, errorCode: Int) {
                refreshOptionsMenu()
            }

            override fun onSessionSuspended(session: CastSession, errorCode: Int) {
            }
        }
    }

    private fun refreshOptionsMenu() {
        invalidateOptionsMenu()
    }

    private fun onSetupComplete() {
    }

    /**
     * setUpActivity shows back navigation first; an episode without a title then hides it again
     * here.
     */
    private fun updateTitle() {
        if (episode?.title != null) {
            showHomeButton()
            setToolbarTitle(episode?.title ?: "")
        } else {
            hideBackNavigation()
        }
    }

    private fun startPlayback() {
        playerManager.play()
    }

    private fun pausePlayback() {
        playerManager.pause()
    }

    private fun releasePlayer() {
        playerManager.release()
    }

    private fun hideController() {
        // With useController off, taps on the player no longer bring up the controls, which is
        // what lock mode relies on.
        exoPlayerView.useController = false
    }

    private fun showController() {
        exoPlayerView.useController = true
        exoPlayerView.showController()
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Every failure in this block is caught. Missing extras, a bad parcel or an unsupported
     * content type from playLink all end in showEmpty, which toasts and finishes.
     */
    private fun initPlayer() {
        playerManager = PlayerController.Builder(this)
            .build()

        try {
            val bundle = intent.extras!!
            setQualityLinks(Parcels.unwrap<List<QualityLink>>(bundle.getParcelable<Parcelable>("videoLink")))

            // The choice depends on isStreamVideo, so readStreamId must run before this method.
            val qualityLink = castHelper
                .selectQualityLink(qualityLinks, isStreamVideo)

            setCurrentQualityLink(qualityLink)

            Logger.d("Got link - ${currentQualityLink.link}")
            Logger.d("Setting up exo player")

            exoPlayerView = binding.playerView
            playerManager.setPlayerView(exoPlayerView)

            // The listeners are attached before playLink, so the first buffering and ready states
            // already drive the progress bar.
            listenControllerVisibility()
            setPlayerStateListener()
            setPlaybackErrorListener()

            playLink(currentQualityLink.link)

            exoPlayerView.setOnClickListener { Logger.d("Exo player clicked") }

        } catch (e: Exception) {
            e.printStackTrace()
            showEmpty()
        }

    }

    private fun listenControllerVisibility() {
        exoPlayerView.setControllerVisibilityListener(PlayerControlView.VisibilityListener { visibility ->
            Logger.d("Controller visibility triggered")

            // A visible controller means normal mode with system bars. When the controller hides,
            // the player goes fullscreen and the lock icon hides with it.
            if (visibility == View.VISIBLE) {
                showLockIcon()
                exitFullscreen()
            } else if (visibility == View.GONE) {
                hideLockIcon()
                enterFullscreen()
            }
        })
    }

    private fun setPlaybackErrorListener() {
        playerManager.addErrorListener {
            // A stream is restarted on the same link from its start. Other videos are reprepared
            // at the position they had reached, and the user is told something failed.
            if (isStreamVideo) {
                playLink(currentQualityLink.link)
            } else {
                resumeLink(currentQualityLink.link)

                showToastResource(R.string.player_something_went_wrong)
            }
        }
    }

    private fun setPlayerStateListener() {
        playerManager.addPlayerStateListener { playWhenReady, playbackState ->
            Logger.d("Play when ready - $playWhenReady, playbackState - $playbackState")

            // Other states, such as idle, leave the progress bar as it is.
            when (playbackState) {

                Player.STATE_BUFFERING -> showProgress()
                Player.STATE_READY -> hideProgress()
                Player.STATE_ENDED -> onPlaybackEnded()
            }
        }
    }

    private fun onPlaybackEnded() {
        hideProgress()
        // Progress is saved before the next episode is requested, while episode still refers to
        // the one that just ended.
        saveWatchedProgress()

        playNextEpisode()
    }

    private fun setUpClickListeners() {
        binding.lockIcon.setOnClickListener {
            // Tapping the icon toggles lock mode. Locking also shows the icon, so its 3-second
            // hide timer starts.
            if (!isLocked) {
                lockControls()
                showLockIcon()
            } else {
                unlockControls()
            }
        }
        // The overlay is only made visible in lockControls, so this tap handler only matters while
        // locked. It toggles the lock icon so the user can find it again to unlock.
        binding.globalOverlay.setOnClickListener {
            Logger.d("Global overlay click")

            if (binding.lockIcon.visibility == View.VISIBLE) {
                hideLockIcon()
            } else {
                showLockIcon()
            }
        }
    }

    private fun lockControls() {
        Logger.d("Locking controls")

        isLocked = true

        hideController()

        // Lock icons
        binding.lockIcon.setImageResource(R.drawable.ic_lock_outline_white_24dp)
        binding.lockIcon.setBackgroundColor(
            ContextCompat.getColor(this, R.color.dimmed_player_background)
        )

        // The controller is already disabled, so no visibility callback will bring the bars back
        // while locked.
        enterFullscreen()
        scheduleLockIconHide()

        binding.globalOverlay.visibility = View.VISIBLE
    }

    private fun unlockControls() {
        Logger.d("Unlocking controls")

        isLocked = false

        // This brings the controller back, and its visibility listener then manages fullscreen and
        // the lock icon again.
        showController()

        // Unlock icons
        binding.lockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp)
        binding.lockIcon.setBackgroundColor(Color.TRANSPARENT)

        exitFullscreen()

        binding.globalOverlay.visibility = View.GONE
    }

    private fun showLockIcon() {
        // Any pending hide is cancelled first. Only in lock mode is a new one scheduled, so an
        // unlocked icon stays until the controller hides it.
        handler.removeCallbacksAndMessages(null)
        binding.lockIcon.visibility = View.VISIBLE

        if (isLocked) {
            scheduleLockIconHide()
        }
    }

    private fun scheduleLockIconHide() {
        // Each call restarts the timer. For example, tapping the overlay 2 seconds after locking
        // hides the icon 3 seconds after that tap, not 1 second later.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            hideLockIcon()
        }, 3000)
    }

    private fun hideLockIcon() {
        binding.lockIcon.visibility = View.GONE
    }

    private fun onCastSessionConnected(session: CastSession) {
        release()

        Logger.d("On cat application connected")
        castSession = session

        // The local position is read here and passed on, so the Cast receiver can continue from
        // the same point.
        castHelper.castEpisode(this, episode, currentQualityLink, playerManager.currentPosition)

        invalidateOptionsMenu()
    }

    private fun setQualityLinks(qualityLinks: List<QualityLink>) {
        this.qualityLinks = qualityLinks
    }

    private fun setCurrentQualityLink(link: QualityLink) {
        currentQualityLink = link
        // The menu is invalidated so onPrepareOptionsMenu can show the new quality as the item's
        // title.
        invalidateOptionsMenu()
    }

    private fun showQualityDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.media_choose_quality)

        // Show qualities
        val qualityStrings = qualityLinks.map { qualityLink -> qualityLink.quality }
        val qualities = qualityStrings.toTypedArray()

        // If the current quality is not in the list, this is -1 and no item starts checked.
        val selectedQualityIndex = qualities.indexOf(currentQualityLink.quality)
        builder.setSingleChoiceItems(
            qualities,
            selectedQualityIndex,
            { dialogInterface, i ->

                if (i == selectedQualityIndex) {
                    // Picking the already-selected quality returns before dismiss, so the dialog
                    // stays open and nothing reloads.
                    return@setSingleChoiceItems
                }

                val qualityString = qualities[i]
                // The match is case-insensitive and takes the first hit, so duplicate quality
                // names always resolve to the earliest link.
                val qualityLink = qualityLinks
                    .firstOrNull { qualityLink -> qualityLink.quality.equals(qualityString, ignoreCase = true) }

                Logger.d("selected quality link - ${qualityLink?.quality}")

                if (qualityLink != null) {
                    setCurrentQualityLink(qualityLink)

                    // The choice is stored under separate keys for streams and for other videos.
                    if (isStreamVideo) {
                        getAppPreferences().edit().putString("PREF_STREAM_VIDEO_QUALITY", qualityLink.quality).apply()
                    } else {
                        getAppPreferences().edit().putString("PREF_VIDEO_QUALITY", qualityLink.quality).apply()
                    }

                    // The new link is prepared at the old position, so switching quality does not
                    // restart the video.
                    resumeLink(currentQualityLink.link)
                }
                dialogInterface.dismiss()
            }
        )
        builder.setNegativeButton(R.string.dialog_cancel, null)

        builder.show()
    }

    private fun markPurchaseShown() {
        purchaseShown = true
    }

    private fun navigateToPricing() {
        // The activity finishes first, and the pricing redirect is then posted as an event for
        // whoever listens on EventBus.
        finish()
        EventBus.post("PRICING_REDIRECT_EVENT")
    }

    private fun navigateToSubscribe() {
        finish()
        QuestionAnswerPricingContainerActivity.start(this)
    }

    private fun readStreamId() {
        streamId = intent.extras!!.getInt("EXTRA_STREAM_ID", -1)

        // 0 counts as a stream id. Only the -1 default, when the extra is missing, keeps
        // isStreamVideo false.
        if (streamId >= 0) {
            isStreamVideo = true
            Logger.d("Setting stream is true")
        }
    }

    /**
     * Swaps in a new episode: the position goes back to 0 and the purchase flag is cleared before
     * the title, links and chosen quality are replaced and playback starts.
     */
    override fun showQualities(qualityLinks: List<QualityLink>, episode: Episode) {
        Logger.d("Playing episode")
        playerManager.seekTo(0L)
        purchaseShown = false

        this.episode = episode

        updateTitle()

        setQualityLinks(qualityLinks)

        val qualityLink = castHelper
                .selectQualityLink(qualityLinks, isStreamVideo)

        setCurrentQualityLink(qualityLink)

        playLink(currentQualityLink.link)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player2)

        (application as TalneTraApp).appComponent.inject(this)

        episodeLinkLoader.attachView(this)

        setUpActivity()
    }

    override fun onResume() {
        super.onResume()
        isPaused = false

        playbackStarted = DateTime.now()

        if (castEnabled) {
            // The current session is read only when castEnabled is true, because sessionManager is
            // never assigned otherwise.
            castSession = sessionManager.currentCastSession

            castContext?.sessionManager
                ?.addSessionManagerListener(castSessionListener, CastSession::class.java)
        }

        registerHeadsetReceiver()
    }

    fun getAppPreferences() = sharedPreferences

    override fun onPause() {
        super.onPause()
        isPaused = true

        if (isStreamVideo) {
            // Whole seconds from the last onResume to now are logged against streamId. For
            // example, resuming and pausing 90 seconds later logs 90.
            val millis = Seconds.secondsBetween(playbackStarted, DateTime.now()).seconds.toLong()

            Logger.d("Seconds spent - $millis")

            analytics.logStreamSeconds(streamId, millis)
        }

        // Playback is paused before saving, so the stored position is where the video stopped.
        pausePlayback()
        saveWatchedProgress()

        if (castEnabled) {
            castSession = null

            castContext?.sessionManager
                ?.removeSessionManagerListener(castSessionListener, CastSession::class.java)
        }

        unregisterHeadsetReceiver()
    }

    private fun unregisterHeadsetReceiver() {
        try {
            // Any exception from unregistering, such as when the receiver was never registered, is
            // ignored.
            this.unregisterReceiver(headsetReceiver)
        } catch (ignored: Exception) { }
    }

    private fun registerHeadsetReceiver() {
        val receiverFilter = IntentFilter()
        receiverFilter.addAction(Intent.ACTION_HEADSET_PLUG)
        receiverFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)

        // The headset plug broadcast is sticky, so the last state is delivered right after
        // registering. onHeadsetStateChanged treats that first delivery as setup rather than a
        // plug event.
        this.registerReceiver(headsetReceiver, receiverFilter)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_media_player, menu)

        if (castEnabled) {
            CastButtonFactory.setUpMediaRouteButton(
                applicationContext,
                menu,
                R.id.media_route_menu_item
            )
        }

        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val item = menu?.findItem(R.id.action_change_quality)
        // The quality item shows only when the current link has a quality name and there is a real
        // choice. With a single link it stays hidden.
        if (currentQualityLink.quality.isNotEmpty() && qualityLinks.size > 1) {
            item?.title = currentQualityLink.quality
            item?.isVisible = true
        } else {
            item?.isVisible = false
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            android.R.id.home -> {
                // The toolbar's home button acts the same as the system back action.
                onBackPressed()
                return true
            }

            R.id.action_change_quality -> {
                showQualityDialog()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun setUpActivity() {
        // The screen stays on for as long as this window is shown, whether or not playback is
        // running.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        // Order matters: the episode must be loaded before readEpisodeList checks it, and the
        // stream id before initPlayer picks a quality. The player must exist before the
        // saved-position seek.
        requireToolbar()
        showBackNavigation()
        loadEpisodeFromIntent()
        readStreamId()
        readEpisodeList()
        updateTitle()
        initPlayer()
        setUpClickListeners()
        onSetupComplete()
        seekToSavedPosition()
        setUpCast()
    }

    private fun readEpisodeList() {
        val bundle = intent.extras!!

        val parcelable = bundle.getParcelable<Parcelable>("EPISODE_LIST_KEY")

        if (parcelable != null) {
            episodeList = Parcels.unwrap<List<Episode>>(parcelable)

            // Next-episode playback needs both a list and a known current episode to find a place
            // in it.
            if (episodeList.isNotEmpty() && episode != null) {
                shouldPlayNext = true
                Logger.d("Should attempt to play next video")
            }
        }
    }

    private fun playNextEpisode() {
        if (shouldPlayNext) {
            val nextEpisode = findNextEpisode()

            if (nextEpisode != null) {
                episodeLinkLoader.loadEpisode(nextEpisode)
            }
        }
    }

    private fun findNextEpisode(): Episode? {
        val episodeIdVimeo = episode?.idVimeoVideo

        // Episodes are matched by idVimeoVideo. If none matches, the index is -1, which is below
        // lastIndex for any non-empty list, so the first episode is returned.
        val episodeIndex = episodeList.indexOfFirst { episode -> episode.idVimeoVideo == episodeIdVimeo }

        Logger.d("Current episode index - $episodeIndex")

        // Example: in a list of 3, index 1 gives episode 2. Index 2 is the last, so the result is
        // null and nothing more plays.
        return if (episodeIndex < episodeList.lastIndex) {
            val nextEpisodeIndex = episodeIndex + 1
            val nextEpisode = episodeList[nextEpisodeIndex]

            Logger.d("Next episode name - ${nextEpisode.title}")

            return nextEpisode
        } else {
            return null
        }
    }

    // The first headset broadcast after registering only marks the receiver as ready
    private fun onHeadsetStateChanged() {
        if (headsetPlugged) {
            pausePlayback()
        } else {
            headsetPlugged = true
        }
    }

    private fun resumeLink(link: String) {
        Logger.d("Playing link from the same time")
        // The position is captured before the new source is prepared. For example, at 125000 ms
        // the new link is prepared and then seeked back to 125000.
        val seconds = playerManager.currentPosition

        playLink(link)

        playerManager.seekTo(seconds)
    }

    private fun playLink(link: String) {
        Logger.d("Playing link -$link")

        val uri = Uri.parse(link)
        val userAgent = Util.getUserAgent(this, "ECTV B2C")

        var config = PlaybackConfig.Builder(uri, userAgent)

        // A link naming an existing file on disk is read through a file data source instead of the
        // default one.
        isLocalFile = File(link).exists()

        if (isLocalFile) {
            config = PlaybackConfig
                .Builder(Uri.parse(link), Util.getUserAgent(this, "ECTV B2C"), dataSourceFactoryProvider = FileDataSourceFactoryProvider())
        }

        // The type is inferred from the normalized link. HLS and plain media files get their own
        // preparation, and any other type throws.
        val contentType = Util.inferContentType(AppUtils.normalizeUrl(link))

        when (contentType) {
            C.TYPE_HLS -> playerManager.prepareHls(config.build())
            C.TYPE_OTHER -> {
                Logger.d("Setting ExtractorMediaSource")
                playerManager.prepareExtractor(config.build())
            }
            else -> throw IllegalStateException("Unsupported type: $contentType")
        }

        startPlayback()
    }

    /**
     * Subscribing finishes this activity and posts the pricing redirect. Cancelling just closes
     * the dialog and leaves the player as it is.
     */
    override fun showPurchasePrompt() {
        val builder = AlertDialog.Builder(this)

        builder.setMessage(R.string.purchase_next_episode_dialog_message)
        builder.setPositiveButton(getString(R.string.dialog_subscribe), { _, _ ->
            navigateToPricing()
        })
        builder.setNegativeButton(R.string.dialog_cancel, null)

        builder.show()

        markPurchaseShown()
    }

    /**
     * Same as showPurchasePrompt, except that subscribing opens the question-and-answer pricing
     * screen.
     */
    override fun showQaPurchasePrompt() {
        val builder = AlertDialog.Builder(this)

        builder.setMessage(R.string.qa_purchase_next_episode_dialog_message)
        builder.setPositiveButton(getString(R.string.dialog_subscribe), { _, _ ->
            navigateToSubscribe()
        })
        builder.setNegativeButton(R.string.dialog_cancel, null)

        builder.show()

        markPurchaseShown()
    }

    override fun showLoadingProgress() {
        showProgressDialog(R.string.dialog_loading_next_episode_info)
    }

    override fun showEmpty() {
        Toast.makeText(this, R.string.universal_error_message, Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d("On Destroy")

        episodeLinkLoader.detachView()
        // Pending lock-icon hides are cleared so none runs after destroy. The player is released
        // last.
        handler.removeCallbacksAndMessages(null)
        releasePlayer()
    }

    companion object {

        /**
         * The extra keys here must match those read by loadEpisodeFromIntent, readStreamId,
         * readEpisodeList and initPlayer.
         */
        fun createIntent(context: Context, videoLinks: List<QualityLink>, episode: Episode?, episodeList: List<Episode>?, streamId: Int?): Intent {
            val intent = Intent(context, MediaPlayerActivity::class.java)
            val episodeParcel = Parcels.wrap(episode)
            val episodeListParcel = Parcels.wrap(episodeList)

            intent.putExtra("videoLink", Parcels.wrap(videoLinks))
            intent.putExtra("EXTRA_STREAM_ID", streamId)
            intent.putExtra("CURRENT_EPISODE_KEY", episodeParcel)
            intent.putExtra("EPISODE_LIST_KEY", episodeListParcel)

            return intent
        }

    }

    private fun enterFullscreen() {
        Logger.d("Going fullscreen")
        val decorView = window.decorView

        // Immersive sticky mode hides the status and navigation bars; a swipe shows them only
        // briefly. The layout flags keep the content sized as if the bars were absent.
        val uiOptions = (0
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

        decorView.systemUiVisibility = uiOptions

        isFullscreen = true

        toolbar?.visibility = View.GONE
    }

    private fun exitFullscreen() {
        Logger.d("Exiting fullscreen")
        val decorView = window.decorView

        // The same layout flags as fullscreen are kept, so the bars reappear over the player
        // without resizing it.
        val uiOptions = (0
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        )

        decorView.systemUiVisibility = uiOptions

        toolbar?.visibility = View.VISIBLE

        isFullscreen = false
    }

}
