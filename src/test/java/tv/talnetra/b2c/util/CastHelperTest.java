/*
 * Exercises CastHelper under Robolectric with a BackendRule. One test opens MainActivity, sends an
 * episode to the local player, asks to cast it and reads the MediaInfo the helper builds; the
 * other traces how a quality link is picked. Both tests share one CastHelper built on the default
 * preferences, so writing PREF_VIDEO_QUALITY through prefs is how a test sets the saved quality
 * the helper reads.
 */
package tv.talnetra.b2c.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tv.talnetra.b2c.BackendRule;
import tv.talnetra.b2c.activity.MainActivity;
import tv.talnetra.b2c.activity.MediaPlayerActivity;
import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.model.Episode;
import tv.talnetra.b2c.model.QualityLink;
import tv.talnetra.b2c.storage.WatchedEpisodeInfoRepository;

/** Cast; here no Cast framework can start, so the code's own fallback runs: local playback, and a cast request says so. */
@RunWith(RobolectricTestRunner.class)
public class CastHelperTest {
    @Rule public BackendRule backend = new BackendRule();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private final CastHelper cast = new CastHelper(RuntimeEnvironment.getApplication(), prefs, new WatchedEpisodeInfoRepository());
    /**
     * The second test lists these links as hd, auto, sd, so a pick of Auto cannot be mistaken for
     * a pick of the first link.
     */
    private final QualityLink hd = new QualityLink("720p", "http://127.0.0.1/media/v101-720p.wav", 0);
    private final QualityLink auto = new QualityLink("Auto", "http://127.0.0.1/media/v101-auto.m3u8", 0);
    private final QualityLink sd = new QualityLink("360p", "http://127.0.0.1/media/v101-360p.wav", 0);

    @Test
    public void withoutCastAnEpisodePlaysHereACastRequestSaysSoAndTheMediaInfoComesFromTheEpisode() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.Launcher.newIntent(RuntimeEnvironment.getApplication(), 11)).setup().get();
        Episode episode = new Episode();
        episode.setId("101");
        episode.setTitle("Hello and goodbye");
        episode.setImg("http://127.0.0.1/images/v101.png");
        // The assertions below rely on Cast being unavailable in this environment.
        assertFalse(cast.isCastAvailable(main));

        cast.openPlayer(main, new ArrayList<>(Arrays.asList(hd, sd)), null, episode, new ArrayList<>(Arrays.asList(episode)), null, null);
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaPlayerActivity.class.getName(), player.getComponent().getClassName());
        // Episode travels as a Parceler-wrapped Parcelable, so the intent needs Episode's class
        // loader before its extra is unwrapped.
        player.setExtrasClassLoader(Episode.class.getClassLoader());
        assertEquals("Hello and goodbye", Parcels.<Episode>unwrap(player.getParcelableExtra("CURRENT_EPISODE_KEY")).getTitle());

        cast.castEpisode(main, episode, hd, 1000L);
        assertEquals(main.getString(R.string.cast_unavailable), ShadowToast.getTextOfLatestToast());

        // buildMediaInfo is private, so it is reached by reflection; the parameter types must
        // match exactly, or getDeclaredMethod throws NoSuchMethodException.
        Method build = CastHelper.class.getDeclaredMethod("buildMediaInfo", Episode.class, QualityLink.class);
        build.setAccessible(true);
        MediaInfo info = (MediaInfo) build.invoke(cast, episode, hd);
        // The content id is the chosen link's URL, while the title and the first image come from
        // the episode.
        assertEquals(hd.getLink(), info.getContentId());
        assertEquals("Hello and goodbye", info.getMetadata().getString(MediaMetadata.KEY_TITLE));
        assertEquals(episode.getImg(), info.getMetadata().getImages().get(0).getUrl().toString());
    }

    @Test
    public void theSavedQualityWinsThenAutoThenTheFirstAndStreamsKeepTheirOwnChoice() {
        List<QualityLink> links = Arrays.asList(hd, auto, sd);
        // With no saved quality, Auto wins even though 720p comes first.
        assertEquals(auto, cast.selectQualityLink(links, false));
        prefs.edit().putString("PREF_VIDEO_QUALITY", "360p").apply();
        assertEquals(sd, cast.selectQualityLink(links, false));
        // With true, the saved 360p is passed over and Auto is still chosen.
        assertEquals(auto, cast.selectQualityLink(links, true));
        // Neither 360p nor Auto is offered here, so the first link, 720p, is taken.
        assertEquals(hd, cast.selectQualityLink(Arrays.asList(hd, new QualityLink("1080p", "x", 0)), false));
    }
}
