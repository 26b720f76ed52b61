/*
 * Holds typed references to a settings layout with two SwitchCompat toggles and four LinearLayout
 * rows or containers. The protected constructor passes its first three arguments to
 * ViewDataBinding and stores the six views in final fields. Whatever resolves these views must
 * follow the constructor's interleaved order.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsSwitchBinding extends ViewDataBinding {

	/**
	 * firstSwitch and secondSwitch are both SwitchCompat, so only their parameter positions, third
	 * and fifth, decide which toggle each field refers to.
	 */
	@NonNull
	public final SwitchCompat firstSwitch;

	@NonNull
	public final LinearLayout competitionNotificationsContainer;

	@NonNull
	public final LinearLayout firstRow;

	@NonNull
	public final LinearLayout fourthRow;

	@NonNull
	public final SwitchCompat secondSwitch;

	@NonNull
	public final LinearLayout generalNotificationsContainer;

	/**
	 * Rows and switches are interleaved as firstRow, competitionNotificationsContainer,
	 * firstSwitch, generalNotificationsContainer, secondSwitch, fourthRow, unlike the field order.
	 * Swapping same-typed neighbours still compiles.
	 */
	protected SettingsSwitchBinding(DataBindingComponent _bindingComponent,
									View _root,
									int _localFieldCount,
									LinearLayout firstRow,
									LinearLayout competitionNotificationsContainer,
									SwitchCompat firstSwitch,
									LinearLayout generalNotificationsContainer,
									SwitchCompat secondSwitch,
									LinearLayout fourthRow) {
		super(_bindingComponent, _root, _localFieldCount);
		this.firstRow = firstRow;
		this.competitionNotificationsContainer = competitionNotificationsContainer;
		this.firstSwitch = firstSwitch;
		this.generalNotificationsContainer = generalNotificationsContainer;
		this.secondSwitch = secondSwitch;
		this.fourthRow = fourthRow;
	}
}
