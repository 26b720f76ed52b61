/*
 * Checks the settings screen. Choosing a language stores it and restarts MainActivity in that
 * language, the about screen starts mail and share choosers, and a remote-config value adds a
 * drawer item that opens the store. The tests run under AppTestRunner and restore the JVM's
 * default locale after each one, because LocaleHelper changes it. Started activities are read from
 * the Robolectric shadow and built by hand, since nothing launches them here.
 */
package tv.talnetra.b2c.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.talnetra.b2c.fragment.schedule.ScheduleFragmentTest.waitFor;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mikepenz.materialdrawer.Drawer;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import tv.talnetra.b2c.AppTestRunner;
import tv.talnetra.b2c.BackendRule;
import tv.talnetra.b2c.activity.MainActivity;
import tv.talnetra.b2c.activity.container.AboutContainerActivity;
import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.purchase.LocaleHelper;

/** Settings: the language restarts the app in it, about mails and shares, the update item opens the store. */
@RunWith(AppTestRunner.class)
public class SettingsFragmentTest {
    @Rule public BackendRule backend = new BackendRule();
    /**
     * Taken when the test instance is built, before any test changes the default locale.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreTheJvmsLocale() {
        Locale.setDefault(locale); // LocaleHelper sets the default, which outlives the test in this JVM
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void languageRestartsTheAppInItAndAboutMailsAndShares() throws Exception {
        // On the first run the intro is started, and it is taken off the started-activity queue so
        // that the about screen comes next.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.Launcher.newIntent(app, 10)).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(main).getNextStartedActivity(); // the intro
        main.findViewById(R.id.about_container).performClick();
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutContainerActivity.class.getName(), about.getComponent().getClassName());
        AboutContainerActivity aboutScreen = Robolectric.buildActivity(AboutContainerActivity.class, about).setup().get();
        aboutScreen.findViewById(R.id.contact_btn).performClick();
        // Contact and share each start a chooser, and the real intent is the chooser's
        // EXTRA_INTENT.
        Intent mail = shadowOf(aboutScreen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:customer.support@app.example", mail.getDataString());
        shadowOf(aboutScreen).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(aboutScreen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.share_msg), share.getStringExtra(Intent.EXTRA_TEXT));

        main.findViewById(R.id.language_container).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(3, dialog.getListView().getCount());
        // There are three languages. Picking item 1 stores ru, which LocaleHelper then reads back.
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(1), 1, 1);
        assertEquals("ru", LocaleHelper.getLanguage(app));
        assertTrue(main.isFinishing());
        // The old activity finishes and a restart intent with CLEAR_TOP is started. Building from
        // that intent shows the resources in ru.
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals("ru", restarted.getString(R.string.locale_name));
    }

    @Test
    public void theUpdateItemShownByRemoteConfigOpensTheStore() throws Exception {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // the app's own defaults (0) are written on another background thread: ours go after them
        waitFor(() -> config.getValue("ectv_store_version").getSource() == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT);
        // setDefaultsAsync returns before the value is stored, so the test waits until it reads 44
        // before building MainActivity.
        config.setDefaultsAsync(Collections.singletonMap("ectv_store_version", 44));
        waitFor(() -> config.getLong("ectv_store_version") == 44);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.Launcher.baseIntent(app)).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(main).getNextStartedActivity(); // the intro
        // The drawer is a private field, read by reflection to inspect its items.
        Field field = MainActivity.class.getDeclaredField("mMaterialDrawer");
        field.setAccessible(true);
        Drawer drawer = (Drawer) field.get(main);
        int items = drawer.getDrawerItems().size();
        assertEquals(24L, drawer.getDrawerItems().get(items - 2).getIdentifier());
        assertEquals(26L, drawer.getDrawerItems().get(items - 1).getIdentifier());

        RecyclerView rows = drawer.getRecyclerView();
        // EXACTLY specs force a 600 by 4000 layout, so the row at the drawer's position for 24 is
        // bound and can be clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 600, 4000);
        rows.findViewHolderForAdapterPosition(drawer.getPosition(24L)).itemView.performClick();
        // The click on item 24 starts an ACTION_VIEW intent with a market link to the app's store
        // page.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.app", store.getDataString());
    }
}
