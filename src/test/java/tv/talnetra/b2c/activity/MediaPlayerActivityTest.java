/*
 * Plays episodes of the Business Talk programme served by the backend replacement, opened through
 * helpers shared with ProgramEpisodesFragmentTest. Each player is built from the intent the
 * programme screen starts; the tests check the toolbar title, the positions kept in
 * WatchedEpisodeInfoRepository, the quality menu with its saved preference, and the bandwidth
 * meter's cap. play advances the main looper clock in 100 ms steps, sleeping briefly between steps
 * so playback work off the main thread can progress, until its condition holds.
 */
package tv.talnetra.b2c.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.talnetra.b2c.fragment.ProgramEpisodesFragmentTest.message;
import static tv.talnetra.b2c.fragment.ProgramEpisodesFragmentTest.openBusinessTalk;
import static tv.talnetra.b2c.fragment.ProgramEpisodesFragmentTest.tap;

import android.app.Activity;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import com.player.exo.CappedBandwidthMeter;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import tv.talnetra.b2c.BackendRule;
import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.model.WatchedEpisodeInfo;
import tv.talnetra.b2c.storage.WatchedEpisodeInfoRepository;

/** An episode tapped on the programme screen plays the served file; position, quality and the next episode follow. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerActivityTest {
    @Rule public BackendRule backend = new BackendRule();
    /**
     * Reads and writes the same store the player uses, so positions can be seeded beforehand and
     * checked afterwards.
     */
    private final WatchedEpisodeInfoRepository watched = new WatchedEpisodeInfoRepository();

    @Test
    public void theEpisodePlaysToItsEndThenTheNextFreeOneAndAPaidNextOnePrompts() throws Exception {
        Activity programme = openBusinessTalk().get();
        // Tapping row 1 makes the programme screen start the player; player() builds it from that
        // started intent.
        tap(programme, 1);
        MediaPlayerActivity player = player(programme).get();
        assertEquals("Small talk before a meeting", player.getSupportActionBar().getTitle());

        // Runs until a dialog shows: the first episode ends, the next one in the list plays, and
        // at its end the paid episode after it prompts.
        play(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Writing a polite e-mail", player.getSupportActionBar().getTitle()); // the next of the list
        assertEquals(player.getString(R.string.purchase_next_episode_dialog_message), message(ShadowDialog.getLatestDialog()));
        // both finished: kept as watched, to start from the beginning
        assertEquals(0, watched.getWatchedEpisodeInfoById("201").getWatchedMillis());
        assertEquals(0, watched.getWatchedEpisodeInfoById("202").getWatchedMillis());
    }

    @Test
    public void playbackResumesAtTheSavedPositionAndPausingSavesIt() throws Exception {
        // Seeds 1200 ms as the resume point for episode 201.
        watched.saveWatchedEpisodeInfo(new WatchedEpisodeInfo("201", 1200));
        Activity programme = openBusinessTalk().get();
        tap(programme, 1);
        // left at once, before the served file has loaded
        Robolectric.buildActivity(MediaPlayerActivity.class, shadowOf(programme).getNextStartedActivity())
                .create().start().resume().pause();
        // Paused before the file loads, so the saved value is the seeded 1200 ms plus at most a
        // little played time, kept below 2000; the message shows the actual value on failure.
        long saved = watched.getWatchedEpisodeInfoById("201").getWatchedMillis();
        assertTrue(String.valueOf(saved), saved >= 1200 && saved < 2000);
    }

    @Test
    public void thePlayersBandwidthEstimateIsCappedAtTheSetBitrate() {
        CappedBandwidthMeter meter = new CappedBandwidthMeter();
        // Capping at half the uncapped estimate must report exactly that half, so with an uncapped
        // 1,000,000 the meter would report 500,000.
        long estimate = meter.getBitrateEstimate();
        meter.setMaxBitrate(estimate / 2);
        assertEquals(estimate / 2, meter.getBitrateEstimate());
    }

    @Test
    public void theQualityMenuListsTheEpisodesLinksAndTheChoiceIsKeptForTheNextPlay() throws Exception {
        Activity programme = openBusinessTalk().get();
        tap(programme, 1);
        MediaPlayerActivity player = player(programme).get();
        MenuItem quality = quality(player);
        assertTrue(quality.isVisible());
        // With no stored choice the title shows the first link's quality, 720p.
        assertEquals("720p", quality.getTitle());

        player.onOptionsItemSelected(quality);
        // The episode has two links in order; index 1 is 360p. performItemClick needs a row view,
        // so one is built from the list's adapter.
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, choices.getCount());
        assertEquals("360p", choices.getItemAtPosition(1));
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        ShadowLooper.idleMainLooper();
        // The choice is stored in default preferences under PREF_VIDEO_QUALITY.
        assertEquals("360p", PreferenceManager.getDefaultSharedPreferences(player).getString("PREF_VIDEO_QUALITY", ""));
        assertEquals("360p", quality(player).getTitle());

        // A player started for row 2 picks up the stored 360p.
        tap(programme, 2);
        assertEquals("360p", quality(player(programme).get()).getTitle());
    }

    private static ActivityController<MediaPlayerActivity> player(Activity programme) {
        ActivityController<MediaPlayerActivity> player = Robolectric.buildActivity(MediaPlayerActivity.class,
                shadowOf(programme).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        return player;
    }

    private static MenuItem quality(MediaPlayerActivity player) {
        // invalidateOptionsMenu only queues the rebuild; draining the looper makes the toolbar
        // menu current before the item is read.
        player.invalidateOptionsMenu();
        ShadowLooper.idleMainLooper();
        return ((Toolbar) player.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_change_quality);
    }

    /** Lets the player run (the clock moves on) until the condition holds. */
    public static void play(Callable<Boolean> condition) throws Exception {
        // At most 300 rounds of 100 ms, about 30 s of looper clock and 6 s of real sleep, before
        // the final check fails with "timed out".
        for (int i = 0; i < 300 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }
}
