/*
 * Carries an error type and description, both required to be non-null: the constructor and both
 * setters check for null and throw. The no-argument constructor passes mask 3 through the defaults
 * constructor, so both fields become empty strings rather than null and the checks pass.
 */
package tv.talnetra.b2c.api.param;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorParam {
    private String errorType;
    private String errorDescription;

    public final String getErrorType() {
        return this.errorType;
    }

    public final void setErrorType(String errorType) {
        Intrinsics.checkParameterIsNotNull(errorType, "<set-?>");
        this.errorType = errorType;
    }

    public final String getErrorDescription() {
        return this.errorDescription;
    }

    public final void setErrorDescription(String errorDescription) {
        Intrinsics.checkParameterIsNotNull(errorDescription, "<set-?>");
        this.errorDescription = errorDescription;
    }

    public ErrorParam(String errorType, String errorDescription) {
        Intrinsics.checkParameterIsNotNull(errorType, "errorType");
        Intrinsics.checkParameterIsNotNull(errorDescription, "errorDescription");
        this.errorType = errorType;
        this.errorDescription = errorDescription;
    }

    // Default-arguments constructor: each set bit in the mask selects the default for that parameter.
    public ErrorParam(String errorType, String errorDescription, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? "" : errorType,
                (defaultsMask & 2) != 0 ? "" : errorDescription);
    }

    public ErrorParam() {
        // Mask 3 covers bits 1 and 2, so the null arguments are replaced by "" before the checked
        // constructor sees them; without the mask this call would throw.
        this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
    }
}
