/*
 * Abstract binding with one field, the RecyclerView, which ItemListBinding fills from its mapped
 * layout.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_saved_episodes that SavedEpisodesActivity reads: the episode list.
 */
public abstract class ItemListBaseBinding extends ViewDataBinding {
    public final RecyclerView itemList;

    /**
     * itemList is stored without a null check; ItemListBinding passes 0 for localFieldCount.
     */
    protected ItemListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView itemList) {
        super(bindingComponent, root, localFieldCount);
        this.itemList = itemList;
    }
}
