/*
 * Wraps one episode string. The constructor rejects null with an exception, but setEpisode stores
 * any value, including null.
 */
package tv.talnetra.b2c.api.param;

import kotlin.jvm.internal.Intrinsics;

public final class VimeoLinkParams {
    private String episode;

    public final String getEpisode() {
        return this.episode;
    }

    public final void setEpisode(String episode) {
        this.episode = episode;
    }

    public VimeoLinkParams(String episode) {
        Intrinsics.checkParameterIsNotNull(episode, "episode");
        this.episode = episode;
    }
}
