/*
 * Holds one question id and its chosen answer id as nullable boxed Integers, both replaceable
 * through setters. SendAnswersParam carries a list of these. The mask constructor can null out
 * only the question id and always passes the answer id through.
 */
package tv.talnetra.b2c.api.param;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AnswerParam {
    private Integer questionId;
    private Integer answerId;

    public final Integer getQuestionId() {
        return this.questionId;
    }

    public final void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public final Integer getAnswerId() {
        return this.answerId;
    }

    public final void setAnswerId(Integer answerId) {
        this.answerId = answerId;
    }

    public AnswerParam(Integer questionId, Integer answerId) {
        this.questionId = questionId;
        this.answerId = answerId;
    }

    // Default-arguments constructor: each set bit in the mask selects the default for that parameter.
    public AnswerParam(Integer questionId, Integer answerId, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 1 is tested, so mask 3, for example, still keeps the given answerId and only
        // sets questionId to null.
        this((defaultsMask & 1) != 0 ? (Integer) null : questionId, answerId);
    }
}
