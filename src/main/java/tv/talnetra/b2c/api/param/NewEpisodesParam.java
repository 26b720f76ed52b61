/*
 * Wraps a single string stored as newepisodes. The constructor receives it under the parameter
 * name promo and rejects null, while the setter does no check.
 */
package tv.talnetra.b2c.api.param;

import kotlin.jvm.internal.Intrinsics;

public final class NewEpisodesParam {
    private String newepisodes;

    public final String getNewepisodes() {
        return this.newepisodes;
    }

    public final void setNewepisodes(String newepisodes) {
        this.newepisodes = newepisodes;
    }

    public NewEpisodesParam(String promo) {
        Intrinsics.checkParameterIsNotNull(promo, "promo");
        this.newepisodes = promo;
    }
}
