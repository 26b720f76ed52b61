/*
 * Shows the subscription pricing screen and runs purchases for it through the Checkout billing
 * library. When the view is created, initServices injects dependencies, reads the discount flag
 * from shared preferences, builds one SubscriptionViewPack per price cell, styles the prices and
 * wires the click listeners. A tap on a cell goes through startPurchase to either a subscription
 * change or a plain purchase, and the result listener then updates the cells, records the purchase
 * with SubscriptionManager and sends analytics events. The discountActive, subscribed and
 * viewPacks fields are shared across these steps, so their values must be set before the methods
 * that read them run. The screen also shows an intro dialog and a one-time rate prompt, and both
 * are controlled by shared-preference flags.
 */
package tv.talnetra.b2c.fragment

import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.facebook.CallbackManager
import com.facebook.appevents.AppEventsLogger
import com.my.tracker.MyTracker
import com.orhanobut.logger.Logger
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Currency
import org.joda.time.DateTime
import org.solovyev.android.checkout.BillingRequests
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.Purchase
import org.solovyev.android.checkout.RequestListener
import org.solovyev.android.checkout.Skus
import org.solovyev.android.checkout.UiCheckout
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.MainActivity
import tv.talnetra.b2c.api.TalneTraAuthApi
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.model.SubscriptionViewPack
import tv.talnetra.b2c.purchase.SubscriptionManager
import tv.talnetra.b2c.util.AnalyticsUtil
import tv.talnetra.b2c.util.AppUtils
import tv.talnetra.b2c.util.FragmentIntentSender
import tv.talnetra.b2c.util.SubscriptionPlans

class PricingFragment : BaseFragment() {

    private var screenMode: Int = 0
    /**
     * Set by updateDiscountUi. buildViewPack reads it to pick the product id suffix, and
     * applyCellStyles and restoreCell read it to choose which price container is visible.
     */
    private var discountActive = false
    /**
     * True when SubscriptionManager reports an unlimited plan; enablePurchaseClicks then attaches
     * no listeners.
     */
    private var subscribed = false

    /**
     * The four injected fields are filled by appComponent.inject in initServices and must not be
     * read before that call.
     */
    lateinit var mSharedPreferences: SharedPreferences
    lateinit var authApi: TalneTraAuthApi
    lateinit var mAnalytics: AnalyticsUtil
    lateinit var mPurchaseManager: SubscriptionManager

    private lateinit var mCheckout: UiCheckout
    private lateinit var mFacebookCallbackManager: CallbackManager
    private lateinit var mFacebookLogger: AppEventsLogger

    /**
     * Holds the seven price cells in the order buildPacks adds them. The styling, enabling and
     * restore loops all iterate this list.
     */
    private val viewPacks: MutableList<SubscriptionViewPack> = ArrayList()

    private fun showPricingInfoDialog() {
        IntroDialogFragment().show(requireFragmentManager(), "info")
    }

    /**
     * Builds the info dialog from a custom layout; tapping its close icon dismisses it.
     */
    class IntroDialogFragment : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = AlertDialog.Builder(activity!!)

            val view = activity!!.layoutInflater.inflate(R.layout.dialog_pricing_intro, null)

            val closeView = view.findViewById<ImageView>(R.id.icon_close)!!

            closeView.setOnClickListener { _ -> dismiss() }

            builder.setView(view)

