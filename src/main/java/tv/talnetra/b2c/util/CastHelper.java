/*
 * Routes playback of an episode or preview either to a Google Cast receiver or to the local
 * MediaPlayerActivity. openPlayer settles on one episode and picks a QualityLink, either from a
 * list or from a single stream URL. If getCastSession finds a remote media client, openPlayer
 * calls castEpisode with the resume position read from the watched-episode repository; otherwise
 * it starts the local player with the whole playlist. castEpisode registers a CastStatusCallback
 * and then loads MediaInfo built from the episode and link. The Cast entry points first check
 * isCastAvailable, which needs both Play services and a CastContext that can be created.
 */
package tv.talnetra.b2c.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Menu;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tv.talnetra.b2c.activity.MediaPlayerActivity;
import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.base.BaseActivity;
import tv.talnetra.b2c.database.repository.WatchedEpisodeInfoRepository;
import tv.talnetra.b2c.model.Episode;
import tv.talnetra.b2c.model.Preview;
import tv.talnetra.b2c.model.QualityLink;
import tv.talnetra.b2c.model.WatchedEpisodeInfo;

public final class CastHelper {

    /**
     * Set only by the constructor: the application context serves the cast menu button, the
     * preferences hold the saved quality names and the repository supplies resume positions.
     */
    private Application application;
    private SharedPreferences sharedPreferences;
    private WatchedEpisodeInfoRepository episodeInfoDao;

    public CastHelper(Application applicationContext, SharedPreferences sharedPreferences, WatchedEpisodeInfoRepository episodeInfoDao) {
        this.application = applicationContext;
        this.sharedPreferences = sharedPreferences;
        this.episodeInfoDao = episodeInfoDao;
    }

    /**
     * The link's URL becomes the content ID, and the content type and stream type are fixed
     * whatever the link is. A null episode still gives valid, empty metadata, and an image is
     * added only when the image string is non-empty.
     */
    private final MediaInfo buildMediaInfo(Episode episode, QualityLink qualityLink) {
        MediaMetadata mediaMetaData = new MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW);
        if (episode != null) {
            mediaMetaData.putString(MediaMetadata.KEY_TITLE, episode.getTitle());
            if (episode.getImg().length() > 0) {
                mediaMetaData.addImage(new WebImage(Uri.parse(episode.getImg())));
            }
        }

