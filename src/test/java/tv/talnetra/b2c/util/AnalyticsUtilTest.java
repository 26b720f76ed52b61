package tv.talnetra.b2c.util;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.google.gson.JsonArray;

import java.nio.charset.StandardCharsets;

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

/** Analytics: the events a screen logs reach Firebase Analytics, Facebook's app events and eSputnik. */
@RunWith(AppTestRunner.class)
public class AnalyticsUtilTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void pricingEventsReachFirebaseFacebookAndEsputnik() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a device grants the manifest's normal permissions at install; Robolectric grants none
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        FacebookSdk.setIsDebugEnabled(true); // Facebook then logs each app event it creates
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("PREF_ESPUTNIK_ID", "sp-7").commit();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, MainActivity.Launcher.newIntent(app, 8)).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.standard_month).performClick();
        ShadowLooper.idleMainLooper();

        String firebase = "";
        JsonArray esputnik = new JsonArray();
        for (int i = 0; i < 100 && !(firebase.contains("pricing_purchase_initiated_U") && esputnik.size() >= 2); i++) {
            Thread.sleep(50);
            firebase = firebaseStore(app);
            esputnik = backend.backend().stored().getAsJsonArray("sputnikEvents");
        }
        assertTrue(firebase.contains("pricing_open_U"));
        assertTrue(firebase.contains("pricing_purchase_initiated_U"));
        assertTrue(ShadowLog.getLogsForTag("FacebookSDK.AppEvents").stream()
                .anyMatch(log -> log.msg.contains("\"_eventName\":\"purchase_initiated\"")));
        assertTrue(esputnik.toString().contains("{\"eventTypeKey\":\"pricing_open\",\"keyValue\":\"sp-7\"}"));
    }

    /** The events Firebase Analytics holds in its local store until its measurement service takes them. */
    private static String firebaseStore(Application app) {
        if (!app.getDatabasePath("google_app_measurement_local.db").exists()) {
            return "";
        }
        StringBuilder entries = new StringBuilder();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("google_app_measurement_local.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT entry FROM messages", null)) {
            while (cursor.moveToNext()) {
                entries.append(new String(cursor.getBlob(0), StandardCharsets.ISO_8859_1));
            }
        } finally {
            db.close();
        }
        return entries.toString();
    }
}
