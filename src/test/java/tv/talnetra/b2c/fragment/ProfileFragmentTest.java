/*
 * Tests the e-mail account screen that MainActivity opens for id 14 against BackendRule's server.
 * signedIn creates an account, logs in over HTTP and stores the returned Set-Cookie value under
 * SESSION_COOKIE_KEY, just as the app would. The tests then check the free plan and log out, the
 * clearing of a session cookie that the server answers with 401, and the menu entries that open
 * the change-email and change-password screens.
 */
package tv.talnetra.b2c.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.talnetra.b2c.fragment.schedule.ScheduleFragmentTest.waitFor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.talnetra.b2c.BackendRule;
import tv.talnetra.b2c.activity.ChangeEmailActivity;
import tv.talnetra.b2c.activity.ChangePasswordActivity;
import tv.talnetra.b2c.activity.MainActivity;
import tv.talnetra.b2c.auth.R;

/** The signed-in e-mail account from MainActivity's id 14: profile, its menu, log out, and a session the server dropped. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    @Rule public BackendRule backend = new BackendRule();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The preferences hold the session cookie that signedIn writes and that log out and the 401
     * remove.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** An account signed in from another client: its session cookie stored as the app stores it. */
    private void signedIn() throws Exception {
        LoginFragmentTest.createAccount(backend.backend());
        // Logs in with the same credentials used to create the account; the session comes from the
        // response's Set-Cookie header.
        String cookie = LoginFragmentTest.post(backend.backend(), "log-in/",
                "{\"username\":\"" + LoginFragmentTest.EMAIL + "\",\"password\":\"" + LoginFragmentTest.PASSWORD + "\"}")
                .getHeaderField("Set-Cookie");
        // commit writes the cookie before the activity is built, so the profile request carries
        // it.
        prefs.edit().putString("SESSION_COOKIE_KEY", cookie).commit();
    }

    private MainActivity profile() {
        return Robolectric.buildActivity(MainActivity.class, MainActivity.Launcher.newIntent(app, 14)).setup().get();
    }

    private static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
    }

    @Test
    public void theProfileShowsTheUnpaidRateAndLogOutReturnsToLogIn() throws Exception {
        signedIn();
        MainActivity main = profile();
        // The profile loads asynchronously; "FREE" appears once the account's plan arrives, since
        // this account has bought nothing.
        waitFor(() -> "FREE".contentEquals(((TextView) main.findViewById(R.id.txt_subscription_type)).getText()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.text_no_history).getVisibility());

        shadowOf(main).clickMenuItem(R.id.action_log_out);
        waitFor(() -> content(main) instanceof LoginFragment);
        // Logging out removes the stored session cookie.
        assertNull(prefs.getString("SESSION_COOKIE_KEY", null));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsIsClearedByThe401() throws Exception {
        // A cookie that the server does not know, so the profile request gets a 401.
        prefs.edit().putString("SESSION_COOKIE_KEY", "sessionid=ended").commit();
        MainActivity main = profile();
        // The profile screen is chosen from the stored cookie alone, before the server answers.
        assertTrue(content(main) instanceof ProfileFragment);
        waitFor(() -> prefs.getString("SESSION_COOKIE_KEY", null) == null);
        // After the 401 the screen shows its no-purchases text.
        waitFor(() -> main.findViewById(R.id.text_no_purchases).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theMenuOpensChangeEmailAndChangePassword() throws Exception {
        signedIn();
        MainActivity main = profile();
        shadowOf(main).clickMenuItem(R.id.action_change_email);
        // getNextStartedActivity removes this intent, so the next read returns the password
        // screen's intent.
        Intent email = shadowOf(main).getNextStartedActivity();
        assertEquals(ChangeEmailActivity.class.getName(), email.getComponent().getClassName());
        ChangeEmailActivity changeEmail = Robolectric.buildActivity(ChangeEmailActivity.class, email).setup().get();
        // The edit_email field lives in the activity's view binding.
        assertEquals(View.VISIBLE, changeEmail.binding.getRoot().findViewById(R.id.edit_email).getVisibility());

        shadowOf(main).clickMenuItem(R.id.action_change_password);
        Intent password = shadowOf(main).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), password.getComponent().getClassName());
        ChangePasswordActivity changePassword = Robolectric.buildActivity(ChangePasswordActivity.class, password).setup().get();
        assertTrue(changePassword.binding.getRoot().isShown());
    }
}
