/*
 * Shows the signed-in user's profile. When the view is created, the fragment injects its
 * dependencies, sets up a billing-history list and the pricing button, then fetches the profile
 * through the auth API on an IO thread and renders it on the main thread. A good response goes to
 * the subscription manager and fills in the tier, expiry and history views. Any other response or
 * an error falls back to an empty state, which depends on whether the manager allows the feature.
 * The options menu offers logout and opens the password-change or email-change screens. All views
 * are reached through mBinding, so it must be inflated before getActionBar runs.
 */
package tv.talnetra.b2c.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.ChangeEmailActivity
import tv.talnetra.b2c.activity.ChangePasswordActivity
import tv.talnetra.b2c.activity.MainActivity
import tv.talnetra.b2c.adapter.BillingAdapter
import tv.talnetra.b2c.api.TalneTraAuthApi
import tv.talnetra.b2c.api.param.auth.ProfileData
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.databinding.ProfileBinding
import tv.talnetra.b2c.model.BillingItem
import tv.talnetra.b2c.purchase.SessionCookieStore
import tv.talnetra.b2c.purchase.SubscriptionManager

/**
 * A simple [Fragment] subclass.
 * Use the [ProfileFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ProfileFragment : BaseFragment() {

    @Inject
    lateinit var mPurchaseManager: SubscriptionManager
    @Inject
    lateinit var mTalneTraAuthApi: TalneTraAuthApi
    @Inject
    lateinit var mAuthManager: SessionCookieStore

    lateinit var mBinding: ProfileBinding
    lateinit var mBillingAdapter: BillingAdapter

    override fun onResume() {
        super.onResume()
        this.setTitleResource(R.string.drawer_profile)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        (activity!!.application as TalneTraApp).appComponent.inject(this)
        // This assignment must come before getActionBar, because setupHistoryList and loadProfile
        // both read mBinding.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        val view = mBinding.root

        this.setHasOptionsMenu(true)
        // Sets up the history list and the pricing button, then starts the profile request; it
        // runs on every view creation, so each new view fetches the profile again.
        getActionBar()

        return view
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.menu_profile, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_log_out -> logout()
            R.id.action_change_password -> ChangePasswordActivity.start(activity!!)
            R.id.action_change_email -> ChangeEmailActivity.start(activity!!)
        }
        // The superclass result is returned even for the three handled items, so this method never
        // reports them as consumed itself.
        return super.onOptionsItemSelected(item)
    }

    private fun getActionBar() {
        setupHistoryList()

        mBinding.pricingButton.setOnClickListener {
            (activity as MainActivity).showPricing()
        }

        loadProfile()
    }

    private fun setupHistoryList( ) {
        // The listener has an empty body, so clicking a billing row does nothing.
        mBillingAdapter = BillingAdapter(activity!!, NoOpBillingListener())
        mBinding.subscriptionHistory.layoutManager = LinearLayoutManager(activity)
        mBinding.subscriptionHistory.adapter = mBillingAdapter
    }

    private fun logout() {
        // Logout only clears local state, the session and then the non-Android subscription, and
        // turns notifications off in MainActivity; no network call is made.
        mAuthManager.clearSession()
        mPurchaseManager.clearNonAndroidSubscription()
        (activity as MainActivity).showNotifications(false)
    }

    private fun loadProfile() {
        showWaitDialog()
        // doFinally calls release() after either success or error, and the subscription is handed
        // to addDisposable.
        addDisposable(mTalneTraAuthApi.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally({ release() })
                .subscribe({response ->
                    Logger.d("Response code is " + response.code())
                    val profile = response.body()
                    // A profile is rendered only for a 200 response whose body is non-null and
                    // whose success is exactly true; a null or false success, or any other code
                    // such as 401, leads to the empty state.
                    if (response.code() == 200 && profile != null && profile.success == true) {
                        showProfile(profile)
                    }
                    else {
                        showEmptyState()
                    }
                }, {throwable ->
                    showEmptyState()
                    throwable.printStackTrace()
                    Logger.d("Call failed")
                })
        )
    }

    private fun showProfile(data: ProfileData) {
        // The profile goes to the purchase manager before any view is filled.
        mPurchaseManager.applyProfile(data)

        if (!data.currentRate.packageName.isEmpty()) {
            // The comparison ignores case, so "free" or "Free" also match; in that case, when the
            // feature is allowed, the manager's tier is shown instead of the package name, and the
            // expiry fields are left as they were.
            if (data.currentRate.packageName.equals("FREE", true) && mPurchaseManager.isFeatureAllowed()) {
                mBinding.txtSubscriptionType.text = mPurchaseManager.subscriptionTier
            } else {
                mBinding.txtSubscriptionType.text = data.currentRate.packageName
                // Expiry date and days left are set only when expDateFormat is non-null; otherwise
                // those views keep their current text.
                if (data.currentRate.expDateFormat != null) {
                    mBinding.txtExpirationDate.text = data.currentRate.expDateHumanReadable
                    mBinding.txtDaysLeft.text = data.currentRate.expirationDaysLeft
                }
            }
        } else {
            // An empty package name shows 0 days left and leaves the subscription type text
            // unchanged.
            mBinding.txtDaysLeft.text = "0"
        }

        if (data.history.isEmpty()) {
            showNoHistory()
        }
        else {
            showBillingHistory(data.history)
        }
    }

    private fun showBillingHistory(history: List<BillingItem>) {
        mBinding.subscriptionHistory.visibility = View.VISIBLE

        Logger.d("Setting history item list")

        // The history is copied into a new mutable list before it reaches the adapter.
        mBillingAdapter.setItems(history.toMutableList())
    }

    private fun showEmptyState() {
        // The empty state is also used for failed requests: with the feature allowed it shows the
        // "no history" text, otherwise the "no purchases" text.
        if (mPurchaseManager.isFeatureAllowed()) {
            Logger.d("No payment history")
            showNoHistory()
        }
        else {
            Logger.d("No subscription")
            showNoPurchases()
        }
    }

    private fun showNoHistory() {
        mBinding.textNoHistory.visibility = View.VISIBLE
        // Both empty-state methods hide the billing label, the header and the list together.
        hideBillingViews()
    }

    private fun showNoPurchases() {
        mBinding.textNoPurchases.visibility = View.VISIBLE
        hideBillingViews()
    }

    private fun hideBillingViews() {
        mBinding.textBilling.visibility = View.GONE
        mBinding.subscriptionHistoryHeader.visibility = View.GONE
        mBinding.subscriptionHistory.visibility = View.GONE
    }

    private class NoOpBillingListener : BillingAdapter.BillingViewHolder.BillingItemListener {
        override fun onItemClick(
                caller: View,
                position: Int,
                holder: BillingAdapter.BillingViewHolder) {
        }
    }

    companion object {
        fun newInstance(): ProfileFragment {
            val fragment = ProfileFragment()
            // An empty Bundle is attached as the arguments; nothing in this class reads them.
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
