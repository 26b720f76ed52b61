/*
 * Abstract binding that stores five views of a refreshable list screen in final public fields: the
 * RecyclerView, its container, the empty placeholder, a progress bar and the SwipeRefreshLayout.
 * InternetListBinding maps its layout's ids to these and passes them in.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Grid list under a pull-to-refresh, with an empty placeholder and a progress bar.
 */
public abstract class InternetListBaseBinding extends ViewDataBinding {
    public final RecyclerView itemList;

    public final LinearLayout mainContentView;

    public final LinearLayout placeholderEmpty;

    public final ProgressBar progressBar;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Two LinearLayout parameters sit next to each other, so swapping mainContentView and
     * placeholderEmpty would still compile.
     */
    protected InternetListBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView itemList
        , LinearLayout mainContentView
        , LinearLayout placeholderEmpty
        , ProgressBar progressBar
        , SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.mainContentView = mainContentView;
        this.placeholderEmpty = placeholderEmpty;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
    }
}
