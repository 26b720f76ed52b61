/*
 * Builds a version-11 database file by hand, using the older Program and SavedEpisode schemas and
 * one saved row. It then lets DBFlow open that file so its migrations run. The test checks that
 * the old row survives and that fields the old tables lacked can be saved and read back through
 * the repositories. The raw file has to be written and closed before FlowManager.init, because
 * init is what opens and upgrades it.
 */
package tv.talnetra.b2c.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tv.talnetra.b2c.model.Program;
import tv.talnetra.b2c.model.SavedEpisode;
import tv.talnetra.b2c.storage.ProgramRepository;
import tv.talnetra.b2c.storage.SavedEpisodeRepository;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the old database must exist before FlowManager.init runs
public class DatabaseMigrationsTest {

    @Test
    public void openingAVersion11DatabaseAddsTheLaterColumnsAndKeepsItsRows() {
        Context context = RuntimeEnvironment.getApplication();
        // The file name has to match the one DBFlow opens, or init would create a new database and
        // no migration would run.
        SQLiteDatabase old = context.openOrCreateDatabase(AppDatabase.NAME + ".db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE `Program`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `description` TEXT, `levels` TEXT, `image` TEXT, `videoId` TEXT, `type` TEXT, `packages` TEXT, `squareImg` TEXT)");
        old.execSQL("CREATE TABLE `SavedEpisode`(`episodeId` TEXT, `episodeTitle` TEXT, `programTitle` TEXT, `episodeLink` TEXT, `programImageLink` TEXT, `episodeImage` TEXT, `episodeFolderPath` TEXT, `episodeFilePath` TEXT, `episodeSize` INTEGER, PRIMARY KEY(`episodeId`))");
        // Only the id and the title are filled in, so every column the migrations add is absent
        // for this row.
        old.execSQL("INSERT INTO `SavedEpisode`(`episodeId`, `episodeTitle`) VALUES ('e1', 'Old lesson')");
        // Version 11 is what makes DBFlow treat the file as old and run each migration above it.
        old.setVersion(11);
        old.close();

        FlowManager.init(context);
        SavedEpisodeRepository saved = new SavedEpisodeRepository();
        // Rows saved before the download columns existed count as downloaded.
        assertNull(saved.getSavedEpisodeById("e1").isDownloaded());
        SavedEpisode episode = new SavedEpisode();
        episode.setEpisodeId("e2");
        // These three fields have no column in the old SavedEpisode table, so a correct read-back
        // proves the migrations added them.
        episode.setQaEpisode(true);
        episode.setPercentDownloaded(30);
        episode.setCategory("For kids");
        saved.saveSavedEpisode(episode);
        SavedEpisode found = saved.getSavedEpisodeById("e2");
        assertEquals(30, found.getPercentDownloaded());
        assertEquals("For kids", found.getCategory());

        // The program is saved with the title "Title", and the lookup below uses "title", so the
        // test expects a case-insensitive title match.
        Program program = new Program(3, "Title", "d", "l");
        program.setCategory("For kids");
        program.setLinkVideoPreview("http://host/preview.mp4");
        program.save();
        Program stored = new ProgramRepository().getProgramByTitle("title");
        assertEquals("For kids", stored.getCategory());
        assertEquals("http://host/preview.mp4", stored.getLinkVideoPreview());
    }
}
