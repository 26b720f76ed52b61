/*
 * Robolectric tests for the access-key screen of the sign-in container activity. The first test
 * clicks log-in twice, first with nothing typed and then with a typed key, and checks the toasts,
 * that no key is stored and that the activity neither finishes nor starts another. The second test
 * stores a key before the screen is built and expects the screen to hand off to MainActivity and
 * finish. Both tests share the default preferences of the Robolectric application, and the screen
 * reads the "PREF_AUTH_KEY" entry from them.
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

import androidx.preference.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tv.talnetra.b2c.BackendRule;
import tv.talnetra.b2c.activity.MainActivity;
import tv.talnetra.b2c.activity.container.SignInContainerActivity;
import tv.talnetra.b2c.auth.R;

/** The access-key screen: the licence server refuses every key; only a stored key opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInKeyFragmentTest {
    /**
     * JUnit applies this rule around every test method, so each test runs with the backend it
     * provides.
     */
    @Rule public BackendRule backend = new BackendRule();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Default preferences of the test application, where the tests read and write "PREF_AUTH_KEY"
     * exactly as the screen does.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private Activity keyScreen() {
        // setup() runs the whole create, start and resume sequence, so the views exist and any
        // start-up redirect has already happened when get() returns.
        return Robolectric.buildActivity(SignInContainerActivity.class,
                SignInContainerActivity.Companion.createIntent(app)).setup().get();
    }

    @Test
    public void anEmptyKeyAndARefusedKeyLeaveTheScreenOpen() throws Exception {
        Activity screen = keyScreen();
        // With the key field empty, the empty-credentials toast shows before performClick returns,
        // so the assertion can follow at once without waiting.
        screen.findViewById(R.id.button_log_in).performClick();
        assertEquals(app.getString(R.string.empty_credentials), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edit_password)).setText("ABCD-1234");
        screen.findViewById(R.id.button_log_in).performClick();
        // A typed key is refused by the backend asynchronously, so the test polls until the latest
        // toast shows the invalid-key text.
        String invalid = app.getString(R.string.auth_standalone_error_invalid_key);
        waitFor(() -> invalid.equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal nothing is saved, and the screen stays open with no next activity
        // queued.
        assertNull(prefs.getString("PREF_AUTH_KEY", null));
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aStoredKeyOpensTheMainScreen() {
        // commit() writes synchronously, so the key is already stored when the activity reads it
        // during setup.
        prefs.edit().putString("PREF_AUTH_KEY", "stored-key").commit();
        Activity screen = keyScreen();
        // getNextStartedActivity removes the intent from the shadow's queue; it is null if nothing
        // was started, and the next line would then throw.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
