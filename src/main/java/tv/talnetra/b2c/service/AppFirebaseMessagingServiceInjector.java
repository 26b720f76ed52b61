/*
 * Assigns dependencies straight into fields of AppFirebaseMessagingService, one static method per
 * field, so those fields must be reachable from this package. Each method only stores the value it
 * gets, with no null check. The calls may come in any order, and a null argument leaves its field
 * null.
 */
package tv.talnetra.b2c.service;

import android.app.NotificationManager;
import android.content.SharedPreferences;

import tv.talnetra.b2c.api.TalneTraApi;
import tv.talnetra.b2c.api.TalneTraSputnikApi;
import tv.talnetra.b2c.util.AnalyticsUtil;

public final class AppFirebaseMessagingServiceInjector {

    public static void injectNotificationManager(AppFirebaseMessagingService appFirebaseMessagingService, NotificationManager
                        notificationManager) {
        appFirebaseMessagingService.mNotificationManager = notificationManager;
    }

    public static void injectSharedPreferences(AppFirebaseMessagingService appFirebaseMessagingService, SharedPreferences
                        sharedPreferences) {
        appFirebaseMessagingService.mSharedPreferences = sharedPreferences;
    }

    /**
     * The Sputnik API and the plain API go into separate fields, so each needs its own call.
     */
    public static void injectSputnikApi(AppFirebaseMessagingService appFirebaseMessagingService, TalneTraSputnikApi sputnikApi) {
        appFirebaseMessagingService.sputnikApi = sputnikApi;
    }

    public static void injectApi(AppFirebaseMessagingService appFirebaseMessagingService, TalneTraApi api) {
        appFirebaseMessagingService.api = api;
    }

    /**
     * The parameter is named appUtils, but it fills the mAnalyticsUtil field.
     */
    public static void injectAppUtils(AppFirebaseMessagingService appFirebaseMessagingService, AnalyticsUtil appUtils) {
        appFirebaseMessagingService.mAnalyticsUtil = appUtils;
    }
}
