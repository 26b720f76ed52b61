/*
 * Owns one SimpleExoPlayer and wires it to a shared track selector, a capped bandwidth meter and a
 * hub object whose callbacks fan each player event out to per-event lists of Kotlin function
 * listeners. A caller creates an instance through the nested Builder, then calls prepareHls or
 * prepareExtractor to build a media source from a PlaybackConfig, then play to prepare and start
 * it. The needsPrepare flag links these steps: it is set when the player is created, when a new
 * source is built and when an error is reported, and play clears it after calling prepare. release
 * frees the player and drops the player and view references.
 */
package com.player.exo;

import android.content.Context;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.EventLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class PlayerController {

    private final Context context;
    private final boolean loggingEnabled;
    private final RenderersFactory renderersFactory;
    private final LoadControl loadControl;
    private final DrmSessionManager drmSessionManager;
    /**
     * Shared by the player, as its bandwidth meter, and by each HTTP data source factory built in
     * the prepare methods, as their transfer listener, so measured transfers and the reported
     * estimate meet in one object.
     */
    private final CappedBandwidthMeter bandwidthMeter;
    /**
     * Null after release; pause, play, seekTo, getDuration and getCurrentPosition check for null,
     * so after release they do nothing or return 0.
     */
    private SimpleExoPlayer player;
    private DefaultTrackSelector trackSelector;
    private EventLogger eventLogger;
    /**
     * Registered with the player both as a Player.EventListener and as an AnalyticsListener in
     * initPlayer; its setters receive the dispatching functions built in the constructor.
     */
    private ListenerHub listenerHub;
    private PlayerView playerView;
    private MediaSource mediaSource;
    /**
     * True when the next play call must hand the current media source to prepare before starting.
     */
    private boolean needsPrepare;
    /**
     * Passed to prepare as the reset-position argument; each prepare method sets it and play
     * clears it after preparing.
     */
    private boolean resetPosition;
    /**
     * Passed to prepare as its reset-state argument in play.
     */
    private boolean resetState;
    /**
     * One list per event kind; the matching dispatcher built in the constructor walks it in
     * insertion order, so a listener added twice is called twice.
     */
    private final ArrayList<Function5<EventTime, LoadEventInfo, MediaLoadData, IOException, Boolean, Unit>> loadListeners;
    private final ArrayList<Function2<EventTime, Metadata, Unit>> metadataListeners;
    private final ArrayList<Function1<PlaybackParameters, Unit>> playbackParamsListeners;
    private final ArrayList<Function1<? super Exception, Unit>> errorListeners;
    private final ArrayList<Function2<? super Boolean, ? super Integer, Unit>> playerStateListeners;
    private final ArrayList<Function1<Integer, Unit>> repeatModeListeners;
    private ArrayList<Function1<TrackSelectionArray, Unit>> trackSelectionListeners;
    private final ArrayList<Function5<EventTime, Integer, Integer, Integer, Float, Unit>> videoSizeListeners;
    private final ArrayList<Function1<Boolean, Unit>> loadingListeners;

    /**
     * Stores the injected components, creates the capped meter, builds one dispatcher per event
     * kind and installs it on the hub, then creates the player. The dispatchers read the listener
     * lists only when an event arrives, so listeners added after construction still receive
     * events.
     */
    private PlayerController(
            final Context context,
            boolean loggingEnabled_,
            RenderersFactory renderersFactory,
            LoadControl loadControl,
            DrmSessionManager drmSessionManager) {
        this.context = context;
        this.loggingEnabled = loggingEnabled_;
        this.renderersFactory = renderersFactory;
        this.loadControl = loadControl;
        this.drmSessionManager = drmSessionManager;

        // Each controller owns a separate meter whose cap starts at Long.MAX_VALUE, so estimates
        // pass through unchanged until a cap is set.
        bandwidthMeter = new CappedBandwidthMeter(null, 1, null);
        listenerHub = new ListenerHub();
        loadListeners = new ArrayList();
        metadataListeners = new ArrayList();
        playbackParamsListeners = new ArrayList();
        errorListeners = new ArrayList();
        playerStateListeners = new ArrayList();
        repeatModeListeners = new ArrayList();
        trackSelectionListeners = new ArrayList();
        videoSizeListeners = new ArrayList();
        loadingListeners = new ArrayList();
        // Each hub callback fans the event out to every listener registered on this controller.
        class LoadListener extends Lambda implements Function5 {
            LoadListener() {
                super(5);
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
                // The fifth argument is cast to Boolean and unboxed, so a null there would throw a
                // NullPointerException before any listener runs.
                dispatch((EventTime) obj, (LoadEventInfo) obj2, (MediaLoadData) obj3, (IOException) obj4, ((Boolean) obj5).booleanValue());
                return Unit.INSTANCE;
            }

            public final void dispatch(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {
                // The iterator runs over the live list; a listener that adds to this list during
                // dispatch would make the next hasNext or next call throw
                // ConcurrentModificationException.
                Iterator it = loadListeners.iterator();

                while (it.hasNext()) {
                    ((Function5) it.next()).invoke(eventTime, loadEventInfo, mediaLoadData, iOException, z);
                }

            }
        }

        listenerHub.setLoadErrorListener((Function5) (new LoadListener()));
        class MetadataListener extends Lambda implements Function2 {
            MetadataListener() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                dispatch((EventTime) obj, (Metadata) obj2);
                return Unit.INSTANCE;
            }

            public final void dispatch(EventTime eventTime, Metadata metadata) {
                Iterator it = metadataListeners.iterator();

                while(it.hasNext()) {
                    ((Function2) it.next()).invoke(eventTime, metadata);
                }

            }
        }

        listenerHub.setMetadataListener((Function2) (new MetadataListener()));
        class PlaybackParamsListener extends Lambda implements Function1 {
            PlaybackParamsListener() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                this.dispatch((PlaybackParameters)obj);
                return Unit.INSTANCE;
            }

            public final void dispatch(PlaybackParameters it) {
                // The Kotlin null check throws if the hub passes null, so listeners never see a
                // null argument.
                Intrinsics.checkParameterIsNotNull(it, "it");
                Iterator iterator = playbackParamsListeners.iterator();

                while(iterator.hasNext()) {
                    ((Function1)iterator.next()).invoke(it);
                }

            }
        }

        listenerHub.setPlaybackParametersListener((Function1)(new PlaybackParamsListener()));
        class ErrorListener extends Lambda implements Function1 {
            ErrorListener() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                this.dispatch((Exception)obj);
                return Unit.INSTANCE;
            }

            public final void dispatch(Exception it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Set before listeners run, so the next play call re-prepares the current source
                // after a failure, and a listener that calls play from inside this callback
                // already sees the flag set.
                PlayerController.this.needsPrepare = true;
                Iterator iterator = errorListeners.iterator();

                while(iterator.hasNext()) {
                    ((Function1)iterator.next()).invoke(it);
                }

            }
        }

        listenerHub.setErrorListener((Function1)(new ErrorListener()));
        class PlayerStateListener extends Lambda implements Function2 {
            PlayerStateListener() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                // The second argument arrives boxed as a Number and is narrowed with intValue
                // before the typed dispatch.
                this.dispatch((Boolean)obj, ((Number)obj2).intValue());
                return Unit.INSTANCE;
            }

            public final void dispatch(boolean isPlaying, int isLoading) {
                Iterator iterator = playerStateListeners.iterator();

                while(iterator.hasNext()) {
                    ((Function2)iterator.next()).invoke(isPlaying, isLoading);
                }

            }
        }

        listenerHub.setPlayerStateListener((Function2)(new PlayerStateListener()));
        class RepeatModeListener extends Lambda implements Function1 {
            RepeatModeListener() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                this.dispatch(((Number)obj).intValue());
                return Unit.INSTANCE;
            }

            public final void dispatch(int it) {
                Iterator iterator = repeatModeListeners.iterator();

                while(iterator.hasNext()) {
                    ((Function1)iterator.next()).invoke(it);
                }

            }
        }

        listenerHub.setRepeatModeListener((Function1)(new RepeatModeListener()));
        class TrackSelectionListener extends Lambda implements Function1 {
            TrackSelectionListener() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                this.dispatch((TrackSelectionArray)obj);
                return Unit.INSTANCE;
            }

            public final void dispatch(TrackSelectionArray it) {
                // Same null guard as the other object-typed dispatchers: a null selection array
                // throws before any listener is called.
                Intrinsics.checkParameterIsNotNull(it, "it");
                Iterator iterator = trackSelectionListeners.iterator();

                while(iterator.hasNext()) {
                    ((Function1)iterator.next()).invoke(it);
                }

            }
        }

        listenerHub.setTrackSelectionListener((Function1)(new TrackSelectionListener()));
        class VideoSizeListener extends Lambda implements Function5 {
            VideoSizeListener() {
                super(5);
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
                // Width, height and rotation are unboxed as ints and the ratio as a float; a null
                // in any of these positions would throw before dispatch.
                this.dispatch((EventTime)obj, ((Number)obj2).intValue(), ((Number)obj3).intValue(), ((Number)obj4).intValue(), ((Number)obj5).floatValue());
                return Unit.INSTANCE;
            }

            public final void dispatch(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                Iterator iterator = videoSizeListeners.iterator();

                while(iterator.hasNext()) {
                    ((Function5)iterator.next()).invoke(eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
                }

            }
        }

        listenerHub.setVideoSizeListener((Function5)(new VideoSizeListener()));
        class LoadingListener extends Lambda implements Function1 {
            LoadingListener() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                this.dispatch(((Boolean)obj).booleanValue());
                return Unit.INSTANCE;
            }

            public final void dispatch(boolean it) {
                Iterator iterator = loadingListeners.iterator();

                while(iterator.hasNext()) {
                    ((Function1)iterator.next()).invoke(it);
                }

            }
        }

        listenerHub.setLoadingListener((Function1)(new LoadingListener()));
        // Must come before initPlayer(), which passes this selector and bandwidthMeter to the
        // player builder; the player hands the meter on to adaptive selection.
        trackSelector = new DefaultTrackSelector(context, new AdaptiveTrackSelection.Factory());
        this.initPlayer();
    }

    public PlayerController(
            final Context context,
            boolean loggingEnabled_,
            RenderersFactory renderersFactory,
            LoadControl loadControl,
            DrmSessionManager drmSessionManager,
            DefaultConstructorMarker $constructor_marker) {
        this(context, loggingEnabled_, renderersFactory, loadControl, drmSessionManager);
    }

    // Bit 4 of mask means the redirect flag was omitted and defaults to false.
    static DefaultHttpDataSourceFactory createHttpDataSourceFactory$default(PlayerController controller, String userAgent, TransferListener listener, boolean allowCrossProtocolRedirects, int mask, Object marker) {
        return controller.createHttpDataSourceFactory(userAgent, listener, (mask & 4) != 0 ? false : allowCrossProtocolRedirects);
    }

    private final DefaultHttpDataSourceFactory createHttpDataSourceFactory(String userAgent, TransferListener listener, boolean allowCrossProtocolRedirects) {
        // Connect and read timeouts are both 8000 ms; when called from the prepare methods the
        // listener is the capped meter, so every HTTP transfer feeds its measurements.
        return new DefaultHttpDataSourceFactory(userAgent, listener, 8000, 8000, allowCrossProtocolRedirects);
    }

    // Prefers OkHttp when a client is supplied, otherwise falls back to the default HTTP stack.
    private final HttpDataSource.BaseFactory createDataSourceFactory(String userAgent, TransferListener listener, OkHttpClient client) {
        if (client != null) {
            OkHttpDataSourceFactory okHttpFactory = this.createOkHttpDataSourceFactory(userAgent, listener, client);
            if (okHttpFactory != null) {
                return (HttpDataSource.BaseFactory)okHttpFactory;
            }
        }

        // Mask 4 makes the helper ignore the false passed here and use its default, which is also
        // false, so cross-protocol redirects stay off on this path.
        return (HttpDataSource.BaseFactory)createHttpDataSourceFactory$default(this, userAgent, listener, false, 4, (Object)null);
    }

    private final OkHttpDataSourceFactory createOkHttpDataSourceFactory(String userAgent, TransferListener listener, OkHttpClient client) {
        // OkHttpClient implements Call.Factory, so on this path the client's own configuration
        // governs connections instead of the 8000 ms defaults of the fallback factory.
        return new OkHttpDataSourceFactory((Call.Factory)client, userAgent, (TransferListener)listener);
    }

    /**
     * Builds the player from the injected renderers factory and load control plus the shared
     * selector and capped meter, attaches the hub for player and analytics events, and adds an
     * EventLogger only when logging is on.
     */
    private final void initPlayer() {
        SimpleExoPlayer newPlayer = new SimpleExoPlayer.Builder(this.context, this.renderersFactory).setTrackSelector((TrackSelector)this.trackSelector).setLoadControl(this.loadControl).setBandwidthMeter((BandwidthMeter)this.bandwidthMeter).build();
        newPlayer.addListener((Player.EventListener)listenerHub);
        newPlayer.addAnalyticsListener((AnalyticsListener)listenerHub);
        if (this.loggingEnabled) {
            EventLogger logger = new EventLogger((MappingTrackSelector)this.trackSelector);
            newPlayer.addAnalyticsListener((AnalyticsListener)logger);
            this.eventLogger = logger;
        }
        this.player = newPlayer;
        // A new player has no source yet, so the first play after a prepare method must call
        // prepare before starting.
        this.needsPrepare = true;
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.getAnalyticsCollector();
        }

    }

    /**
     * Detaches the hub and, when present, the logger from the current player; it must run while
     * the player field is still set, because it reads the player through that field.
     */
    private final void removeListeners() {
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.removeListener((Player.EventListener)this.listenerHub);
            currentPlayer.removeAnalyticsListener((AnalyticsListener)this.listenerHub);
            EventLogger logger = this.eventLogger;
            if (logger != null) {
                currentPlayer.removeAnalyticsListener((AnalyticsListener)logger);
            }
        }

    }

    /**
     * Only clears play-when-ready; the source and prepared state stay in place, so a later play
     * resumes without preparing unless an error or a new source has set needsPrepare.
     */
    public final void pause() {
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.setPlayWhenReady(false);
        }

    }

    /**
     * Does nothing until a prepare method has stored a media source.
     */
    public final void play() {
        MediaSource playSource = this.mediaSource;
        if (playSource != null) {
            // Prepares only on the first play after a new source, a new player or a reported
            // error; later calls just resume.
            if (this.needsPrepare) {
                SimpleExoPlayer preparingPlayer = this.player;
                if (preparingPlayer != null) {
                    // resetPosition is true only for the first prepare of a freshly built source,
                    // so a re-prepare after an error keeps the current playback position.
                    preparingPlayer.prepare(playSource, this.resetPosition, this.resetState);
                }

                // Both flags are cleared together so later play calls skip preparing; resetState
                // keeps whatever value it has.
                this.needsPrepare = false;
                this.resetPosition = false;
            }

            SimpleExoPlayer currentPlayer = this.player;
            if (currentPlayer != null) {
                currentPlayer.setPlayWhenReady(true);
            }
        }

    }

    /**
     * Releases the player first, then detaches listeners while the reference still exists, then
     * drops the player and view references; no new player is created here, so the controller stays
     * without a player afterwards.
     */
    public final void release() {
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.release();
        }

        this.removeListeners();
        this.player = (SimpleExoPlayer)null;
        this.playerView = (PlayerView)null;
    }

    public final long getDuration() {
        // Returns 0 when there is no player; otherwise the player's own value, which ExoPlayer
        // reports as C.TIME_UNSET while the duration is still unknown.
        return this.player != null ? this.player.getDuration() : 0L;
    }

    public final long getCurrentPosition() {
        return this.player != null ? this.player.getCurrentPosition() : 0L;
    }

    public final void seekTo(long positionMs) {
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.seekTo(positionMs);
        }

    }

    /**
     * Attaches whatever player is current; after release the view is given null.
     */
    public final void setPlayerView(PlayerView playerView) {
        Intrinsics.checkParameterIsNotNull(playerView, "playerView");
        playerView.setPlayer((Player)this.player);
        this.playerView = playerView;
    }

    /**
     * Builds an HLS media source from the config, applies the config's track-selection settings to
     * the shared selector, and marks the controller for a position-resetting prepare on the next
     * play; loading does not start here.
     */
    public final void prepareHls(PlaybackConfig dataSourceCreator) {
        Intrinsics.checkParameterIsNotNull(dataSourceCreator, "dataSourceCreator");
        // The capped meter is the transfer listener so downloads for this source feed its
        // bandwidth estimate.
        HttpDataSource.BaseFactory dataSource = this.createDataSourceFactory(dataSourceCreator.getUserAgent(), (TransferListener)this.bandwidthMeter, dataSourceCreator.getOkHttpClient());
        DefaultTrackSelector selector = this.trackSelector;
        if (selector != null) {
            // Parameters come from a fresh builder on each call, so any setting not taken from the
            // config reverts to the library default rather than keeping a value from an earlier
            // source.
            selector.setParameters((new DefaultTrackSelector.ParametersBuilder()).setPreferredAudioLanguage(dataSourceCreator.getPreferredAudioLanguage()).setPreferredTextLanguage(dataSourceCreator.getPreferredTextLanguage()).setSelectUndeterminedTextLanguage(dataSourceCreator.getSelectUndeterminedTextLanguage()).setDisabledTextTrackSelectionFlags(dataSourceCreator.getDisabledTextTrackSelectionFlags()).setForceLowestBitrate(dataSourceCreator.getForceLowestBitrate()).setAllowVideoMixedMimeTypeAdaptiveness(dataSourceCreator.getAllowMixedMimeAdaptiveness()).setAllowVideoNonSeamlessAdaptiveness(dataSourceCreator.getAllowNonSeamlessAdaptiveness()).setMaxVideoSize(dataSourceCreator.getMaxVideoWidth(), dataSourceCreator.getMaxVideoHeight()).setMaxVideoBitrate(dataSourceCreator.getMaxVideoBitrate()).setExceedVideoConstraintsIfNecessary(dataSourceCreator.getExceedVideoConstraintsIfNecessary()).setExceedRendererCapabilitiesIfNecessary(dataSourceCreator.getExceedRendererCapabilitiesIfNecessary()).setViewportSize(dataSourceCreator.getViewportWidth(), dataSourceCreator.getViewportHeight(), dataSourceCreator.getViewportOrientationMayChange()).build());
        }

        DataSource.Factory dataSourceFactory;
        // The assignment inside the condition means the config's wrapper is used only when it
        // exists and wrap returns non-null; otherwise the plain HTTP factory is used unwrapped.
        if (dataSourceCreator.getDataSourceFactoryWrapper() == null || (dataSourceFactory = dataSourceCreator.getDataSourceFactoryWrapper().wrap(this.context, (TransferListener)this.bandwidthMeter, (DataSource.Factory)dataSource)) == null) {
            dataSourceFactory = (DataSource.Factory)dataSource;
        }
        // The injected DRM session manager is null when the builder's default was taken.
        HlsMediaSource.Factory mediaSourceFactory = new HlsMediaSource.Factory(dataSourceFactory).setDrmSessionManager(this.drmSessionManager);
        this.mediaSource = (MediaSource)mediaSourceFactory.createMediaSource(dataSourceCreator.getUri());
        // Together with needsPrepare this makes the next play prepare the new source from its
        // start.
        this.resetPosition = true;
        this.needsPrepare = true;
    }

    /**
     * Same steps as prepareHls, except the source is progressive and its container format is found
     * by extractors; the selector and data-source code is duplicated between the two methods, so a
     * change to one does not reach the other.
     */
    public final void prepareExtractor(PlaybackConfig dataSourceCreator) {
        Intrinsics.checkParameterIsNotNull(dataSourceCreator, "dataSourceCreator");
        HttpDataSource.BaseFactory dataSource = this.createDataSourceFactory(dataSourceCreator.getUserAgent(), (TransferListener)this.bandwidthMeter, dataSourceCreator.getOkHttpClient());
        DefaultTrackSelector selector = this.trackSelector;
        if (selector != null) {
            selector.setParameters((new DefaultTrackSelector.ParametersBuilder()).setPreferredAudioLanguage(dataSourceCreator.getPreferredAudioLanguage()).setPreferredTextLanguage(dataSourceCreator.getPreferredTextLanguage()).setSelectUndeterminedTextLanguage(dataSourceCreator.getSelectUndeterminedTextLanguage()).setDisabledTextTrackSelectionFlags(dataSourceCreator.getDisabledTextTrackSelectionFlags()).setForceLowestBitrate(dataSourceCreator.getForceLowestBitrate()).setAllowVideoMixedMimeTypeAdaptiveness(dataSourceCreator.getAllowMixedMimeAdaptiveness()).setAllowVideoNonSeamlessAdaptiveness(dataSourceCreator.getAllowNonSeamlessAdaptiveness()).setMaxVideoSize(dataSourceCreator.getMaxVideoWidth(), dataSourceCreator.getMaxVideoHeight()).setMaxVideoBitrate(dataSourceCreator.getMaxVideoBitrate()).setExceedVideoConstraintsIfNecessary(dataSourceCreator.getExceedVideoConstraintsIfNecessary()).setExceedRendererCapabilitiesIfNecessary(dataSourceCreator.getExceedRendererCapabilitiesIfNecessary()).setViewportSize(dataSourceCreator.getViewportWidth(), dataSourceCreator.getViewportHeight(), dataSourceCreator.getViewportOrientationMayChange()).build());
        }

        DataSource.Factory dataSourceFactory;
        if (dataSourceCreator.getDataSourceFactoryWrapper() == null || (dataSourceFactory = dataSourceCreator.getDataSourceFactoryWrapper().wrap(this.context, (TransferListener)this.bandwidthMeter, (DataSource.Factory)dataSource)) == null) {
            dataSourceFactory = (DataSource.Factory)dataSource;
        }
        // DefaultExtractorsFactory supplies the library's built-in extractors, which are tried
        // against the stream, so the container type need not be known from the URI.
        ProgressiveMediaSource.Factory mediaSourceFactory = (new ProgressiveMediaSource.Factory(dataSourceFactory)).setExtractorsFactory((ExtractorsFactory)(new DefaultExtractorsFactory())).setDrmSessionManager(this.drmSessionManager);
        this.mediaSource = (MediaSource)mediaSourceFactory.createMediaSource(dataSourceCreator.getUri());
        this.resetPosition = true;
        this.needsPrepare = true;
    }


    /**
     * Duplicates are kept, so adding the same function twice calls it twice per error; each
     * listener runs after needsPrepare has been set.
     */
    public final void addErrorListener(Function1<? super Exception, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        errorListeners.add(listener);
    }

    /**
     * Listeners are called in registration order with the boolean and integer pair the hub
     * reports.
     */
    public final void addPlayerStateListener(Function2<? super Boolean, ? super Integer, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        playerStateListeners.add(listener);
    }

    /**
     * Holds only the context; the build methods and factory helpers derive every other component
     * from it or from fixed defaults.
     */
    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            this.context = context;
        }

        // Each set bit of mask marks an omitted argument that takes its default.
        public static PlayerController build$default(Builder builder, boolean debugEnabled, RenderersFactory renderersFactory, LoadControl loadControl, DrmSessionManager drmSessionManager, int mask, Object marker) {
            if ((mask & 1) != 0) {
                debugEnabled = false;
            }

            if ((mask & 2) != 0) {
                // The default renderers factory is created from the builder's context.
                renderersFactory = (RenderersFactory)builder.createRenderersFactory();
            }

            if ((mask & 4) != 0) {
                // Mask 15 sets all four bits, so every buffer duration takes its default: 15000,
                // 50000, 2500 and 5000 ms.
                loadControl = (LoadControl)createLoadControl$default(builder, 0, 0, 0, 0, 15, (Object)null);
            }

            if ((mask & 8) != 0) {
                // A null DRM manager passes through build and the controller's constructor
                // unchecked, and reaches the media source factories.
                drmSessionManager = (DrmSessionManager)null;
            }

            return builder.build(debugEnabled, renderersFactory, loadControl, drmSessionManager);
        }

        // Each set bit of mask marks an omitted buffer duration that takes its default.
        public static DefaultLoadControl createLoadControl$default(Builder builder, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs, int mask, Object marker) {
            if ((mask & 1) != 0) {
                minBufferMs = 15000;
            }

            if ((mask & 2) != 0) {
                maxBufferMs = 50000;
            }

            if ((mask & 4) != 0) {
                bufferForPlaybackMs = 2500;
            }

            if ((mask & 8) != 0) {
                bufferForPlaybackAfterRebufferMs = 5000;
            }

            // Example: mask 2 with minBufferMs 20000 keeps 20000 as the minimum and replaces only
            // the maximum with 50000, leaving the other two as given.
            return builder.createLoadControl(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs);
        }

        public final PlayerController build() {
            // Mask 15 applies every default: logging off, a DefaultRenderersFactory, the default
            // load control and no DRM manager.
            return build$default(this, false, null, null, null, 15, null);
        }

        public final PlayerController build(boolean debugEnabled, RenderersFactory renderersFactory, LoadControl loadControl, DrmSessionManager drmSessionManager) {
            // Only the renderers factory and load control are null-checked; the DRM manager may be
            // null.
            Intrinsics.checkParameterIsNotNull(renderersFactory, "renderersFactory");
            Intrinsics.checkParameterIsNotNull(loadControl, "loadControl");
            // The null marker only selects the public constructor, which delegates to the private
            // one that builds the player.
            return new PlayerController(this.context, debugEnabled, renderersFactory, loadControl, drmSessionManager, (DefaultConstructorMarker)null);
        }

        public final DefaultLoadControl createLoadControl(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
            // Durations are in milliseconds, in the order minimum buffer, maximum buffer, buffer
            // before starting playback, and buffer before resuming after a rebuffer.
            DefaultLoadControl control = (new DefaultLoadControl.Builder()).setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs).createDefaultLoadControl();
            Intrinsics.checkExpressionValueIsNotNull(control, "DefaultLoadControl.Build…reateDefaultLoadControl()");
            return control;
        }

        public final DefaultRenderersFactory createRenderersFactory() {
            return new DefaultRenderersFactory(this.context);
        }

        @Override
        public int hashCode() {
            Context ownContext = this.context;
            return ownContext != null?ownContext.hashCode():0;
        }

        @Override
        public boolean equals(Object other) {
            if(this != other) {
                if(other instanceof Builder) {
                    Builder otherBuilder = (Builder)other;
                    if(Intrinsics.areEqual(this.context, otherBuilder.context)) {
                        return true;
                    }

                    return false;
                }

                return false;
            }

            return true;
        }

        @Override
        public String toString() {
            return "Builder(context=" + this.context + ')';
        }
    }

}
