/*
 * Supplies MainActivity with seven dependencies through seven static setters that each assign one
 * field: three API clients, a SessionCookieStore, shared preferences, a SubscriptionManager and
 * analytics. Nothing is checked, so the order of calls is free and a null argument is stored as it
 * is.
 */
package tv.talnetra.b2c.activity;

import android.content.SharedPreferences;

import tv.talnetra.b2c.api.TalneTraApi;
import tv.talnetra.b2c.api.TalneTraAuthStandaloneApi;
import tv.talnetra.b2c.api.TalneTraSputnikApi;
import tv.talnetra.b2c.purchase.SessionCookieStore;
import tv.talnetra.b2c.purchase.SubscriptionManager;
import tv.talnetra.b2c.util.AnalyticsUtil;

public final class MainActivityInjector
{
  public static void setApi(MainActivity paramMainActivity, TalneTraApi paramTalneTraApi)
  {
    // The target field is api, without the m prefix that several other fields here use.
    paramMainActivity.api = paramTalneTraApi;
  }
  
  /**
   * Takes the standalone auth API type, not the TalneTraAuthApi used by the sign-up and restore
   * screens.
   */
  public static void setAuthStandaloneApi(MainActivity paramMainActivity, TalneTraAuthStandaloneApi paramTalneTraAuthStandaloneApi)
  {
    paramMainActivity.mTalneTraAuthStandaloneApi = paramTalneTraAuthStandaloneApi;
  }
  
  public static void setSputnikApi(MainActivity paramMainActivity, TalneTraSputnikApi paramTalneTraSputnikApi)
  {
    paramMainActivity.sputnikApi = paramTalneTraSputnikApi;
  }
  
  /**
   * The field named mAuthManager receives a SessionCookieStore.
   */
  public static void setSessionCookieStore(MainActivity paramMainActivity, SessionCookieStore paramSessionCookieStore)
  {
    paramMainActivity.mAuthManager = paramSessionCookieStore;
  }
  
  public static void setPreferences(MainActivity paramMainActivity, SharedPreferences paramSharedPreferences)
  {
    // The preferences go to mSharedPreferences.
    paramMainActivity.mSharedPreferences = paramSharedPreferences;
  }
  
  public static void setSubscriptionManager(MainActivity paramMainActivity, SubscriptionManager paramSubscriptionManager)
  {
    paramMainActivity.subscriptionManager = paramSubscriptionManager;
  }
  
  public static void setAnalytics(MainActivity paramMainActivity, AnalyticsUtil paramAnalyticsUtil)
  {
    // Analytics lands in mAnalytics, whereas ArticleActivity and IntroTabActivity use a field
    // named analytics.
    paramMainActivity.mAnalytics = paramAnalyticsUtil;
  }
}
