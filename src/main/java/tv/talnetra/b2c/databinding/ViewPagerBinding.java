/*
 * Holds typed references to a pager screen's root CoordinatorLayout, content container, progress
 * bar and ViewPager. The protected constructor passes its first three arguments to ViewDataBinding
 * and stores the views in final fields in parameter order.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerBinding extends ViewDataBinding {

	/**
	 * Unlike the other bindings here, the root view itself is exposed as a field;
	 * ViewPagerScreenBinding fills it from slot 0.
	 */
	@NonNull
	public final CoordinatorLayout coordinatorLayout;

	@NonNull
	public final LinearLayout mainContentView;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final ViewPager viewPager;

	protected ViewPagerBinding(DataBindingComponent _bindingComponent,
							   View _root,
							   int _localFieldCount,
							   CoordinatorLayout coordinatorLayout,
							   LinearLayout mainContentView,
							   ProgressBar progressBar,
							   ViewPager viewPager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.coordinatorLayout = coordinatorLayout;
		this.mainContentView = mainContentView;
		this.progressBar = progressBar;
		this.viewPager = viewPager;
	}
}
