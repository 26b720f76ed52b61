/*
 * Gathers a push token with two notification flags and an optional list of active
 * SubscriptionParam entries. The constructor and setter require the token to be non-null. The
 * subscription list is not checked and is stored by reference. The mask constructor can default
 * both booleans to false and the token to "", but it never touches the list.
 */
package tv.talnetra.b2c.api.param;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TokenDataParam {
    private boolean generalNotificationsEnabled;
    private boolean contestNotificationsEnabled;
    private String pushToken;
    /**
     * This field may be null, because both the constructor and the setter store it without a
     * check, so code reading getActiveSubscriptions must handle null.
     */
    private List<SubscriptionParam> activeSubscriptions;

    public final boolean getGeneralNotificationsEnabled() {
        return this.generalNotificationsEnabled;
    }

    public final void setGeneralNotificationsEnabled(boolean generalNotificationsEnabled) {
        this.generalNotificationsEnabled = generalNotificationsEnabled;
    }

    public final boolean getContestNotificationsEnabled() {
        return this.contestNotificationsEnabled;
    }

    public final void setContestNotificationsEnabled(boolean contestNotificationsEnabled) {
        this.contestNotificationsEnabled = contestNotificationsEnabled;
    }

    public final String getPushToken() {
        return this.pushToken;
    }

    public final void setPushToken(String pushToken) {
        Intrinsics.checkParameterIsNotNull(pushToken, "<set-?>");
        this.pushToken = pushToken;
    }

    public final List<SubscriptionParam> getActiveSubscriptions() {
        return this.activeSubscriptions;
    }

    public final void setActiveSubscriptions(List<SubscriptionParam> activeSubscriptions) {
        this.activeSubscriptions = activeSubscriptions;
    }

    public TokenDataParam(boolean generalNotificationsEnabled, boolean contestNotificationsEnabled, String pushToken, List<SubscriptionParam> activeSubscriptions) {
        // The token is checked first, so a null token throws before any field is assigned.
        Intrinsics.checkParameterIsNotNull(pushToken, "pushToken");
        this.generalNotificationsEnabled = generalNotificationsEnabled;
        this.contestNotificationsEnabled = contestNotificationsEnabled;
        this.pushToken = pushToken;
        this.activeSubscriptions = activeSubscriptions;
    }

    // Default-arguments constructor: each set bit in the mask selects the default for that parameter.
    public TokenDataParam(boolean generalNotificationsEnabled, boolean contestNotificationsEnabled, String pushToken, List activeSubscriptions, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 map to the first three parameters. For example, mask 5 (1+4) gives
        // generalNotificationsEnabled false and pushToken "", while keeping the given contest flag
        // and list.
        this((defaultsMask & 1) != 0 ? false : generalNotificationsEnabled,
                (defaultsMask & 2) != 0 ? false : contestNotificationsEnabled,
                (defaultsMask & 4) != 0 ? "" : pushToken,
                activeSubscriptions);
    }
}
