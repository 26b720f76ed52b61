/*
 * Drives both pricing screens with the discount state that MainActivity fetches from the
 * promotions and stores in preferences as an active flag and an end date in the form dd.MM.yyyy.
 * The screens render the banner and the discounted prices from those preferences. A purchase click
 * ends in the billing-unsupported toast and leaves the subscription and the campaign code unset.
 * The app's subscription and campaign code decide which plan cell is marked as current and
 * clickable. The rule that a discount lasts through its last day is checked by calling the private
 * savePromotion through reflection.
 */
package tv.talnetra.b2c.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tv.talnetra.b2c.fragment.schedule.ScheduleFragmentTest.waitFor;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Method;

import org.joda.time.LocalDate;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tv.talnetra.b2c.AppTestRunner;
import tv.talnetra.b2c.BackendRule;
import tv.talnetra.b2c.TalneTraApp;
import tv.talnetra.b2c.activity.MainActivity;
import tv.talnetra.b2c.activity.container.QuestionAnswerPricingContainerActivity;
import tv.talnetra.b2c.api.param.PricePromotionParam;
import tv.talnetra.b2c.auth.R;
import tv.talnetra.b2c.model.EctvSubscription;

/**
 * Pricing (id 8) and Q&A pricing, with the discounts that the main screen loads from the
 * promotions. There is no Play billing service here: a purchase ends on the code's "not supported"
 * path and grants nothing.
 */
@RunWith(AppTestRunner.class)
public class PricingPurchaseTest {
    @Rule public BackendRule backend = new BackendRule();

