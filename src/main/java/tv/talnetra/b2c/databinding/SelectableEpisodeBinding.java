/*
 * Holds final references to an episode card's eight id'd views, a CheckBox selection indicator
 * among them. Subclasses map a layout onto this shape. The constructor passes the component, root
 * and local field count to ViewDataBinding, then stores each view once. The fields are public, so
 * code holding the binding reads the views directly.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.grabner.circleprogress.CircleProgressView;

public abstract class SelectableEpisodeBinding extends ViewDataBinding {
    public final ImageView btnPlay;

    /**
     * The layout's donut_progress view must be a CircleProgressView, or the subclass cast fails
     * before this field is set.
     */
    public final CircleProgressView donutProgress;

    public final RelativeLayout episodeFreeIndicator;

    public final ImageView episodeImage;

    public final TextView episodeName;

    public final LinearLayout itemContainer;

    public final CheckBox selectIndicator;

    public final ImageView watchedCheckMark;

    /**
     * Parameters are alphabetical by field name. Three of them are ImageView (btnPlay,
     * episodeImage, watchedCheckMark), so callers must match positions, since swaps still compile.
     */
    protected SelectableEpisodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView btnPlay
        , CircleProgressView donutProgress
        , RelativeLayout episodeFreeIndicator
        , ImageView episodeImage
        , TextView episodeName
        , LinearLayout itemContainer
        , CheckBox selectIndicator
        , ImageView watchedCheckMark
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlay = btnPlay;
        this.donutProgress = donutProgress;
        this.episodeFreeIndicator = episodeFreeIndicator;
        this.episodeImage = episodeImage;
        this.episodeName = episodeName;
        this.itemContainer = itemContainer;
        this.selectIndicator = selectIndicator;
        this.watchedCheckMark = watchedCheckMark;
    }
}
