/*
 * Shows four Q&A subscription price cells, optionally switched to a discounted layout, and runs
 * in-app billing subscription purchases for them through the Checkout library. onCreateView calls
 * initialize, which reads the discount flag from preferences, builds the shared subscriptionPacks
 * list, styles the prices, wires clicks, starts mCheckout and highlights the plan stored as the
 * app's campaignCode. A click disables every cell and waits for billing. It then either changes
 * the current subscription or buys a new one, and a shared purchase listener re-enables the cells,
 * marks the bought cell as subscribed, stores its SKU on the app and logs analytics. Activity
 * results must reach mCheckout for a purchase flow to finish, and onDestroy stops it.
 */
package tv.talnetra.b2c.fragment

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.orhanobut.logger.Logger
import com.facebook.CallbackManager
import com.facebook.appevents.AppEventsLogger
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.databinding.PricingTableBinding
import tv.talnetra.b2c.model.SubscriptionViewPack
import tv.talnetra.b2c.util.AnalyticsUtil
import tv.talnetra.b2c.util.AppUtils
import tv.talnetra.b2c.util.FragmentIntentSender
import tv.talnetra.b2c.util.SubscriptionPlans
import java.math.BigDecimal
import java.util.Currency
import org.joda.time.DateTime
import org.solovyev.android.checkout.Purchase
import org.solovyev.android.checkout.RequestListener
import org.solovyev.android.checkout.Skus
import org.solovyev.android.checkout.UiCheckout
import org.solovyev.android.checkout.Checkout

class QaPricingFragment : BaseFragment() {

    lateinit var mBinding: PricingTableBinding

    lateinit var mAnalytics: AnalyticsUtil
    lateinit var mFacebookLogger: AppEventsLogger
    lateinit var mSharedPreferences: SharedPreferences
    /**
     * Created in initialize and fed every activity result in onActivityResult.
     */
    private lateinit var mFacebookCallbackManager: CallbackManager

    /**
     * Holds one entry per cell in the order 1, 3, 6 and 12 months. It is cleared and refilled by
     * createSubscriptionPacks, and every styling, click and enable step iterates it.
     */
    private val subscriptionPacks = mutableListOf<SubscriptionViewPack>()
    private var pricingMode: Int = 0

    /**
     * Read from preferences in updateDiscountBanner. It decides both the product ids built in
     * bindSubscription and which price container restoreCellUi shows.
     */
    private var discountActive: Boolean = false

