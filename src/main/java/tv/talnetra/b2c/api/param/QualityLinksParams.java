/*
 * Wraps one episodeId string. The constructor throws on null, but the setter accepts any value,
 * including null.
 */
package tv.talnetra.b2c.api.param;

import kotlin.jvm.internal.Intrinsics;

public final class QualityLinksParams {
    private String episodeId;

    public final String getEpisodeId() {
        return this.episodeId;
    }

    public final void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public QualityLinksParams(String episodeId) {
        Intrinsics.checkParameterIsNotNull(episodeId, "episodeId");
        this.episodeId = episodeId;
    }
}
