/*
 * Sets up the app process once at startup and then holds shared state that screens read and write.
 * onCreate runs the setup steps in a fixed order: Play Services security provider, logging,
 * dependency injection, time zones, database, billing, Firebase, analytics and remote config. It
 * records itself as the static instance, so getInstance returns it from then on. The billing
 * client and injector are built during onCreate, and their getters throw if called before that.
 * Plain getters and setters hold the session values: campaign code, subscription, locale, purchase
 * analytics and promo data.
 */
package tv.talnetra.b2c;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.evernote.android.state.StateSaver;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.my.tracker.MyTracker;
import com.raizlabs.android.dbflow.config.FlowManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solovyev.android.checkout.Billing;

import tv.talnetra.b2c.component.DaggerAppComponent;
import tv.talnetra.b2c.component.Injector;
import tv.talnetra.b2c.di.module.AppModule;
import tv.talnetra.b2c.di.module.PreferencesModule;
import tv.talnetra.b2c.di.module.RepositoryModule;
import tv.talnetra.b2c.model.EctvSubscription;
import tv.talnetra.b2c.util.SubscriptionPlans;

public final class TalneTraApp extends androidx.multidex.MultiDexApplication {

    /**
     * Fixed at false, so the Adjust environment, the remote-config fetch interval and whether
     * DebugModeChecker allows logging all take their non-debug branch.
     */
    private static final boolean debugMode = false;

    public static final Companion Companion;

    /**
     * Assigned first thing in onCreate, so it is null until the Application has been created.
     */
    private static TalneTraApp instance;

    public Billing billing;

    public SharedPreferences preferences;

    /**
     * Starts as an empty string, so getUserLocale returns "" rather than null until setUserLocale
     * is called.
     */
    private String userLocale = "";

    private String campaignCode;

    private EctvSubscription subscription;

    private PurchaseAnalyticsInfo purchaseAnalyticsInfo;

    private PromoInfo promoInfo;

    public Injector appComponent;