    /**
     * Built and started in initCheckout, used by startPurchase, and stopped in onDestroy.
     */
    lateinit var mCheckout: UiCheckout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_qa_pricing, container, false)

        val view = mBinding.root
        setHasOptionsMenu(true)
        initialize()
        return view
    }

    private fun trackPushPricingOpen() {
        val app = activity!!.application as TalneTraApp
        val userLocale = app.userLocale
        if (userLocale.isNotEmpty()) {
            // Sent only when the app has a non-empty user locale; the "qa" argument tags the event
            // with this pricing screen.
            mAnalytics.logEventWithPushAndPricing("push_pricing_open", userLocale, "qa")
        }
    }

    private fun trackPushPricingBuy() {
        val app = activity!!.application as TalneTraApp
        val userLocale = app.userLocale
        if (userLocale.isNotEmpty()) {
            mAnalytics.logEventWithPushAndPricing("push_pricing_buy", userLocale, "qa")
        }
    }

    private fun trackPricingOpen() {
        mAnalytics.logEvent("questions_answers_pricing_open")
    }

    private fun updateDiscountBanner() {
        // Must run before createSubscriptionPacks, because bindSubscription reads discountActive
        // to pick the product ids. A missing end date is formatted as an empty string into the
        // banner text.
        discountActive = mSharedPreferences.getBoolean("PREF_QA_DISCOUNT_ACTIVE", false)
        val discountEndDate = mSharedPreferences.getString("PREF_QA_DISCOUNT_END_DATE", "")
        if (discountActive) {
            Logger.d("Should show discount")
            mBinding.topDescrView2.text = getString(R.string.pricing_discount_temporary_message, discountEndDate)
            mBinding.topDescrView2.visibility = View.VISIBLE
        } else {
            Logger.d("No discount")
            mBinding.topDescrView2.visibility = View.GONE
        }
    }

    /**
     * Runs after createSubscriptionPacks, since it only touches cells already in the list. Without
     * a discount the discounted containers are left as the layout has them.
     */
    private fun applyDiscountStyling() {
        // "$" symbols in superscript for all cells
        subscriptionPacks.forEach { pack ->
            val originalPriceView = pack.originalView.findViewById<TextView>(R.id.cell_price)!!
            applySuperscript(originalPriceView)
        }

        if (discountActive) {
            // Strike through the original prices shown next to the discounted ones
            subscriptionPacks.forEach { pack ->
                val originalPriceView = pack.discountView.findViewById<TextView>(R.id.discount_original_price)!!
                applyStrikethroughStyle(originalPriceView)
            }
            subscriptionPacks.forEach { pack ->
                val discountPriceView = pack.discountView.findViewById<TextView>(R.id.discounted_price)!!
                // Despite the method name, this step adds no strike-through; it only shrinks and
                // raises the "$" and the last two characters.
                applyDiscountStrikeStyle(discountPriceView)
            }

            // In discount mode the normal container is hidden for every cell. applySubscribedState
            // later reverses this for the subscribed cell.
            subscriptionPacks.forEach { pack ->
                pack.originalView.visibility = View.GONE
                pack.discountView.visibility = View.VISIBLE
            }
        }
    }

    private fun createSubscriptionPacks() {
        subscriptionPacks.clear()
        val cellView1 = mBinding.qaSubscriptionMonth
        val cellView3 = mBinding.qaSubscription3Months
        val cellView6 = mBinding.qaSubscription6Months
        val cellView12 = mBinding.qaSubscription12Months

        // Each cell gets its normal and discounted text, and its id gets "_discount" appended
        // while a discount is active. For example, "qa_1_month" becomes "qa_1_month_discount".
        subscriptionPacks.add(bindSubscription(cellView1, "$2", "$1.49", "qa_1_month"))
        subscriptionPacks.add(bindSubscription(cellView3, "$5", "$3.49", "qa_3_months"))
        subscriptionPacks.add(bindSubscription(cellView6, "$9", "$6.49", "qa_6_months"))
        subscriptionPacks.add(bindSubscription(cellView12, "$12", "$8.49", "qa_12_months"))
    }

    private fun initCheckout() {
        val app = activity!!.application as TalneTraApp
        // The intent sender ties the purchase UI to this fragment, so billing results come back
        // through onActivityResult.
        mCheckout = Checkout.forUi(FragmentIntentSender(this),
                this, app.billing)
        mCheckout.start()
    }

    /**
     * The !! lookups throw if the cell layout lacks any of the five ids. priceText fills both the
     * normal price and the struck original shown beside the discount.
     */
    private fun bindSubscription(binding: ViewGroup, priceText: String, discountText: String, productId: String): SubscriptionViewPack {
        val originalPriceContainer = binding.findViewById<ViewGroup>(R.id.normal_price_container)!!
        val discountPriceContainer = binding.findViewById<ViewGroup>(R.id.discounted_price_container)!!

        val originalPriceButton = binding.findViewById<TextView>(R.id.cell_price)!!
        val discountPriceButton = binding.findViewById<TextView>(R.id.discounted_price)!!
        val originalDiscountPriceButton = binding.findViewById<TextView>(R.id.discount_original_price)!!

        discountPriceButton.text = discountText
        originalDiscountPriceButton.text = priceText
        originalPriceButton.text = priceText

        val finalId = if (discountActive) "${productId}_discount" else productId
        // Arguments are the cell itself, the normal and discounted containers and the chosen
        // product id.
        return SubscriptionViewPack(binding, originalPriceContainer, discountPriceContainer, finalId)
    }

    private fun highlightSubscribedPack() {
        val app = activity!!.application as TalneTraApp
        val campaignCode = app.campaignCode
        campaignCode?.let {
            Logger.d("Setting subscription UI")
            // Suffix-insensitive matching lets a plan bought without a discount still be
            // highlighted while a discount is shown, and the reverse. If no pack matches, nothing
            // is highlighted.
            val viewPack = subscriptionPacks.firstOrNull { isSameProduct(it.productId, campaignCode) }
            viewPack?.let {
                Logger.d("viewPack not null")
                applySubscribedState(viewPack)
            }
        }
    }

    private fun bindClickListeners() {
        subscriptionPacks.forEach { pack ->
            pack.root.setOnClickListener { startPurchase(pack) }
        }
    }

    // The same product may carry a "_discount" suffix on either side
    private fun isSameProduct(productId: String, campaignCode: String): Boolean {
        // For example, "qa_6_months_discount" matches "qa_6_months", but "qa_1_month" never
        // matches "qa_12_months" because every comparison is exact equality.
        return productId == campaignCode
                || productId == campaignCode + "_discount"
                || productId + "_discount" == campaignCode
    }

    private fun clearAllUi() {
        Logger.d("Clearing all Ui")
        // Resets every cell before a newly bought one is marked, so only one cell appears
        // subscribed.
        subscriptionPacks.forEach { restoreCellUi(it) }
    }

    private fun checkRateNotification() {
        val shouldShowRate: Boolean = mSharedPreferences.getBoolean("SHOULD_SHOW_RATE_NOTIFICATION_KEY", false)
        // The dialog appears only while the stored flag is false or absent. Accepting, declining
        // or cancelling the dialog sets it to true.
        if (!shouldShowRate) {
            showRateDialog()
        }
    }

    private fun showRateDialog() {
        val context = activity!!
        val builder = AlertDialog.Builder(context)
        builder.setMessage(getString(R.string.rate_app_notification))
        builder.setPositiveButton(getString(R.string.dialog_rate)) { d, w -> acceptRate() }
        builder.setNegativeButton(R.string.dialog_rate_never) { d, w -> declineRate() }
        // Dismissing the dialog with back or an outside touch counts as declining, so the prompt
        // is also retired.
        builder.setOnCancelListener { d -> declineRate() }
        builder.show()
    }

    private fun acceptRate() {
        mAnalytics.logEvent("rate_popup_press_yes")
        AppUtils.openPlayStore(activity!!)
        // Marks the prompt as handled so it never repeats.
        mSharedPreferences.edit().putBoolean("SHOULD_SHOW_RATE_NOTIFICATION_KEY", true).apply()
    }

    private fun declineRate() {
        mAnalytics.logEvent("rate_popup_press_no")
        // Stores the same flag as acceptRate, so the prompt stops after either answer.
        mSharedPreferences.edit().putBoolean("SHOULD_SHOW_RATE_NOTIFICATION_KEY", true).apply()
    }

    companion object {
        fun newInstance(): QaPricingFragment {
            val fragment = QaPricingFragment()
            // Sets an empty arguments bundle; the fragment reads no arguments.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    private fun initialize() {
        val app = activity!!.application as TalneTraApp
        // Must run first: mAnalytics and mSharedPreferences are read below but never assigned in
        // this class.
        app.appComponent.inject(this)

        Logger.d("Initializing")
        setTitleResource(R.string.qa_pricing)

        mFacebookCallbackManager = CallbackManager.Factory.create()
        mFacebookLogger = AppEventsLogger.newLogger(activity)

        pricingMode = AppUtils.getSecondaryTextColor(activity!!)

        // The order of these four calls matters. The discount flag feeds the ids, the packs must
        // exist before they are styled and bound, and highlighting runs last so its container
        // changes are not undone.
        updateDiscountBanner()
        createSubscriptionPacks()
        applyDiscountStyling()
        bindClickListeners()

        initCheckout()
        highlightSubscribedPack()

        trackPricingOpen()
        trackPushPricingOpen()
    }

    private fun startPurchase(pack: SubscriptionViewPack) {
        // Disabling every cell until a listener re-enables them stops a second purchase flow from
        // starting while one is pending.
        setPacksEnabled(false)
        // whenReady defers the request until the billing service is connected.
        mCheckout.whenReady(object : Checkout.EmptyListener() {
            override fun onReady(requests: org.solovyev.android.checkout.BillingRequests) {

                logPurchaseInitiated(pack.productId)

                val app = activity!!.application as TalneTraApp
                val campaignCode = app.campaignCode
                // A known current plan, held as campaignCode, routes to a subscription change away
                // from that SKU; otherwise a new "subs" purchase is made after checking support.
                campaignCode?.let {
                    requests.isChangeSubscriptionSupported(object : RequestListener<Any> {
                        override fun onError(responseCode: Int, e: Exception) {
                            setPacksEnabled(true)
                            showToastResource(R.string.subscription_upgrade_impossible)
                        }

                        override fun onSuccess(data: Any) {
                            val skus = ArrayList<String>()
                            skus.add(campaignCode)
                            // null is passed as the requests, so a successful change skips
                            // logPurchaseComplete and no revenue event is sent for it.
                            requests.changeSubscription(skus, pack.productId, null, mCheckout.createOneShotPurchaseFlow(createPurchaseListener(pack, null)))
                        }
                    })
                } ?: requests.isBillingSupported("subs", object : RequestListener<Any> {
                    override fun onError(responseCode: Int, e: Exception) {
                        setPacksEnabled(true)
                        showToastResource(R.string.error_billing_unsupported)
                    }

                    override fun onSuccess(data: Any) {
                        Logger.d("Billing supported")
                        requests.purchase("subs", pack.productId, null,
                                mCheckout.createOneShotPurchaseFlow(createPurchaseListener(pack, requests)))
                    }
                })
            }
        })
    }

    private fun createPurchaseListener(viewPack: SubscriptionViewPack, requests: org.solovyev.android.checkout.BillingRequests?): RequestListener<Purchase> {
        return object : RequestListener<Purchase> {
            /**
             * On failure only the cells are re-enabled; the cell UI and the app's stored plan stay
             * unchanged.
             */
            override fun onError(responseCode: Int, e: Exception) {
                setPacksEnabled(true)
                Logger.d("Purchase error")
            }

            override fun onSuccess(data: Purchase) {
                setPacksEnabled(true)
                clearAllUi()
                applySubscribedState(viewPack)

                val id = data.sku
                val app = activity!!.application as TalneTraApp
                // Storing the bought SKU makes the next click use the change-subscription path and
                // lets highlightSubscribedPack find this cell.
                app.campaignCode = id
                app.purchaseAnalyticsInfo = TalneTraApp.PurchaseAnalyticsInfo(id, DateTime().millis)
                requests?.let {
                    logPurchaseComplete(it, data.sku)
                }
                checkRateNotification()
            }
        }
    }

    private fun logPurchaseInitiated(productId: String?) {
        val bundle = Bundle()
        bundle.putString("product_id", productId)
        mFacebookLogger.logEvent("purchase_initiated", bundle)
        Logger.d("purchase initialized, product id - $productId")
        mAnalytics.logEvent("questions_answers_pricing_click")
    }

    private fun logPurchaseComplete(requests: org.solovyev.android.checkout.BillingRequests, id: String) {
        Logger.d("Logging purchase complete")

        mAnalytics.logEvent("questions_answers_pricing_buy")

        trackPushPricingBuy()

        // Fetches the QA plan details to read the bought SKU's real price. If the SKU is absent
        // from the result, the amount is null and nothing is sent.
        requests.getSkus("subs", SubscriptionPlans.SubscriptionPlanGroups.getQaPlans(), object : RequestListener<Skus> {
            override fun onError(responseCode: Int, e: Exception) {
                Logger.d("SKU error")
            }

            override fun onSuccess(productList: Skus) {
                val azoProduct = productList.getSku(id)
                val priceMicro = azoProduct?.detailedPrice?.amount
                val currencyCode = azoProduct?.detailedPrice?.currency
                priceMicro?.let {
                    // The amount is in micro-units, so 3490000 becomes 3.49.
                    val priceNoMicro = priceMicro / 1000000.0
                    Logger.d("Sending to facebook with price - $priceNoMicro and currency - $currencyCode")
                    // Purchase revenue goes to the Facebook logger only outside debug mode.
                    if (!TalneTraApp.isDebugMode()) {
                        mFacebookLogger.logPurchase(BigDecimal.valueOf(priceNoMicro), Currency.getInstance(currencyCode))
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        mCheckout.stop()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.d("Got an activity result - $requestCode, $resultCode, $data")
        // The checkout must get the result so the pending one-shot purchase flow can call its
        // listener.
        mCheckout.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    private fun restoreCellUi(pack: SubscriptionViewPack) {
        Logger.d("Restoring cell Ui")

        // Needed after applySubscribedState, which forces the normal container visible even in
        // discount mode. In discount mode the price colour and subscribed label are left as they
        // are, because their container is hidden.
        if (discountActive) {
            pack.discountView.visibility = View.VISIBLE
            pack.originalView.visibility = View.GONE
        } else {
            pack.discountView.visibility = View.GONE
            val title = pack.originalView.findViewById<TextView>(R.id.cell_price)!!
            val subscribed = pack.originalView.findViewById<TextView>(R.id.cell_subscribed)!!

            title.setTextColor(ContextCompat.getColor(activity!!, R.color.bluePrimary))
            subscribed.visibility = View.GONE
        }
        // Reverses the isClickable=false set by applySubscribedState.
        pack.root.isClickable = true
    }

    private fun applySubscribedState(viewPack: SubscriptionViewPack) {
        Logger.d("Setting text color")

        val title = viewPack.originalView.findViewById<TextView>(R.id.cell_price)!!
        val subscribed = viewPack.originalView.findViewById<TextView>(R.id.cell_subscribed)!!

        title.setTextColor(ContextCompat.getColor(activity!!, R.color.colorWhite))
        viewPack.originalView.visibility = View.VISIBLE
        viewPack.discountView.visibility = View.GONE

        subscribed.visibility = View.VISIBLE
        // Uses isClickable rather than isEnabled, so setPacksEnabled(true) after a purchase leaves
        // this cell unclickable.
        viewPack.root.isClickable = false
    }

    private fun applyDiscountStrikeStyle(textView: TextView) {
        val builder = SpannableStringBuilder(textView.text)
        val superscriptSpan1 = SuperscriptSpan()
        // Raises the first character, the "$", at 60% size.
        builder.setSpan(superscriptSpan1, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val superscriptSpan2 = RelativeSizeSpan(0.6f)
        builder.setSpan(superscriptSpan2, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val superscriptSpan3 = SuperscriptSpan()
        // Raises the last two characters at half size. For "$1.49" the span covers indices 3 to 5,
        // "49", while "." keeps normal size. The text needs at least two characters.
        builder.setSpan(superscriptSpan3, builder.length - 2, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val superscriptSpan4 = RelativeSizeSpan(0.5f)
        builder.setSpan(superscriptSpan4, builder.length - 2, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.text = builder
    }

    private fun applyStrikethroughStyle(textView: TextView) {
        val builder = SpannableStringBuilder(textView.text)
        val superscriptSpan1 = SuperscriptSpan()
        builder.setSpan(superscriptSpan1, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val superscriptSpan2 = RelativeSizeSpan(0.6f)
        builder.setSpan(superscriptSpan2, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.text = builder
        // The paint flag strikes through the whole text, not only the spanned "$".
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    private fun applySuperscript(textView: TextView) {
        val builder = SpannableStringBuilder(textView.text)
        val superscriptSpan1 = SuperscriptSpan()
        builder.setSpan(superscriptSpan1, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val superscriptSpan2 = RelativeSizeSpan(0.6f)
        builder.setSpan(superscriptSpan2, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.text = builder
    }

    private fun setPacksEnabled(enabled: Boolean) {
        // Toggles isEnabled on every cell root; this is independent of the isClickable state used
        // to mark the subscribed cell.
        subscriptionPacks.forEach { it.root.isEnabled = enabled }
    }
}
