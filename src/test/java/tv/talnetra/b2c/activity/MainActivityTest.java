/*
 * Starts MainActivity with screen id 10 and checks that the settings fragment fills the content
 * frame and the toolbar shows the settings title.
 */
package tv.talnetra.b2c.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.fragment.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void opensTheScreenNamedInTheIntentUnderTheToolbar() {
        Context app = RuntimeEnvironment.getApplication();
        // Launcher.newIntent puts the screen id into the intent; 10 selects settings.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                MainActivity.Launcher.newIntent(app, 10)).setup().get();
        // The content fragment may still be queued on the main looper after setup, so it is
        // drained before the lookup.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_content_frame)
                instanceof SettingsFragment);
        assertEquals(app.getString(R.string.settings_title), activity.getSupportActionBar().getTitle());
    }
}
