/*
 * Exercises the previews on the home screen (id 2) and the live stream and schedule flows (id 5)
 * against BackendRule's server. One preview flow goes from a list row through
 * PreviewContainerActivity to MediaPlayerActivity and checks the media URI at each hop. Another
 * checks that a requested preview opens once and is not opened again on refresh. The stream tests
 * compare a subscribed user, who gets a playing HLS stream, with an unsubscribed one, who gets a
 * pricing prompt. That second test also walks the schedule to PreloadProgramsActivity and on to
 * the programme screen. streamPosition gives a live-stream position that keeps rising as the
 * window slides, so the play waits can see progress.
 */
package tv.talnetra.b2c.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.talnetra.b2c.ScreenSteps.pullToRefresh;
import static tv.talnetra.b2c.activity.MediaPlayerActivityTest.play;
import static tv.talnetra.b2c.fragment.schedule.ScheduleFragmentTest.waitFor;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ui.PlayerView;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Retrofit;

import tv.talnetra.b2c.AppTestRunner;
import tv.talnetra.b2c.BackendRule;
import tv.talnetra.b2c.TalneTraApp;
import tv.talnetra.b2c.activity.MainActivity;
import tv.talnetra.b2c.activity.MediaPlayerActivity;
import tv.talnetra.b2c.activity.PreloadProgramsActivity;
import tv.talnetra.b2c.activity.container.PreviewContainerActivity;
import tv.talnetra.b2c.activity.container.ProgramWithEpisodesContainerActivity;
import tv.talnetra.b2c.activity.container.ScheduleContainerActivity;
import tv.talnetra.b2c.adapter.DayPagerAdapter;
import tv.talnetra.b2c.api.TalneTraAuthApi;
import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.fragment.schedule.ScheduleFragment;
import tv.talnetra.b2c.model.Preview;
import tv.talnetra.b2c.purchase.SessionCookieStore;
import tv.talnetra.b2c.purchase.SubscriptionManager;

