/*
 * Adds purchase prompts, loading, empty and quality-list display to the playback controller
 * contract for screens that play an episode.
 */
package tv.talnetra.b2c.playback;

import java.util.List;

import tv.talnetra.b2c.model.Episode;
import tv.talnetra.b2c.model.QualityLink;

public interface EpisodePlaybackView extends PlaybackController {
    void showPurchasePrompt();
    void showQaPurchasePrompt();
    void showLoadingProgress();
    void showEmpty();
    /**
     * Receives the quality links together with the episode they belong to.
     */
    void showQualities(List<QualityLink> qualities, Episode episode);
}
