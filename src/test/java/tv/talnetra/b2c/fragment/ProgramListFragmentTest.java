/*
 * Checks the programme catalogue grid in MainActivity: the programmes fetched, their caching in
 * ProgramRepository, title search, the level filter popup, and a category screen served from a
 * cache marked fresh. The tests call ProgramListFragment's query and options-menu callbacks
 * directly and read the titles back from the grid's ProgramAdapter. A category screen also sets
 * the action bar title.
 */
package tv.talnetra.b2c.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tv.talnetra.b2c.fragment.schedule.ScheduleFragmentTest.waitFor;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPopupMenu;

import tv.talnetra.b2c.BackendRule;
import tv.talnetra.b2c.activity.MainActivity;
import tv.talnetra.b2c.adapter.ProgramAdapter;
import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.model.Program;
import tv.talnetra.b2c.storage.ProgramRepository;

/** The programme catalogue (screen 7, categories 17-22): from the API or the cache, searched and filtered by level. */
@RunWith(RobolectricTestRunner.class)
public class ProgramListFragmentTest {
    @Rule public BackendRule backend = new BackendRule();
    private final Context app = RuntimeEnvironment.getApplication();
    private final ProgramRepository cache = new ProgramRepository();

    @Test
    public void catalogueShowsTheServedProgrammesKeepsThemAndSearchesAndFiltersByLevel() throws Exception {
        MainActivity main = open(7);
        // The fragment is found in the main content frame so that its callbacks can be called
        // without a real search view or menu.
        ProgramListFragment catalogue = (ProgramListFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
        // The grid fills asynchronously, so the test waits for its four programmes before
        // comparing titles.
        waitFor(() -> shown(main).size() == 4);
        assertEquals(Arrays.asList("Business Talk", "Everyday English", "Grammar Lab", "Kids Corner"), shown(main));
        waitFor(() -> cache.getPrograms().size() == 4); // the B2B programme is not asked for

        catalogue.onQueryTextChange("TALK"); // a part of the title, any case
        assertEquals(Arrays.asList("Business Talk"), shown(main));
        catalogue.onQueryTextChange("zzz"); // nothing found: an empty grid
        assertEquals(0, shown(main).size());

        // The filter action opens a level popup. Item 3 is B1 and item 0 shows all.
        catalogue.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        PopupMenu levels = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("B1", levels.getMenu().getItem(3).getTitle());
        shadowOf(levels).getOnMenuItemClickListener().onMenuItemClick(levels.getMenu().getItem(3));
        assertEquals(Arrays.asList("Business Talk", "Grammar Lab"), shown(main));
        shadowOf(levels).getOnMenuItemClickListener().onMenuItemClick(levels.getMenu().getItem(0)); // All
        assertEquals(4, shown(main).size());
    }

    @Test
    public void aCategoryShowsOnlyItsProgrammesFromAFreshCache() throws Exception {
        // Three cached programmes: two in the elementary category with different letter case, and
        // one in business.
        cache.setPrograms(new ArrayList<>(Arrays.asList(program(1, "Kept Elementary", "elementary"),
                program(2, "Kept Business", "Business"), program(3, "Another Elementary", "Elementary"))));
        waitFor(() -> cache.getPrograms().size() == 3);
        // Marking the last update as now makes the catalogue treat the cache as fresh.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putLong("lastEctvProgramsUpdateDate", System.currentTimeMillis()).apply();

        // Screen 17 shows the Elementary category. Case is ignored in the match, and the titles
        // come out in a different order than cached, Another before Kept.
        MainActivity main = open(17);
        assertEquals("Elementary", main.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Another Elementary", "Kept Elementary"), shown(main));
    }

    private MainActivity open(int screen) {
        return Robolectric.buildActivity(MainActivity.class, MainActivity.Launcher.newIntent(app, screen)).setup().get();
    }

    /**
     * Titles in adapter order, which follows the current search and filter.
     */
    private static List<String> shown(MainActivity main) {
        RecyclerView grid = main.findViewById(R.id.program_list);
        ProgramAdapter adapter = (ProgramAdapter) grid.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) titles.add(adapter.getItem(i).getTitle());
        return titles;
    }

    /**
     * Builds a programme for the cache, with level A1 and the given category set after
     * construction.
     */
    private static Program program(int id, String title, String category) {
        Program program = new Program(id, title, "", "A1");
        program.setCategory(category);
        return program;
    }
}
