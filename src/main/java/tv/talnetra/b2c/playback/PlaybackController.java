/*
 * Defines the contract for holding one Disposable listener and releasing it.
 */
package tv.talnetra.b2c.playback;

public interface PlaybackController {
    void setListener(io.reactivex.disposables.Disposable listener);
    void release();
}
