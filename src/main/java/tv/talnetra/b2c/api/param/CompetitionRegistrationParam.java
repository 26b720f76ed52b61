/*
 * Bundles a competition registration: the competition id, the user's uid, name and email, a push
 * token, and a subscription name with its date as a long. Only userSubscription is guarded against
 * null, in both the main constructor and its setter; every other string may be null. The
 * no-argument constructor goes through the mask constructor with all bits set, so a bare instance
 * gets every default.
 */
package tv.talnetra.b2c.api.param;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CompetitionRegistrationParam {
    private int competitionId;
    private String uid;
    private String userName;
    private String email;
    private String pushToken;
    private String userSubscription;
    private long subscriptionDate;

    public final int getCompetitionId() {
        return this.competitionId;
    }

    public final void setCompetitionId(int competitionId) {
        this.competitionId = competitionId;
    }

    public final String getUid() {
        return this.uid;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getPushToken() {
        return this.pushToken;
    }

    public final void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public final String getUserSubscription() {
        return this.userSubscription;
    }

    public final void setUserSubscription(String userSubscription) {
        // Applies the same non-null rule as the constructor, so the field cannot be set to null
        // after creation.
        Intrinsics.checkParameterIsNotNull(userSubscription, "<set-?>");
        this.userSubscription = userSubscription;
    }

    public final long getSubscriptionDate() {
        return this.subscriptionDate;
    }

    public final void setSubscriptionDate(long subscriptionDate) {
        this.subscriptionDate = subscriptionDate;
    }

    public CompetitionRegistrationParam(int competitionId, String uid, String userName, String email, String pushToken, String userSubscription, long subscriptionDate) {
        // This check runs before any field is assigned, so a null subscription makes construction
        // throw.
        Intrinsics.checkParameterIsNotNull(userSubscription, "userSubscription");
        this.competitionId = competitionId;
        this.uid = uid;
        this.userName = userName;
        this.email = email;
        this.pushToken = pushToken;
        this.userSubscription = userSubscription;
        this.subscriptionDate = subscriptionDate;
    }

    // Default-arguments constructor: each set bit in the mask selects the default for that parameter.
    public CompetitionRegistrationParam(int competitionId, String uid, String userName, String email, String pushToken, String userSubscription, long subscriptionDate, int defaultsMask, DefaultConstructorMarker marker) {
        // The seven bits map to the seven parameters in order. Bit 1 sets competitionId to -1.
        // Bits 2 to 16 set the four strings to null. Bit 32 sets userSubscription to "test" and
        // bit 64 sets subscriptionDate to 0. Because the subscription default is a non-null
        // literal, setting bit 32 lets a caller pass null there without failing the null check.
        this((defaultsMask & 1) != 0 ? -1 : competitionId,
                (defaultsMask & 2) != 0 ? (String) null : uid,
                (defaultsMask & 4) != 0 ? (String) null : userName,
                (defaultsMask & 8) != 0 ? (String) null : email,
                (defaultsMask & 16) != 0 ? (String) null : pushToken,
                (defaultsMask & 32) != 0 ? "test" : userSubscription,
                (defaultsMask & 64) != 0 ? 0L : subscriptionDate);
    }

    public CompetitionRegistrationParam() {
        // Mask 127 is 1+2+4+8+16+32+64, all seven bits, so every argument is replaced. The 0
        // passed first becomes competitionId -1, the strings stay null, userSubscription becomes
        // "test" and subscriptionDate becomes 0.
        this(0, (String) null, (String) null, (String) null, (String) null, (String) null, 0L, 127, (DefaultConstructorMarker) null);
    }
}
