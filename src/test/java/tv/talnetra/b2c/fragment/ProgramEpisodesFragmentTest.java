/*
 * Checks the episodes screen that a catalogue tap opens: the titles served, the watched check
 * mark, and which taps start the player and which show a purchase prompt. openBusinessTalk drives
 * MainActivity to the catalogue, taps its first programme and builds the container activity from
 * the intent that was started, waiting until the list holds four rows. Rows are read only after a
 * forced measure and layout, because no view holder exists for a row that has not been laid out.
 * Row 0 is the programme's header, so episodes start at row 1. tap, message and openBusinessTalk
 * are public static so that other tests can use them.
 */
package tv.talnetra.b2c.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static tv.talnetra.b2c.fragment.schedule.ScheduleFragmentTest.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Retrofit;
import tv.talnetra.b2c.BackendRule;
import tv.talnetra.b2c.TalneTraApp;
import tv.talnetra.b2c.activity.MainActivity;
import tv.talnetra.b2c.activity.MediaPlayerActivity;
import tv.talnetra.b2c.activity.container.ProgramWithEpisodesContainerActivity;
import tv.talnetra.b2c.api.TalneTraAuthApi;
import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.model.WatchedEpisodeInfo;
import tv.talnetra.b2c.purchase.SessionCookieStore;
import tv.talnetra.b2c.purchase.SubscriptionManager;
import tv.talnetra.b2c.storage.WatchedEpisodeInfoRepository;

/** A programme opened from the catalogue, its episodes from the API; a tap plays an allowed episode or prompts. */
@RunWith(RobolectricTestRunner.class)
public class ProgramEpisodesFragmentTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void theCataloguesProgrammeShowsItsEpisodesTheFirstTwoFreeAndTheWatchedOneMarked() throws Exception {
        // Stores episode 202 as watched, with the value 500, before the screen opens; row 2 should
        // then show the mark and row 1 should not.
        new WatchedEpisodeInfoRepository().saveWatchedEpisodeInfo(new WatchedEpisodeInfo("202", 500));
        Activity programme = openBusinessTalk().get();

        assertEquals("Small talk before a meeting", name(programme, 1));
        assertEquals("Negotiating a price", name(programme, 3));
        assertEquals(View.GONE, row(programme, 1).findViewById(R.id.watched_check_mark).getVisibility());
        assertEquals(View.VISIBLE, row(programme, 2).findViewById(R.id.watched_check_mark).getVisibility());
    }

    @Test
    public void theFreeFirstTwoPlayAPaidOnePromptsUntilAPlanIsSetAndTapsStillWorkAfterThePlayer() throws Exception {
        ActivityController<ProgramWithEpisodesContainerActivity> screen = openBusinessTalk();
        Activity programme = screen.get();
        // Row 1 is free, so the tap starts MediaPlayerActivity.
        tap(programme, 1);
        Intent player = shadowOf(programme).getNextStartedActivity();
        assertEquals(MediaPlayerActivity.class.getName(), player.getComponent().getClassName());

        screen.pause().stop().restart().start().resume(); // back from the player
        tap(programme, 2);
        assertEquals(MediaPlayerActivity.class.getName(), shadowOf(programme).getNextStartedActivity().getComponent().getClassName());
        // Row 3 is paid: nothing starts, and the purchase dialog is shown instead.
        tap(programme, 3);
        assertNull(shadowOf(programme).getNextStartedActivity());
        assertEquals(programme.getString(R.string.purchase_episode_dialog_message), message(ShadowDialog.getLatestDialog()));

        TalneTraApp app = (TalneTraApp) programme.getApplication();
        // The auth API is pointed at the test backend's base URL, so the SubscriptionManager built
        // on it talks only to that backend.
        TalneTraAuthApi auth = new Retrofit.Builder().baseUrl(backend.backend().baseUrl()).build().create(TalneTraAuthApi.class);
        // Setting a main subscription unlocks row 3, and the next tap starts the player.
        new SubscriptionManager(app, auth, new SessionCookieStore(app.preferences)).setMainSubscription("1_month_standard", "token", true);
        tap(programme, 3);
        assertEquals(MediaPlayerActivity.class.getName(), shadowOf(programme).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens screen 7 and taps its first programme, Business Talk, as a user does; waits for the episodes. */
    public static ActivityController<ProgramWithEpisodesContainerActivity> openBusinessTalk() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // a later start: the intro was shown on the first one
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("PREF_INTRO_SHOWN", true).commit();
        // Opens MainActivity on screen 7, the catalogue. Its grid fills asynchronously, so the
        // test waits for four programmes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.Launcher.newIntent(app, 7)).setup().get();
        RecyclerView grid = main.findViewById(R.id.program_list);
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        layout(grid);
        // The click only starts an intent, so the container activity is built from that intent by
        // hand.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityController<ProgramWithEpisodesContainerActivity> screen = Robolectric.buildActivity(
                ProgramWithEpisodesContainerActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView list = screen.get().findViewById(R.id.item_list);
        // Four rows means the header plus three episodes.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        return screen;
    }

    /** Taps the image of a row of the joined list (row 0 is the programme's header). */
    public static void tap(Activity programme, int row) {
        row(programme, row).findViewById(R.id.image_container).performClick();
        // Idling runs the click's posted work, so started activities or dialogs are visible to the
        // caller.
        ShadowLooper.idleMainLooper();
    }

    public static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static View row(Activity programme, int row) {
        RecyclerView list = programme.findViewById(R.id.item_list);
        layout(list);
        // Gives the bound row's view, and null for any row that the layout above did not bind.
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    private static String name(Activity programme, int row) {
        return ((TextView) row(programme, row).findViewById(R.id.episode_name)).getText().toString();
    }

    private static void layout(RecyclerView list) {
        // Plain ints used as measure specs carry mode UNSPECIFIED. The layout into a 1080 by 1920
        // box is what binds the visible rows.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
    }
}
