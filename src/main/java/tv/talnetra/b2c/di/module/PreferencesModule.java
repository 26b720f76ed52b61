package tv.talnetra.b2c.di.module;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.preference.PreferenceManager;

/**
 * Provides the app's SharedPreferences (the default preference file, the one LocaleHelper also
 * reads) and the system NotificationManager.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class PreferencesModule {

    public final SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final NotificationManager provideNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
