/*
 * Drives EpisodeLinkLoader against the backend replacement that BackendRule provides. Every call
 * the loader makes on a stub EpisodePlaybackView is recorded, in order, into calls, and each test
 * compares that list. loader() wires real repositories, an API client from NetworkModule, and a
 * SubscriptionManager whose auth API points at the backend's base URL. When an episode already has
 * links, the result arrives within the call. Fetched links arrive later, so the test waits until
 * three entries are recorded.
 */
package tv.talnetra.b2c.episode;

import static org.junit.Assert.assertEquals;
import static tv.talnetra.b2c.fragment.schedule.ScheduleFragmentTest.waitFor;

import androidx.preference.PreferenceManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import tv.talnetra.b2c.BackendRule;
import tv.talnetra.b2c.TalneTraApp;
import tv.talnetra.b2c.api.TalneTraAuthApi;
import tv.talnetra.b2c.di.module.NetworkModule;
import tv.talnetra.b2c.model.Episode;
import tv.talnetra.b2c.model.QualityLink;
import tv.talnetra.b2c.playback.EpisodePlaybackView;
import tv.talnetra.b2c.purchase.SessionCookieStore;
import tv.talnetra.b2c.purchase.SubscriptionManager;
import tv.talnetra.b2c.storage.WatchedEpisodeInfoRepository;
import tv.talnetra.b2c.storage.WatchedEpisodeRepository;

/** Which links an episode gets: its own, the served ones for its video, none without access. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeLinkLoaderTest {
    @Rule public BackendRule backend = new BackendRule();
    /**
     * Shared by every loader this test instance builds, and cleared between steps so that each
     * comparison sees only the calls of one load.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void anAllowedEpisodeUsesItsOwnLinksOrFetchesThoseOfItsVideo() throws Exception {
        EpisodeLinkLoader loader = loader();
        QualityLink own = new QualityLink("720p", "http://127.0.0.1/own.wav", 1);
        // An episode with its own link is answered at once: one entry, with no progress or release
        // around it, so no waiting is needed.
        loader.loadEpisode(episode("v101", true, false, own));
        assertEquals(Arrays.asList("qualities http://127.0.0.1/own.wav"), calls);

        calls.clear();
        loader.loadEpisode(episode("v101", true, false));
        // A fetched load records three entries: progress, the outcome, and release.
        waitFor(() -> calls.size() == 3);
        // The expected link is the backend's base URL followed by media/, the video id and the
        // quality, for example media/v101-720p.wav.
        assertEquals(Arrays.asList("progress", "qualities " + backend.backend().baseUrl() + "media/v101-720p.wav", "release"), calls);

        calls.clear();
        loader.loadEpisode(episode("gone", true, false)); // the server knows no such video
        waitFor(() -> calls.size() == 3);
        // When the video is unknown, the outcome entry is empty instead of qualities, still
        // between progress and release.
        assertEquals(Arrays.asList("progress", "empty", "release"), calls);
    }

    @Test
    public void aQaEpisodeWithoutAccessAsksForTheQaPrompt() {
        // The episode is neither free nor accessible, and it is a QA episode, so the only entry
        // expected is the QA prompt, recorded without waiting.
        loader().loadEpisode(episode("v901", false, true));
        assertEquals(Arrays.asList("QA purchase prompt"), calls);
    }

    private EpisodeLinkLoader loader() {
        TalneTraApp app = (TalneTraApp) RuntimeEnvironment.getApplication();
        NetworkModule network = new NetworkModule();
        TalneTraAuthApi auth = new Retrofit.Builder().baseUrl(backend.backend().baseUrl()).build().create(TalneTraAuthApi.class);
        EpisodeLinkLoader loader = new EpisodeLinkLoader(app, new WatchedEpisodeRepository(), new WatchedEpisodeInfoRepository(),
                network.provideTalneTraApi(network.provideGson(), new OkHttpClient()),
                PreferenceManager.getDefaultSharedPreferences(app), new SubscriptionManager(app, auth, new SessionCookieStore(app.preferences)));
        // Each callback appends a fixed name. showQualities records only the first link, and
        // setListener records nothing.
        loader.attachView(new EpisodePlaybackView() {
            public void showPurchasePrompt() { calls.add("purchase prompt"); }
            public void showQaPurchasePrompt() { calls.add("QA purchase prompt"); }
            public void showLoadingProgress() { calls.add("progress"); }
            public void showEmpty() { calls.add("empty"); }
            public void showQualities(List<QualityLink> qualities, Episode episode) { calls.add("qualities " + qualities.get(0).getLink()); }
            public void setListener(Disposable listener) { }
            public void release() { calls.add("release"); }
        });
        return loader;
    }

    /**
     * With no links passed, the episode gets an empty video list. Copying into an ArrayList makes
     * that list resizable, which the fixed-size Arrays.asList is not.
     */
    private static Episode episode(String video, boolean free, boolean qa, QualityLink... links) {
        Episode episode = new Episode();
        episode.setIdVimeoVideo(video);
        episode.setFree(free);
        episode.setQaEpisode(qa);
        episode.setVideos(new ArrayList<>(Arrays.asList(links)));
        return episode;
    }
}
