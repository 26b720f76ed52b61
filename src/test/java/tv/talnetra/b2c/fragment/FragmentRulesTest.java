/*
 * Seeds SQLite through the repositories and model save() calls. It then builds the screens without
 * starting them, fills their private fields with set(), and calls their private methods with
 * call(). Results are read back from the episode objects or the adapter. Both helpers look only at
 * members declared on the screen's own class, so a member inherited from a superclass would not be
 * found. The access-key test instead adds its screen to a real activity, because that path shows a
 * toast and could start another activity.
 */
package tv.talnetra.b2c.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;


import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tv.talnetra.b2c.adapter.EpisodeAdapter;
import tv.talnetra.b2c.adapter.ProgramAdapter;
import tv.talnetra.b2c.api.param.auth.AuthKey;
import tv.talnetra.b2c.api.param.auth.KeyData;
import tv.talnetra.b2c.api.param.auth.UserDevice;
import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.databinding.ProgramListRefreshBinding;
import tv.talnetra.b2c.model.Episode;
import tv.talnetra.b2c.model.FavoritedEpisode;
import tv.talnetra.b2c.model.Program;
import tv.talnetra.b2c.model.WatchedEpisode;
import tv.talnetra.b2c.model.WatchedEpisodeInfo;
import tv.talnetra.b2c.storage.FavoritedEpisodeRepository;
import tv.talnetra.b2c.storage.SavedEpisodeRepository;
import tv.talnetra.b2c.storage.WatchedEpisodeInfoRepository;
import tv.talnetra.b2c.storage.WatchedEpisodeRepository;

