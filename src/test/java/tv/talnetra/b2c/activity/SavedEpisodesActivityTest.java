/*
 * Tests downloads end to end: episodes are queued with DownloadService, the service is driven
 * through ScreenSteps.deliver, and the test polls SavedEpisodeRepository until each file has
 * landed. The first test opens the downloads screen (id 16) and one programme's saved episodes,
 * plays one from its local file and deletes two in edit mode; the second serves a file slowly so
 * the list can be seen following the progress before Stop cancels it. Both wait for the service's
 * wake lock to be released before destroying it.
 */
package tv.talnetra.b2c.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.talnetra.b2c.ScreenSteps.deliver;
import static tv.talnetra.b2c.ScreenSteps.row;
import static tv.talnetra.b2c.ScreenSteps.slowFileServer;
import static tv.talnetra.b2c.ScreenSteps.startNext;
import static tv.talnetra.b2c.ScreenSteps.subscribe;
import static tv.talnetra.b2c.ScreenSteps.tapActionItem;
import static tv.talnetra.b2c.fragment.schedule.ScheduleFragmentTest.waitFor;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;

import tv.talnetra.b2c.BackendRule;
import tv.talnetra.b2c.adapter.SavedEpisodeAdapter;
import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.model.QualityLink;
import tv.talnetra.b2c.model.SavedEpisode;
import tv.talnetra.b2c.service.DownloadService;
import tv.talnetra.b2c.storage.SavedEpisodeRepository;

/** Downloads (drawer id 16, SavedProgramListFragment) and a programme's saved episodes (SavedEpisodesActivity). */
@RunWith(RobolectricTestRunner.class)
public class SavedEpisodesActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The same repository the service and screens use, so the test can poll download state and
     * count what remains.
     */
    private final SavedEpisodeRepository saved = new SavedEpisodeRepository();

    @Test
    public void downloadsListTheirProgrammesPlayOfflineAndSeveralAreDeletedWithTheirFiles() throws Exception {
        // Starts null and takes what deliver returns, so one controller carries all three
        // downloads.
        ServiceController<DownloadService> service = null;
        for (String id : new String[] {"201", "202", "101"}) {
            // Ids 201 and 202 go to Business Talk and 101 to Everyday English; each link is a 360p
            // file on the backend replacement.
            DownloadService.Companion.enqueue(app, episode(id, id.startsWith("2") ? "Business Talk" : "Everyday English",
                    backend.backend().baseUrl() + "media/v" + id + "-360p.wav"));
            service = deliver(service);
            // Each download must finish before the next is queued.
            waitFor(() -> Boolean.TRUE.equals(saved.getSavedEpisodeById(id).isDownloaded()));
        }
        subscribe();
        // Screen 16 lists downloads by programme: the three episodes share two titles, hence two
        // rows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.Launcher.newIntent(app, 16)).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView programmes = main.findViewById(R.id.program_list);
        assertEquals(2, programmes.getAdapter().getItemCount());

        row(programmes, 0).performClick(); // "Business Talk", the titles sorted
        AppCompatActivity episodes = (AppCompatActivity) startNext(main);
        assertEquals("Business Talk", episodes.getSupportActionBar().getTitle());
        RecyclerView list = episodes.findViewById(R.id.item_list);
        assertEquals(2, list.getAdapter().getItemCount());

        // The first quality link in the player intent must be the saved file's path, and that file
        // must have content.
        row(list, 0).performLongClick(); // plays the file
        Intent player = shadowOf(episodes).getNextStartedActivity();
        List<QualityLink> links = Parcels.unwrap(player.<Parcelable>getParcelableExtra("videoLink"));
        String path = ((SavedEpisodeAdapter) list.getAdapter()).getEpisodes().get(0).getEpisodeFilePath();
        assertEquals(path, links.get(0).getLink());
        assertTrue(new File(path).length() > 0);

        // In edit mode the taps select rows; both Business Talk episodes are picked for deletion.
        assertTrue(shadowOf(episodes).clickMenuItem(R.id.action_edit));
        row(list, 0).performClick();
        row(list, 1).performClick();
        assertTrue(tapActionItem(episodes.getWindow().getDecorView(), R.id.action_delete));
        assertEquals(0, list.getAdapter().getItemCount());
        // Only 101 remains: the folders of 201 and 202 are gone while 101's file stays at 101/101
        // under the files directory.
        assertEquals(1, saved.getSavedEpisodes().size());
        assertFalse(new File(app.getFilesDir(), "201").exists() || new File(app.getFilesDir(), "202").exists());
        assertTrue(new File(app.getFilesDir(), "101/101").exists());
        waitFor(() -> !ShadowPowerManager.getLatestWakeLock().isHeld()); // destroyed once its worker is done, as a device does
        service.destroy();
    }

    @Test
    public void theListFollowsARunningDownloadAndStopCancelsIt() throws Exception {
        // Released only once the list is on screen, so the slow 409,600-byte download cannot
        // finish before the test watches it.
        CountDownLatch open = new CountDownLatch(1);
        MockWebServer files = slowFileServer(400 * 1024, new ArrayList<>(), open);
        DownloadService.Companion.enqueue(app, episode("201", "Business Talk", files.url("/201.mp4").toString()));
        ServiceController<DownloadService> service = deliver(null);
        AppCompatActivity episodes = Robolectric.buildActivity(SavedEpisodesActivity.class,
                SavedEpisodesActivity.Companion.createIntent(app, "Business Talk")).setup().get();
        RecyclerView list = episodes.findViewById(R.id.item_list);
        // The adapter's own item is polled, as the running download updates that object in place.
        SavedEpisode shown = ((SavedEpisodeAdapter) list.getAdapter()).getEpisodes().get(0);
        open.countDown();
        waitFor(() -> shown.isDownloading() && shown.getPercentDownloaded() > 5); // the ring shows percentDownloaded

        row(list, 0).performLongClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // Stop
        ShadowLooper.idleMainLooper();
        // The service is driven again so it handles the stop request.
        deliver(service);
        // The cancelled episode must leave both the repository and the list, and its folder must
        // be deleted.
        waitFor(() -> saved.getSavedEpisodeById("201") == null && list.getAdapter().getItemCount() == 0);
        waitFor(() -> !new File(app.getFilesDir(), "201").exists());
        waitFor(() -> !ShadowPowerManager.getLatestWakeLock().isHeld()); // destroyed once its worker is done, as a device does
        service.destroy();
        files.shutdown();
    }

    /**
     * The title is "Episode " plus the id; only ids, titles and the link are set.
     */
    private static SavedEpisode episode(String id, String programme, String link) {
        SavedEpisode episode = new SavedEpisode();
        episode.setEpisodeId(id);
        episode.setEpisodeTitle("Episode " + id);
        episode.setProgramTitle(programme);
        episode.setEpisodeLink(link);
        return episode;
    }
}