    /**
     * Registered by initAdjust and forwards each activity pause and resume to Adjust, so the SDK
     * can follow when the app is in the foreground; the other callbacks do nothing.
     */
    private static final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        ActivityTracker() {
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }


        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

    }

    /**
     * Value type pairing a purchase id with its time, where either may be null; equality and
     * hashing cover both fields.
     */
    public static final class PurchaseAnalyticsInfo {
        private final String purchaseId;

        private final Long purchaseTime;

        public PurchaseAnalyticsInfo(String purchaseId, Long purchaseTime) {
            this.purchaseId = purchaseId;
            this.purchaseTime = purchaseTime;
        }

        public String getPurchaseId() {
            return this.purchaseId;
        }

        public Long getPurchaseTime() {
            return this.purchaseTime;
        }

        public PurchaseAnalyticsInfo() {
            // Mask 3 is binary 11, so both bits are set and both values become null.
            this(null, null, 3, null);
        }

        // Default-arguments constructor: bits of the mask select which values fall back to null
        public PurchaseAnalyticsInfo(String str, Long l, int i, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : l);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PurchaseAnalyticsInfo) {
                    PurchaseAnalyticsInfo purchaseAnalyticsInfo = (PurchaseAnalyticsInfo) other;
                    if (Intrinsics.areEqual((Object) this.purchaseId, (Object) purchaseAnalyticsInfo.purchaseId) && Intrinsics.areEqual(this.purchaseTime, purchaseAnalyticsInfo.purchaseTime)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.purchaseId;
            int i = 0;
            // Hash is 31 times the id hash plus the time hash, with null counting as 0; for
            // example, both fields null gives 0.
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            Long l = this.purchaseTime;
            if (l != null) {
                i = l.hashCode();
            }
            return hashCode + i;
        }

        public String toString() {
            return "PurchaseAnalyticsInfo(purchaseId=" + this.purchaseId + ", purchaseTime=" + this.purchaseTime + ")";
        }
    }

    /**
     * Equality and hash combine promoId, which may be null, with daysLeft; the hash is 31 times
     * the id hash plus daysLeft.
     */
    public static final class PromoInfo {
        private String promoId;

        private int daysLeft;

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PromoInfo) {
                    PromoInfo promoInfo = (PromoInfo) other;
                    if (Intrinsics.areEqual((Object) this.promoId, (Object) promoInfo.promoId) && this.daysLeft == promoInfo.daysLeft) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.promoId;
            return ((str != null ? str.hashCode() : 0) * 31) + this.daysLeft;
        }

        public String toString() {
            return "PromoInfo(promoId=" + this.promoId + ", daysLeft=" + this.daysLeft + ")";
        }

        public String getPromoId() {
            return this.promoId;
        }

        public int getDaysLeft() {
            return this.daysLeft;
        }
    }

    /**
     * Supplies the key string that the checkout Billing configuration uses when it checks
     * purchases.
     */
    private static final class PublicKeyProvider extends Billing.DefaultConfiguration {
        PublicKeyProvider() {
        }

        @Override
        public String getPublicKey() {
            return "YOUR_BILLING_PUBLIC_KEY";
        }
    }

    /**
     * Log adapter whose isLoggable ignores priority and tag and returns the debug flag, so every
     * Logger call is dropped while debugMode is false.
     */
    private static final class DebugModeChecker extends com.orhanobut.logger.AndroidLogAdapter {

        DebugModeChecker() {
        }

        @Override
        public boolean isLoggable(int priority, String tag) {
            return TalneTraApp.Companion.isDebugMode();
        }

    }


    public static final boolean isDebugMode() {
        return debugMode;
    }

    public static TalneTraApp getInstance() {
        return instance;
    }

    /**
     * MyTracker is set up before Adjust; the two SDKs do not depend on each other here.
     */
    private final void initAnalytics() {
        initMyTracker();
        initAdjust();
    }

    private final void checkPlayServices() {
        // The two exception types are handled differently: for the repairable one its
        // getConnectionStatusCode() value is passed on, while the other is ignored and startup continues.
        try {
            // installIfNeeded is called from onCreate on the main thread, so startup waits for it
            // to finish.
            com.google.android.gms.security.ProviderInstaller.installIfNeeded((Context) this);
        } catch (GooglePlayServicesRepairableException e) {
            com.google.android.gms.common.GoogleApiAvailability.getInstance().showErrorNotification((Context) this, e.getConnectionStatusCode());
        } catch (GooglePlayServicesNotAvailableException ignore) {
        }
    }

    private final void initMyTracker() {
        // The tracker must be created before initTracker starts it.
        MyTracker.createTracker("YOUR_MYTRACKER_SDK_KEY", (Application) this);
        MyTracker.getTrackerParams();
        MyTracker.initTracker();
    }

    private final void plantLogger() {
        com.orhanobut.logger.Logger.addLogAdapter((com.orhanobut.logger.LogAdapter) new DebugModeChecker());
    }

    private final void initDatabase() {
        FlowManager.init((Context) this);
    }

    private final void initBilling() {
        // Replaces any earlier client; getBilling reads this field.
        billing = new Billing((Context) this, (Billing.Configuration) new PublicKeyProvider());
    }

    /**
     * Builds the injector from the application, preferences and repository modules; onCreate then
     * calls inject(this) on it.
     */
    private final void initAppComponent() {
        Injector build = DaggerAppComponent.builder()
                .appModule(new AppModule((Application) this))
                .preferencesModule(new PreferencesModule())
                .repositoryModule(new RepositoryModule())
                .build();
        this.appComponent = build;
    }

    private final void logDebugState() {
        boolean z = debugMode;
    }

    /**
     * The default gives ectv_store_version the value 0 until a fetch succeeds. Fetches are allowed
     * at most every 43200 seconds (12 hours), or with no limit when debugMode is true.
     */
    private final void initRemoteConfig() {
        Map hashMap = new HashMap();
        hashMap.put("ectv_store_version", Integer.valueOf(0));
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        // Both settings calls are asynchronous and their results are not awaited here.
        remoteConfig.setDefaultsAsync(hashMap);
        remoteConfig.setConfigSettingsAsync(new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(debugMode ? 0L : 43200L).build());
    }

    private final void initAdjust() {
        // The environment passed to Adjust follows the debug flag, so release builds report to
        // production.
        String str = debugMode ? "sandbox" : "production";
        AdjustConfig adjustConfig = new AdjustConfig((Context) this, "YOUR_ADJUST_APP_TOKEN", str);
        Adjust.onCreate(adjustConfig);
        // Without this registration Adjust would not get the pause and resume events that
        // ActivityTracker forwards.
        registerActivityLifecycleCallbacks((ActivityLifecycleCallbacks) new ActivityTracker());
    }

    /**
     * Throws instead of returning null if onCreate has not yet built the injector.
     */
    public final Injector getAppComponent() {
        Injector injector = this.appComponent;
        if (injector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return injector;
    }

    public final void setCampaignCode(String str) {
        this.campaignCode = str;
    }

    public final void setPurchaseAnalyticsInfo(PurchaseAnalyticsInfo purchaseAnalyticsInfo) {
        this.purchaseAnalyticsInfo = purchaseAnalyticsInfo;
    }

    public final void setSubscription(EctvSubscription ectvSubscription) {
        this.subscription = ectvSubscription;
    }

    /**
     * Same guard as getAppComponent, but the error names "mBilling" rather than the field name
     * billing.
     */
    public final Billing getBilling() {
        Billing billingClient = this.billing;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBilling");
        }
        return billingClient;
    }

    public final void setUserLocale(String str) {
        this.userLocale = str;
    }

    public final EctvSubscription getSubscription() {
        return this.subscription;
    }

    public final String getCampaignCode() {
        return this.campaignCode;
    }

    public final PromoInfo getPromoInfo() {
        return this.promoInfo;
    }

    public final PurchaseAnalyticsInfo getPurchaseAnalyticsInfo() {
        return this.purchaseAnalyticsInfo;
    }

    public final String getUserLocale() {
        return this.userLocale;
    }

    /**
     * Returns true only when the current campaign code appears in the QA plan list; a null code
     * gives true only if that list contains null.
     */
    public final boolean isCampaignCodeValid() {
        List qaPlans = SubscriptionPlans.SubscriptionPlanGroups.INSTANCE.getQaPlans();
        if (!kotlin.collections.CollectionsKt.contains((Iterable) qaPlans, this.campaignCode)) {
            boolean z = debugMode;
            return false;
        }
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any setup step, so code running during the steps below can already reach the
        // app through getInstance.
        instance = this;
        com.orhanobut.logger.Logger.d("Starting app initialization", new Object[0]);
        // Runs first so the security provider is updated before any later step opens a network
        // connection.
        checkPlayServices();
        plantLogger();
        // The injector must exist before inject(this) fills this object's injected members; the
        // null check turns a missing injector into an error that names appComponent.
        initAppComponent();
        Injector injector = this.appComponent;
        if (injector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        injector.inject(this);
        net.danlew.android.joda.JodaTimeAndroid.init((Context) this);
        initDatabase();
        initBilling();
        // Firebase is initialized here because initRemoteConfig, called later, uses
        // FirebaseRemoteConfig.getInstance, which needs the default Firebase app.
        com.google.firebase.FirebaseApp.initializeApp((Context) this);
        initAnalytics();
        logDebugState();
        initRemoteConfig();
        // Called last, after all SDKs are set up, so state saving applies to every activity and
        // support fragment.
        StateSaver.setEnabledForAllActivitiesAndSupportFragments((Application) this, true);
    }

    /**
     * Static holder created once in the static initializer; it lets isDebugMode be reached through
     * TalneTraApp.Companion, as DebugModeChecker does.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final boolean isDebugMode() {
            return TalneTraApp.isDebugMode();
        }
    }

    static {
        Companion = new Companion(null);
    }
}
