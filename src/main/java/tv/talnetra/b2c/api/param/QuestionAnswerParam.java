/*
 * Holds the single english911 string, guarded against null in both the constructor and the setter.
 * The no-argument constructor uses mask 1, so the field starts as an empty string.
 */
package tv.talnetra.b2c.api.param;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionAnswerParam {
    private String english911;

    public final String getEnglish911() {
        return this.english911;
    }

    public final void setEnglish911(String english911) {
        Intrinsics.checkParameterIsNotNull(english911, "<set-?>");
        this.english911 = english911;
    }

    public QuestionAnswerParam(String english911) {
        Intrinsics.checkParameterIsNotNull(english911, "english911");
        this.english911 = english911;
    }

    // Default-arguments constructor: each set bit in the mask selects the default for that parameter.
    public QuestionAnswerParam(String english911, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? "" : english911);
    }

    public QuestionAnswerParam() {
        // The null passed here is never stored: with mask 1, the defaults constructor replaces it
        // with "" before the null check runs.
        this((String) null, 1, (DefaultConstructorMarker) null);
    }
}
