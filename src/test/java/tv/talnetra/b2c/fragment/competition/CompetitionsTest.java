/*
 * Robolectric tests of the competition screens against the backend that BackendRule supplies. They
 * cover the list in MainActivity, CompetitionStatusActivity (which puts a fragment in
 * main_content_frame according to the server's status), and the register, restore and unsubscribed
 * container activities. Helpers build each screen, poll for the expected fragment and follow
 * started intents by building the next activity from them. register and post write to the backend
 * directly over HTTP to set up server state, and confirm opens the link in the last mail in the
 * backend's outbox. The tests share the stored user uid and email in default preferences, the
 * subscription set on the application and that outbox.
 */
package tv.talnetra.b2c.fragment.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.talnetra.b2c.fragment.schedule.ScheduleFragmentTest.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tv.talnetra.b2c.AppTestRunner;
import tv.talnetra.b2c.BackendRule;
import tv.talnetra.b2c.TalneTraApp;
import tv.talnetra.b2c.activity.CompetitionStatusActivity;
import tv.talnetra.b2c.activity.MainActivity;
import tv.talnetra.b2c.activity.MediaPlayerActivity;
import tv.talnetra.b2c.activity.container.CompetitionRegisterContainerActivity;
import tv.talnetra.b2c.activity.container.CompetitionRestoreContainerActivity;
import tv.talnetra.b2c.activity.container.CompetitionUnsubbedContainerActivity;
import tv.talnetra.b2c.adapter.CompetitionAdapter;
import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.model.Competition;
import tv.talnetra.b2c.model.EctvSubscription;
import tv.talnetra.b2c.storage.CompetitionRepository;
import tv.talnetra.b2c.util.AppUtils;

/**
 * The competition jobs against the backend replacement: competitions 1 (started), 2 (open for
 * registration) and 3 (over) of its data. Answering the questions is CompetitionQuestionsFragmentTest.
 */
@RunWith(AppTestRunner.class)
public class CompetitionsTest {
    /**
     * backend.backend() exposes the base URL used by post and the outbox of mails the backend has
     * sent.
     */
    @Rule public BackendRule backend = new BackendRule();

