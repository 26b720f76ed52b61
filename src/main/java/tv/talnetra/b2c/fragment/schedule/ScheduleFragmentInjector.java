/*
 * Static setters that assign shared preferences and the schedule repository directly into a
 * ScheduleFragment's fields, without null checks.
 */
package tv.talnetra.b2c.fragment.schedule;

import android.content.SharedPreferences;

import tv.talnetra.b2c.database.repository.ScheduleRepository;

public final class ScheduleFragmentInjector {
    public static void setPreferences(ScheduleFragment instance, SharedPreferences preferences) {
        instance.mSharedPreferences = preferences;
    }

    public static void setScheduleRepository(ScheduleFragment instance, ScheduleRepository scheduleDao) {
        instance.mScheduleDao = scheduleDao;
    }
}
