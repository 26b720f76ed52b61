/*
 * Static setters that assign shared preferences and the program repository directly into a
 * DayOfWeekFragment's fields, without null checks.
 */
package tv.talnetra.b2c.fragment.schedule;

import android.content.SharedPreferences;

import tv.talnetra.b2c.database.repository.ProgramRepository;

public final class DayOfWeekFragmentInjector {
    public static void setPreferences(DayOfWeekFragment instance, SharedPreferences preferences) {
        instance.sharedPreferences = preferences;
    }

    public static void setProgramRepository(DayOfWeekFragment instance, ProgramRepository programDao) {
        instance.programDao = programDao;
    }
}
