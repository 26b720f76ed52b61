/*
 * Checks SubscriptionPlanGroups by membership alone, never by order or size, so adding a plan to a
 * group does not break it. Each group is probed with a few ids it must hold and a few it must not,
 * and the alias lookup turns a hyphenated id into the underscored plan id.
 */
package tv.talnetra.b2c.util;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import tv.talnetra.b2c.util.SubscriptionPlans.SubscriptionPlanGroups;

/** The plan groups that SubscriptionManager's entitlements and the pricing screens read. */
public class SubscriptionPlansTest {
    @Test
    public void groups() {
        List<String> all = SubscriptionPlanGroups.getAllPlans();
        assertTrue(all.containsAll(asList("streams_subscription_1_month", "programmes_subscription_3_months_discount",
                "promo_streams_programmes_6_months", "12_month_standard", "1_month_extended_discount", "unlimited")));
        // QA plans sit in their own group, checked below, and are kept out of the full list.
        assertFalse(all.contains("qa_1_month"));

        // kids content: everything but the streams-only and standard plans
        List<String> nonStreams = SubscriptionPlanGroups.getNonStreamsPlans();
        assertTrue(nonStreams.containsAll(asList("programmes_subscription_1_month", "3_month_extended", "unlimited_discount")));
        assertFalse(nonStreams.contains("streams_subscription_1_month") || nonStreams.contains("1_month_standard"));

        List<String> programmes = SubscriptionPlanGroups.getProgrammesPlansWithoutUnlimited();
        assertTrue(programmes.containsAll(asList("promo_streams_programmes_1_month", "12_month_extended")));
        // This group keeps the combined streams-and-programmes promos but drops unlimited.
        assertFalse(programmes.contains("unlimited") || programmes.contains("streams_subscription_1_month"));

        assertTrue(SubscriptionPlanGroups.getQaPlans().contains("qa_3_months_discount"));
        assertEquals("12_month_extended", SubscriptionPlanGroups.getPlanAliases().get("12-month-extended"));
        // the "subs" products PricingFragment prices: standard and extended; unlimited is an in-app product
        assertTrue(SubscriptionPlanGroups.getSubscriptionSkus().containsAll(asList("1_month_standard", "12_month_extended_discount")));
        // unlimited is absent here even though getAllPlans holds it.
        assertFalse(SubscriptionPlanGroups.getSubscriptionSkus().contains("unlimited"));
    }
}
