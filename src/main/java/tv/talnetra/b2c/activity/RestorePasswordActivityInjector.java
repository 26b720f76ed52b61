package tv.talnetra.b2c.activity;

import tv.talnetra.b2c.api.TalneTraAuthApi;

/**
 * Writes the authApi field directly; null is stored unchecked.
 */
public final class RestorePasswordActivityInjector
{
  public static void injectAuthApi(RestorePasswordActivity paramRestorePasswordActivity, TalneTraAuthApi paramTalneTraAuthApi)
  {
    paramRestorePasswordActivity.authApi = paramTalneTraAuthApi;
  }
}
