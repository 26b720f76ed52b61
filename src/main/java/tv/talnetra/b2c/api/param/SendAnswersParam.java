/*
 * Packages a competition's answers for sending: the competition id, the user's uid and email, and
 * a list of AnswerParam entries. Only the list is checked for null, in the constructor and in
 * setAnswers; uid and email may be null. The list reference is stored as given, so later changes
 * the caller makes to that list are visible through getAnswers.
 */
package tv.talnetra.b2c.api.param;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SendAnswersParam {
    private int competitionId;
    private String uid;
    private String email;
    private List<AnswerParam> answers;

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

    public final List<AnswerParam> getAnswers() {
        return this.answers;
    }

    public final void setAnswers(List<AnswerParam> answers) {
        Intrinsics.checkParameterIsNotNull(answers, "<set-?>");
        this.answers = answers;
    }

    public SendAnswersParam(int competitionId, String uid, String email, List<AnswerParam> answers) {
        Intrinsics.checkParameterIsNotNull(answers, "answers");
        this.competitionId = competitionId;
        this.uid = uid;
        this.email = email;
        this.answers = answers;
    }

    // Default-arguments constructor: each set bit in the mask selects the default for that parameter.
    public SendAnswersParam(int competitionId, String uid, String email, List answers, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 1 is tested, and mask 1 gives competitionId -1. The raw List is passed straight
        // on, so a null list still fails the check in the main constructor.
        this((defaultsMask & 1) != 0 ? -1 : competitionId, uid, email, answers);
    }
}