            return builder.create()
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }
    }

    /**
     * The order of calls matters. updateDiscountUi sets discountActive before buildPacks reads it
     * for product ids and before applyCellStyles reads it. refreshIntroFlag sets subscribed before
     * enablePurchaseClicks checks it. restoreSubscriptionUi needs the packs that buildPacks
     * created.
     */
    private fun initServices() {
        val main = activity!!.application as TalneTraApp
        main.appComponent.inject(this)

        Logger.d("Initializing")

        mFacebookCallbackManager = CallbackManager.Factory.create()
        mFacebookLogger = AppEventsLogger.newLogger(activity)

        screenMode = AppUtils.getSecondaryTextColor(activity!!)

        updateDiscountUi()
        buildPacks()
        applyCellStyles()
        refreshIntroFlag()
        enablePurchaseClicks()
        setupCheckout()
        restoreSubscriptionUi()
        showPromoMessage()

        maybeShowPricingDialog()
        trackPushPricingOpen()
    }

    private fun refreshIntroFlag() {
        // This result decides whether enablePurchaseClicks attaches any cell listeners.
        subscribed = mPurchaseManager.isUnlimited()
    }

    private fun trackPushPricingOpen() {
        val main = activity!!.application as TalneTraApp
        val dataId = main.userLocale
        // When userLocale is empty, no event is sent. trackPushPricingBuy applies the same rule.
        if (dataId.isNotEmpty()) {
            mAnalytics.logEventWithPushAndPricing("push_pricing_open", dataId, "main")
        }
    }

    private fun trackPushPricingBuy() {
        val main = activity!!.application as TalneTraApp
        val dataId = main.userLocale
        if (dataId.isNotEmpty()) {
            mAnalytics.logEventWithPushAndPricing("push_pricing_buy", dataId, "main")
        }
    }

    private fun maybeShowPricingDialog() {
        val wasShown = mSharedPreferences.getBoolean("PREF_PRICING_DIALOG_WAS_SHOWN", false)
        // When the flag is already set or special access is allowed, the flag is written back as
        // false and no dialog is shown.
        if (wasShown || mPurchaseManager.isSpecialAccessAllowed()) {
            mSharedPreferences.edit().putBoolean("PREF_PRICING_DIALOG_WAS_SHOWN", false).apply()
            return
        }

        showPricingInfoDialog()
        // The flag is written only after the dialog is shown, so the next call takes the
        // early-return branch above.
        mSharedPreferences.edit().putBoolean("PREF_PRICING_DIALOG_WAS_SHOWN", true).apply()
    }

    private fun updateDiscountUi() {
        // The discount end date is read as a string and put into the message unchanged; no date
        // parsing happens here.
        discountActive = mSharedPreferences.getBoolean("PREF_DISCOUNT_ACTIVE", false)
        val date = mSharedPreferences.getString("PREF_DISCOUNT_END_DATE", "")

        if (discountActive) {
            Logger.d("Should show discount")
            view!!
                    .findViewById<TextView>(R.id.top_descr_view2)!!
                    .text = getString(R.string.pricing_discount_temporary_message, date)
            view!!
                    .findViewById<TextView>(R.id.top_descr_view2)!!
                    .visibility = View.VISIBLE
        } else {
            Logger.d("No discount")
            view!!
                    .findViewById<TextView>(R.id.top_descr_view2)!!
                    .visibility = View.GONE
        }
    }

    private fun applyCellStyles() {
        // Every cell gets a superscript currency sign. The strikethrough and discounted styling
        // runs only when a discount is active, and that styling also swaps which container is
        // visible.
        for (pack in viewPacks) {
            applySuperscript(pack.originalView.findViewById(R.id.cell_price)!!)
        }
        if (discountActive) {
            for (pack in viewPacks) {
                applyStrikethroughPrice(pack.discountView.findViewById(R.id.discount_original_price)!!)
            }
            for (pack in viewPacks) {
                applyDiscountPrice(pack.discountView.findViewById(R.id.discounted_price)!!)
            }
            for (pack in viewPacks) {
                pack.originalView.visibility = View.GONE
                pack.discountView.visibility = View.VISIBLE
            }
        }
    }

    private fun buildPacks() {
        // The list is cleared first so repeated calls do not stack duplicate packs.
        viewPacks.clear()

        // Each call passes the regular price, the discounted price and the base product id. For
        // example, the monthly standard cell shows "$2.99", or "$1.99" when discounted, and uses
        // the id "1_month_standard".
        viewPacks.add(
                buildViewPack(view!!.findViewById(R.id.standard_month)!!, "$2.99", "$1.99", "1_month_standard")
        )
        viewPacks.add(
                buildViewPack(view!!.findViewById(R.id.standard_3_months)!!, "$7.99", "$5.49", "3_month_standard")
        )
        viewPacks.add(
                buildViewPack(view!!.findViewById(R.id.standard_12_months)!!, "$29.99", "$19.99", "12_month_standard")
        )

        viewPacks.add(
                buildViewPack(view!!.findViewById(R.id.premium_month)!!, "$4.99", "$3.49", "1_month_extended")
        )
        viewPacks.add(
                buildViewPack(view!!.findViewById(R.id.premium_3_months)!!, "$9.99", "$6.99", "3_month_extended")
        )
        viewPacks.add(
                buildViewPack(view!!.findViewById(R.id.premium_12_months)!!, "$34.99", "$23.99", "12_month_extended")
        )

        viewPacks.add(
                buildViewPack(view!!.findViewById(R.id.product_unlimited)!!, "$59.99", "$41.99", "unlimited")
        )
    }

    /**
     * All three price texts are written whether or not a discount is active, so restoreCell can
     * later switch containers without rewriting any text.
     */
    private fun buildViewPack(group: ViewGroup, price: String, discountPrice: String, productId: String): SubscriptionViewPack {
        val stdView = group.findViewById<ViewGroup>(R.id.normal_price_container)!!
        val discountView = group.findViewById<ViewGroup>(R.id.discounted_price_container)!!
        val priceView = group.findViewById<TextView>(R.id.cell_price)!!
        val discountPriceView = group.findViewById<TextView>(R.id.discounted_price)!!
        val discountOldPriceView = group.findViewById<TextView>(R.id.discount_original_price)!!

        discountPriceView.text = discountPrice
        discountOldPriceView.text = price
        priceView.text = price

        // With a discount active, "1_month_standard" becomes "1_month_standard_discount". That
        // changed id is what gets purchased and what isSkuListed checks.
        val finalProductId = if (discountActive) "${productId}_discount" else productId

        return SubscriptionViewPack(group, stdView, discountView, finalProductId)
    }

    private fun setupCheckout() {
        val main = activity!!.application as TalneTraApp
        val billing = main.billing
        // Uses the application's shared billing object. start() must run before whenReady
        // callbacks can be delivered.
        mCheckout = Checkout.forUi(FragmentIntentSender(this), this, billing)
        mCheckout.start()
    }

    private fun restoreSubscriptionUi() {
        val plan = mPurchaseManager.currentSubscriptionId

        if (plan != null) {
            Logger.d("Setting subscription UI")

            // The match tolerates the "_discount" suffix, so a stored plan without the suffix
            // still marks its cell when discount ids are in use.
            val pack = viewPacks.firstOrNull { view ->
                isSameProduct(view.productId, plan)
            }

            if (pack != null) {
                Logger.d("viewPack not null")
                showSubscribedCell(pack)
            }
        }
    }

    private fun showPromoMessage() {
        val main = activity!!.application as TalneTraApp
        val promo = main.promoInfo
        // When promoInfo is null, the top description keeps its layout text.
        if (promo != null) {
            val message = getString(R.string.promo_activated_msg, promo.daysLeft.toString())
            view!!
                    .findViewById<TextView>(R.id.top_descr_view)!!
                    .text = message
        }
    }

    private fun enablePurchaseClicks() {
        // No listeners are attached for unlimited users or for subscriptions that did not come
        // from Android billing, so their cells stay inert.
        if (subscribed || (mPurchaseManager.subscription != null && !mPurchaseManager.isAndroidSubscription)) {
            return
        }

        Logger.d("Enabling purchase click listener")
        for (pack in viewPacks) {
            pack.root.setOnClickListener {
                startPurchase(pack)
            }
        }
    }

    private fun isSkuListed(sku: String): Boolean {
        return SubscriptionPlans.SubscriptionPlanGroups.getAllPlans().contains(sku)
    }

    /**
     * Treats two ids as the same product when they differ only by a trailing "_discount". For
     * example, "unlimited" and "unlimited_discount" match, while "unlimited" and
     * "1_month_standard" do not.
     */
    private fun isSameProduct(first: String, second: String): Boolean {
        return first == second
                || first == second + "_discount"
                || first + "_discount" == second
    }

    private fun startPurchase(pack: SubscriptionViewPack) {
        val sku = pack.productId
        // In-app products skip the plan-list check and are never routed to the subscription-change
        // path.
        val inApp = mPurchaseManager.isProductPurchase(sku)

        if (!isSkuListed(sku) && !inApp) {
            return
        }

        // All cells are disabled so a second tap cannot start a parallel flow. Every error and
        // success callback below enables them again.
        setCellsEnabled(false)

        mCheckout.whenReady(object : Checkout.EmptyListener() {
            override fun onReady(requests: BillingRequests) {
                logPurchaseInitiated(sku)

                val currentSubscription: String? = mPurchaseManager.currentSubscriptionId

                Logger.d("Current subscriptionId - $currentSubscription")

                // An existing subscription is changed rather than bought a second time. Only the
                // current id is passed as the old subscription to replace.
                if (currentSubscription != null && !inApp) {
                    requests.isChangeSubscriptionSupported(object : RequestListener<Any> {
                        override fun onError(response: Int, e: Exception) {
                            setCellsEnabled(true)
                            showToastResource(R.string.subscription_upgrade_impossible)
                        }

                        override fun onSuccess(result: Any) {
                            // This listener gets null requests, so logPurchaseComplete is skipped
                            // for subscription changes.
                            val listener = mCheckout.createOneShotPurchaseFlow(createPurchaseListener(pack, null))
                            val subscriptions = ArrayList<String>()
                            subscriptions.add(currentSubscription)
                            requests.changeSubscription(subscriptions, sku, null, listener)
                        }
                    })
                } else {
                    // The type string selects both the billing support check and the kind of
                    // purchase request.
                    val type = if (inApp) "inapp" else "subs"

                    requests.isBillingSupported(type, object : RequestListener<Any> {
                        override fun onError(response: Int, e: Exception) {
                            setCellsEnabled(true)
                            showToastResource(R.string.error_billing_unsupported)
                        }

                        override fun onSuccess(result: Any) {
                            Logger.d("Billing supported")
                            val listener = mCheckout.createOneShotPurchaseFlow(createPurchaseListener(pack, requests))
                            requests.purchase(type, sku, null, listener)
                        }
                    })
                }
            }
        })
    }

    private fun setCellsEnabled(enabled: Boolean) {
        for (pack in viewPacks) {
            pack.root.isEnabled = enabled
        }
    }

    /**
     * Builds the one-shot result handler for a purchase. On success it clears every cell before
     * marking the bought one, so only one cell shows the subscribed state at a time.
     */
    private fun createPurchaseListener(pack: SubscriptionViewPack, requests: BillingRequests?): RequestListener<Purchase> {
        return object : RequestListener<Purchase> {
            override fun onError(response: Int, e: Exception) {
                setCellsEnabled(true)
                Logger.d("Purchase error")
            }

            override fun onSuccess(result: Purchase) {
                setCellsEnabled(true)
                resetAllCells()
                showSubscribedCell(pack)

                val receipt = result.sku

                Logger.d("Setting current subscription with id $receipt")

                // The sku and token come from the returned Purchase, not from the pack, so the
                // stored id is whatever the store reports.
                mPurchaseManager.setMainSubscription(
                        receipt,
                        result.token
                )

                val main = activity!!.application as TalneTraApp
                // Stores the sku together with the current time in milliseconds for later
                // analytics.
                main.setPurchaseAnalyticsInfo(TalneTraApp.PurchaseAnalyticsInfo(receipt, DateTime().millis))

                if (requests != null) {
                    logPurchaseComplete(requests, receipt, result.orderId)
                }

                // This calls verifyPurchase on SubscriptionManager with the same sku and token
                // that were passed to setMainSubscription just above.
                setCurrentSubscription(receipt, result.token)

                trackPushPricingBuy()
                logPurchaseFirebase()
                maybeShowRateDialog()
            }
        }
    }

    private fun logPurchaseComplete(requests: BillingRequests, productId: String, orderId: String) {
        Logger.d("Logging purchase complete")
        mAnalytics.logEvent("pricing_subscription_bought")

        // Looks up the purchased sku among the subscription skus to get its detailed price. When
        // the sku or its amount is missing, nothing is sent to Facebook or Adjust.
        requests.getSkus("subs", SubscriptionPlans.SubscriptionPlanGroups.getSubscriptionSkus(), object : RequestListener<Skus> {
            override fun onError(p0: Int, p1: Exception) {
                Logger.d("SKU error")
            }

            override fun onSuccess(p0: Skus) {
                val sku = p0.getSku(productId)
                val amount = sku?.detailedPrice?.amount
                val currency = sku?.detailedPrice?.currency

                if (amount != null) {
                    // The store reports the amount in micro-units
                    val price = amount.toDouble() / 1000000
                    Logger.d("Sending to facebook with price - $price and currency - $currency")
                    // In debug mode only the log line is written, and no revenue events are sent.
                    if (!TalneTraApp.isDebugMode()) {
                        mFacebookLogger.logPurchase(BigDecimal.valueOf(price), Currency.getInstance(currency))
                        val event = AdjustEvent("AndroidRevenue")
                        event.setRevenue(price, Currency.getInstance(currency).toString())
                        event.setOrderId(orderId)
                        event.addCallbackParameter("productId", productId)
                        Adjust.trackEvent(event)
                    }
                }
            }
        })
    }

    private fun resetAllCells() {
        Logger.i("Clearing all Ui")
        for (pack in viewPacks) {
            restoreCell(pack)
        }
    }

    private fun logPurchaseFirebase() {
        Logger.d("Logging through firebase")

        // The event is logged only while isAnalyticsEnabled reports true, and the flag is then
        // switched off. onPause switches it off as well through logIntroClosed.
        if (mAnalytics.isAnalyticsEnabled()) {
            mAnalytics.logEvent("intro_pricing_purchased")
            mAnalytics.setAnalyticsEnabled(false)
        }
    }

    private fun logIntroClosed() {
        Logger.d("Logging through firebase")

        if (mAnalytics.isAnalyticsEnabled()) {
            mAnalytics.setAnalyticsEnabled(false)
        }
    }

    private fun logPurchaseInitiated(sku: String) {
        val bundle = Bundle()
        bundle.putString("product_id", sku)
        mFacebookLogger.logEvent("purchase_initiated", bundle)
        Logger.d("purchase initialized, product id - $sku")

        mAnalytics.logEvent("pricing_purchase_initiated")
    }

    private fun setCurrentSubscription(sku: String, token: String) {
        mPurchaseManager.verifyPurchase(sku, token)
    }

    /**
     * Forces the regular container to be visible even in discount mode, hides the discount
     * container, turns the price white, shows the subscribed label and stops the cell from being
     * clickable.
     */
    private fun showSubscribedCell(pack: SubscriptionViewPack) {
        Logger.d("Setting text color")

        val cell = pack.originalView
        val cellPrice = cell.findViewById<TextView>(R.id.cell_price)!!
        val cellSubscribed = cell.findViewById<TextView>(R.id.cell_subscribed)!!
        cellPrice.setTextColor(ContextCompat.getColor(activity!!, R.color.colorWhite))
        cell.visibility = View.VISIBLE
        pack.discountView.visibility = View.GONE
        cellSubscribed.visibility = View.VISIBLE
        pack.root.isClickable = false
    }

    private fun maybeShowRateDialog() {
        // The prompt appears only while the stored flag is false. Both the rate and the never
        // handlers set it to true.
        val showDialog = mSharedPreferences.getBoolean("SHOULD_SHOW_RATE_NOTIFICATION_KEY", false)
        if (!showDialog) {
            showRateDialog()
        }
    }

    /**
     * Shrinks and raises the first character and the last two characters. For example, "$1.99"
     * shows a small raised "$" and a small raised "99". The text must be at least two characters
     * long, or the spans get a negative start index.
     */
    private fun applyDiscountPrice(view: TextView) {
        val text = view.text
        val builder = SpannableStringBuilder(text)

        builder.setSpan(SuperscriptSpan(), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.setSpan(SuperscriptSpan(), text.length - 2, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(RelativeSizeSpan(0.5f), text.length - 2, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        view.text = builder
    }

    /**
     * Styles only the first character, which is the currency sign in every price that buildPacks
     * sets.
     */
    private fun applySuperscript(view: TextView) {
        val text = view.text
        val builder = SpannableStringBuilder(text)

        builder.setSpan(SuperscriptSpan(), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        view.text = builder
    }

    private fun applyStrikethroughPrice(view: TextView) {
        val text = view.text
        val builder = SpannableStringBuilder(text)

        builder.setSpan(SuperscriptSpan(), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        view.text = builder

        // The strikethrough is applied through paint flags, so it covers the whole text and not
        // just a span.
        view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Undoes showSubscribedCell. In discount mode only the container visibility is switched back;
     * otherwise the price color is reset and the subscribed label is hidden.
     */
    private fun restoreCell(pack: SubscriptionViewPack) {
        Logger.i("Restoring cell Ui")

        if (discountActive) {
            pack.discountView.visibility = View.VISIBLE
            pack.originalView.visibility = View.GONE
        } else {
            pack.discountView.visibility = View.GONE

            val cell = pack.originalView
            val cellPrice = cell.findViewById<TextView>(R.id.cell_price)!!
            val cellSubscribed = cell.findViewById<TextView>(R.id.cell_subscribed)!!
            cellPrice.setTextColor(ContextCompat.getColor(activity!!, R.color.bluePrimary))
            cellSubscribed.visibility = View.GONE
        }

        pack.root.isClickable = true
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).selectDrawerItem(8)
        setTitleResource(R.string.drawer_pricing)

        mAnalytics.logEvent("pricing_open")
    }

    override fun onPause() {
        // Releases the checkout, which setupCheckout started during onViewCreated.
        mCheckout.stop()
        logIntroClosed()
        super.onPause()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_pricing, container, false)
        setHasOptionsMenu(true)
        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.d("Got an activity result - $requestCode, $resultCode, $data")

        // The result is forwarded to Checkout so that a pending purchase flow can finish and call
        // its listener.
        mCheckout.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data)
        MyTracker.onActivityResult(resultCode, data)
    }

    private fun showRateDialog() {
        val dialog = AlertDialog.Builder(activity!!)
        dialog.setMessage(getString(R.string.rate_app_notification))
        dialog.setPositiveButton(getString(R.string.dialog_rate), object : DialogInterface.OnClickListener {
            override fun onClick(p0: DialogInterface, p1: Int) {
                onRateYes()
            }
        })
        // Tapping the negative button and cancelling the dialog both lead to onRateNever, so
        // either one stops the prompt from returning.
        dialog.setNegativeButton(R.string.dialog_rate_never, object : DialogInterface.OnClickListener {
            override fun onClick(p0: DialogInterface, p1: Int) {
                onRateNever()
            }
        })
        dialog.setOnCancelListener(object : DialogInterface.OnCancelListener {
            override fun onCancel(p0: DialogInterface) {
                onRateNever()
            }
        })
        dialog.show()
    }

    private fun onRateYes() {
        mAnalytics.logEvent("rate_popup_press_yes")
        AppUtils.openPlayStore(activity!!)
        // Marks the prompt as handled so it never repeats.
        mSharedPreferences.edit().putBoolean("SHOULD_SHOW_RATE_NOTIFICATION_KEY", true).apply()
    }

    private fun onRateNever() {
        mAnalytics.logEvent("rate_popup_press_no")
        mSharedPreferences.edit().putBoolean("SHOULD_SHOW_RATE_NOTIFICATION_KEY", true).apply()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // The menu is cleared first so only this screen's items remain after inflation.
        menu?.clear()

        inflater?.inflate(R.menu.menu_pricing, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Only the info action is handled here; every other item is passed to the superclass.
        return if (item != null && item.itemId == R.id.action_info) {
            showPricingInfoDialog()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initServices reads the view, so it can only run once the view exists, not in
        // onCreate.
        initServices()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * Attaches an empty arguments bundle; the fragment does not read any arguments.
         */
        fun newInstance(): PricingFragment {
            val fragment = PricingFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
