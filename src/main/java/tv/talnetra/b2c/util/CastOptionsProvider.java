/*
 * Supplies the Cast framework with its options: a receiver application id and media options. The
 * media options send both notification taps and the expanded controller to
 * ExpandedControlsActivity. No additional session providers are offered.
 */
package tv.talnetra.b2c.util;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import tv.talnetra.b2c.activity.ExpandedControlsActivity;

public final class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        // A null context fails at once in this Kotlin runtime check, before any builder runs.
        Intrinsics.checkParameterIsNotNull(context, "context");
        NotificationOptions notificationOptions = new NotificationOptions.Builder().setTargetActivityClassName(ExpandedControlsActivity.class.getName()).build();
        CastMediaOptions castMediaOptions = new CastMediaOptions.Builder().setNotificationOptions(notificationOptions).setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName()).build();
        CastOptions castOptions = new CastOptions.Builder().setReceiverApplicationId("CC1AD845").setCastMediaOptions(castMediaOptions).build();
        // The string is only the label reported if the built options were null; otherwise it has
        // no effect.
        Intrinsics.checkExpressionValueIsNotNull(castOptions, "CastOptions.Builder().se\u2026\n                .build()");
        return castOptions;
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context appContext) {
        Intrinsics.checkParameterIsNotNull(appContext, "appContext");
        // Returning null gives the framework no additional session providers.
        return null;
    }
}
