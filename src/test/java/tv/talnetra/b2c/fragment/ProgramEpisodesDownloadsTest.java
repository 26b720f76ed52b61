/*
 * Drives the programme's episode list under Robolectric to check favourites and episode downloads
 * from tap to disk. Each test subscribes and opens the first programme through ScreenSteps, taps
 * row buttons, then reads the results from the repositories, the app's files directory, the
 * shadowed notifications and the latest wake lock. DownloadService is started by hand: deliver
 * hands it each pending start command, and destroy is called only after the worker's wake lock is
 * released. Its worker runs off the main thread, so results are polled with waitFor instead of
 * being asserted at once. Small helpers build episodes, read notification progress and work the
 * latest dialog.
 */
package tv.talnetra.b2c.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.talnetra.b2c.ScreenSteps.deliver;
import static tv.talnetra.b2c.ScreenSteps.openFirstProgramme;
import static tv.talnetra.b2c.ScreenSteps.row;
import static tv.talnetra.b2c.ScreenSteps.slowFileServer;
import static tv.talnetra.b2c.ScreenSteps.subscribe;
import static tv.talnetra.b2c.fragment.schedule.ScheduleFragmentTest.waitFor;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.PowerManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;

import tv.talnetra.b2c.BackendRule;
import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.model.SavedEpisode;
import tv.talnetra.b2c.service.DownloadService;
import tv.talnetra.b2c.storage.FavoritedEpisodeRepository;
import tv.talnetra.b2c.storage.SavedEpisodeRepository;

