package tv.talnetra.b2c.activity;

import tv.talnetra.b2c.api.TalneTraAuthApi;

/**
 * Writes the mTalneTraAuthApi field directly; null is stored unchecked.
 */
public final class RestorePasswordActivityInjector
{
  public static void setAuthApi(RestorePasswordActivity paramRestorePasswordActivity, TalneTraAuthApi paramTalneTraAuthApi)
  {
    paramRestorePasswordActivity.mTalneTraAuthApi = paramTalneTraAuthApi;
  }
}
