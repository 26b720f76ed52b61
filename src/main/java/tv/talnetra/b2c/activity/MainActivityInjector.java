package tv.talnetra.b2c.activity;

import android.content.SharedPreferences;

import tv.talnetra.b2c.api.TalneTraApi;
import tv.talnetra.b2c.api.TalneTraAuthStandaloneApi;
import tv.talnetra.b2c.api.TalneTraSputnikApi;
import tv.talnetra.b2c.purchase.SessionCookieStore;
import tv.talnetra.b2c.purchase.SubscriptionManager;
import tv.talnetra.b2c.util.AnalyticsUtil;

/**
 * Each method assigns one package-visible MainActivity field; nothing is checked, so null is
 * stored as is.
 */
public final class MainActivityInjector
{
  public static void injectApi(MainActivity paramMainActivity, TalneTraApi paramTalneTraApi)
  {
    paramMainActivity.api = paramTalneTraApi;
  }
  
  /**
   * Takes the standalone auth API type, not the TalneTraAuthApi used by the sign-up and restore
   * screens.
   */
  public static void injectAuthApi(MainActivity paramMainActivity, TalneTraAuthStandaloneApi paramTalneTraAuthStandaloneApi)
  {
    paramMainActivity.authApi = paramTalneTraAuthStandaloneApi;
  }
  
  public static void injectSputnikApi(MainActivity paramMainActivity, TalneTraSputnikApi paramTalneTraSputnikApi)
  {
    paramMainActivity.sputnikApi = paramTalneTraSputnikApi;
  }
  
  /**
   * The field named authManager receives a SessionCookieStore.
   */
  public static void injectAuthManager(MainActivity paramMainActivity, SessionCookieStore paramSessionCookieStore)
  {
    paramMainActivity.authManager = paramSessionCookieStore;
  }
  
  public static void injectSharedPreferences(MainActivity paramMainActivity, SharedPreferences paramSharedPreferences)
  {
    paramMainActivity.sharedPreferences = paramSharedPreferences;
  }
  
  public static void injectAppSettings(MainActivity paramMainActivity, SubscriptionManager paramSubscriptionManager)
  {
    // The field named appSettings receives a SubscriptionManager.
    paramMainActivity.appSettings = paramSubscriptionManager;
  }
  
  public static void injectAnalytics(MainActivity paramMainActivity, AnalyticsUtil paramAnalyticsUtil)
  {
    paramMainActivity.analytics = paramAnalyticsUtil;
  }
}
