/*
 * Has the same shape as QuestionAnswerParam, but for the english911Pricing string, which the
 * constructor and setter require to be non-null. Defaulting happens only through the mask
 * constructor, and the no-argument constructor always sets that bit.
 */
package tv.talnetra.b2c.api.param;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionAnswerPricingParam {
    private String english911Pricing;

    public final String getEnglish911Pricing() {
        return this.english911Pricing;
    }

    public final void setEnglish911Pricing(String english911Pricing) {
        Intrinsics.checkParameterIsNotNull(english911Pricing, "<set-?>");
        this.english911Pricing = english911Pricing;
    }

    public QuestionAnswerPricingParam(String english911Pricing) {
        Intrinsics.checkParameterIsNotNull(english911Pricing, "english911Pricing");
        this.english911Pricing = english911Pricing;
    }

    // Default-arguments constructor: each set bit in the mask selects the default for that parameter.
    public QuestionAnswerPricingParam(String english911Pricing, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? "" : english911Pricing);
    }

    public QuestionAnswerPricingParam() {
        // Mask 1 makes english911Pricing "", so an instance built this way passes the null check
        // and holds an empty value until setEnglish911Pricing replaces it.
        this((String) null, 1, (DefaultConstructorMarker) null);
    }
}
