/*
 * Checks that the app's onCreate under Robolectric leaves its services ready: the application is
 * the shared instance, the component and preferences exist, the database knows the Program table,
 * billing exists and Firebase has an app registered.
 */
package tv.talnetra.b2c;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.google.firebase.FirebaseApp;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.talnetra.b2c.model.Program;

/** The app's onCreate runs through: component and injection, database, billing, Firebase. */
@RunWith(RobolectricTestRunner.class)
public class TalneTraAppTest {
    @Test
    public void onCreateStartsTheAppServices() {
        TalneTraApp app = (TalneTraApp) RuntimeEnvironment.getApplication();
        assertSame(app, TalneTraApp.getInstance());
        assertNotNull(app.getAppComponent());
        assertNotNull(app.preferences);
        assertNotNull(FlowManager.getDatabaseForTable(Program.class));
        assertNotNull(app.getBilling());
        // A non-empty list of Firebase apps means initialization ran during onCreate.
        assertFalse(FirebaseApp.getApps(app).isEmpty());
    }
}
