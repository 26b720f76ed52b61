/*
 * Sets four dependencies on a CompetitionStatusActivity by direct assignment to its
 * package-visible fields, storing whatever is passed, null included.
 */
package tv.talnetra.b2c.activity;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import tv.talnetra.b2c.api.TalneTraApiNew;
import tv.talnetra.b2c.util.UserPreferences;

public final class CompetitionStatusActivityInjector
{
  public static void setApiNew(CompetitionStatusActivity paramCompetitionStatusActivity, TalneTraApiNew paramTalneTraApiNew)
  {
    // The setter named setApiNew writes the field apiService.
    paramCompetitionStatusActivity.apiService = paramTalneTraApiNew;
  }
  
  public static void setPreferences(CompetitionStatusActivity paramCompetitionStatusActivity, SharedPreferences paramSharedPreferences)
  {
    // The SharedPreferences go to the field prefs.
    paramCompetitionStatusActivity.prefs = paramSharedPreferences;
  }
  
  public static void setUserPreferences(CompetitionStatusActivity paramCompetitionStatusActivity, UserPreferences paramUserPreferences)
  {
    // The UserPreferences argument is stored in the field competitionUtil.
    paramCompetitionStatusActivity.competitionUtil = paramUserPreferences;
  }
  
  public static void setGson(CompetitionStatusActivity paramCompetitionStatusActivity, Gson paramGson)
  {
    paramCompetitionStatusActivity.gson = paramGson;
  }
}
