/*
 * Abstract binding storing four player-screen views in final public fields, each assigned once by
 * the constructor from a subclass's arguments.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Views of activity_player2 that MediaPlayerActivity reads: the player, the buffering indicator,
 * the lock overlay and its icon.
 */
public abstract class PlayerToolbarBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so callers get no subclass-specific methods without a cast.
     */
    public final View globalOverlay;
    public final ImageView lockIcon;
    public final PlayerView playerView;
    public final ProgressBar progressBar;

    /**
     * PlayerBinding passes 0 for localFieldCount, so no observable fields are tracked.
     */
    protected PlayerToolbarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View globalOverlay, ImageView lockIcon, PlayerView playerView, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.globalOverlay = globalOverlay;
        this.lockIcon = lockIcon;
        this.playerView = playerView;
        this.progressBar = progressBar;
    }
}
