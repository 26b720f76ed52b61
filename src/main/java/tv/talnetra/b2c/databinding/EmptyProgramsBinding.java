package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyProgramsBinding extends ViewDataBinding {

	@NonNull
	public final Button redirectButton;

	@NonNull
	public final LinearLayout emptyPlaceholder;

	@NonNull
	public final RecyclerView programList;

	@NonNull
	public final LinearLayout programsContainer;

	/**
	 * Parameter order differs from field order: programsContainer comes before emptyPlaceholder.
	 * Both are LinearLayout, so swapping them compiles and binds the wrong view.
	 */
	protected EmptyProgramsBinding(DataBindingComponent _bindingComponent,
								   View _root,
								   int _localFieldCount,
								   Button redirectButton,
								   LinearLayout programsContainer,
								   LinearLayout emptyPlaceholder,
								   RecyclerView programList) {
		super(_bindingComponent, _root, _localFieldCount);
		this.redirectButton = redirectButton;
		this.programsContainer = programsContainer;
		this.emptyPlaceholder = emptyPlaceholder;
		this.programList = programList;
	}
}
