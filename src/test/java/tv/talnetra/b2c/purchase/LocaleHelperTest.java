/*
 * Checks LocaleHelper against the Robolectric application: the default language is en, setLanguage
 * changes what getLanguage and wrapContext give, and clearPreferences removes the cached programs
 * and the update-date keys while the chosen language stays.
 */
package tv.talnetra.b2c.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.model.Program;

/** The chosen language drives every activity's resources (BaseActivity.attachBaseContext). */
@RunWith(RobolectricTestRunner.class)
public class LocaleHelperTest {
    @Test
    public void chosenLanguageSelectsTheResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("en", LocaleHelper.getLanguage(context));
        LocaleHelper.setLanguage(context, "uk");
        // The wrapped context's first locale is the stored language, so resource lookups resolve
        // from the matching qualifier folder.
        Context wrapped = LocaleHelper.wrapContext(context);
        assertEquals("uk", wrapped.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("uk", wrapped.getString(R.string.locale_name)); // from values-uk
    }

    @Test
    public void clearingKeepsTheLanguageButDropsProgramsAndUpdateDates() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // commit writes synchronously, so both keys exist before clearPreferences runs; the saved
        // Program gives the database a row to delete.
        prefs.edit().putLong("lastEctvProgramsUpdateDate", 1L).putLong("NEWS_UPDATE_DATE_KEY", 1L).commit();
        new Program().save();
        LocaleHelper.setLanguage(context, "ru");

        LocaleHelper.clearPreferences(context);
        // The language set just before clearing is still returned afterwards.
        assertEquals("ru", LocaleHelper.getLanguage(context));
        assertFalse(prefs.contains("lastEctvProgramsUpdateDate") || prefs.contains("NEWS_UPDATE_DATE_KEY"));
        // The Program saved above is gone from the database after clearing.
        assertTrue(new Select().from(Program.class).queryList().isEmpty());
    }
}
