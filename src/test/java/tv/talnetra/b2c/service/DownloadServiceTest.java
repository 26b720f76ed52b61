package tv.talnetra.b2c.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import java.io.File;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import tv.talnetra.b2c.model.SavedEpisode;
import tv.talnetra.b2c.storage.SavedEpisodeRepository;

/** The download job: an enqueued episode lands in its item file and is saved as downloaded. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    @Test
    public void enqueuedEpisodeIsDownloadedAndSaved() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() { // the size probe and the download
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(new Buffer().write(new byte[3000]));
            }
        });
        Context context = RuntimeEnvironment.getApplication();
        SavedEpisode episode = new SavedEpisode();
        episode.setEpisodeId("7");
        episode.setEpisodeLink(server.url("/7.mp4").toString());

        DownloadService.Companion.enqueue(context, episode);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        // the worker runs on the IntentService's own thread
        SavedEpisodeRepository repository = new SavedEpisodeRepository();
        for (int i = 0; i < 100 && !Boolean.TRUE.equals(repository.getSavedEpisodeById("7").isDownloaded()); i++) {
            Thread.sleep(100);
        }
        assertEquals(Boolean.TRUE, repository.getSavedEpisodeById("7").isDownloaded());
        assertEquals(3000, new File(context.getFilesDir(), "7/7").length());
        service.destroy();
        server.shutdown();
    }
}