    private TalneTraApp app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // The cast works because AppTestRunner supplies a TalneTraApp as the application.
        app = (TalneTraApp) RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @Test
    public void theListShowsTheServersCompetitionsAndOpensTheTappedOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.Launcher.newIntent(app, 15)).setup().get();
        RecyclerView list = main.findViewById(R.id.item_list);
        // The backend's three competitions reach the adapter asynchronously, so the test polls the
        // item count.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Summer Grammar Challenge", ((CompetitionAdapter) list.getAdapter()).getItem(1).getTitle());

        // Tapping row 1 (the competition with id 2) starts the status screen with that id as an
        // extra; the -1 default would show up if the extra were missing.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CompetitionStatusActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("EXTRA_COMPETITION_ID", -1));
    }

    @Test
    public void aListSavedWithinTwelveHoursIsShownUntilItsDateIsCleared() throws Exception {
        // The repository is built directly; its stored list is what the list screen shows while
        // the saved date is recent enough.
        CompetitionRepository stored = new CompetitionRepository();
        stored.setCompetitions(Collections.singletonList(new Competition(9, "Saved earlier", "", 0, 0, 0, "")));
        // setCompetitions completes asynchronously, so the test polls until the one stored entry
        // is readable.
        waitFor(() -> stored.getCompetitions().size() == 1);
        // Eleven hours back is inside the twelve-hour window, so the new screen shows the single
        // stored competition rather than the backend's three.
        prefs.edit().putLong("PREF_LAST_COMPETITIONS_UPDATE_KEY", DateTime.now().minusHours(11).getMillis()).apply();
        assertEquals(1, shownCompetitions().getAdapter().getItemCount());

        AppUtils.clearCompetitionsDate(prefs); // as a competition push does
        // With the date cleared, the next screen fetches again; the fetched three both replace the
        // stored list and fill the adapter.
        RecyclerView list = shownCompetitions();
        waitFor(() -> list.getAdapter().getItemCount() == 3 && stored.getCompetitions().size() == 3);
        // The fetch also renews the saved date, so it must fall within the last minute.
        assertTrue(prefs.getLong("PREF_LAST_COMPETITIONS_UPDATE_KEY", 0) > DateTime.now().minusMinutes(1).getMillis());
    }

    @Test
    public void theStatusPicksTheScreenAndParticipatingWithoutSpecialAccessShowsUnsubscribed() throws Exception {
        // Competition 3 is over, so the status screen shows the video fragment, whose play button
        // opens the media player.
        CompetitionStatusActivity over = status(3);
        CompetitionOverVideoFragment video = waitForScreen(over, CompetitionOverVideoFragment.class);
        assertEquals("The quiz is over", text(video, R.id.top_title));
        video.getView().findViewById(R.id.play_button).performClick();
        assertEquals(MediaPlayerActivity.class.getName(), shadowOf(over).getNextStartedActivity().getComponent().getClassName());

        // Competition 2 is open for registration, so the conditions fragment appears; no
        // subscription is set on the app in this test.
        CompetitionStatusActivity open = status(2);
        waitForScreen(open, CompetitionConditionsFragment.class);
        open.findViewById(R.id.btn_participate).performClick(); // billing answers unpaid
        assertTrue(open.isFinishing());
        assertEquals(CompetitionUnsubbedContainerActivity.class.getName(),
                shadowOf(open).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnknownUserIsClearedAndTheStatusAskedAgain() throws Exception {
        // A uid and email the backend does not know are stored first.
        prefs.edit().putString("PREF_USER_UID", "gone").putString("PREF_USER_EMAIL", "gone@example.org").apply();
        CompetitionInfoFragment info = waitForScreen(status(1), CompetitionInfoFragment.class); // "disabled", then "alreadyStarted"
        assertEquals("The contest has already started", text(info, R.id.top_title));
        // The user is cleared by storing empty strings, not by removing the keys, so a null
        // default still reads back as "".
        assertEquals("", prefs.getString("PREF_USER_UID", null));
        assertEquals("", prefs.getString("PREF_USER_EMAIL", null));
    }

    @Test
    public void registeringSendsTheFormAndMovesOnToTheUnconfirmedScreen() throws Exception {
        // With a subscription set on the app, the second participate button leads to the
        // registration form rather than the unsubscribed screen.
        app.setSubscription(new EctvSubscription("1_month_standard", "token", true));
        CompetitionStatusActivity conditions = status(2);
        waitForScreen(conditions, CompetitionConditionsFragment.class);
        conditions.findViewById(R.id.btn_participate2).performClick();
        Activity form = next(conditions);
        assertEquals(CompetitionRegisterContainerActivity.class, form.getClass());

        submit(form, "Ann", "ann@example.org");
        // The form's submission is answered asynchronously; success is visible once the form has
        // started its next activity.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertTrue(form.isFinishing());
        assertEquals("ann@example.org", prefs.getString("PREF_USER_EMAIL", ""));
        // The single mail in the outbox is sent in response to this registration; the next status
        // screen is the unconfirmed one.
        assertEquals(1, backend.backend().outbox().size());
        waitForScreen(next(form), CompetitionUpdateFragment.class);
    }

    @Test
    public void theFormShowsItsMessagesUnderTheFields() throws Exception {
        // The form is opened directly for competition 2, with no status screen in front of it.
        Activity form = Robolectric.buildActivity(CompetitionRegisterContainerActivity.class,
                CompetitionRegisterContainerActivity.Companion.createIntent(app, 2)).setup().get();
        // An empty name shows only the name message, and it is shown synchronously; the email is
        // checked once the name is filled in.
        submit(form, "", "");
        assertShown(form, R.id.name_error_container, R.id.txt_name_error, app.getString(R.string.reg_name_empty));
        submit(form, "Ann", "");
        assertShown(form, R.id.email_error_container, R.id.txt_email_error, app.getString(R.string.reg_email_empty));
        // This address passes the local check, so the message arrives only with the server's reply
        // and the test polls for its text.
        submit(form, "Ann", "ann-at-example.org"); // checked by the server
        waitFor(() -> "Enter a valid e-mail address".equals(((TextView) form.findViewById(R.id.txt_email_error)).getText().toString()));
        assertShown(form, R.id.email_error_container, R.id.txt_email_error, "Enter a valid e-mail address");
        // The name message is hidden with INVISIBLE, not GONE, once the name is valid.
        assertEquals(View.INVISIBLE, form.findViewById(R.id.name_error_container).getVisibility());
    }

    @Test
    public void aRegistrationIsFoundByItsEmailOnANewDevice() throws Exception {
        // The registration exists on the backend but not in this device's preferences, so the
        // restore menu item is offered.
        register("Ann", "ann@example.org", "old-device");
        CompetitionStatusActivity started = status(1);
        waitForScreen(started, CompetitionInfoFragment.class);
        assertTrue(shadowOf(started).getOptionsMenu().findItem(R.id.action_competition_restore).isVisible());
        shadowOf(started).clickMenuItem(R.id.action_competition_restore);
        Activity restore = next(started);
        assertEquals(CompetitionRestoreContainerActivity.class, restore.getClass());

        ((EditText) restore.findViewById(R.id.edit_email)).setText("bob@example.org");
        // An email with no registration leaves the restore screen open and shows the server's
        // message under the field.
        restore.findViewById(R.id.btn_restore).performClick();
        waitFor(() -> "No registration with this e-mail".equals(text(restore, R.id.txt_email_error)));

        ((EditText) restore.findViewById(R.id.edit_email)).setText("ann@example.org");
        restore.findViewById(R.id.btn_restore).performClick();
        waitFor(() -> shadowOf(restore).peekNextStartedActivity() != null);
        // The "old-device" default makes this fail both when no uid was stored and when the old
        // uid was reused.
        assertNotEquals("old-device", prefs.getString("PREF_USER_UID", "old-device"));
        assertEquals("ann@example.org", prefs.getString("PREF_USER_EMAIL", ""));
        Activity restored = next(restore);
        // The restored screen reopens the same competition, 1, for which restore was chosen.
        assertEquals(1, restored.getIntent().getIntExtra("EXTRA_COMPETITION_ID", -1));
        waitForScreen(restored, CompetitionUpdateFragment.class); // confirm again on the new device
    }

    @Test
    public void theEmailIsResentAndConfirmedAndAUserReset() throws Exception {
        // signIn stores the registered uid and email, so the app acts as the device that
        // registered; the registration put one mail in the outbox, and resending brings the count
        // to 2.
        signIn(register("Ann", "ann@example.org", "device-a"));
        CompetitionStatusActivity activity = status(2);
        CompetitionUpdateFragment update = waitForScreen(activity, CompetitionUpdateFragment.class);
        assertEquals("Send again to ann@example.org", text(update, R.id.text_send_again));
        update.getView().findViewById(R.id.text_send_again).performClick();
        waitFor(() -> backend.backend().outbox().size() == 2);
        waitFor(() -> app.getString(R.string.competition_email_resent).equals(ShadowToast.getTextOfLatestToast()));

        // Opening the last mail's link confirms the email on the backend; the update button then
        // re-reads the status and shows the info screen.
        confirm(backend.backend().outbox());
        update.getView().findViewById(R.id.button_update).performClick();
        waitForScreen(activity, CompetitionInfoFragment.class);

        // A second, unconfirmed user is used to check that clearing the user finishes the screen
        // and empties the stored email.
        signIn(register("Bob", "bob@example.org", "device-b"));
        CompetitionStatusActivity other = status(2);
        waitForScreen(other, CompetitionUpdateFragment.class);
        shadowOf(other).clickMenuItem(R.id.action_clear_user); // "Change e-mail"
        assertTrue(other.isFinishing());
        assertEquals("", prefs.getString("PREF_USER_EMAIL", null));
    }

    @Test
    public void infoAndStatisticsShowTheServersTexts() throws Exception {
        signIn(register("Ann", "ann@example.org", "device-a"));
        confirm(backend.backend().outbox());
        CompetitionInfoFragment info = waitForScreen(status(2), CompetitionInfoFragment.class);
        assertEquals("You are registered", text(info, R.id.top_title));

        // The same user JSON fields are reused for both posts; per the statistics screen, the
        // backend's data judges two of these three answers correct.
        String user = "\"competitionId\":1,\"uid\":\"device-a\",\"email\":\"ann@example.org\"";
        post("competition/participate", "{" + user + "}");
        post("competition/sendAnswers", "{" + user + ",\"answers\":[{\"questionId\":1,\"answerId\":2},"
                + "{\"questionId\":2,\"answerId\":3},{\"questionId\":3,\"answerId\":2}]}");
        CompetitionStatisticsFragment statistics = waitForScreen(status(1), CompetitionStatisticsFragment.class);
        // The statistics texts come straight from the server's answer: 2 answered correctly out of
        // 3 in total.
        assertTrue(text(statistics, R.id.text2).startsWith("You answered 2 of 3 correctly."));
        assertEquals("2", text(statistics, R.id.txt_statistics_answered));
        assertEquals("3", text(statistics, R.id.txt_statistics_total));
    }

    private RecyclerView shownCompetitions() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.Launcher.newIntent(app, 15)).setup().get();
        return main.findViewById(R.id.item_list);
    }

    /**
     * Builds the status screen for one competition id with a full setup.
     */
    private CompetitionStatusActivity status(int competitionId) {
        return Robolectric.buildActivity(CompetitionStatusActivity.class,
                CompetitionStatusActivity.Companion.createIntent(app, competitionId)).setup().get();
    }

    private static <T extends Fragment> T waitForScreen(Activity activity, Class<T> type) throws Exception {
        // Polls main_content_frame until it holds a fragment of the wanted type, then returns that
        // fragment cast to the type.
        waitFor(() -> type.isInstance(((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.main_content_frame)));
        return type.cast(((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.main_content_frame));
    }

    private static Activity next(Activity from) throws Exception {
        // Pops the next started intent, which is null if none was started, and builds the activity
        // class it names with a full setup, so the test continues on that screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    private static void submit(Activity form, String name, String email) {
        ((EditText) form.findViewById(R.id.edit_name)).setText(name);
        ((EditText) form.findViewById(R.id.edit_email)).setText(email);
        // The texts are set before the click, so the form reads both fields when it submits.
        form.findViewById(R.id.button_sign_up).performClick();
    }

    private static void assertShown(Activity activity, int container, int message, String text) {
        // The message counts as shown only when its container is VISIBLE and the text matches
        // exactly.
        assertEquals(View.VISIBLE, activity.findViewById(container).getVisibility());
        assertEquals(text, text(activity, message));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** A registration for competition 2 made on another device (or before this test's screens). */
    private String[] register(String name, String email, String uid) throws Exception {
        // The JSON is built by concatenation with no escaping, so names and emails here must not
        // contain quotes or backslashes; the returned pair is {uid, email} in the order signIn
        // expects.
        post("competition/register", "{\"competitionId\":2,\"uid\":\"" + uid + "\",\"userName\":\"" + name
                + "\",\"email\":\"" + email + "\"}");
        return new String[]{uid, email};
    }

    private void signIn(String[] user) {
        // apply() updates the in-memory preferences at once, so screens built right after see this
        // user.
        prefs.edit().putString("PREF_USER_UID", user[0]).putString("PREF_USER_EMAIL", user[1]).apply();
    }

    /** Opens the link of the last mail, as the user does in the mail program. */
    private static void confirm(List<String> outbox) throws Exception {
        // Only the last mail is used, and its link is taken to run from the first "http" to the
        // end of the mail; without "http" the substring call throws.
        String mail = outbox.get(outbox.size() - 1);
        HttpURLConnection link = (HttpURLConnection) new URL(mail.substring(mail.indexOf("http")).trim()).openConnection();
        // getResponseCode sends the GET request; a 200 means the backend accepted the
        // confirmation.
        assertEquals(200, link.getResponseCode());
    }

    private void post(String path, String json) throws Exception {
        // The path is appended to the base URL with no separator, so the base URL has to end in a
        // slash.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.backend().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The stream is closed before the response code is read, which completes the request body.
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // The path is passed as the assertion message, so a failure names the endpoint.
        assertEquals(path, 200, c.getResponseCode());
    }
}
