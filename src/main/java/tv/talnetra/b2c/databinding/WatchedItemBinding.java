/*
 * Holds final references to a watched-item row's six id'd views, including a CircleProgressView
 * progress ring, a free indicator and a watched check mark. A subclass that has located the views
 * passes them to the constructor. The constructor hands the component, root and local field count
 * to ViewDataBinding, then stores each field once.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.grabner.circleprogress.CircleProgressView;

public abstract class WatchedItemBinding extends ViewDataBinding {
    public final CircleProgressView donutProgress;

    public final RelativeLayout episodeFreeIndicator;

    public final LinearLayout itemContainer;

    public final ImageView itemImage;

    public final TextView itemName;

    public final ImageView watchedCheckMark;

    /**
     * Parameters are alphabetical by field. itemImage and watchedCheckMark are both ImageView, so
     * swapping them still compiles.
     */
    protected WatchedItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CircleProgressView donutProgress
        , RelativeLayout episodeFreeIndicator
        , LinearLayout itemContainer
        , ImageView itemImage
        , TextView itemName
        , ImageView watchedCheckMark
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.donutProgress = donutProgress;
        this.episodeFreeIndicator = episodeFreeIndicator;
        this.itemContainer = itemContainer;
        this.itemImage = itemImage;
        this.itemName = itemName;
        this.watchedCheckMark = watchedCheckMark;
    }
}
