/*
 * Builds a SubscriptionManager over the real TalneTraApp, with a Retrofit API aimed at localhost
 * and a SessionCookieStore on the app's preferences, then changes the app's subscription or
 * campaign code and checks what the manager allows. assertAllowed checks three non-free episodes
 * at once: a regular one, one in the For kids category and a QA one. The tests cover the state
 * with no plan, two plan tiers, a QA campaign, and which plan becomes current as plans and
 * profiles arrive.
 */
package tv.talnetra.b2c.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import tv.talnetra.b2c.TalneTraApp;
import tv.talnetra.b2c.api.TalneTraAuthApi;
import tv.talnetra.b2c.api.param.auth.ProfileData;
import tv.talnetra.b2c.model.BillingItem;
import tv.talnetra.b2c.model.EctvSubscription;
import tv.talnetra.b2c.model.Episode;

/**
 * Entitlements as SubscriptionManager decides them from the app's state, which only the app's own
 * setters change here. The package is tv.talnetra.b2c, neither the free nor the auth flavour.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionManagerTest {
    private TalneTraApp app;
    private SubscriptionManager manager;

    @Before
    public void setUp() {
        app = (TalneTraApp) RuntimeEnvironment.getApplication();
        // Built with only a base URL and no converter; the assertions below read only local state,
        // and applyProfile is handed its profile directly.
        TalneTraAuthApi api = new Retrofit.Builder().baseUrl("http://localhost/").build().create(TalneTraAuthApi.class);
        manager = new SubscriptionManager(app, api, new SessionCookieStore(app.preferences));
    }

    /**
     * Episode with only the three properties these tests vary; a null category is an ordinary
     * episode.
     */
    private static Episode episode(boolean free, boolean qa, String category) {
        Episode episode = new Episode();
        episode.setFree(free);
        episode.setQaEpisode(qa);
        episode.setCategory(category);
        return episode;
    }

    /**
     * Checks a regular, a kids and a QA episode, none of them free, in that order.
     */
    private void assertAllowed(boolean regular, boolean kids, boolean qa) {
        assertEquals(regular, manager.isEpisodeAllowed(episode(false, false, null)));
        assertEquals(kids, manager.isEpisodeAllowed(episode(false, false, "For kids")));
        assertEquals(qa, manager.isEpisodeAllowed(episode(false, true, null)));
    }

    @Test
    public void withoutAPlanOnlyFreeEpisodesPlay() {
        // Free plays even with the QA and kids flags set, so free outweighs both.
        assertTrue(manager.isEpisodeAllowed(episode(true, true, "For kids")));
        assertFalse(manager.isEpisodeAllowedFor(false, episode(true, false, null))); // downloads: no free rule
        assertAllowed(false, false, false);
        assertFalse(manager.isSpecialAccessAllowed() || manager.isFeatureAllowed() || manager.isUnlimited());
        assertEquals("Free", manager.getSubscriptionTier());
    }

    @Test
    public void planTiers() {
        // A standard monthly plan opens regular episodes, special access and features, but not
        // kids or QA content.
        app.setSubscription(new EctvSubscription("1_month_standard", "token", true));
        assertAllowed(true, false, false);
        assertTrue(manager.isSpecialAccessAllowed() && manager.isFeatureAllowed());
        assertEquals("Standard", manager.getSubscriptionTier());

        // The extended discount plan adds kids content and reports the Premium tier.
        app.setSubscription(new EctvSubscription("3_month_extended_discount", "token", true));
        assertAllowed(true, true, false);
        assertEquals("Premium", manager.getSubscriptionTier());
    }

    @Test
    public void qaCampaignOpensQaAndSpecialAccessOnly() {
        // The campaign code alone, with no plan, opens QA episodes and special access while
        // regular and kids content stay closed.
        app.setCampaignCode("qa_6_months");
        assertAllowed(false, false, true);
        assertTrue(manager.isSpecialAccessAllowed());
        assertFalse(manager.isFeatureAllowed());
    }

    @Test
    public void whichPlanBecomesCurrent() {
        // A null plan id leaves the app with no subscription.
        manager.setMainSubscription(null, null, true);
        assertNull(app.getSubscription());
        manager.setMainSubscription("1_month_standard", "token", true);
        assertEquals("1_month_standard", manager.getCurrentSubscriptionId());

        // a plan bought elsewhere (not "google play") replaces a lower one, under its alias
        manager.applyProfile(new ProfileData(true, new BillingItem("pkg", "", "", "web", "", "", "12-month-extended"), Collections.emptyList()));
        assertEquals("12_month_extended", manager.getCurrentSubscriptionId());
        assertFalse(manager.isAndroidSubscription());
        // ... but not an equal or higher one
        manager.applyProfile(new ProfileData(true, new BillingItem("pkg", "", "", "web", "", "", "1-month"), Collections.emptyList()));
        assertEquals("12_month_extended", manager.getCurrentSubscriptionId());
        // Removes the web plan applied above, leaving no subscription.
        manager.clearNonAndroidSubscription();
        assertNull(app.getSubscription());

        // unlimited is a one-off product and is never replaced
        assertTrue(manager.isProductPurchase("unlimited") && !manager.isProductPurchase("1_month_standard"));
        // A 12-month standard plan set after unlimited leaves unlimited current, with the tier
        // Unlimited.
        manager.setMainSubscription("unlimited", "token", true);
        manager.setMainSubscription("12_month_standard", "token", true);
        assertTrue(manager.isUnlimited());
        assertEquals("Unlimited", manager.getSubscriptionTier());
    }
}
