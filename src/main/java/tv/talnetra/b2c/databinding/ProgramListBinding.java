/*
 * Holds typed references to a list screen's content container, RecyclerView, progress bar and
 * SwipeRefreshLayout. The protected constructor passes its first three arguments to
 * ViewDataBinding and stores the four views in final fields. ProgramListRefreshBinding resolves
 * these views from a layout, and its slot order differs from this parameter order.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ProgramListBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout mainContentView;

	@NonNull
	public final RecyclerView programList;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final SwipeRefreshLayout refreshLayout;

	protected ProgramListBinding(DataBindingComponent _bindingComponent,
								 View _root,
								 int _localFieldCount,
								 LinearLayout mainContentView,
								 RecyclerView programList,
								 ProgressBar progressBar,
								 SwipeRefreshLayout refreshLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.mainContentView = mainContentView;
		this.programList = programList;
		this.progressBar = progressBar;
		this.refreshLayout = refreshLayout;
	}
}
