/*
 * Holds the four views of an item-list screen for a ViewDataBinding subclass: a redirect button,
 * the list, and two LinearLayouts for the main content and the empty placeholder. Subclasses find
 * the views and pass them to the constructor once, and the final fields keep them from then on.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractItemListBinding extends androidx.databinding.ViewDataBinding  { 
    public final Button redirectButton;
    public final RecyclerView itemList;
    public final LinearLayout mainContentView;
    /**
     * placeholderEmpty and mainContentView are both LinearLayout, so a subclass that swaps the two
     * arguments still compiles but wires each field to the other view.
     */
    public final LinearLayout placeholderEmpty;

    /**
     * Arguments are stored unchanged. FavoritedEpisodeListBinding passes 0 as localFieldCount.
     */
    protected AbstractItemListBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, Button redirectButton, RecyclerView itemList, LinearLayout mainContentView, LinearLayout placeholderEmpty) {
        super(bindingComponent, view, localFieldCount);
        this.redirectButton = redirectButton;
        this.itemList = itemList;
        this.mainContentView = mainContentView;
        this.placeholderEmpty = placeholderEmpty;  } 
}
