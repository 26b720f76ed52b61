/*
 * Hands player and analytics callbacks on to nine optional function properties, one for each
 * forwarded event. Each override reads its property when the event arrives, so a listener can be
 * set, replaced or cleared at any time. A null property drops the event. Callbacks not overridden
 * here keep the interfaces' empty default methods.
 */
package com.player.exo

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import java.io.IOException

/**
 * The one listener PlayerController registers on its player: each player or analytics event is
 * handed to the function set for it, if any.
 */
class ListenerHub : Player.EventListener, AnalyticsListener {
    /**
     * This one, along with the metadata and video size listeners, is fed by AnalyticsListener
     * callbacks. Those reach the hub only if it is also added as an analytics listener.
     * wasCanceled is passed through unchanged.
     */
    var loadErrorListener: ((EventTime, LoadEventInfo, MediaLoadData, IOException, Boolean) -> Unit)? = null
    var metadataListener: ((EventTime, Metadata) -> Unit)? = null
    var playbackParametersListener: ((PlaybackParameters) -> Unit)? = null
    /**
     * Typed as Exception, so onPlayerError passes its ExoPlaybackException on as the wider type.
     */
    var errorListener: ((Exception) -> Unit)? = null
    /**
     * Receives playWhenReady and a Player.STATE_* value; for example, true with 3 (STATE_READY)
     * means the player is playing.
     */
    var playerStateListener: ((Boolean, Int) -> Unit)? = null
    var repeatModeListener: ((Int) -> Unit)? = null
    var trackSelectionListener: ((TrackSelectionArray) -> Unit)? = null
    var videoSizeListener: ((EventTime, Int, Int, Int, Float) -> Unit)? = null
    var loadingListener: ((Boolean) -> Unit)? = null

    override fun onLoadError(eventTime: EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {
        loadErrorListener?.invoke(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled)
    }

    override fun onMetadata(eventTime: EventTime, metadata: Metadata) {
        metadataListener?.invoke(eventTime, metadata)
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        playbackParametersListener?.invoke(playbackParameters)
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        errorListener?.invoke(error)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        playerStateListener?.invoke(playWhenReady, playbackState)
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        repeatModeListener?.invoke(repeatMode)
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        // Only the selections are forwarded; the track groups are dropped.
        trackSelectionListener?.invoke(trackSelections)
    }

    override fun onVideoSizeChanged(eventTime: EventTime, width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        // The ratio turns pixel width into display width: 1440x1080 with a ratio of 1.333 shows as
        // about 1920x1080.
        videoSizeListener?.invoke(eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        loadingListener?.invoke(isLoading)
    }
}