    /**
     * The tests read and set the subscription and the campaign code on the app object itself.
     */
    private final TalneTraApp app = (TalneTraApp) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void pricingShowsThePromotionsDiscountAndAPurchaseGrantsNothing() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.Launcher.newIntent(app, 8)).setup().get();
        // MainActivity fetches the promotion after it starts, so the test waits for the stored
        // flag.
        waitFor(() -> prefs.getBoolean("PREF_DISCOUNT_ACTIVE", false));
        // The backend's pricing promotion ends 10 days after today, formatted as the preferences
        // store it.
        String endDate = LocalDate.now().plusDays(10).toString("dd.MM.yyyy"); // the backend's pricing promotion
        assertEquals(endDate, prefs.getString("PREF_DISCOUNT_END_DATE", null));

        // Shows pricing again now that the discount is stored, so the screen renders with it.
        main.showPricing();
        ShadowLooper.idleMainLooper();
        assertBanner(main, endDate);
        View month = main.findViewById(R.id.standard_month);
        assertTrue(month.findViewById(R.id.discounted_price_container).isShown());
        assertEquals("$1.99", ((TextView) month.findViewById(R.id.discounted_price)).getText().toString());

        assertPurchaseUnsupported(month);
        // The failed purchase leaves the app with no subscription.
        assertNull(app.getSubscription());
    }

    @Test
    public void qaPricingShowsItsDiscountAndAPurchaseGrantsNothing() throws Exception {
        // MainActivity with id 25 is started only to load the Q&A promotion into the preferences.
        Robolectric.buildActivity(MainActivity.class, MainActivity.Launcher.newIntent(app, 25)).setup();
        waitFor(() -> prefs.getBoolean("PREF_QA_DISCOUNT_ACTIVE", false));
        // The backend's Q&A promotion ends 5 days after today.
        String endDate = LocalDate.now().plusDays(5).toString("dd.MM.yyyy");

        QuestionAnswerPricingContainerActivity pricing =
                Robolectric.buildActivity(QuestionAnswerPricingContainerActivity.class).setup().get();
        assertBanner(pricing, endDate);
        View month = pricing.findViewById(R.id.qa_subscription_month);
        assertEquals("$1.49", ((TextView) month.findViewById(R.id.discounted_price)).getText().toString());
        assertTrue(month.findViewById(R.id.discounted_price_container).isShown());

        assertPurchaseUnsupported(month);
        // The failed Q&A purchase sets no campaign code.
        assertNull(app.getCampaignCode());

        // The campaign code must be set before the container is built, because the highlight is
        // drawn during setup.
        app.setCampaignCode("qa_3_months"); // the current Q&A plan is highlighted, discount or not
        pricing = Robolectric.buildActivity(QuestionAnswerPricingContainerActivity.class).setup().get();
        assertTrue(pricing.findViewById(R.id.qa_subscription_3_months).findViewById(R.id.cell_subscribed).isShown());
        assertFalse(pricing.findViewById(R.id.qa_subscription_month).findViewById(R.id.cell_subscribed).isShown());
    }

    @Test
    public void currentPlanIsHighlightedAndOnlyGooglePlayPlansBelowUnlimitedCanBuy() throws Exception {
        // With "3_month_standard_discount" current, its cell is marked and cannot be clicked,
        // while premium_month can still be bought.
        app.setSubscription(new EctvSubscription("3_month_standard_discount", "token", true));
        MainActivity main = open();
        View current = main.findViewById(R.id.standard_3_months);
        assertTrue(current.findViewById(R.id.cell_subscribed).isShown());
        assertFalse(current.isClickable());
        assertFalse(main.findViewById(R.id.premium_month).findViewById(R.id.cell_subscribed).isShown());
        assertTrue(main.findViewById(R.id.premium_month).hasOnClickListeners());

        // A subscription with a null token and false is treated as bought outside Google Play, so
        // no upgrade can be bought.
        app.setSubscription(new EctvSubscription("12_month_extended", null, false)); // bought outside Google Play
        assertFalse(open().findViewById(R.id.premium_month).hasOnClickListeners());
        // An unlimited plan leaves nothing above it to buy either.
        app.setSubscription(new EctvSubscription("unlimited", "token", true));
        assertFalse(open().findViewById(R.id.premium_month).hasOnClickListeners());
    }

    @Test
    public void aDiscountIsActiveUntilTheEndOfItsLastDay() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // savePromotion takes the promotion together with the preference keys for its active flag
        // and its end date; the test passes its own keys, "active" and "end".
        Method save = MainActivity.class.getDeclaredMethod("savePromotion", PricePromotionParam.class, String.class, String.class);
        save.setAccessible(true);
        // Today's end date counts as active, yesterday's does not, and an empty date does not.
        String[][] cases = {{LocalDate.now().toString("dd.MM.yyyy"), "true"},
                {LocalDate.now().minusDays(1).toString("dd.MM.yyyy"), "false"}, {"", "false"}};
        for (String[] c : cases) {
            save.invoke(main, new PricePromotionParam(c[0]), "active", "end");
            // The default is the opposite of the expected value, so a flag that was never written
            // fails the check.
            assertEquals(c[0], Boolean.parseBoolean(c[1]), prefs.getBoolean("active", !Boolean.parseBoolean(c[1])));
            assertEquals(c[0], prefs.getString("end", null));
        }
        // A null promotion leaves the stored values alone, so "end" keeps the "" from the last
        // case.
        save.invoke(main, null, "active", "end"); // a failed answer keeps what was stored
        assertEquals("", prefs.getString("end", null));
    }

    private MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.Launcher.newIntent(app, 8)).setup().get();
        // Lets the pricing fragment attach and render before the caller reads its cells.
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static void assertBanner(Activity screen, String endDate) {
        TextView banner = screen.findViewById(R.id.top_descr_view2);
        assertTrue(banner.isShown());
        // The banner is the temporary-discount message with the end date filled in.
        assertEquals(screen.getString(R.string.pricing_discount_temporary_message, endDate), banner.getText().toString());
    }

    private static void assertPurchaseUnsupported(View pack) throws Exception {
        pack.performClick();
        // The toast appears after the billing attempt fails, so the test waits for it.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_billing_unsupported), ShadowToast.getTextOfLatestToast());
        // The plan cell stays enabled after the failure, so the user can tap it again.
        assertTrue(pack.isEnabled());
    }
}
