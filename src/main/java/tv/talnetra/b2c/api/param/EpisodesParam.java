/*
 * Wraps one string, progs. The constructor rejects null with an exception, but the setter accepts
 * null afterwards.
 */
package tv.talnetra.b2c.api.param;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodesParam {
    private String progs;

    public final String getProgs() {
        return this.progs;
    }

    public final void setProgs(String progs) {
        this.progs = progs;
    }

    public EpisodesParam(String progs) {
        Intrinsics.checkParameterIsNotNull(progs, "progs");
        this.progs = progs;
    }
}
