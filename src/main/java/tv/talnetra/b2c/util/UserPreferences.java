/*
 * Reads and writes a user's id, name and email in SharedPreferences under three fixed keys. It
 * also builds a competition request from the stored id and email, and an absent key reads back as
 * an empty string.
 */
package tv.talnetra.b2c.util;

import android.content.SharedPreferences;

import tv.talnetra.b2c.api.param.CompetitionParam;
import tv.talnetra.b2c.api.param.CompetitionRegistrationParam;
import kotlin.jvm.internal.Intrinsics;

public final class UserPreferences {

  private SharedPreferences preferences;

  public UserPreferences(SharedPreferences sharedPreferences) {
    Intrinsics.checkParameterIsNotNull(sharedPreferences, "mSharedPreferences");
    preferences = sharedPreferences;
  }

  public final boolean hasUserEmail() {
    // A missing key yields the "" default, so a user with no saved email gives false.
    String userEmail = preferences.getString("PREF_USER_EMAIL", "");
    Intrinsics.checkExpressionValueIsNotNull((Object) userEmail, "userEmail");
    return userEmail.length() > 0;
  }

  public final CompetitionParam createCompetitionParam(Integer competitionId) {
    String firebaseUserId = preferences.getString("PREF_USER_UID", "");
    String userEmail = preferences.getString("PREF_USER_EMAIL", "");
    // A null competitionId becomes -1, and a missing uid or email is sent as an empty string.
    return new CompetitionParam(
        competitionId != null ? competitionId.intValue() : -1,
        firebaseUserId,
        userEmail);
  }

  public final void saveUserRegistration(CompetitionRegistrationParam param) {
    // With a null param all three values are null, and putString with null removes the key, so
    // later reads return "". apply updates memory at once and writes to disk in the background.
    preferences.edit()
        .putString("PREF_USER_UID", param != null ? param.getUid() : null)
        .putString("PREF_USER_NAME", param != null ? param.getUserName() : null)
        .putString("PREF_USER_EMAIL", param != null ? param.getEmail() : null)
        .apply();
  }

  public final void clearUserData() {
    // Writes empty strings rather than removing the keys; hasUserEmail returns false afterwards.
    preferences.edit()
        .putString("PREF_USER_UID", "")
        .putString("PREF_USER_NAME", "")
        .putString("PREF_USER_EMAIL", "")
        .apply();
  }
}
