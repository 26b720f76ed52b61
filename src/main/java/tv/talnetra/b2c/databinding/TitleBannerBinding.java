package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Title banner views. Unlike the other bases, the fields are not alphabetical: image comes after
 * title.
 */
public abstract class TitleBannerBinding extends ViewDataBinding {
    public final ConstraintLayout container;

    public final ImageView icon;

    public final TextView subtitle;

    public final TextView title;

    public final ImageView image;

    /**
     * Subclasses pass container, icon, subtitle, title, image in that order. icon and image are
     * both ImageView.
     */
    protected TitleBannerBinding(androidx.databinding.e_2 _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , ImageView icon
        , TextView subtitle
        , TextView title
        , ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
        this.image = image;
    }
}
