package tv.talnetra.b2c.util;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import tv.talnetra.b2c.AppTestRunner;
import tv.talnetra.b2c.BackendRule;
import tv.talnetra.b2c.activity.MainActivity;
import tv.talnetra.b2c.auth.R;

/**
 * Analytics: the events a screen logs reach Facebook's app events and eSputnik (under the stored
 * eSputnik id). Firebase Analytics keeps one measurement instance per process, bound to the first
 * test's app, so what it stores is not looked at here.
 */
@RunWith(AppTestRunner.class)
public class AnalyticsUtilTest {
    @Rule public BackendRule backend = new BackendRule();

    @After
    public void quietFacebook() {
        FacebookSdk.removeLoggingBehavior(LoggingBehavior.APP_EVENTS);
        FacebookSdk.setIsDebugEnabled(false);
    }

    @Test
    public void pricingEventsReachFacebookAndEsputnik() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FacebookSdk.setIsDebugEnabled(true); // Facebook then logs each app event it creates
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("PREF_ESPUTNIK_ID", "sp-7").commit();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, MainActivity.Launcher.newIntent(app, 8)).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.standard_month).performClick();
        ShadowLooper.idleMainLooper();

        JsonArray esputnik = new JsonArray();
        for (int i = 0; i < 100 && esputnik.size() < 2; i++) {
            Thread.sleep(50);
            esputnik = backend.backend().stored().getAsJsonArray("sputnikEvents");
        }
        assertTrue(esputnik.toString().contains("{\"eventTypeKey\":\"pricing_open\",\"keyValue\":\"sp-7\"}"));
        assertTrue(esputnik.toString().contains("{\"eventTypeKey\":\"pricing_purchase_initiated\",\"keyValue\":\"sp-7\"}"));
        assertTrue(ShadowLog.getLogsForTag("FacebookSDK.AppEvents").stream()
                .anyMatch(log -> log.msg.contains("\"_eventName\":\"purchase_initiated\"")));
    }
}
