/*
 * Abstract binding keeping an image, a play button and a nested PreviewDetailsBinding in final
 * public fields set by the constructor.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Preview screen: image, play button and the included item_preview_details.
 */
public abstract class PreviewBaseBinding extends ViewDataBinding {
    public final ImageView image;

    /**
     * A binding rather than a view: the included layout's views are reached through its own
     * fields.
     */
    public final PreviewDetailsBinding included;

    public final ImageButton playButton;

    protected PreviewBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , PreviewDetailsBinding included
        , ImageButton playButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.included = included;
        this.playButton = playButton;
    }
}
