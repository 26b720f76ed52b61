/*
 * Holds typed references to an empty-state screen's views: a button, two LinearLayouts and a
 * RecyclerView. The protected constructor passes its first three arguments to ViewDataBinding and
 * stores the four views in final fields. EmptyProgramsScreenBinding is the subclass that resolves
 * them from a layout.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyProgramsBinding extends ViewDataBinding {

	/**
	 * Supplied by the subclass from slot 4, the last id in its map, yet taken as the first view
	 * parameter.
	 */
	@NonNull
	public final Button redirectButton;

	@NonNull
	public final LinearLayout placeholderEmpty;

	@NonNull
	public final RecyclerView programList;

	@NonNull
	public final LinearLayout mainContentView;

	/**
	 * Parameter order differs from field order: mainContentView comes before placeholderEmpty.
	 * Both are LinearLayout, so swapping them compiles and binds the wrong view.
	 */
	protected EmptyProgramsBinding(DataBindingComponent _bindingComponent,
								   View _root,
								   int _localFieldCount,
								   Button redirectButton,
								   LinearLayout mainContentView,
								   LinearLayout placeholderEmpty,
								   RecyclerView programList) {
		super(_bindingComponent, _root, _localFieldCount);
		this.redirectButton = redirectButton;
		this.mainContentView = mainContentView;
		this.placeholderEmpty = placeholderEmpty;
		this.programList = programList;
	}
}
