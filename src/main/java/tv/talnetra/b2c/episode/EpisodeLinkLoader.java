/*
 * Decides how an episode's quality links reach an attached playback view. The subscription manager
 * first decides whether the episode may be played. Links already stored on the episode are used as
 * they are; otherwise they are fetched from the API on an IO thread and delivered on the main
 * thread. The view field is the only shared state: it is set by attachView and cleared by
 * detachView, and every use reads it again and null-checks it. attachView must therefore come
 * before loadEpisode, or the remote path shows nothing.
 */
package tv.talnetra.b2c.episode;

import android.app.Application;
import android.content.SharedPreferences;

import com.orhanobut.logger.Logger;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

import java.util.List;

import tv.talnetra.b2c.api.TalneTraApi;
import tv.talnetra.b2c.api.param.QualityLinksParams;
import tv.talnetra.b2c.database.repository.WatchedEpisodeInfoRepository;
import tv.talnetra.b2c.database.repository.WatchedEpisodeRepository;
import tv.talnetra.b2c.model.Episode;
import tv.talnetra.b2c.model.QualityLink;
import tv.talnetra.b2c.playback.EpisodePlaybackView;
import tv.talnetra.b2c.purchase.SubscriptionManager;

public final class EpisodeLinkLoader {
    private Application application;
    private TalneTraApi api;
    private WatchedEpisodeInfoRepository episodeInfoDao;
    private SharedPreferences preferences;
    private SubscriptionManager purchaseManager;
    private WatchedEpisodeRepository watchedEpisodeDao;
    /**
     * Null while no view is attached. Each view call reads this field at the moment it runs, so
     * callbacks that arrive after detachView are dropped instead of reaching a stale view.
     */
    private EpisodePlaybackView view;

    /**
     * Each argument is checked with Intrinsics, which throws with the given name on null. No view
     * is set here, so attachView is needed before results can be shown.
     */
    public EpisodeLinkLoader(Application application, WatchedEpisodeRepository watchedEpisodeRepository, WatchedEpisodeInfoRepository watchedEpisodeInfoRepository, TalneTraApi talneTraApi, SharedPreferences sharedPreferences, SubscriptionManager subscriptionManager) {
        Intrinsics.checkParameterIsNotNull(application, "mContext");
        Intrinsics.checkParameterIsNotNull(watchedEpisodeRepository, "mWatchedEpisodeDao");
        Intrinsics.checkParameterIsNotNull(watchedEpisodeInfoRepository, "mEpisodeInfoDao");
        Intrinsics.checkParameterIsNotNull(talneTraApi, "mTalneTraApi");
        Intrinsics.checkParameterIsNotNull(sharedPreferences, "mSharedPreferences");
        Intrinsics.checkParameterIsNotNull(subscriptionManager, "mPurchaseManager");
        this.application = application;
        this.watchedEpisodeDao = watchedEpisodeRepository;
        this.episodeInfoDao = watchedEpisodeInfoRepository;
        this.api = talneTraApi;
        this.preferences = sharedPreferences;
        this.purchaseManager = subscriptionManager;
    }

    /**
     * Replaces any view attached earlier; later callbacks, including those of a request already
     * running, go to this view.
     */
    public final void attachView(EpisodePlaybackView openEpisodeView) {
        Intrinsics.checkParameterIsNotNull(openEpisodeView, "openEpisodeView");
        this.view = openEpisodeView;
    }

    /**
     * Clearing the field makes pending request callbacks no-ops, but the subscription handed to
     * the old view is not disposed here.
     */
    public final void detachView() {
        this.view = null;
    }

