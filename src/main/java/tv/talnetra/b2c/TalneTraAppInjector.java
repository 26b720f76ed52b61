/*
 * Assigns the given SharedPreferences to the app's preferences field.
 */
package tv.talnetra.b2c;

import android.content.SharedPreferences;

public final class TalneTraAppInjector {

    public static void injectPreferences(TalneTraApp app, SharedPreferences preferences) {
        app.preferences = preferences;
    }
}