/** A programme's episodes (ProgramEpisodesFragment): the favourite and download buttons, and the download's dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ProgramEpisodesDownloadsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Reads back what the download service stored for an episode id: path, link, size, percent,
     * and the paused and downloaded flags. A lookup gives null once a cancel has removed the
     * record.
     */
    private final SavedEpisodeRepository saved = new SavedEpisodeRepository();

    @Test
    public void aFavouriteIsSavedAndRemovedAndTheIconFollows() throws Exception {
        Activity programme = openFirstProgramme();
        RecyclerView list = programme.findViewById(R.id.item_list);
        FavoritedEpisodeRepository favorites = new FavoritedEpisodeRepository();

        row(list, 1).findViewById(R.id.btn_favorite).performClick(); // unpaid: the purchase check refuses
        // The refusal appears as a dialog, and no favourite is stored for the unpaid user.
        assertEquals(programme.getString(R.string.dialog_purchase_any_to_favorite), dialogMessage());
        assertTrue(favorites.getFavoritedEpisodes().isEmpty());

        subscribe();
        // After subscribing, the same tap stores row 1's episode, id 201, and swaps the plain icon
        // for the done icon.
        row(list, 1).findViewById(R.id.btn_favorite).performClick();
        assertEquals("201", favorites.getFavoritedEpisodes().get(0).getEpisodeId());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.btn_favorite).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.btn_favorite_done).getVisibility());

        // Tapping the done icon removes the favourite and brings the plain button back.
        row(list, 1).findViewById(R.id.btn_favorite_done).performClick();
        assertTrue(favorites.getFavoritedEpisodes().isEmpty());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.btn_favorite).getVisibility());
    }

    @Test
    public void theChosenQualityIsDownloadedFromTheBackendIntoTheAppsFiles() throws Exception {
        subscribe();
        RecyclerView list = openFirstProgramme().findViewById(R.id.item_list);

        // The download tap offers the qualities as a list dialog, 720p then 360p, each with its
        // size; item 1 picks 360p.
        row(list, 1).findViewById(R.id.btn_download).performClick();
        ListView qualities = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(Arrays.asList("720p - 31.3 Kb", "360p - 15.7 Kb"),
                Arrays.asList(qualities.getAdapter().getItem(0), qualities.getAdapter().getItem(1)));
        shadowOf(qualities).performItemClick(1);
        // deliver(null) creates the service controller and hands it the pending start; later calls
        // pass the same controller back in.
        ServiceController<DownloadService> service = deliver(null);
        // The done icon appears only once the worker has finished, so the test polls for it rather
        // than asserting at once.
        waitFor(() -> row(list, 1).findViewById(R.id.btn_download_done).getVisibility() == View.VISIBLE);

        SavedEpisode episode = saved.getSavedEpisodeById("201");
        // Episodes are stored as <id>/<id> under the files directory, and the saved size must
        // equal the bytes on disk.
        File file = new File(app.getFilesDir(), "201/201");
        assertEquals(file.getPath(), episode.getEpisodeFilePath());
        // The link ends in the 360p file, so the quality picked in the dialog is the one fetched.
        assertTrue(episode.getLink().endsWith("/media/v201-360p.wav"));
        assertEquals(episode.getEpisodeSize(), file.length());
        assertTrue(file.length() > 0);
        waitFor(() -> !ShadowPowerManager.getLatestWakeLock().isHeld()); // destroyed once its worker is done, as a device does
        service.destroy();
    }

    /** Download state changes: progress, Pause in the dialog, Continue resuming by Range, Cancel in the notification. */
    @Test
    public void aDownloadPausesResumesAndCancelsThroughItsDialogsAndNotification() throws Exception {
        // Thread-safe because the file server records each request's Range header on its own
        // thread while the test reads the list.
        List<String> ranges = new CopyOnWriteArrayList<>();
        // Serves 400 KiB slowly enough to act in the middle of a download. The latch starts at
        // zero, so it never holds the server back.
        MockWebServer files = slowFileServer(400 * 1024, ranges, new CountDownLatch(0));
        subscribe();
        RecyclerView list = openFirstProgramme().findViewById(R.id.item_list);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The link points at the slow server, and enqueueing directly skips the quality dialog.
        SavedEpisode item = episode("201", files.url("/201.mp4").toString());
        DownloadService.Companion.enqueue(app, item);
        ServiceController<DownloadService> service = deliver(null);
        // Waits for progress above 5 in notification 100, so that part of the file exists before
        // pausing.
        waitFor(() -> progressShown(notifications) > 5);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.donut_progress).getVisibility());

        // While a download runs, the same button opens the cancel dialog, whose neutral button
        // pauses.
        row(list, 1).findViewById(R.id.btn_download).performClick();
        assertEquals(app.getString(R.string.dialog_cancel_download), dialogMessage());
        tap(AlertDialog.BUTTON_NEUTRAL); // Pause
        // Pause reaches the service as a new start command, so it has to be delivered to the same
        // controller.
        deliver(service);
        waitFor(() -> saved.getSavedEpisodeById("201").isPaused());
        waitFor(() -> !ShadowPowerManager.getLatestWakeLock().isHeld()); // the worker stops within a chunk and keeps the part loaded
        File file = new File(app.getFilesDir(), "201/201");
        // The part's length is kept to check that the resume asks for exactly the bytes after it.
        long part = file.length();
        assertTrue(part > 0 && part < 400 * 1024);
        assertTrue(saved.getSavedEpisodeById("201").getPercentDownloaded() > 0);
        // Pausing removes the progress notification.
        assertNull(shadowOf(notifications).getNotification(100));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.btn_paused).getVisibility());

        row(list, 1).findViewById(R.id.btn_download).performClick();
        // Continue resumes the same file, so the last request must ask from the part's end, and
        // the file must grow to the full 400 KiB rather than start over.
        tap(AlertDialog.BUTTON_POSITIVE); // Continue
        deliver(service);
        waitFor(() -> Boolean.TRUE.equals(saved.getSavedEpisodeById("201").isDownloaded()));
        assertEquals("bytes=" + part + "-", ranges.get(ranges.size() - 1));
        assertEquals(400 * 1024, file.length());

        // Reusing the object under id 202 starts a separate download for the cancel path.
        item.setEpisodeId("202");
        DownloadService.Companion.enqueue(app, item);
        deliver(service);
        waitFor(() -> progressShown(notifications) > 5);
        // The first action on the progress notification is Cancel. Its PendingIntent's saved
        // intent is sent to the service as a start command, as a tap on it would do.
        Notification.Action cancel = shadowOf(notifications).getNotification(100).actions[0];
        assertEquals(app.getString(R.string.dialog_cancel), cancel.title.toString());
        service.withIntent(shadowOf(cancel.actionIntent).getSavedIntent()).startCommand(0, 1);
        // Cancel deletes both the saved record and the episode's folder.
        waitFor(() -> saved.getSavedEpisodeById("202") == null && !new File(app.getFilesDir(), "202").exists());
        waitFor(() -> !ShadowPowerManager.getLatestWakeLock().isHeld()); // destroyed once its worker is done, as a device does
        service.destroy();
        files.shutdown();
    }

    /** A part on disk is completed even when it is half the file; a download paused while queued is kept for later. */
    @Test
    public void aPartOnDiskIsCompletedAndADownloadPausedWhileQueuedIsKept() throws Exception {
        List<String> ranges = new CopyOnWriteArrayList<>();
        // A 64 KiB file, half of which is already on disk before the service starts.
        MockWebServer files = slowFileServer(64 * 1024, ranges, new CountDownLatch(0));
        File file = new File(app.getFilesDir(), "201/201");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[32 * 1024]); // an earlier attempt's half
        DownloadService.Companion.enqueue(app, episode("201", files.url("/201.mp4").toString()));
        ServiceController<DownloadService> service = deliver(null);
        // The first wake lock appears when 201's worker starts. It is kept so that 202's later
        // lock can be told apart from it.
        waitFor(() -> ShadowPowerManager.getLatestWakeLock() != null);
        PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
        DownloadService.Companion.enqueue(app, episode("202", files.url("/202.mp4").toString()));
        deliver(service);
        DownloadService.Companion.pauseDownload(app, "202"); // still waiting behind 201
        deliver(service);

        waitFor(() -> Boolean.TRUE.equals(saved.getSavedEpisodeById("201").isDownloaded()));
        // The part's 32 KiB are not fetched again: the request asks from byte 32768, and the file
        // ends at 64 KiB.
        assertTrue(ranges.contains("bytes=" + 32 * 1024 + "-"));
        assertEquals(64 * 1024, file.length());
        waitFor(() -> ShadowPowerManager.getLatestWakeLock() != first && !ShadowPowerManager.getLatestWakeLock().isHeld()); // 202's turn
        // A download paused while it waited keeps its record, marked paused, instead of being
        // dropped.
        assertTrue(saved.getSavedEpisodeById("202").isPaused());
        service.destroy();
        files.shutdown();
    }

    /**
     * Builds an episode to enqueue directly, with only the id, programme title and link set.
     */
    private static SavedEpisode episode(String id, String link) {
        SavedEpisode item = new SavedEpisode();
        item.setEpisodeId(id);
        item.setProgramTitle("Business Talk");
        item.setEpisodeLink(link);
        return item;
    }

    /**
     * Reads the progress extra of notification 100, or 0 while none is posted, so waitFor can poll
     * before the service posts it.
     */
    private static int progressShown(NotificationManager notifications) {
        Notification notification = shadowOf(notifications).getNotification(100);
        return notification == null ? 0 : notification.extras.getInt(Notification.EXTRA_PROGRESS);
    }

    /**
     * Idles the main looper first, so the dialog a click posts exists before its message view is
     * read.
     */
    private static String dialogMessage() {
        ShadowLooper.idleMainLooper();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Clicks a button of the latest AlertDialog, then runs the main-thread work the click posts.
     */
    private static void tap(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }
}