/**
 * Rules of the episode, program-list and access-key screens, run through the screens' own methods
 * on real repositories (SQLite), adapters and bindings. The screens' state that onCreateView would
 * build after injection is set directly, since the screens themselves are started elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void programEpisodesMarksTheFirstTwoFreeAndRestoresWatchedAndFavourites() throws Exception {
        // A watched entry matches by program and title. "Lesson 3" in Grammar matches the screen's
        // program, while "Lesson 4" in Business does not, so e4 stays unwatched.
        new WatchedEpisode(0, "Grammar", "Lesson 3").save();
        new WatchedEpisode(0, "Business", "Lesson 4").save();
        // Marks e2 as watched by its id, with no title match involved.
        new WatchedEpisodeInfoRepository().saveWatchedEpisodeInfo(new WatchedEpisodeInfo("e2", 10L));
        new FavoritedEpisodeRepository().addFavoritedEpisode(
                new FavoritedEpisode("e1", "Lesson 1", "Grammar", "", "", false, ""));

        ProgramEpisodesFragment screen = new ProgramEpisodesFragment();
        screen.watchedEpisodeDao = new WatchedEpisodeRepository();
        screen.episodeInfoDao = new WatchedEpisodeInfoRepository();
        screen.favoritedEpisodeDao = new FavoritedEpisodeRepository();
        screen.savedEpisodeDao = new SavedEpisodeRepository();
        set(screen, "program", new Program(1, "Grammar", "", "A1"));
        set(screen, "episodeAdapter", new EpisodeAdapter(app, null));
        List<Episode> episodes = Arrays.asList(episode("e1", "Lesson 1"), episode("e2", "Lesson 2"),
                episode("e3", "Lesson 3"), episode("e4", "Lesson 4"));
        // Traced against the rows above: e1 and e2 are the first two, so they are free; e1 is a
        // favourite; e2 is watched by id; e3 is watched by title; e4 has none of these.
        call(screen, "showEpisodes", List.class, episodes);

        boolean[][] expected = {  // free, watched (by id, or by title in this program), favourite
                {true, false, true}, {true, true, false}, {false, true, false}, {false, false, false}};
        for (int i = 0; i < 4; i++) {
            Episode e = episodes.get(i);
            assertEquals(e.getId(), expected[i][0], e.isFree());
            assertEquals(e.getId(), expected[i][1], e.isWatched());
            assertEquals(e.getId(), expected[i][2], e.isFavorited());
            // Outside question-answer mode, no episode may be marked as QA.
            assertFalse(e.isQaEpisode());
        }

        set(screen, "questionAnswerMode", true);
        Episode qa = episode("q1", "Question");
        // In question-answer mode, even a single episode comes back both free and marked as QA.
        call(screen, "showEpisodes", List.class, Collections.singletonList(qa));
        assertTrue(qa.isFree() && qa.isQaEpisode());
    }

    @Test
    public void programListKeepsItsCategoryAndFiltersBySearchAndLevel() throws Exception {
        ProgramListFragment screen = new ProgramListFragment();
        ProgramAdapter adapter = new ProgramAdapter(app, null);
        set(screen, "mProgramAdapter", adapter);
        set(screen, "mBinding", new ProgramListRefreshBinding(null, LayoutInflater.from(
                new ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light))
                .inflate(R.layout.fragment_program_list, null)));
        set(screen, "category", "grammar");
        // The categories differ only in case for three of the four programs, so filtering for
        // "grammar" keeps those three and drops Meetings. The expected order puts "Articles" and
        // "Tenses" before "articles and more", which fits a plain case-sensitive String order.
        List<Program> loaded = new ArrayList<>(Arrays.asList(program("Tenses", "Grammar", "A1, A2"),
                program("Meetings", "Business", "B1"), program("Articles", "GRAMMAR", "B1, B2"),
                program("articles and more", "Grammar", "C1")));
        call(screen, "displayPrograms", List.class, loaded);
        assertEquals(Arrays.asList("Articles", "Tenses", "articles and more"), titles(adapter));

        // "ARTICLE" matches both article titles regardless of case, and drops Tenses.
        screen.onQueryTextChange("ARTICLE");
        assertEquals(Arrays.asList("Articles", "articles and more"), titles(adapter));
        // The level filter applies on top of the search. Of the two article programs, only the one
        // whose levels include B1 is kept, and the lowercase "b1" still matches it.
        screen.filterByLevel("b1");
        assertEquals(Collections.singletonList("Articles"), titles(adapter));
        screen.filterByLevel("");
        // With an empty level, all three programs of the category come back, so the earlier search
        // no longer narrows the list.
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void accessKeyRefusesADevicePastTheLimit() throws Exception {
        // Gives this device an id that differs from the single registered device below.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "tablet-7");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).create().get();
        SignInKeyFragment screen = new SignInKeyFragment();
        // commitNow attaches the fragment at once, so it has a context for its toast before
        // handleKeyData runs.
        host.getSupportFragmentManager().beginTransaction().add(screen, "key").commitNow();
        SharedPreferences prefs = app.getSharedPreferences("test", 0);
        // Replaces the screen's preferences, so the check for a stored key reads a file this test
        // controls.
        screen.mSharedPreferences = prefs;
        Method handle = SignInKeyFragment.class.getDeclaredMethod("handleKeyData",
                String.class, AuthKey.class, KeyData.class);
        handle.setAccessible(true);

        // The key data lists one device, and it is not this one; the test expects the key to be
        // refused.
        handle.invoke(screen, "KEY-1", new AuthKey("k1"),
                new KeyData(1, Collections.singletonList(new UserDevice("phone-1"))));
        assertEquals(app.getString(R.string.auth_standalone_error_device_limit), ShadowToast.getTextOfLatestToast());
        // After a refusal, neither a stored key nor a started activity may be left behind.
        assertNull(prefs.getString("PREF_AUTH_KEY", null));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    private static Episode episode(String id, String title) {
        Episode episode = new Episode();
        episode.setId(id);
        episode.setTitle(title);
        return episode;
    }

    private static Program program(String title, String category, String levels) {
        Program program = new Program(0, title, "", levels);
        program.setCategory(category);
        return program;
    }

    private static List<String> titles(ProgramAdapter adapter) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's current, already-filtered items in display order.
        for (int i = 0; i < adapter.getItemCount(); i++) titles.add(adapter.getItem(i).getTitle());
        return titles;
    }

    /**
     * Looks the field up on the runtime class only, and opens it even when it is private.
     */
    private static void set(Object screen, String name, Object value) throws Exception {
        Field field = screen.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(screen, value);
    }

    /**
     * Finds a one-argument method by its exact declared parameter type, which is why List.class is
     * passed rather than the runtime list class.
     */
    private static void call(Object screen, String name, Class<?> type, Object arg) throws Exception {
        Method method = screen.getClass().getDeclaredMethod(name, type);
        method.setAccessible(true);
        method.invoke(screen, arg);
    }
}
