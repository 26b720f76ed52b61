/*
 * Holds typed references to every view of a pricing table layout, so that a subclass resolves them
 * once and callers reach them as fields. PricingTableScrollBinding is the subclass that builds it
 * from a 43-slot bindings array. The protected constructor passes its first three arguments to
 * ViewDataBinding and copies the 42 views into final fields; the class has no other behaviour.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

public abstract class PricingTableBinding extends ViewDataBinding {

	/**
	 * bottom3MonthLine, bottom6MonthLine, bottomMonthLine, bottomTableLine and closingLine are all
	 * declared as plain View, so a swapped argument among them still compiles and binds the wrong
	 * view.
	 */
	@NonNull
	public final View bottom3MonthLine;

	@NonNull
	public final View bottom6MonthLine;

	@NonNull
	public final View bottomMonthLine;

	@NonNull
	public final View bottomTableLine;

	@NonNull
	public final View closingLine;

	/**
	 * daysLeft, daysLeftLabel, expirationDate and expirationDateLabel are TextView fields whose
	 * alphabetical constructor order differs from their slot order in PricingTableScrollBinding,
	 * which is 9, 12, 10 and 11.
	 */
	@NonNull
	public final TextView daysLeft;

	@NonNull
	public final TextView daysLeftLabel;

	@NonNull
	public final TextView descriptionFullFinal;

	@NonNull
	public final TextView expirationDate;

	@NonNull
	public final TextView expirationDateLabel;

	/**
	 * The first and second description containers, the qaSubscription containers and the row
	 * TextViews come in sets of four by suffix: Month, 3Months, 6Months and 12Months. Declaration
	 * puts 12Months before 3Months because the character 1 sorts before 3.
	 */
	@NonNull
	public final ConstraintLayout firstDescription12Months;

	@NonNull
	public final ConstraintLayout firstDescription3Months;

	@NonNull
	public final ConstraintLayout firstDescription6Months;

	@NonNull
	public final ConstraintLayout firstDescriptionMonth;

	/**
	 * There are five Guideline fields: guideline1 to guideline3, plus leftMarginLine and
	 * rightMarginLine, which stand apart in the constructor because of alphabetical order.
	 */
	@NonNull
	public final Guideline guideline1;

	@NonNull
	public final Guideline guideline2;

	@NonNull
	public final Guideline guideline3;

	@NonNull
	public final Guideline leftMarginLine;

	/**
	 * The spacers are declared 1, 12, 3, 6, which is string order rather than numeric order; a
	 * caller passing them numerically would swap marginSpacer12 and marginSpacer3 without a
	 * compile error.
	 */
	@NonNull
	public final Space marginSpacer1;

	@NonNull
	public final Space marginSpacer12;

	@NonNull
	public final Space marginSpacer3;

	@NonNull
	public final Space marginSpacer6;

	@NonNull
	public final ImageView programmesIndicator;

	/**
	 * In PricingTableScrollBinding these four containers come from slots 1 to 4, which have no id
	 * entry, and they are the only views besides the root whose tags are cleared.
	 */
	@NonNull
	public final ConstraintLayout qaSubscription12Months;

	@NonNull
	public final ConstraintLayout qaSubscription3Months;

	@NonNull
	public final ConstraintLayout qaSubscription6Months;

	@NonNull
	public final ConstraintLayout qaSubscriptionMonth;

	@NonNull
	public final Guideline rightMarginLine;

	@NonNull
	public final TextView row12Months;

	@NonNull
	public final TextView row3Months;

	@NonNull
	public final TextView row6Months;

	@NonNull
	public final TextView rowMonth;

	@NonNull
	public final ConstraintLayout secondDescription12Months;

	@NonNull
	public final ConstraintLayout secondDescription3Months;

	@NonNull
	public final ConstraintLayout secondDescription6Months;

	@NonNull
	public final ConstraintLayout secondDescriptionMonth;

	@NonNull
	public final ImageView streamsIndicator;

	@NonNull
	public final ConstraintLayout subscriptionInfoContainer;

	@NonNull
	public final LinearLayout topContainer;

	@NonNull
	public final View topDescrLine;

	@NonNull
	public final TextView topDescrView;

	@NonNull
	public final TextView topDescrView2;

	/**
	 * Parameters follow the alphabetical field order, with digits sorting before letters, which is
	 * why bottom3MonthLine precedes bottomMonthLine. Of the 42 views, 13 are ConstraintLayout and
	 * 11 are TextView, so most misordered arguments compile and only show up as wrong views at
	 * runtime.
	 */
	protected PricingTableBinding(DataBindingComponent _bindingComponent,
								  View _root,
								  int _localFieldCount,
								  View bottom3MonthLine,
								  View bottom6MonthLine,
								  View bottomMonthLine,
								  View bottomTableLine,
								  View closingLine,
								  TextView daysLeft,
								  TextView daysLeftLabel,
								  TextView descriptionFullFinal,
								  TextView expirationDate,
								  TextView expirationDateLabel,
								  ConstraintLayout firstDescription12Months,
								  ConstraintLayout firstDescription3Months,
								  ConstraintLayout firstDescription6Months,
								  ConstraintLayout firstDescriptionMonth,
								  Guideline guideline1,
								  Guideline guideline2,
								  Guideline guideline3,
								  Guideline leftMarginLine,
								  Space marginSpacer1,
								  Space marginSpacer12,
								  Space marginSpacer3,
								  Space marginSpacer6,
								  ImageView programmesIndicator,
								  ConstraintLayout qaSubscription12Months,
								  ConstraintLayout qaSubscription3Months,
								  ConstraintLayout qaSubscription6Months,
								  ConstraintLayout qaSubscriptionMonth,
								  Guideline rightMarginLine,
								  TextView row12Months,
								  TextView row3Months,
								  TextView row6Months,
								  TextView rowMonth,
								  ConstraintLayout secondDescription12Months,
								  ConstraintLayout secondDescription3Months,
								  ConstraintLayout secondDescription6Months,
								  ConstraintLayout secondDescriptionMonth,
								  ImageView streamsIndicator,
								  ConstraintLayout subscriptionInfoContainer,
								  LinearLayout topContainer,
								  View topDescrLine,
								  TextView topDescrView,
								  TextView topDescrView2) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bottom3MonthLine = bottom3MonthLine;
		this.bottom6MonthLine = bottom6MonthLine;
		this.bottomMonthLine = bottomMonthLine;
		this.bottomTableLine = bottomTableLine;
		this.closingLine = closingLine;
		this.daysLeft = daysLeft;
		this.daysLeftLabel = daysLeftLabel;
		this.descriptionFullFinal = descriptionFullFinal;
		this.expirationDate = expirationDate;
		this.expirationDateLabel = expirationDateLabel;
		this.firstDescription12Months = firstDescription12Months;
		this.firstDescription3Months = firstDescription3Months;
		this.firstDescription6Months = firstDescription6Months;
		this.firstDescriptionMonth = firstDescriptionMonth;
		this.guideline1 = guideline1;
		this.guideline2 = guideline2;
		this.guideline3 = guideline3;
		this.leftMarginLine = leftMarginLine;
		this.marginSpacer1 = marginSpacer1;
		this.marginSpacer12 = marginSpacer12;
		this.marginSpacer3 = marginSpacer3;
		this.marginSpacer6 = marginSpacer6;
		this.programmesIndicator = programmesIndicator;
		this.qaSubscription12Months = qaSubscription12Months;
		this.qaSubscription3Months = qaSubscription3Months;
		this.qaSubscription6Months = qaSubscription6Months;
		this.qaSubscriptionMonth = qaSubscriptionMonth;
		this.rightMarginLine = rightMarginLine;
		this.row12Months = row12Months;
		this.row3Months = row3Months;
		this.row6Months = row6Months;
		this.rowMonth = rowMonth;
		this.secondDescription12Months = secondDescription12Months;
		this.secondDescription3Months = secondDescription3Months;
		this.secondDescription6Months = secondDescription6Months;
		this.secondDescriptionMonth = secondDescriptionMonth;
		this.streamsIndicator = streamsIndicator;
		this.subscriptionInfoContainer = subscriptionInfoContainer;
		this.topContainer = topContainer;
		this.topDescrLine = topDescrLine;
		this.topDescrView = topDescrView;
		this.topDescrView2 = topDescrView2;
	}
}
