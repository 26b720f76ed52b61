/*
 * Shows a competition update screen with two actions: an update button that asks the hosting
 * CompetitionStatusActivity to refresh, and a "send again" text that calls the resend-email API
 * for the stored user. onCreateView inflates the binding and then calls getActionBar, which
 * injects dependencies before anything reads preferences or the API. The resend request runs on
 * the io scheduler and reports back on the main thread as a success toast or an error toast. The
 * options menu can clear user data and close the activity.
 */
package tv.talnetra.b2c.fragment.competition

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import javax.inject.Inject
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.CompetitionStatusActivity
import tv.talnetra.b2c.api.TalneTraApiNew
import tv.talnetra.b2c.api.param.CompetitionResendParam
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.databinding.AbstractUpdateBinding
import tv.talnetra.b2c.util.AppUtils
import tv.talnetra.b2c.util.UserPreferences

class CompetitionUpdateFragment : BaseFragment() {
    lateinit var mBinding: AbstractUpdateBinding
    @Inject
    lateinit var mSharedPreferences: SharedPreferences
    @Inject
    lateinit var mTalneTraApi: TalneTraApiNew

    @Inject
    lateinit var mCompetitionUtil: UserPreferences

    companion object {

        /**
         * The id is stored in the arguments Bundle, so it survives the fragment being recreated by
         * the system.
         */
        fun newInstance(competition_id: Int): CompetitionUpdateFragment {
            val fragment = CompetitionUpdateFragment()

            val args = Bundle()
            args.putInt("EXTRA_COMPETITION_ID", competition_id)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Despite its name, this injects dependencies and then wires the views, so it must run after
     * mBinding is assigned and before any injected field is read.
     */
    private fun getActionBar() {
        val app = activity!!.application as TalneTraApp
        app.appComponent.inject(this)

        setupClickListeners()
        updateSendAgainText()
    }

    private fun updateSendAgainText() {
        // A missing email defaults to "", so the string is formatted with an empty value.
        val email = mSharedPreferences.getString("PREF_USER_EMAIL", "")
        mBinding.textSendAgain.text = getString(R.string.btn_competition_send_again_specific, email)
    }

    private fun setupClickListeners() {
        // The cast requires the host to be CompetitionStatusActivity; any other host throws
        // ClassCastException on tap.
        mBinding.updateButton.setOnClickListener {
            (this.activity as CompetitionStatusActivity).refresh()
        }

        mBinding.textSendAgain.setOnClickListener {
            onResendClick()
        }
    }

    private fun onResendClick() {
        val uid = mSharedPreferences.getString("PREF_USER_UID", "")
        val email = mSharedPreferences.getString("PREF_USER_EMAIL", "")
        // Both values fall back to "" when absent, and the request is still sent.
        val param = CompetitionResendParam(uid, email)

        val flowable = mTalneTraApi.resendEmail(param)
        // The wait dialog is shown before subscribing, and doFinally runs after either the success
        // or the error callback.
        showWaitDialog()
        addDisposable(flowable
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doFinally(io.reactivex.functions.Action {
                release()
            })
            .subscribe(io.reactivex.functions.Consumer<retrofit2.Response<Any>> { response ->
                com.orhanobut.logger.Logger.d("Response code is " + response.code())
                val body = response.body()

                // Success needs both a 200 code and a non-null body; for example, a 204 with an
                // empty body takes the error branch.
                if (response.code() == 200 && body != null) {
                    showResentMessage()
                } else {
                    // The raw error body is passed as text; when there is none, showError receives
                    // null and shows the generic message.
                    showError(response.errorBody()?.string())
                }
            }, io.reactivex.functions.Consumer<Throwable> { throwable ->
                showError(null)
                // A network or conversion failure also ends in the generic message, because
                // showError gets null.
                throwable.printStackTrace()
            }))
    }

    // Shows the server's error description if one can be parsed, otherwise a generic message
    private fun showError(value: String?) {
        com.orhanobut.logger.Logger.d("Error - $value")
        if (value != null && value.isNotEmpty()) {
            val error = AppUtils.parseError(value)
            // A parsed error with an empty description falls through to the generic message.
            if (error.errorDescription.isNotEmpty()) {
                showToastMessage(error.errorDescription)
                return
            }
        }
        showToastResource(R.string.universal_error_message)
    }

    private fun showResentMessage() {
        showToastResource(R.string.competition_email_resent)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the title is restored when returning from another screen.
        setTitleResource(R.string.competition_register_title)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_competition_update, container,
            false)

        val view = mBinding.root

        // Must be enabled for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true)
        getActionBar()

        return view
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // Clearing first drops items added elsewhere, so only this fragment's menu shows.
        menu?.clear()
        inflater?.inflate(R.menu.menu_competition_update, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when(item?.itemId) {
            R.id.action_clear_user -> {
                // User data is cleared before the host activity finishes; returning true marks the
                // item as handled.
                mCompetitionUtil.clearUserData()
                activity!!.finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
