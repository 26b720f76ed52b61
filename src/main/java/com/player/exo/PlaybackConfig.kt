package com.player.exo

import android.net.Uri
import okhttp3.OkHttpClient

/**
 * What PlayerController needs to play one link: the link, the HTTP user agent, an optional
 * data source wrapper, and the track selector parameters, which keep ExoPlayer's defaults.
 */
class PlaybackConfig private constructor(
    val uri: Uri,
    val userAgent: String,
    val dataSourceFactoryWrapper: DataSourceFactoryWrapper?
) {
    val okHttpClient: OkHttpClient? = null
    val preferredAudioLanguage: String? = null
    val preferredTextLanguage: String? = null
    val selectUndeterminedTextLanguage = false
    val disabledTextTrackSelectionFlags = 0
    val forceLowestBitrate = false
    val allowMixedMimeAdaptiveness = false
    val allowNonSeamlessAdaptiveness = true
    val maxVideoWidth = Int.MAX_VALUE
    val maxVideoHeight = Int.MAX_VALUE
    val maxVideoBitrate = Int.MAX_VALUE
    val exceedVideoConstraintsIfNecessary = true
    val exceedRendererCapabilitiesIfNecessary = true
    val viewportWidth = Int.MAX_VALUE
    val viewportHeight = Int.MAX_VALUE
    val viewportOrientationMayChange = true

    class Builder(
        private val uri: Uri,
        private val userAgent: String,
        private val dataSourceFactoryProvider: DataSourceFactoryWrapper? = null
    ) {
        fun build() = PlaybackConfig(uri, userAgent, dataSourceFactoryProvider)
    }
}
