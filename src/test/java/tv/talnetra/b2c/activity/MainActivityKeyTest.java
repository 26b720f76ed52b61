/*
 * Tests what MainActivity does with the access key stored in default shared preferences while the
 * backend replacement runs. One test lets the licence server refuse the key, then relaunches
 * through the manifest's launcher and expects the key screen to open and stay. The other stops the
 * backend, so the start-up re-check cannot reach it, and checks that opening screen 26 still
 * clears the key and hands over to the key screen.
 */
package tv.talnetra.b2c.activity;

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

import androidx.preference.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.talnetra.b2c.BackendRule;
import tv.talnetra.b2c.activity.container.SignInContainerActivity;

/** The stored access key: re-checked when the main screen starts, forgotten on sign out. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityKeyTest {
    /**
     * Runs the backend replacement for each test; the sign-out test stops it to make the licence
     * server unreachable.
     */
    @Rule public BackendRule backend = new BackendRule();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The same default preferences MainActivity reads PREF_AUTH_KEY from, so the seeded key is the
     * one it checks.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void aKeyTheLicenceServerRefusesIsRemovedAndTheNextStartShowsTheKeyScreen() throws Exception {
        // a later start: the intro was shown on the first one
        prefs.edit().putString("PREF_AUTH_KEY", "stored-key").putBoolean("PREF_INTRO_SHOWN", true).commit();
        // Any screen id starts the re-check; 10 opens settings, as MainActivityTest shows.
        Robolectric.buildActivity(MainActivity.class, MainActivity.Launcher.newIntent(app, 10)).setup();
        // The refusal lands asynchronously, so the test polls until the key has been removed
        // rather than asserting right away.
        waitFor(() -> prefs.getString("PREF_AUTH_KEY", null) == null);

        // A fresh start through the launcher activity, as a user reopening the app; with no key
        // stored it must forward to the sign-in container.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity start = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(SignInContainerActivity.class.getName(), next.getComponent().getClassName());
        Activity keyScreen = Robolectric.buildActivity(SignInContainerActivity.class, next).setup().get();
        // The key screen must stay open and start nothing further, or the user would be bounced
        // away from entering a key.
        assertFalse(keyScreen.isFinishing());
        assertNull(shadowOf(keyScreen).getNextStartedActivity());
    }

    @Test
    public void signOutForgetsTheKeyAndShowsTheKeyScreen() {
        // with the licence server out of reach the start re-check keeps the key: only sign out removes it
        backend.backend().stop();
        prefs.edit().putString("PREF_AUTH_KEY", "stored-key").commit();
        // Id 26 is the sign-out entry, the last drawer item in the navigation test; the key is
        // already gone once setup returns, so no polling is needed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.Launcher.newIntent(app, 26)).setup().get();
        assertNull(prefs.getString("PREF_AUTH_KEY", null));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SignInContainerActivity.class.getName(), next.getComponent().getClassName());
        // The main screen finishes so it is not left under the key screen.
        assertTrue(main.isFinishing());
    }
}
