package tv.talnetra.b2c.activity;

import tv.talnetra.b2c.api.TalneTraAuthApi;

public final class SignUpActivityInjector
{
  /**
   * Writes the mTalneTraAuthApi field directly; null is stored unchecked.
   */
  public static void setAuthApi(SignUpActivity paramSignUpActivity, TalneTraAuthApi paramTalneTraAuthApi)
  {
    paramSignUpActivity.mTalneTraAuthApi = paramTalneTraAuthApi;
  }
}
