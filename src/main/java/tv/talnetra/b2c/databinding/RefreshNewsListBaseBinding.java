/*
 * Declares the views of a news list layout: a LinearLayout content area, a RecyclerView for the
 * items, a SwipeRefreshLayout around it and a ProgressBar. A concrete subclass finds each view and
 * passes it in, and the constructor stores the four references after forwarding the binding
 * component, root and observed-field count to ViewDataBinding.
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
 * News list under a pull-to-refresh, with the progress bar shown until the first load.
 */
public abstract class RefreshNewsListBaseBinding extends ViewDataBinding {
    public final LinearLayout mainContentView;

    public final RecyclerView newsList;

    public final ProgressBar progressBar;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Views arrive in the order mainContentView, newsList, progressBar, refreshLayout, which is
     * not the order of their slots in RefreshNewsListBinding.
     */
    protected RefreshNewsListBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout mainContentView
        , RecyclerView newsList
        , ProgressBar progressBar
        , SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainContentView = mainContentView;
        this.newsList = newsList;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
    }
}
