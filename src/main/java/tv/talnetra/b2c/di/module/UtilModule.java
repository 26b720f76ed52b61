/*
 * Constructs AnalyticsUtil and UserPreferences from their dependencies, rejecting null arguments
 * through Kotlin's parameter checks before building anything; it keeps no state, so each call
 * returns a new object.
 */
package tv.talnetra.b2c.di.module;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;
import tv.talnetra.b2c.api.TalneTraSputnikApi;
import tv.talnetra.b2c.util.AnalyticsUtil;
import tv.talnetra.b2c.util.UserPreferences;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class UtilModule {

    public final AnalyticsUtil provideAnalyticsUtil(Context context,
                                                    TalneTraSputnikApi eSputnikApi,
                                                    SharedPreferences sharedPreferences) {
        // The three checks run in order context, eSputnikApi, sharedPreferences and stop at the
        // first null, so a null argument throws before any AnalyticsUtil is constructed.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(eSputnikApi, "eSputnikApi");
        Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
        AnalyticsUtil analyticsUtil = new AnalyticsUtil(context, eSputnikApi, sharedPreferences);
        return analyticsUtil;
    }

    public final UserPreferences provideUserPreferences(SharedPreferences sharedPreferences) {
        Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
        // Each call wraps the given SharedPreferences in a new UserPreferences, so two calls with
        // the same preferences return two different objects.
        UserPreferences prefHelper = new UserPreferences(sharedPreferences);
        return prefHelper;
    }
}