        return new MediaInfo.Builder(qualityLink.getLink())
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("video/mp4")
                .setMetadata(mediaMetaData)
                .build();
    }

    /**
     * Despite the name, this returns the current session's RemoteMediaClient. It returns null when
     * Cast is unavailable, when there is no session or when the framework throws, and callers
     * treat a non-null result as "casting now".
     */
    public final RemoteMediaClient getCastSession(Activity activity) {
        if (isCastAvailable(activity)) {
            try {
                CastContext castContext = CastContext.getSharedInstance(activity);
                SessionManager sessionManager = castContext.getSessionManager();
                if (sessionManager != null) {
                    CastSession session = sessionManager.getCurrentCastSession();
                    if (session != null) {
                        return session.getRemoteMediaClient();
                    }
                }
            } catch (Exception e) {
                return null;
            }
        }

        return null;
    }

    /**
     * Null when the episode or its id is null or nothing is stored; castEpisode turns null into a
     * start at 0 ms.
     */
    public final Long getResumePosition(Episode episode) {
        String episodeId = episode != null ? episode.getId() : null;
        Long resumePosition = null;
        if (episodeId != null) {
            WatchedEpisodeInfo watchedEpisodeInfo = episodeInfoDao.getWatchedEpisodeInfoById(episodeId);
            resumePosition = watchedEpisodeInfo != null ? watchedEpisodeInfo.getWatchedMillis() : null;
        }

        return resumePosition;
    }

    /**
     * Example: with links Auto, HD, SD and 360p, a saved "HD" returns HD. A saved "4K" or "" falls
     * back to the first link whose quality is "auto" in any case, so it returns Auto. A
     * one-element list skips the preferences entirely. An empty list makes first throw
     * NoSuchElementException.
     */
    public final QualityLink selectQualityLink(List<QualityLink> links, boolean isPlaylist) {
        if (links.size() > 1) {
            String quality;
            // The two modes keep separate saved qualities, so a choice made in one does not change
            // the other.
            if (isPlaylist) {
                quality = sharedPreferences.getString("PREF_STREAM_VIDEO_QUALITY", "");
            } else {
                quality = sharedPreferences.getString("PREF_VIDEO_QUALITY", "");
            }

            // Prefer the saved quality, then "Auto"
            QualityLink qualityLink = null;
            for (QualityLink link: links) {
                // Exact, case-sensitive match, unlike the Auto fallback below.
                if (Objects.equals(link.getQuality(), quality)) {
                    qualityLink = link;
                    break;
                }
            }
            if (qualityLink != null) {
                return qualityLink;
            } else {
                for (QualityLink link: links) {
                    if (kotlin.text.StringsKt.equals(link.getQuality(), "Auto", true)) {
                        qualityLink = link;
                        break;
                    }
                }
                if (qualityLink != null) {
                    return qualityLink;
                }
            }
        }

        return kotlin.collections.CollectionsKt.first(links);
    }

    public final void openPlayer(Activity activity,
                                 List<QualityLink> qualityLinks,
                                 String streamUrl,
                                 Episode episode,
                                 List<Episode> episodes,
                                 Integer selectedIndex,
                                 Preview preview) {

        // An explicit episode wins over the preview's converted episode.
        final Episode episodeToPlay;
        if (episode != null) {
            episodeToPlay = episode;
        } else {
            episodeToPlay = preview != null ? preview.toEpisode() : null;
        }

        // This empty placeholder stays in use when neither qualityLinks nor streamUrl is given.
        QualityLink qualityLink = new QualityLink("", "", 0);
        List<QualityLink> playlist = new ArrayList<>();
        if (qualityLinks != null && !qualityLinks.isEmpty()) {
            playlist = kotlin.collections.CollectionsKt.toMutableList(qualityLinks);
            // A non-null selectedIndex counts as playlist mode, so playing from an episode list
            // reads PREF_STREAM_VIDEO_QUALITY.
            qualityLink = selectQualityLink(qualityLinks, selectedIndex != null);
        } else if (streamUrl != null) {
            qualityLink = new QualityLink("", streamUrl, 0);
            playlist = new ArrayList<>();
            playlist.add(qualityLink);
        }
        // episodes and selectedIndex only reach the local player; casting sends the single chosen
        // link.
        if (getCastSession(activity) != null) {
            castEpisode(activity, episodeToPlay, qualityLink, getResumePosition(episodeToPlay));
        } else {
            activity.startActivity(MediaPlayerActivity.Companion.createIntent(activity, playlist, episodeToPlay, episodes, selectedIndex));
        }
    }

    public final void castEpisode(Activity activity,
                                  Episode episode,
                                  QualityLink qualityLink,
                                  Long startPos) {

        if (isCastAvailable(activity)) {
            RemoteMediaClient castSession = getCastSession(activity);
            if (castSession != null) {
                // Registered before load so that the status update caused by this load reaches the
                // callback, which then opens the expanded controls.
                castSession.registerCallback(new CastStatusCallback(activity, castSession));
            }

            // A null start position starts from 0, and autoplay begins playback without a separate
            // play call.
            MediaLoadOptions loadOptions = new MediaLoadOptions.Builder()
                    .setPlayPosition(startPos != null ? startPos.longValue() : 0L)
                    .setAutoplay(true)
                    .build();
            if (castSession != null) {
                castSession.load(buildMediaInfo(episode, qualityLink), loadOptions);
            }
        } else if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showToastResource(R.string.cast_unavailable);
        }
    }

    /**
     * Uses the application context, so it can be called from any screen; the menu must contain
     * media_route_menu_item.
     */
    public final void addCastButton(Menu menu) {
        if (isCastAvailable(application) && menu != null) {
            CastButtonFactory.setUpMediaRouteButton(application, menu, R.id.media_route_menu_item);
        }
    }

    public final boolean isCastAvailable(Context context) {
        return isPlayServicesAvailable(context) && isCastInitialized(context);
    }

    public final boolean isPlayServicesAvailable(Context context) {
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        // 0 is ConnectionResult.SUCCESS, so a missing, outdated or disabled Play services install
        // gives false.
        return resultCode == 0;
    }

    /**
     * getSharedInstance creates the shared CastContext on first use, so this check also
     * initializes Cast; any exception from it means Cast cannot be used.
     */
    public final boolean isCastInitialized(Context context) {
        try {
            CastContext.getSharedInstance(context);
            com.orhanobut.logger.Logger.d("CastContext instantiated", new Object[0]);

            return true;
        } catch (Exception e) {
            com.orhanobut.logger.Logger.e("CastFailed");
            return false;
        }
    }
}
