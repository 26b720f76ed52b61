/*
 * Abstract holder for three views; a subclass maps the layout and passes them to the constructor,
 * which stores each one in a final public field.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_favorites_collection_list that FavoritesCollectionFragment reads: the list,
 * its container and the empty placeholder.
 */
public abstract class FavoritesCollectionListBinding extends ViewDataBinding {
    public final RecyclerView itemList;
    public final LinearLayout mainContentView;
    public final LinearLayout placeholderEmpty;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields tracked;
     * ItemListEmptyBinding passes 0.
     */
    protected FavoritesCollectionListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView itemList, LinearLayout mainContentView, LinearLayout placeholderEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.itemList = itemList;
        this.mainContentView = mainContentView;
        this.placeholderEmpty = placeholderEmpty;
    }
}
