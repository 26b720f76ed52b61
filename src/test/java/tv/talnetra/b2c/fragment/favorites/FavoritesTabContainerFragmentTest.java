/*
 * Robolectric tests of the favourites section of MainActivity: the tab listing every favourite and
 * the collections tab inside a ViewPager. start sets the intro-shown flag and builds MainActivity
 * for drawer id 23, then idles the main looper. The ScreenSteps helpers are used to tap rows,
 * follow started intents to the next activity, subscribe and press action-mode items. The first
 * test plays two favourites and deletes two in edit mode. The second takes one collection through
 * naming, filling, opening, renaming and, together with a second one, deleting. Every check goes
 * through the repositories, which the screens share.
 */
package tv.talnetra.b2c.fragment.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.talnetra.b2c.ScreenSteps.row;
import static tv.talnetra.b2c.ScreenSteps.startNext;
import static tv.talnetra.b2c.ScreenSteps.subscribe;
import static tv.talnetra.b2c.ScreenSteps.tapActionItem;
import static tv.talnetra.b2c.fragment.schedule.ScheduleFragmentTest.waitFor;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tv.talnetra.b2c.BackendRule;
import tv.talnetra.b2c.activity.MainActivity;
import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.model.FavoritedEpisode;
import tv.talnetra.b2c.model.FavoritesCollection;
import tv.talnetra.b2c.storage.FavoritedEpisodeRepository;
import tv.talnetra.b2c.storage.FavoritesCollectionRepository;