    /**
     * With access, links already stored on the episode are used and no request is made. A null or
     * empty list falls through to the remote fetch. Without access, no links are loaded, and the
     * view offers the purchase, the Q&A one for QA episodes.
     */
    public final void loadEpisode(Episode episode) {
        Intrinsics.checkParameterIsNotNull(episode, "episode");
        if (this.purchaseManager.isEpisodeAllowed(episode)) {
            List<QualityLink> videos = episode.getVideos();
            if (videos != null && !videos.isEmpty()) {
                // The list is read a second time. If that read returned null, throwNpe raises a
                // NullPointerException instead of passing null on.
                List<QualityLink> videosToShow = episode.getVideos();
                if (videosToShow == null) {
                    Intrinsics.throwNpe();
                }
                showLinks(videosToShow, episode);
                return;
            }
            // Reached with access and with no stored links, for example a null or empty
            // getVideos().
            loadVimeoLinks(episode);
        } else if (episode.isQaEpisode()) {
            EpisodePlaybackView episodePlaybackView = this.view;
            if (episodePlaybackView != null) {
                episodePlaybackView.showQaPurchasePrompt();
            }
        } else {
            EpisodePlaybackView episodePlaybackView = this.view;
            if (episodePlaybackView != null) {
                episodePlaybackView.showPurchasePrompt();
            }
        }
    }

    /**
     * A non-empty list goes to showQualities with its episode and an empty list goes to showEmpty.
     * A remote 200 response with an empty list ends here as showEmpty.
     */
    private final void showLinks(List<QualityLink> list, Episode episode) {
        if (!list.isEmpty()) {
            EpisodePlaybackView episodePlaybackView = this.view;
            if (episodePlaybackView != null) {
                episodePlaybackView.showQualities(list, episode);
            }
            return;
        }
        EpisodePlaybackView episodePlaybackView = this.view;
        if (episodePlaybackView != null) {
            episodePlaybackView.showEmpty();
        }
    }

    private final void loadVimeoLinks(final Episode episode) {
        EpisodePlaybackView episodePlaybackView = this.view;
        if (episodePlaybackView != null) {
            // Progress is shown before the request is built, and only if a view is attached.
            episodePlaybackView.showLoadingProgress();
        }
        // The request carries the episode's Vimeo video id. subscribeOn runs the call on the IO
        // scheduler and observeOn delivers the result on the Android main thread, where the view
        // may be touched. The observable is cold, so nothing is sent until subscribe below.
        io.reactivex.Observable<Response<List<QualityLink>>> linksObservable = this.api.getVimeoQualityLinks(new QualityLinksParams(episode.getIdVimeoVideo())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        EpisodePlaybackView attachedView = this.view;
        // The subscription is made only if a view is attached at this moment, and it is handed to
        // that view as its listener. With no view attached, no subscription is made and no links
        // are shown.
        if (attachedView != null) {
            // doFinally runs after success, error or disposal. It releases whichever view is
            // attached at that moment, which may not be the view that was given this subscription.
            attachedView.setListener(linksObservable.doFinally(new io.reactivex.functions.Action() {
                @Override
                public final void run() {
                    EpisodePlaybackView currentView = EpisodeLinkLoader.this.view;
                    if (currentView != null) {
                        currentView.release();
                    }
                }
            }).subscribe(new io.reactivex.functions.Consumer<Response<List<QualityLink>>>() {
                @Override
                public final void accept(Response<List<QualityLink>> response) {
                    Logger.d("Response code is " + response.code(), new Object[0]);
                    List<QualityLink> list = response.body();
                    // Only code 200 with a body shows links. For example, a 404, or a 200 whose
                    // body is null, both show the empty state.
                    if (response.code() == 200 && list != null) {
                        EpisodeLinkLoader.this.showLinks(list, episode);
                    } else {
                        EpisodePlaybackView currentView = EpisodeLinkLoader.this.view;
                        if (currentView != null) {
                            currentView.showEmpty();
                        }
                    }
                }
            }, new io.reactivex.functions.Consumer<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    // A failed call, such as a network error, shows the empty state and prints the
                    // stack trace. doFinally still releases the view afterwards.
                    EpisodePlaybackView currentView = EpisodeLinkLoader.this.view;
                    if (currentView != null) {
                        currentView.showEmpty();
                    }
                    throwable.printStackTrace();
                }
            }));
        }
    }
}