/** Home's previews, a preview's video and the live streams with their pricing prompt and TV schedule. */
@RunWith(AppTestRunner.class)
public class PreviewScreensTest {
    /**
     * Serves the previews, the live playlist and its segments, the schedule and the auth
     * endpoints.
     */
    @Rule public BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void homeListsThePreviewsAndOnePlaysInThePlayer() throws Exception {
        // Id 2 opens the home screen with its previews list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.Launcher.newIntent(app, 2)).setup().get();
        RecyclerView list = main.findViewById(R.id.item_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The previews are also stored in the Preview table, which the test reads through DBFlow.
        waitFor(() -> new Select().from(Preview.class).queryList().size() == 2); // the preview cache
        // EXACTLY specs give the list a fixed screen size; the layout that follows then binds the
        // rows so that row 0 can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PreviewContainerActivity.class.getName(), open.getComponent().getClassName());
        // The preview travels to the container as a Parceler-wrapped extra, so unwrapping it shows
        // exactly what the row passed on.
        Preview preview = Parcels.unwrap(open.getParcelableExtra("EXTRA_PREVIEW"));
        assertEquals("New season of Business Talk", preview.getTitle());
        PreviewContainerActivity container = Robolectric.buildActivity(PreviewContainerActivity.class, open).setup().get();
        // The container shows the title it received in the intent.
        assertEquals(preview.getTitle(), ((TextView) container.findViewById(R.id.item_name)).getText().toString());
        container.findViewById(R.id.play_button).performClick();

        Intent play = shadowOf(container).getNextStartedActivity();
        assertEquals(MediaPlayerActivity.class.getName(), play.getComponent().getClassName());
        MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, play).setup().get();
        // Lets the player setup that was posted during onCreate and onStart run before the player
        // is read.
        ShadowLooper.idleMainLooper();
        PlayerView view = player.findViewById(R.id.playerView);
        // The player is loaded with the preview's own video URL.
        assertEquals(preview.getVideo(), view.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void aPreviewAskedForOpensOnceNotOnEachRefresh() throws Exception {
        // The "11" extra asks the home screen to open that preview once the list has loaded.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.Launcher.newIntentWithExtras(app, 2, "11", null, null)).setup().get();
        waitFor(() -> PreviewContainerActivity.class.getName().equals(shadowOf(main).peekNextStartedActivity().getComponent().getClassName()));
        // Clears the automatic open so that the peek after the refresh sees only new starts.
        shadowOf(main).clearNextStartedActivities();
        pullToRefresh(main.findViewById(R.id.refresh_layout));
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void theHdChannelPlaysItsLiveStreamFromTheBackend() throws Exception {
        TalneTraApp talneTra = (TalneTraApp) app;
        // A Retrofit auth API aimed at the test backend's base URL, as SubscriptionManager needs
        // one.
        TalneTraAuthApi auth = new Retrofit.Builder().baseUrl(backend.backend().baseUrl()).build().create(TalneTraAuthApi.class);
        // Stores a "1_month_standard" subscription through the app's own SubscriptionManager and
        // cookie store, so the play button starts the stream rather than prompting.
        new SubscriptionManager(talneTra, auth, new SessionCookieStore(talneTra.preferences)).setMainSubscription("1_month_standard", "token", true);
        // Id 5 opens the live-stream screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.Launcher.newIntent(app, 5)).setup().get();
        ShadowLooper.idleMainLooper();
        // Discards the intro intent, so the next getNextStartedActivity returns the player.
        shadowOf(main).getNextStartedActivity(); // the intro
        main.findViewById(R.id.play_button).performClick();

        MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Player exo = ((PlayerView) player.findViewById(R.id.playerView)).getPlayer();
        // The subscribed user gets the backend's mobile playlist path.
        assertEquals(backend.backend().baseUrl() + "mobile/abr-lq/playlist.m3u8", exo.getCurrentMediaItem().playbackProperties.uri.toString());
        // streamPosition is -1 until the timeline holds the playlist, so this wait ends once the
        // playlist has loaded.
        play(() -> streamPosition(exo) >= 0); // the playlist is in
        long start = streamPosition(exo);
        // The position moves past its earlier value only if segments actually play.
        play(() -> streamPosition(exo) > start); // its segments play
    }

    /** Where the player is in the live stream: its place in the window plus the window's own place, which slides on. */
    private static long streamPosition(Player exo) {
        // An empty timeline means no playlist has loaded yet, which is why -1 is returned.
        Timeline timeline = exo.getCurrentTimeline();
        // Subtracts the period's position in the window. For example, a position of 4000 ms with a
        // positionInWindowMs of -60000 gives 64000, so the value grows even while the window
        // itself moves.
        return timeline.isEmpty() ? -1 : exo.getCurrentPosition() - timeline.getPeriod(0, new Timeline.Period()).getPositionInWindowMs();
    }

    @Test
    public void aStreamAsksForASubscriptionThatOpensPricingAndItsScheduleOpensAProgramme() throws Exception {
        // No subscription is set here, so the play button gets a purchase prompt.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.Launcher.newIntent(app, 5)).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(main).getNextStartedActivity(); // the intro
        main.findViewById(R.id.play_button).performClick();
        // The prompt is kept so that its positive button can be clicked after the schedule intent
        // is taken.
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(app.getString(R.string.purchase_livestream_dialog_message),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        assertEquals(null, shadowOf(main).peekNextStartedActivity()); // billing answers unpaid: no player

        // The schedule opens from the toolbar menu while the prompt is still up.
        shadowOf(main).clickMenuItem(R.id.action_open_schedule);
        Intent schedule = shadowOf(main).getNextStartedActivity();
        assertEquals(ScheduleContainerActivity.class.getName(), schedule.getComponent().getClassName());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the fragment transaction that the positive button starts commit before the content
        // frame is read.
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame) instanceof PricingFragment);

        ScheduleContainerActivity days = Robolectric.buildActivity(ScheduleContainerActivity.class, schedule).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The schedule fetch writes LAST_UPDATE_DATE, so a non-zero value means the days are
        // loaded.
        waitFor(() -> prefs.getLong(ScheduleFragment.LAST_UPDATE_DATE, 0) > 0);
        ShadowLooper.idleMainLooper();
        ViewPager pager = days.findViewById(R.id.viewpager);
        // The pager has three earlier pages, so item 3 is today.
        assertEquals(3, pager.getCurrentItem()); // today
        // Setting the stamp to 1 means that a later value above 1 proves the update action fetched
        // again.
        prefs.edit().putLong(ScheduleFragment.LAST_UPDATE_DATE, 1).apply();
        shadowOf(days).clickMenuItem(R.id.action_update);
        waitFor(() -> prefs.getLong(ScheduleFragment.LAST_UPDATE_DATE, 0) > 1);

        // Takes the list of today's page from the pager's own fragment for day 3.
        RecyclerView today = ((DayPagerAdapter) pager.getAdapter()).getDayFragment(3).getView().findViewById(R.id.schedule_item_list);
        today.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        today.layout(0, 0, 1080, 1920);
        today.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A programme row first opens PreloadProgramsActivity, not the programme itself.
        Intent preload = shadowOf(days).getNextStartedActivity();
        assertEquals(PreloadProgramsActivity.class.getName(), preload.getComponent().getClassName());
        PreloadProgramsActivity programmes = Robolectric.buildActivity(PreloadProgramsActivity.class, preload).setup().get();
        // The preload screen finishes itself once it has started the programme screen, so the
        // intent is read only after that.
        waitFor(programmes::isFinishing);
        Intent programme = shadowOf(programmes).getNextStartedActivity();
        assertEquals(ProgramWithEpisodesContainerActivity.class.getName(), programme.getComponent().getClassName());
    }
}
