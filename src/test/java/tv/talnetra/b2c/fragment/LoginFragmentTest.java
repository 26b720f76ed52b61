/*
 * Drives the real login screen of MainActivity through clicks and typed text against the backend
 * replacement. It checks toasts, the stored session cookie, the fragment that is shown and the
 * activities that are started. Network answers arrive off the main thread, so the checks that
 * depend on them poll with waitFor. post and createAccount talk to the backend directly over HTTP,
 * and most tests use them to create the account before the screen opens.
 */
package tv.talnetra.b2c.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.talnetra.b2c.fragment.schedule.ScheduleFragmentTest.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tv.talnetra.b2c.BackendRule;
import tv.talnetra.b2c.activity.MainActivity;
import tv.talnetra.b2c.activity.RestorePasswordActivity;
import tv.talnetra.b2c.activity.SignUpActivity;
import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.backend.Backend;

/** The e-mail account from MainActivity's id 27: log in, sign up and forgot password against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    /**
     * These credentials are shared by the direct account creation and by the text typed into the
     * forms, so all of them refer to the same account.
     */
    static final String EMAIL = "ann@example.org";
    static final String PASSWORD = "secret-1";

    @Rule public BackendRule backend = new BackendRule();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The session cookie is expected in the default preferences, which is where the assertions
     * look.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** Posts JSON to the backend replacement, as another client would; returns the connection for its answer. */
    static HttpURLConnection post(Backend backend, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        // Output has to be enabled before getOutputStream can be used to send the body.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The body stream is closed before the response is read, so the request is complete when
        // getResponseCode sends it.
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Every caller fails right away if the backend refuses the post.
        assertEquals(200, c.getResponseCode());
        return c;
    }

    static void createAccount(Backend backend) throws Exception {
        // Only the status code matters here, so the connection is released without reading the
        // body.
        post(backend, "sign-up/", "{\"login\":\"" + EMAIL + "\",\"password\":\"" + PASSWORD + "\",\"terms\":true}").disconnect();
    }

    private MainActivity loginScreen() {
        // Per the class comment, id 27 opens the e-mail account screen. setup runs create, start
        // and resume, and idling the main looper then runs the work already queued, so the login
        // fragment is in place.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.Launcher.newIntent(app, 27)).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame) instanceof LoginFragment);
        return main;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Takes the intent the screen started and checks its target class, then brings that activity
     * up from the intent. If no activity was started, next is null and the test throws.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() throws Exception {
        createAccount(backend.backend());
        MainActivity main = loginScreen();
        type(main, R.id.edit_email, EMAIL);
        // The password field is still empty, so the refusal comes before any request and its toast
        // can be checked without waiting.
        main.findViewById(R.id.button_log_in).performClick();
        assertEquals(app.getString(R.string.empty_credentials), ShadowToast.getTextOfLatestToast());

        type(main, R.id.edit_password, "wrong-password");
        main.findViewById(R.id.button_log_in).performClick();
        String invalid = app.getString(R.string.auth_error_invalid_credentials);
        // The wrong password needs a backend round trip, so the toast is polled for.
        waitFor(() -> invalid.equals(ShadowToast.getTextOfLatestToast()));
        // A refused login must store no session cookie and must leave the login fragment in place.
        assertNull(prefs.getString("SESSION_COOKIE_KEY", null));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame) instanceof LoginFragment);
    }

    @Test
    public void logInKeepsTheSessionCookieAndOpensTheProfileWithIt() throws Exception {
        createAccount(backend.backend());
        MainActivity main = loginScreen();
        type(main, R.id.edit_email, EMAIL);
        type(main, R.id.edit_password, PASSWORD);
        main.findViewById(R.id.button_log_in).performClick();

        // /profile answers only a request that carries the session cookie /log-in/ set
        waitFor(() -> main.findViewById(R.id.txt_subscription_type) != null
                && "FREE".contentEquals(((TextView) main.findViewById(R.id.txt_subscription_type)).getText()));
        // Reaching the profile with FREE shown proves the cookie from log-in was sent back,
        // because /profile answers only requests that carry it.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame) instanceof ProfileFragment);
        assertTrue(prefs.getString("SESSION_COOKIE_KEY", "").startsWith("sessionid="));
    }

    @Test
    public void signUpCreatesTheAccountAndClosesTheForm() throws Exception {
        MainActivity main = loginScreen();
        // Tapping the sign-up link must start SignUpActivity, which follow checks.
        main.findViewById(R.id.text_sign_up).performClick();
        SignUpActivity signUp = follow(main, SignUpActivity.class);
        type(signUp, R.id.edit_email, EMAIL);
        type(signUp, R.id.edit_password, PASSWORD);
        signUp.findViewById(R.id.button_sign_up).performClick();

        // The form closes itself after a successful sign-up, so the test polls until the activity
        // is finishing.
        waitFor(signUp::isFinishing);
        assertEquals(app.getString(R.string.auth_confirm_email), ShadowToast.getTextOfLatestToast());
        // A direct log-in answered with 200 proves the account now exists with this password.
        post(backend.backend(), "log-in/", "{\"username\":\"" + EMAIL + "\",\"password\":\"" + PASSWORD + "\"}").disconnect();
    }

    @Test
    public void forgotPasswordMailsAResetLink() throws Exception {
        createAccount(backend.backend());
        MainActivity main = loginScreen();
        // Tapping the forgot-password link must start RestorePasswordActivity, which follow
        // checks.
        main.findViewById(R.id.text_forgot_password).performClick();
        RestorePasswordActivity restore = follow(main, RestorePasswordActivity.class);
        type(restore, R.id.edit_email, EMAIL);
        restore.findViewById(R.id.button_restore_password).performClick();

        String sent = app.getString(R.string.auth_email_sent);
        waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
        // Unlike the sign-up form, the restore screen stays open after sending.
        assertFalse(restore.isFinishing());
        assertEquals(1, backend.backend().outbox().size());
        // Exactly one message is in the outbox, and it begins with the address the reset was
        // requested for.
        assertTrue(backend.backend().outbox().get(0).startsWith("To: " + EMAIL));
    }
}
