/*
 * Starts the app the way a launcher would and checks where a user with no session lands. The test
 * builds the manifest's launcher activity, takes the intent it started next, expects that to be
 * SignInContainerActivity and builds it by hand. It then checks that the sign-in container shows
 * SignInKeyFragment with a visible key field and a login button.
 */
package tv.talnetra.b2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.talnetra.b2c.activity.container.SignInContainerActivity;
import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.fragment.SignInKeyFragment;

/** The app starts from its launcher and, with no user signed in, shows the access-key screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherShowsTheAccessKeyScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent is read from the manifest, so the test follows whichever activity is
        // marked as launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is resolved by name through reflection, so no launcher class is named
        // in the test.
        Activity start = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        // Robolectric records a started activity without creating it; the recorded intent is built
        // by hand on the next lines.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(SignInContainerActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity signIn = Robolectric.buildActivity(SignInContainerActivity.class, next).setup().get();

        // The access-key screen is the fragment placed in main_content_frame.
        assertTrue(signIn.getSupportFragmentManager().findFragmentById(R.id.main_content_frame) instanceof SignInKeyFragment);
        EditText key = signIn.findViewById(R.id.edit_password);
        Button button = signIn.findViewById(R.id.button_log_in);
        assertEquals(View.VISIBLE, key.getVisibility());
        // isShown, unlike a visibility check, also requires every ancestor of the button to be
        // visible.
        assertTrue(button.isShown());
    }
}
