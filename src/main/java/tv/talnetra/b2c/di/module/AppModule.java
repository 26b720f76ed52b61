/*
 * Holds the Application given at construction, rejecting null through the Kotlin intrinsic check,
 * and hands it out either as itself or typed as a Context.
 */
package tv.talnetra.b2c.di.module;

import android.app.Application;
import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class AppModule {
    private Application application;

    public AppModule(Application mApplication) {
        Intrinsics.checkParameterIsNotNull(mApplication, "mApplication");
        this.application = mApplication;
    }

    public final Application getApplication() {
        return this.application;
    }

    // The cast only widens the type, since Application is a Context, so this returns the very
    // object getApplication returns.
    public final Context getContext() {
        Application instance = this.application;
        return (Context) instance;
    }
}
