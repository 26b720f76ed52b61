/*
 * Holds a uid and an email, neither checked for null, for a resend request. The no-argument
 * constructor passes mask 3, so both fields start out null.
 */
package tv.talnetra.b2c.api.param;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CompetitionResendParam {
    private String uid;
    private String email;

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

    public CompetitionResendParam(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    // Default-arguments constructor: each set bit in the mask selects the default for that parameter.
    public CompetitionResendParam(String uid, String email, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? (String) null : uid,
                (defaultsMask & 2) != 0 ? (String) null : email);
    }

    public CompetitionResendParam() {
        // Mask 3 sets bits 1 and 2, so uid and email both take their null default whatever the
        // arguments are.
        this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
    }
}
