package tv.talnetra.b2c.activity;

import tv.talnetra.b2c.api.TalneTraAuthApi;

public final class SignUpActivityInjector
{
  /**
   * Writes the authApi field directly; null is stored unchecked.
   */
  public static void injectAuthApi(SignUpActivity paramSignUpActivity, TalneTraAuthApi paramTalneTraAuthApi)
  {
    paramSignUpActivity.authApi = paramTalneTraAuthApi;
  }
}
