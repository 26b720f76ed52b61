/*
 * Shows a competition's conditions screen and lets the user join it. The competition id and four
 * texts come from the arguments that newInstance builds. onCreateView reads and binds them after
 * it inflates the binding and injects the dependencies. Both participate buttons run the same
 * check. A user without special access is sent to the unsubscribed screen, and one with access but
 * no stored e-mail goes to registration. Anyone else sends a participation request, and a 200
 * response refreshes the hosting status activity and logs the registration.
 */
package tv.talnetra.b2c.fragment.competition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.ResponseBody
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.CompetitionStatusActivity
import tv.talnetra.b2c.activity.container.CompetitionRegisterContainerActivity
import tv.talnetra.b2c.activity.container.CompetitionUnsubbedContainerActivity
import tv.talnetra.b2c.api.TalneTraApiNew
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.databinding.PromoBaseBinding
import tv.talnetra.b2c.purchase.SubscriptionManager
import tv.talnetra.b2c.util.AnalyticsUtil
import tv.talnetra.b2c.util.AppUtils
import tv.talnetra.b2c.util.UserPreferences

class CompetitionConditionsFragment : BaseFragment() {
    @Inject
    lateinit var mTalneTraApi: TalneTraApiNew
    @Inject
    lateinit var mPurchaseManager: SubscriptionManager
    @Inject
    lateinit var mCompetitionUtil: UserPreferences
    @Inject
    lateinit var mAnalyticsUtil: AnalyticsUtil

    lateinit var mBinding: PromoBaseBinding

    /**
     * Holds -1 until readCompetitionId runs, and -1 is also the fallback when the argument is
     * missing. The value is passed unchanged to the participation request and to the registration
     * screen.
     */
    private var competitionId = -1

    /**
     * Shows the server's own error description, parsed from the raw error body, when there is one.
     * A null or empty body, or a parsed entity with an empty description, falls back to the
     * generic error string.
     */
    private fun showError(message: String?) {
        Logger.d("Error - $message")
        if (!message.isNullOrEmpty()) {
            val errorEntity = AppUtils.parseError(message)
            if (errorEntity.errorDescription.isNotEmpty()) {
                showToastMessage(errorEntity.errorDescription)
                return
            }
        }
        showToastResource(R.string.universal_error_message)
    }

    /**
     * Runs from onCreateView only after mBinding is assigned, because bindTexts and
     * bindClickListeners write to its views.
     */
    private fun inject() {
        (activity!!.application as TalneTraApp).appComponent.inject(this)
        readCompetitionId()
        bindTexts()
        bindClickListeners()
    }

    private fun readCompetitionId() {
        competitionId = arguments!!.getInt("EXTRA_COMPETITION_ID", -1)
    }

    /**
     * A missing argument bundle or key leaves the view with null text rather than failing.
     */
    private fun bindTexts() {
        val args = arguments
        val text1 = args?.getString("EXTRA_TEXT_1")
        val text2 = args?.getString("EXTRA_TEXT_2")
        val text3 = args?.getString("EXTRA_TEXT_3")
        val text4 = args?.getString("EXTRA_TEXT_4")

        mBinding.topTitle.text = text1
        mBinding.text2.text = text2
        mBinding.text3.text = text3
        mBinding.textBottom.text = text4
    }

    private fun bindClickListeners() {
        mBinding.participateButton.setOnClickListener {
            checkSubscription()
        }
        mBinding.participateButton2.setOnClickListener {
            checkSubscription()
        }
    }

    /**
     * Access is checked before e-mail presence, so only a user passing both reaches the network
     * request.
     */
    private fun checkSubscription() {
        if(mPurchaseManager.isSpecialAccessAllowed()) {
            Logger.d("User subscribed")
            if (mCompetitionUtil.hasUserEmail()) {
                participateCompetition()
            } else {
                openRegisterContainer()
            }
        } else {
            Logger.d("User not subscribed")
            // If we are on activity close this
            activity!!.finish()

            openUnsubbedContainer()
        }
    }

    /**
     * The request is built from the stored user data plus competitionId. It runs on the io
     * scheduler and delivers results on the main thread, so the callbacks can touch views and show
     * toasts.
     */
    private fun participateCompetition() {
        val param = mCompetitionUtil.createCompetitionParam(competitionId)
        showWaitDialog()
        addDisposable(mTalneTraApi.participateUser(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate {
                    // doOnTerminate fires on both success and error, so release runs once per
                    // request whichever way it ends.
                    release()
                }
                .subscribe({
                    response ->
                    Logger.d("Response code is ${response.code()}")
                    // Only exactly 200 counts as success. A 201, for example, takes the error
                    // branch, and with no error body showError falls back to the generic message.
                    if (response.code() == 200) {
                        openCompetitionStatus()
                    } else {
                        val errorBody: ResponseBody? = response.errorBody()
                        showError(errorBody?.string())
                    }
                }, { throwable ->
                    showError(null)
                    throwable.printStackTrace()
                }))
    }

    /**
     * Casts the host to CompetitionStatusActivity, which throws if the fragment sits in any other
     * activity. The refresh lets the host show the new state after joining.
     */
    private fun openCompetitionStatus() {
        (activity as CompetitionStatusActivity).refresh()
        mAnalyticsUtil.logCompetitionRegistration(activity!!)
    }

    /**
     * The registration screen gets competitionId so it can carry on with the same competition.
     */
    private fun openRegisterContainer() {
        activity!!.finish()

        CompetitionRegisterContainerActivity.start(activity!!, competitionId)
    }

    private fun openUnsubbedContainer() {
        CompetitionUnsubbedContainerActivity.start(activity!!)
    }

    override fun onResume() {
        super.onResume()

        // Sets the title on every resume, so it is restored when this fragment becomes visible
        // again.
        setTitleResource(R.string.competition_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_competition_conditions, container, false)
        val view = mBinding.root

        // Opts into options-menu callbacks, although this class overrides none of them.
        setHasOptionsMenu(true)

        inject()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores each value under the keys that readCompetitionId and bindTexts read back. A
         * fragment created without these arguments makes readCompetitionId throw on the null
         * bundle.
         */
        fun newInstance(competitionId: Int, text1: String, text2: String, text3: String, text4: String): CompetitionConditionsFragment {
            val fragment = CompetitionConditionsFragment()

            val args = Bundle()
            args.putInt("EXTRA_COMPETITION_ID", competitionId)
            args.putString("EXTRA_TEXT_1", text1)
            args.putString("EXTRA_TEXT_2", text2)
            args.putString("EXTRA_TEXT_3", text3)
            args.putString("EXTRA_TEXT_4", text4)

            fragment.arguments = args

            return fragment
        }
    }
}
