/*
 * Checks the new-episodes screen that MainActivity opens for id 11 against the backend that
 * BackendRule serves. The test marks the intro as already shown and waits for the list to fill
 * from the API. It then reads the titles in adapter order and lays the list out so that its rows
 * exist. Finally it clicks a free row, expecting the player to start, and then a paid row,
 * expecting a purchase dialog and no new activity.
 */
package tv.talnetra.b2c.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tv.talnetra.b2c.fragment.ProgramEpisodesFragmentTest.message;
import static tv.talnetra.b2c.fragment.schedule.ScheduleFragmentTest.waitFor;

import android.preference.PreferenceManager;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import tv.talnetra.b2c.BackendRule;
import tv.talnetra.b2c.activity.MainActivity;
import tv.talnetra.b2c.activity.MediaPlayerActivity;
import tv.talnetra.b2c.adapter.NewEpisodeAdapter;
import tv.talnetra.b2c.auth.R;

/** New episodes (screen 11) from the API, newest first; a free one plays, a paid one prompts. */
@RunWith(RobolectricTestRunner.class)
public class NewEpisodesListFragmentTest {
    /**
     * Supplies the backend that the screen's API calls reach during the test.
     */
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void newEpisodesAreListedAFreeOnePlaysAndAPaidOnePrompts() throws Exception {
        // a later start: the intro was shown on the first one
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("PREF_INTRO_SHOWN", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.Launcher.newIntent(RuntimeEnvironment.getApplication(), 11)).setup().get();
        RecyclerView list = main.findViewById(R.id.item_list);
        // The adapter fills after the API answers, so the test waits for rows rather than reading
        // the list straight away.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        NewEpisodeAdapter adapter = (NewEpisodeAdapter) list.getAdapter();
        List<String> titles = new ArrayList<>();
        // Titles are collected by position, so the assertion below checks their order as well as
        // their content.
        for (int i = 0; i < adapter.getItemCount(); i++) titles.add(adapter.getEpisode(i).getTitle());
        assertEquals(Arrays.asList("Second conditional", "Asking the way", "Negotiating a price", "Counting animals",
                "Articles a and the"), titles);
        // RecyclerView creates and binds row views only during layout, so without these two calls
        // findViewHolderForAdapterPosition would find no holder to click.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);

        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // free
        // Runs the work the click posted to the main looper before the started activity is read.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so the check after the second
        // click sees only what that click started.
        assertEquals(MediaPlayerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Position 0 is the newest episode, and it is a paid one.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // A paid episode must not start any activity; it shows the purchase dialog instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.purchase_episode_dialog_message), message(ShadowDialog.getLatestDialog()));
    }
}
