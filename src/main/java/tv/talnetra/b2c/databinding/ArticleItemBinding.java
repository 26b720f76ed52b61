/*
 * Holds typed references to the five id'd views of an article list item. A subclass constructor
 * assigns each reference once, after it has located the views in the layout.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ArticleItemBinding extends ViewDataBinding {
    public final TextView articleDate;

    public final TextView articleDescription;

    public final ImageView articleImage;

    public final TextView articleName;

    public final LinearLayout itemContainer;

    /**
     * Parameters follow alphabetical field order. Three of them are TextView, so a subclass that
     * passes them in the wrong position still compiles but points a field at the wrong view.
     */
    protected ArticleItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView articleDate
        , TextView articleDescription
        , ImageView articleImage
        , TextView articleName
        , LinearLayout itemContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleDate = articleDate;
        this.articleDescription = articleDescription;
        this.articleImage = articleImage;
        this.articleName = articleName;
        this.itemContainer = itemContainer;
    }
}
