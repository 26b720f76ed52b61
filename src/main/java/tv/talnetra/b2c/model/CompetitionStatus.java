/*
 * Pairs a status string with an untyped data payload; the constructor and both setters reject
 * null.
 */
package tv.talnetra.b2c.model;

import kotlin.jvm.internal.Intrinsics;

public final class CompetitionStatus {
    public final Object getData() {
        return this.data;
    }

    public final void setData(Object data) {
        Intrinsics.checkParameterIsNotNull((Object)data, "<set-?>");
        this.data = data;
    }

    private String status;
    /**
     * data is typed as Object, so callers must check and cast its runtime type before using it.
     */
    private Object data;


    public final String getStatus() {
        return this.status;
    }


    public final void setStatus(String status) {
        Intrinsics.checkParameterIsNotNull(status, "<set-?>");
        this.status = status;
    }


    public CompetitionStatus(String status, Object data) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.status = status;
        this.data = data;
    }


}
