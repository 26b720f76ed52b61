/*
 * Names one subscription and records its purchase time as a nullable Long. The name must be
 * non-null in both the constructor and the setter, while datePurchased is not checked and may be
 * null. TokenDataParam holds a list of these as its active subscriptions.
 */
package tv.talnetra.b2c.api.param;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionParam {
    private String name;
    private Long datePurchased;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final Long getDatePurchased() {
        return this.datePurchased;
    }

    public final void setDatePurchased(Long datePurchased) {
        this.datePurchased = datePurchased;
    }

    public SubscriptionParam(String name, Long datePurchased) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.name = name;
        this.datePurchased = datePurchased;
    }

    // Default-arguments constructor: each set bit in the mask selects the default for that parameter.
    public SubscriptionParam(String name, Long datePurchased, int defaultsMask, DefaultConstructorMarker marker) {
        // Mask 1 replaces the name with "", which lets a caller leave it out without failing the
        // null check; datePurchased passes through unchanged.
        this((defaultsMask & 1) != 0 ? "" : name, datePurchased);
    }
}
