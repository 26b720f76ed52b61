package tv.talnetra.b2c.purchase;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.preference.PreferenceManager;

import com.raizlabs.android.dbflow.sql.language.Delete;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.model.Program;
import tv.talnetra.b2c.util.AppUtils;

public final class LocaleHelper {
    public static final LocaleHelper INSTANCE = new LocaleHelper();
    private static String prefKey = "PREF_SELECTED_LANGUAGE";

    private LocaleHelper() {
    }

    /**
     * Sets the default Locale and returns a context that uses it. From API 17 this is a new
     * context, so callers must use the return value. Older versions update the shared Resources in
     * place and return the same context.
     */
    private final android.content.Context applyLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull((Object) resources, "res");
        Configuration configuration = resources.getConfiguration();
        Configuration newConfiguration = new Configuration(configuration);
        if (Build.VERSION.SDK_INT >= 17) {
            newConfiguration.setLocale(locale);
            context = context.createConfigurationContext(newConfiguration);
            Intrinsics.checkExpressionValueIsNotNull((Object) context, "sContext.createConfigurationContext(config)");
        } else {
            newConfiguration.locale = locale;
            resources.updateConfiguration(newConfiguration, resources.getDisplayMetrics());
        }
        return context;
    }

    public final Context wrapContext(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "c");
        return applyLocale(context, getLanguage(context));
    }

    /**
     * commit() writes synchronously, so the language is stored before this method returns.
     */
    public final void setLanguage(Context context, String language) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(language, "language");
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(prefKey, language).commit();
    }

    public final String getLanguage(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Falls back to the app's locale_name string resource when no language has been chosen
        // yet.
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString(prefKey, context.getString(R.string.locale_name));
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "prefs.getString(PREF_SEL\u2026ng(R.string.locale_name))");
        return string;
    }

    /**
     * Deletes every Program row and the stored update dates. The chosen language is kept.
     */
    public final void clearPreferences(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        AppUtils appUtils = AppUtils.INSTANCE;
        Intrinsics.checkExpressionValueIsNotNull((Object) preferences, "preferences");
        appUtils.clearUpdateDates(preferences);
        Delete.table(Program.class);
    }
}
