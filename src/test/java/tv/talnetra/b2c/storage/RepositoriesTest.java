/*
 * Runs the storage repositories against the database the application sets up under Robolectric,
 * one test per group of related tables. List setters save in the background, so those tests read
 * through await, which polls the query until the expected row count. Single-row saves, lookups and
 * deletes are checked straight after the call. The tests also pin down each query's order and how
 * an empty list is treated: ignored for programs, clearing for competitions.
 */
package tv.talnetra.b2c.storage;

import android.app.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tv.talnetra.b2c.model.Article;
import tv.talnetra.b2c.model.Competition;
import tv.talnetra.b2c.model.Episode;
import tv.talnetra.b2c.model.FavoritedEpisode;
import tv.talnetra.b2c.model.FavoritesCollection;
import tv.talnetra.b2c.model.Preview;
import tv.talnetra.b2c.model.Program;
import tv.talnetra.b2c.model.SavedEpisode;
import tv.talnetra.b2c.model.ScheduleItem;
import tv.talnetra.b2c.model.WatchedEpisode;
import tv.talnetra.b2c.model.WatchedEpisodeInfo;

/**
 * Each repository group against real SQLite, the database set up by TalneTraApp.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {

    /** The list setters save in a background transaction; this waits for the rows to arrive. */
    private static <T> List<T> await(Supplier<List<T>> query, int size) throws InterruptedException {
        // Polls up to 250 times at 20 ms, about five seconds, rerunning the query; the size is
        // asserted at the end, so a timeout fails showing the count seen.
        List<T> rows = query.get();
        for (int i = 0; i < 250 && rows.size() != size; i++) {
            Thread.sleep(20);
            rows = query.get();
        }
        assertEquals(size, rows.size());
        return rows;
    }

    @Test
    public void programsAndPreviewsAreCachedAsWholeLists() throws Exception {
        ProgramRepository programs = new ProgramRepository();
        programs.setPrograms(Arrays.asList(new Program(7, "Alpha", "first", "A1"), new Program(9, "Beta", "second", "B2")));
        // Beta comes first although it was passed second.
        assertEquals("Beta", await(programs::getPrograms, 2).get(0).getTitle());
        // Title lookup ignores case: ALPHA finds id 7.
        assertEquals(7, programs.getProgramByTitle("ALPHA").getId());

        // Replacing the list drops Alpha and Beta; Gamma's id 0 is replaced by a positive id on
        // save.
        programs.setPrograms(Collections.singletonList(new Program(0, "Gamma", "third", "C1")));
        assertTrue(await(programs::getPrograms, 1).get(0).getId() > 0);
        assertNull(programs.getProgramByTitle("alpha"));
        // An empty list leaves the stored programs untouched, so the read right after needs no
        // wait.
        programs.setPrograms(Collections.<Program>emptyList());
        assertEquals("Gamma", programs.getPrograms().get(0).getTitle());

        Preview preview = new Preview();
        preview.setTitle("Trailer");
        preview.setDate(1500L);
        preview.setShowPricing(true);
        new PreviewRepository().savePreviews(Collections.singletonList(preview));
        // Read back with a plain Select to check that the date and the pricing flag survive the
        // round trip.
        Preview stored = await(() -> new Select().from(Preview.class).queryList(), 1).get(0);
        assertEquals(1500L, stored.getDate());
        assertTrue(stored.getShowPricing());
    }

    @Test
    public void scheduleItemsComeBackByDateUntilCleared() throws Exception {
        ScheduleItemRepository schedule = new ScheduleItemRepository();
        // Passed as Late at 200 then Early at 100; Early comes back first, so items are ordered by
        // ascending date.
        schedule.setScheduleItems(Arrays.asList(new ScheduleItem(0, "Late", 200L, "live", false, null, false),
                new ScheduleItem(0, "Early", 100L, "live", false, null, false)));
        assertEquals("Early", await(schedule::getScheduleItems, 2).get(0).getName());
        // clearTable takes effect at once; the read right after sees no rows.
        schedule.clearTable();
        assertTrue(schedule.getScheduleItems().isEmpty());
    }

    @Test
    public void articlesComeBackNewestFirst() throws Exception {
        ArticleRepository articles = new ArticleRepository();
        // a2, dated 20, comes before a1, dated 10; the second set replaces both with a3.
        articles.setArticles(Arrays.asList(new Article("a1", "Old", "text", "img", 10L, "link"),
                new Article("a2", "New", "text", "img", 20L, "link")));
        assertEquals("a2", await(articles::getArticles, 2).get(0).getId());
        articles.setArticles(Collections.singletonList(new Article("a3", "Only", "text", "img", 30L, "link")));
        assertEquals("a3", await(articles::getArticles, 1).get(0).getId());
    }

    @Test
    public void competitionsKeepTheReceivedOrderAndAnEmptyListClearsThem() throws Exception {
        CompetitionRepository competitions = new CompetitionRepository();
        // Ids 5 then 2 come back as given, not sorted by id, and each gets its list position as
        // sort order, so the second has 1.
        competitions.setCompetitions(Arrays.asList(new Competition(5, "Second id", "p", 0, 0, 0, "d"),
                new Competition(2, "First id", "p", 0, 0, 0, "d")));
        List<Competition> stored = await(competitions::getCompetitions, 2);
        assertEquals(5, stored.get(0).getId());
        assertEquals(1, stored.get(1).getSortOrder());
        // Unlike programs, an empty competition list clears the table, visible at once.
        competitions.setCompetitions(Collections.<Competition>emptyList());
        assertTrue(competitions.getCompetitions().isEmpty());
    }

    @Test
    public void watchedEpisodesAndWatchedInfoAreStoredAndUpdated() {
        // Saved through the model itself; the repository only reads it back.
        new WatchedEpisode(0, "Program", "Lesson 1").save();
        assertEquals("Lesson 1", new WatchedEpisodeRepository().getWatchedEpisodes().get(0).getEpisodeTitle());

        WatchedEpisodeInfoRepository infos = new WatchedEpisodeInfoRepository();
        // Two saves for e1 leave one row holding the later 2000, so the id acts as a key; an
        // unknown id gives null.
        infos.saveWatchedEpisodeInfo(new WatchedEpisodeInfo("e1", 1000L));
        infos.saveWatchedEpisodeInfo(new WatchedEpisodeInfo("e1", 2000L));
        assertEquals(1, infos.getWatchedEpisodeInfos().size());
        assertEquals(2000L, infos.getWatchedEpisodeInfoById("e1").getWatchedMillis());
        assertNull(infos.getWatchedEpisodeInfoById("e2"));
    }

    @Test
    public void savedEpisodeIsSavedPausedAndDeleted() {
        Episode episode = new Episode();
        episode.setId("e1");
        episode.setTitle("Lesson");
        episode.setCategory("For kids");
        SavedEpisodeRepository saved = new SavedEpisodeRepository();
        // The copy keeps the episode's id and category and takes the given video and image links;
        // it starts as not downloaded.
        saved.saveSavedEpisode(episode.toSavedEpisode("http://host/e1.mp4", "http://host/p.png"));

        SavedEpisode found = saved.getSavedEpisodeById("e1");
        assertEquals(Boolean.FALSE, found.isDownloaded());
        assertEquals("http://host/e1.mp4", found.getLink());
        assertEquals("For kids", found.getCategory());
        // After markPaused with 500 and 40, the percent 40 and the paused flag persist once saved
        // again.
        found.markPaused(500L, 40);
        saved.saveSavedEpisode(found);
        assertEquals(40, saved.getSavedEpisodes().get(0).getPercentDownloaded());
        assertTrue(saved.getSavedEpisodeById("e1").isPaused());

        saved.deleteSavedEpisodeById("e1");
        assertTrue(saved.getSavedEpisodes().isEmpty());
    }

    @Test
    public void favoritesAndTheirCollections() {
        FavoritedEpisodeRepository favorites = new FavoritedEpisodeRepository();
        // Zeta, e2, is added before Alpha, e1, yet e1 comes back first.
        favorites.addFavoritedEpisode(new FavoritedEpisode("e2", "Zeta", "Program", "img", "v2", false, null));
        favorites.addFavoritedEpisode(new FavoritedEpisode("e1", "Alpha", "Program", "img", "v1", true, "QA"));
        assertEquals("e1", favorites.getFavoritedEpisodes().get(0).getEpisodeId());
        favorites.removeFavoritedEpisodeById("e1");
        assertEquals(1, favorites.getFavoritedEpisodes().size());

        FavoritesCollectionRepository collections = new FavoritesCollectionRepository();
        FavoritesCollection collection = new FavoritesCollection();
        collection.setCollectionName("Mine");
        // The lookup by collection.getId() relies on saving to give the object its id; a new
        // collection has no episode ids.
        collections.saveFavoritesCollection(collection);
        assertTrue(collections.getFavoritesCollectionById(collection.getId()).getEpisodeIdsList().isEmpty());
        collection.setEpisodeListIds(Arrays.asList("e2", "e3"));
        // Saving the same object again updates its row: the ids come back in order and the count
        // stays one.
        collections.saveFavoritesCollection(collection);
        FavoritesCollection found = collections.getFavoritesCollectionById(collection.getId());
        assertEquals(Arrays.asList("e2", "e3"), found.getEpisodeIdsList());
        assertEquals(1, collections.getFavoritesCollections().size());
        collections.deleteFavoritesCollection(found);
        assertTrue(collections.getFavoritesCollections().isEmpty());
    }
}
