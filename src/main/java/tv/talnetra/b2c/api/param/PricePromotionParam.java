/*
 * Holds one end-date string, kept non-null by checks in both the constructor and the setter. The
 * no-argument constructor uses mask 1, so its null argument becomes "" and the check passes.
 */
package tv.talnetra.b2c.api.param;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PricePromotionParam {
    private String endDate;

    public final String getEndDate() {
        return this.endDate;
    }

    public final void setEndDate(String endDate) {
        Intrinsics.checkParameterIsNotNull(endDate, "<set-?>");
        this.endDate = endDate;
    }

    public PricePromotionParam(String endDate) {
        Intrinsics.checkParameterIsNotNull(endDate, "endDate");
        this.endDate = endDate;
    }

    // Default-arguments constructor: each set bit in the mask selects the default for that parameter.
    public PricePromotionParam(String endDate, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? "" : endDate);
    }

    public PricePromotionParam() {
        // If bit 1 were not set, this null would reach the checked constructor and throw.
        this((String) null, 1, (DefaultConstructorMarker) null);
    }
}
