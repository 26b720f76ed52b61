package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Title banner views. Unlike the other bases, the fields are not alphabetical: itemImage comes
 * after itemName.
 */
public abstract class TitleBannerBinding extends ViewDataBinding {
    public final ConstraintLayout container;

    public final ImageView watchedMark;

    public final TextView itemSubTitle;

    public final TextView itemName;

    public final ImageView itemImage;

    /**
     * Subclasses pass container, watchedMark, itemSubTitle, itemName, itemImage in that order.
     * watchedMark and itemImage are both ImageView.
     */
    protected TitleBannerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , ImageView watchedMark
        , TextView itemSubTitle
        , TextView itemName
        , ImageView itemImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.watchedMark = watchedMark;
        this.itemSubTitle = itemSubTitle;
        this.itemName = itemName;
        this.itemImage = itemImage;
    }
}
