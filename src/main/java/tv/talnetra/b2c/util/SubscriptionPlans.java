package tv.talnetra.b2c.util;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class SubscriptionPlans {
  private SubscriptionPlans() {
  }

  /**
   * Level names in a fixed order, from "All" through A1 to C1, then "Kids".
   */
  private static List<String> levels = Arrays.asList("All",
                                                     "A1",
                                                     "A2",
                                                     "B1",
                                                     "B2",
                                                     "C1",
                                                     "Kids");

  public static final SubscriptionPlans INSTANCE = new SubscriptionPlans();

  public final List<String> getLevels() {
    return levels;
  }

  /**
   * Product ids grouped by tier. Every plan outside the promo list has a matching _discount id.
   */
  public static final class SubscriptionPlanGroups {
    private SubscriptionPlanGroups() {
    }

    public static final SubscriptionPlanGroups INSTANCE = new SubscriptionPlanGroups();

    /**
     * Covers 1, 3 and 12 month terms despite the "monthly" name.
     */
    private static final List<String> monthlyStandardPlans = Arrays.asList(
        "1_month_standard",
        "3_month_standard",
        "12_month_standard",
        "1_month_standard_discount",
        "3_month_standard_discount",
        "12_month_standard_discount");

    private static final List<String> monthlyExtendedPlans = Arrays.asList(
        "1_month_extended",
        "3_month_extended",
        "12_month_extended",
        "1_month_extended_discount",
        "3_month_extended_discount",
        "12_month_extended_discount");

    private static final List<String> unlimitedPlans = Arrays.asList(
        "unlimited",
        "unlimited_discount");

    /**
     * Plural "months" is used from 3 upward, unlike the standard and extended ids.
     */
    private static final List<String> qaPlans = Arrays.asList(
        "qa_1_month",
        "qa_3_months",
        "qa_6_months",
        "qa_12_months",
        "qa_1_month_discount",
        "qa_3_months_discount",
        "qa_6_months_discount",
        "qa_12_months_discount");

    private static final List<String> programmesPlans = Arrays.asList(
        "programmes_subscription_1_month",
        "programmes_subscription_3_months",
        "programmes_subscription_6_months",
        "programmes_subscription_12_months",
        "programmes_subscription_1_month_discount",
        "programmes_subscription_3_months_discount",
        "programmes_subscription_6_months_discount",
        "programmes_subscription_12_months_discount");

    private static final List<String> streamsPlans = Arrays.asList(
        "streams_subscription_1_month",
        "streams_subscription_3_months",
        "streams_subscription_6_months",
        "streams_subscription_12_months",
        "streams_subscription_1_month_discount",
        "streams_subscription_3_months_discount",
        "streams_subscription_6_months_discount",
        "streams_subscription_12_months_discount");

    private static final List<String> streamsProgrammesPlans = Arrays.asList(
        "streams_programmes_subscription_1_month",
        "streams_programmes_subscription_3_months",
        "streams_programmes_subscription_6_months",
        "streams_programmes_subscription_12_months",
        "streams_programmes_subscription_1_month_discount",
        "streams_programmes_subscription_3_months_discount",
        "streams_programmes_subscription_6_months_discount",
        "streams_programmes_subscription_12_months_discount");

    private static final List<String> promoPlans = Arrays.asList(
        "promo_streams_programmes_1_month",
        "promo_streams_programmes_3_months",
        "promo_streams_programmes_6_months",
        "promo_streams_programmes_12_months");

    /**
     * Duration in months per promo id. For example, promo_streams_programmes_3_months maps to 3.
     */
    private static final Map<String, Integer> promoMonths = MapsKt.mapOf(
        TuplesKt.to("promo_streams_programmes_1_month", 1),
        TuplesKt.to("promo_streams_programmes_3_months", 3),
        TuplesKt.to("promo_streams_programmes_6_months", 6),
        TuplesKt.to("promo_streams_programmes_12_months", 12));

    public final List<String> getUnlimitedPlans() {
      return unlimitedPlans;
    }

    public final List<String> getQaPlans() {
      return qaPlans;
    }

    /**
     * Short hyphenated names map to product ids. Only undiscounted standard, extended and
     * unlimited plans have an alias.
     */
    private static final Map<String, String> planAliases = MapsKt.mapOf(
        TuplesKt.to("1-month", "1_month_standard"),
        TuplesKt.to("3-month", "3_month_standard"),
        TuplesKt.to("12-month", "12_month_standard"),
        TuplesKt.to("1-month-extended", "1_month_extended"),
        TuplesKt.to("3-month-extended", "3_month_extended"),
        TuplesKt.to("12-month-extended", "12_month_extended"),
        TuplesKt.to("unlimited", "unlimited"));

    public final Map<String, String> getPlanAliases() {
      return planAliases;
    }

    /**
     * Must stay above allPlans and the lists that use it. Static fields initialize in textual
     * order, so a later declaration would still be null when they read it.
     */
    private static final List<String> standardAndExtendedPlans = CollectionsKt.plus((Collection) monthlyStandardPlans, (Iterable) monthlyExtendedPlans);

    /**
     * Derived from the streams, programmes, streams-programmes, promo, standard/extended and
     * unlimited lists, in that argument order. qaPlans is not an input.
     */
    private static final List<String> allPlans =
    CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(streamsPlans, (Iterable) programmesPlans),
                   (Iterable) streamsProgrammesPlans),
               (Iterable) promoPlans),
           (Iterable) standardAndExtendedPlans),
       (Iterable) unlimitedPlans);

    public final List<String> getAllPlans() {
      return allPlans;
    }

    /**
     * Must stay below allPlans for the same initialization-order reason.
     */
    private static final List<String> allPlansWithQa = CollectionsKt.plus((Collection) allPlans, (Iterable) qaPlans);

    public final List<String> getAllPlansWithQa() {
      return allPlansWithQa;
    }

    private static final List<String> streamsPlansWithoutUnlimited =
        CollectionsKt.minus((Collection) CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(streamsPlans,
                                 (Iterable) streamsProgrammesPlans),
                             (Iterable) promoPlans),
                         (Iterable) standardAndExtendedPlans),
                       "unlimited");

    /**
     * Inputs are the programmes, streams-programmes, promo and standard/extended lists, with
     * "unlimited" passed separately to CollectionsKt.minus. unlimitedPlans is not an input.
     */
    private static final List<String> programmesPlansWithoutUnlimited =
        CollectionsKt.minus((Collection) CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(programmesPlans,
                                 (Iterable) streamsProgrammesPlans),
                             (Iterable) promoPlans),
                         (Iterable) standardAndExtendedPlans),
                       "unlimited");

    public final List<String> getProgrammesPlansWithoutUnlimited() {
      return programmesPlansWithoutUnlimited;
    }

    /**
     * The inputs leave out streamsPlans and monthlyStandardPlans but include monthlyExtendedPlans
     * and unlimitedPlans.
     */
    private static final List<String> nonStreamsPlans =
    CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(programmesPlans,
                   (Iterable) streamsProgrammesPlans),
               (Iterable) promoPlans),
           (Iterable) monthlyExtendedPlans),
       (Iterable) unlimitedPlans);

    public final List<String> getNonStreamsPlans() {
      return nonStreamsPlans;
    }
  }
}
