/*
 * Holds typed references to an ad banner, a content frame and a list, for layouts such as the one
 * AdListScreenBinding resolves. The protected constructor passes its first three arguments to
 * ViewDataBinding and stores the views in final fields in parameter order.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public abstract class FragmentProgramEpisodesBinding extends ViewDataBinding {

	@NonNull
	public final AdView adView;

	@NonNull
	public final FrameLayout contentView;

	@NonNull
	public final RecyclerView itemList;

	protected FragmentProgramEpisodesBinding(DataBindingComponent _bindingComponent,
							View _root,
							int _localFieldCount,
							AdView adView,
							FrameLayout contentView,
							RecyclerView itemList) {
		super(_bindingComponent, _root, _localFieldCount);
		this.adView = adView;
		this.contentView = contentView;
		this.itemList = itemList;
	}
}
