/*
 * Checks the download layout for an episode: a directory named by its id under getFilesDir(),
 * holding a file of the same name. Also checks that deleteDownloadedEpisode removes both the
 * repository row and that directory, and checks the size strings.
 */
package tv.talnetra.b2c.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.talnetra.b2c.model.SavedEpisode;
import tv.talnetra.b2c.storage.SavedEpisodeRepository;

@RunWith(RobolectricTestRunner.class)
public class DownloadFileUtilsTest {
    @Test
    public void itemFilesLiveUnderFilesDirAndGoWithTheirRow() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SavedEpisode episode = new SavedEpisode();
        episode.setEpisodeId("42");

        // With false the path is only resolved; the directory does not exist yet.
        File dir = DownloadFileUtils.getOrCreateItemDir(context, episode, false);
        assertEquals(context.getFilesDir().getAbsolutePath() + "/42", dir.getPath());
        assertFalse(dir.exists());
        File file = DownloadFileUtils.getItemFile(context, episode, true);
        assertEquals(dir.getPath() + "/42", file.getPath());
        // getItemFile with true has created the directory, so the empty file can be made inside
        // it.
        assertTrue(dir.isDirectory() && file.createNewFile());

        SavedEpisodeRepository repository = new SavedEpisodeRepository();
        repository.saveSavedEpisode(episode);
        DownloadFileUtils.deleteDownloadedEpisode(repository, "42", dir.getAbsolutePath());
        assertNull(repository.getSavedEpisodeById("42"));
        assertFalse(dir.exists());
    }

    @Test
    public void sizes() {
        assertEquals("999 B", DownloadFileUtils.formatFileSize(999, true));
        assertEquals("1.5 Kb", DownloadFileUtils.formatFileSize(1536, false));
        // 2,500,000 / 1000² = 2.5, so with true the divisor is 1000; dividing by 1024 would give
        // 2.4.
        assertEquals("2.5 Mb", DownloadFileUtils.formatFileSize(2_500_000, true));
    }
}