/** Favourites (drawer id 23): the list of all favourites and the collections tab. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTabContainerFragmentTest {
    /**
     * JUnit applies this rule around each test; playing a favourite fetches its links from this
     * backend.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private final FavoritedEpisodeRepository favorites = new FavoritedEpisodeRepository();
    private final FavoritesCollectionRepository collections = new FavoritesCollectionRepository();

    @Test
    public void theFavouritesAreListedOnePlaysAndSeveralAreRemoved() throws Exception {
        // Titles One, Two and Three; the list orders by title, so the rows read One, Three, Two.
        favorite("101", "One");
        favorite("102", "Two");
        favorite("201", "Three");
        // After this step the test expects a tap on a favourite to reach the player rather than a
        // purchase offer.
        subscribe();
        // The controller is kept so the test can drive the lifecycle when the player returns.
        ActivityController<MainActivity> screen = start();
        MainActivity main = screen.get();
        RecyclerView list = main.findViewById(R.id.item_list);
        assertEquals(main.getString(R.string.drawer_favorites), main.getSupportActionBar().getTitle());
        assertEquals(3, list.getAdapter().getItemCount());

        row(list, 0).performClick(); // "One" (by title: One, Three, Two): its links come from the backend, then the player opens
        // The player starts only after the backend answers with the links, so the test polls.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("tv.talnetra.b2c.activity.MediaPlayerActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        screen.pause().stop(); // the player covers the list, then closes
        screen.restart().start().resume();
        // The first intent was already popped, so this peek sees only the start caused by tapping
        // row 1, "Three".
        row(list, 1).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("Three", ((tv.talnetra.b2c.model.Episode) org.parceler.Parcels.unwrap(shadowOf(main)
                .getNextStartedActivity().getParcelableExtra("CURRENT_EPISODE_KEY"))).getTitle());

        // In edit mode a tap selects a row instead of playing it; rows 0 and 2 are One and Two,
        // leaving Three.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_edit));
        row(list, 0).performClick();
        row(list, 2).performClick();
        assertTrue(tapActionItem(main.getWindow().getDecorView(), R.id.action_delete));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Three", favorites.getFavoritedEpisodes().get(0).getEpisodeTitle());
        assertEquals(1, favorites.getFavoritedEpisodes().size());
    }

    @Test
    public void aCollectionIsCreatedFilledOpenedRenamedAndDeleted() throws Exception {
        favorite("101", "One");
        favorite("102", "Two");
        MainActivity main = open();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Lets the pager settle on the collections page before its menu is used.
        ShadowLooper.idleMainLooper();

        assertTrue(shadowOf(main).clickMenuItem(R.id.action_add));
        Activity form = startNext(main);
        form.findViewById(R.id.btn_name_collection).performClick();
        // An empty name is refused with a toast and keeps the naming form open.
        assertEquals(form.getString(R.string.error_collection_name_empty), ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.edit_collection_name)).setText("Mine");
        form.findViewById(R.id.btn_name_collection).performClick();

        AppCompatActivity fill = (AppCompatActivity) startNext(form); // fill mode: the favourites to choose from
        assertEquals(form.getString(R.string.title_select_favorites), fill.getSupportActionBar().getTitle());
        // Row 1 of the two favourites ordered by title is "Two", whose id is 102.
        row(fill.findViewById(R.id.item_list), 1).performClick();
        assertTrue(shadowOf(fill).clickMenuItem(R.id.action_done));
        // This is the only collection, so it sits at index 0.
        FavoritesCollection mine = collections.getFavoritesCollections().get(0);
        assertEquals(Arrays.asList("102"), mine.getEpisodeIdsList());

        main = open(); // back to the collections tab
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        // The reference is kept after later tab switches; its adapter still shows the reloaded
        // collections.
        RecyclerView shown = collectionList(main);
        row(shown, 0).performClick();
        AppCompatActivity opened = (AppCompatActivity) startNext(main);
        // The opened collection screen takes its title from the collection name.
        assertEquals("Mine", opened.getSupportActionBar().getTitle());
        assertEquals(1, ((RecyclerView) opened.findViewById(R.id.item_list)).getAdapter().getItemCount());

        assertTrue(shadowOf(opened).clickMenuItem(R.id.action_rename));
        Activity rename = startNext(opened);
        // The rename form starts with the current name; renaming keeps the collection's episodes.
        assertEquals("Mine", ((TextView) rename.findViewById(R.id.edit_collection_name)).getText().toString());
        ((TextView) rename.findViewById(R.id.edit_collection_name)).setText("Ours");
        rename.findViewById(R.id.btn_name_collection).performClick();
        assertEquals("Ours", collections.getFavoritesCollectionById(mine.getId()).getCollectionName());
        assertEquals(Arrays.asList("102"), collections.getFavoritesCollectionById(mine.getId()).getEpisodeIdsList());

        // A second, blank collection is written directly to the repository, outside the screen.
        collections.saveFavoritesCollection(new FavoritesCollection());
        // the tab reloads its collections when it is shown again
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(0);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        // After the tab is shown again, the adapter holds both collections.
        assertEquals(2, shown.getAdapter().getItemCount());
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_edit));
        // In edit mode rows 0 and 1 select both collections, and delete removes them from the
        // repository and the list.
        row(shown, 0).performClick();
        row(shown, 1).performClick();
        assertTrue(tapActionItem(main.getWindow().getDecorView(), R.id.action_delete));
        assertTrue(collections.getFavoritesCollections().isEmpty());
        assertEquals(0, shown.getAdapter().getItemCount());
    }

    private static MainActivity open() {
        // Only the activity is needed here, not its controller.
        return start().get();
    }

    private static ActivityController<MainActivity> start() {
        // a later start: the intro was shown on the first one
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("PREF_INTRO_SHOWN", true).commit();
        // setup() runs the whole lifecycle and the idle that follows runs any posted work, so the
        // favourites list is filled on return.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.Launcher.newIntent(RuntimeEnvironment.getApplication(), 23)).setup();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static RecyclerView collectionList(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Only pages the pager has created are its children; the first whose list uses the
        // collections adapter is returned, and an AssertionError is thrown if none does.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.item_list);
            if (list.getAdapter() instanceof tv.talnetra.b2c.adapter.FavoritesCollectionAdapter) return list;
        }
        throw new AssertionError("no collections tab");
    }

    private void favorite(String id, String title) {
        // Every favourite here has the same programme name, and "img" plus the id as its image.
        favorites.addFavoritedEpisode(new FavoritedEpisode(id, title, "Everyday English", "img" + id, "v" + id, false, ""));
    }
}
