/*
 * Base type exposing the profile screen's views as final fields, set once by a subclass
 * constructor from the slots mapBindings fills. The fields cover a current-subscription container
 * with type, expiration and days-left texts and their description labels, a history header, list
 * and empty-state texts, and four guidelines. No data is bound here, so callers read and update
 * these views directly.
 */
package tv.talnetra.b2c.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Profile: current subscription and purchase history. pricingButton is the view button_pricing.
 */
public abstract class ProfileBinding extends ViewDataBinding {
    public final Button pricingButton;

    /**
     * Held as a ConstraintLayout, so the guidelines below can position views inside it.
     */
    public final ConstraintLayout currentSubscription;

    /**
     * Guidelines only position other views in a ConstraintLayout and draw nothing; they are
     * exposed like any other view.
     */
    public final Guideline guideline1;

    public final Guideline guideline2;

    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    /**
     * The item* texts and the txt* texts are separate views, so each one must be updated on its
     * own.
     */
    public final TextView itemAmount;

    public final TextView itemName;

    public final TextView itemPeriod;

    public final TextView itemService;

    public final TextView itemStart;

    /**
     * Only the reference is held; its adapter and layout manager are not set by this class.
     */
    public final RecyclerView subscriptionHistory;

    public final LinearLayout subscriptionHistoryHeader;

    public final TextView textBilling;

    /**
     * Two separate empty-state texts are exposed; nothing here sets which one is visible.
     */
    public final TextView textNoHistory;

    public final TextView textNoPurchases;

    public final TextView textTopTitle;

    public final TextView txtDaysLeft;

    public final TextView txtDaysLeftDescription;

    public final TextView txtExpirationDate;

    public final TextView txtExpirationDateDescription;

    public final TextView txtSubscriptionType;

    public final TextView txtSubscriptionTypeDescription;

    /**
     * Views come in alphabetical field order with pricingButton first; each argument is stored as
     * given, so a null slot leaves a null field.
     */
    protected ProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button pricingButton
        , ConstraintLayout currentSubscription
        , Guideline guideline1
        , Guideline guideline2
        , Guideline guidelineEnd
        , Guideline guidelineStart
        , TextView itemAmount
        , TextView itemName
        , TextView itemPeriod
        , TextView itemService
        , TextView itemStart
        , RecyclerView subscriptionHistory
        , LinearLayout subscriptionHistoryHeader
        , TextView textBilling
        , TextView textNoHistory
        , TextView textNoPurchases
        , TextView textTopTitle
        , TextView txtDaysLeft
        , TextView txtDaysLeftDescription
        , TextView txtExpirationDate
        , TextView txtExpirationDateDescription
        , TextView txtSubscriptionType
        , TextView txtSubscriptionTypeDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pricingButton = pricingButton;
        this.currentSubscription = currentSubscription;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.itemAmount = itemAmount;
        this.itemName = itemName;
        this.itemPeriod = itemPeriod;
        this.itemService = itemService;
        this.itemStart = itemStart;
        this.subscriptionHistory = subscriptionHistory;
        this.subscriptionHistoryHeader = subscriptionHistoryHeader;
        this.textBilling = textBilling;
        this.textNoHistory = textNoHistory;
        this.textNoPurchases = textNoPurchases;
        this.textTopTitle = textTopTitle;
        this.txtDaysLeft = txtDaysLeft;
        this.txtDaysLeftDescription = txtDaysLeftDescription;
        this.txtExpirationDate = txtExpirationDate;
        this.txtExpirationDateDescription = txtExpirationDateDescription;
        this.txtSubscriptionType = txtSubscriptionType;
        this.txtSubscriptionTypeDescription = txtSubscriptionTypeDescription;
    }
}
