/*
 * Wires the API client, a ProgramRepository and SharedPreferences into a PreloadProgramsActivity
 * through three plain field assignments.
 */
package tv.talnetra.b2c.activity;

import android.content.SharedPreferences;

import tv.talnetra.b2c.api.TalneTraApi;
import tv.talnetra.b2c.database.repository.ProgramRepository;

public final class PreloadProgramsActivityInjector
{
  public static void setApi(PreloadProgramsActivity paramPreloadProgramsActivity, TalneTraApi paramTalneTraApi)
  {
    paramPreloadProgramsActivity.api = paramTalneTraApi;
  }
  
  public static void setProgramRepository(PreloadProgramsActivity paramPreloadProgramsActivity, ProgramRepository paramProgramRepository)
  {
    // ProgramRepository is stored in the field programDao.
    paramPreloadProgramsActivity.programDao = paramProgramRepository;
  }
  
  public static void setPreferences(PreloadProgramsActivity paramPreloadProgramsActivity, SharedPreferences paramSharedPreferences)
  {
    // The field that receives the preferences is named preferences.
    paramPreloadProgramsActivity.preferences = paramSharedPreferences;
  }
}
