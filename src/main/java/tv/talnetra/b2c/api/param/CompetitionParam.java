/*
 * Carries a competition id with the user's uid and email, all changeable through setters. The uid
 * and email are not checked and may be null. The competition id is a primitive int, so it is never
 * null and falls back to -1 when defaulted.
 */
package tv.talnetra.b2c.api.param;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CompetitionParam {
    private int competitionId;
    private String uid;
    private String email;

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

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public CompetitionParam(int competitionId, String uid, String email) {
        this.competitionId = competitionId;
        this.uid = uid;
        this.email = email;
    }

    // Default-arguments constructor: each set bit in the mask selects the default for that parameter.
    public CompetitionParam(int competitionId, String uid, String email, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 1 is honoured: mask 1 turns any competitionId into -1, while uid and email are
        // always kept as given, even when null.
        this((defaultsMask & 1) != 0 ? -1 : competitionId, uid, email);
    }
}
