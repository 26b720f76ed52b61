package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsSwitchBinding extends ViewDataBinding {

	@NonNull
	public final SwitchCompat firstSwitch;

	@NonNull
	public final LinearLayout secondRow;

	@NonNull
	public final LinearLayout firstRow;

	@NonNull
	public final LinearLayout fourthRow;

	@NonNull
	public final SwitchCompat secondSwitch;

	@NonNull
	public final LinearLayout thirdRow;

	/**
	 * Rows and switches are interleaved as firstRow, secondRow, firstSwitch, thirdRow,
	 * secondSwitch, fourthRow, unlike the field order. Swapping same-typed neighbours still
	 * compiles.
	 */
	protected SettingsSwitchBinding(DataBindingComponent _bindingComponent,
									View _root,
									int _localFieldCount,
									LinearLayout firstRow,
									LinearLayout secondRow,
									SwitchCompat firstSwitch,
									LinearLayout thirdRow,
									SwitchCompat secondSwitch,
									LinearLayout fourthRow) {
		super(_bindingComponent, _root, _localFieldCount);
		this.firstRow = firstRow;
		this.secondRow = secondRow;
		this.firstSwitch = firstSwitch;
		this.thirdRow = thirdRow;
		this.secondSwitch = secondSwitch;
		this.fourthRow = fourthRow;
	}
}
