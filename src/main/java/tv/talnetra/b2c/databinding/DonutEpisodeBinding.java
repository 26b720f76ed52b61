/*
 * Holds the seven views of an episode item as public final fields, among them a CircleProgressView
 * for progress. The constructor sets each field once, after ViewDataBinding has been set up.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.grabner.circleprogress.CircleProgressView;

/**
 * Saved episode card with its download progress.
 */
public abstract class DonutEpisodeBinding extends ViewDataBinding {
    public final ImageView btnPaused;

    public final CircleProgressView donutProgress;

    public final ImageView episodeImage;

    public final TextView episodeName;

    public final TextView episodeSize;

    public final LinearLayout itemContainer;

    public final ImageView watchedCheckMark;

    /**
     * Callers pass views in this parameter order, which is alphabetical by field name rather than
     * layout slot order. Three parameters are ImageView and two are TextView, so a swapped pair
     * still compiles and binds the wrong view.
     */
    protected DonutEpisodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView btnPaused
        , CircleProgressView donutProgress
        , ImageView episodeImage
        , TextView episodeName
        , TextView episodeSize
        , LinearLayout itemContainer
        , ImageView watchedCheckMark
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPaused = btnPaused;
        this.donutProgress = donutProgress;
        this.episodeImage = episodeImage;
        this.episodeName = episodeName;
        this.episodeSize = episodeSize;
        this.itemContainer = itemContainer;
        this.watchedCheckMark = watchedCheckMark;
    }
}
