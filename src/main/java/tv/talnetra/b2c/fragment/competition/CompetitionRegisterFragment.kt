/*
 * Collects a name and email, checks that neither is empty, and sends a competition registration
 * request on a background thread, handling the reply on the main thread. On a 200 reply with a
 * body it saves the sent registration, opens the status screen and finishes the host activity.
 * onCreateView inflates the binding first, then injects dependencies, reads the competition id and
 * push token, and wires the button, so the binding exists before any step that touches it. Server
 * errors are parsed and shown on the name field, the email field or in a toast, depending on their
 * type.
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
import com.orhanobut.logger.Logger
import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.CompetitionStatusActivity
import tv.talnetra.b2c.activity.container.CompetitionRestoreContainerActivity
import tv.talnetra.b2c.api.TalneTraApiNew
import tv.talnetra.b2c.api.param.CompetitionRegistrationParam
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.databinding.AbstractSignUpBinding
import tv.talnetra.b2c.util.AnalyticsUtil
import tv.talnetra.b2c.util.AppUtils
import tv.talnetra.b2c.util.UserPreferences

class CompetitionRegisterFragment : BaseFragment() {

    lateinit var binding: AbstractSignUpBinding
    @Inject
    lateinit var api: TalneTraApiNew
    @Inject
    lateinit var preferences: SharedPreferences
    @Inject
    lateinit var competitionUtil: UserPreferences
    @Inject
    lateinit var analyticsUtil: AnalyticsUtil

    /**
     * Read once when the view is created and may be null; it is passed into the request unchanged.
     */
    private var firebaseToken: String? = null
    /**
     * Set just before each request, so the success path saves and navigates with exactly what was
     * sent; a second tap replaces it.
     */
    private var registrationParam: CompetitionRegistrationParam? = null
    /**
     * Stays -1 until getArgs runs, and is also -1 when the argument bundle lacks the key.
     */
    private var competitionId = -1

    /**
     * A null or empty body, or a parsed error with an empty description, gives the generic
     * message; otherwise the type picks the target, e.g. "conflictEmail" goes under the email
     * field and an unlisted type goes to a toast.
     */
    private fun showError(errorMessage: String?) {
        Logger.d("Error - $errorMessage")
        if (!errorMessage.isNullOrEmpty()) {
            val userError = AppUtils.parseError(errorMessage!!)
            if (userError.errorDescription.isNotEmpty()) {
                 if (userError.errorType == "invalidName" ||
                         userError.errorType == "conflictName" ||
                         userError.errorType == "registeredUsername") {
                     showNameError(userError.errorDescription)
                 } else if (userError.errorType == "invalidEmail" ||
                         userError.errorType == "conflictEmail" ||
                         userError.errorType == "registeredEmail")  {
                     showEmailError(userError.errorDescription)
                 } else {
                     showToastMessage(userError.errorDescription)
                 }
            } else {
                showToastResource(R.string.universal_error_message)
            }
        } else {
            showToastResource(R.string.universal_error_message)
        }
    }

    /**
     * Injection must run before the button is wired, because the click path uses the lateinit api,
     * analyticsUtil and competitionUtil fields.
     */
    private fun getActionBar() {
        (activity!!.application as TalneTraApp).appComponent.inject(this)

        getArgs()
        // The token is read synchronously, so a token that is not yet available at view creation
        // stays null for every submit.
        firebaseToken = FirebaseInstanceId.getInstance().token
        setupClickListener()
    }

    private fun getArgs() {
        competitionId = arguments!!.getInt("EXTRA_COMPETITION_ID", -1)
    }

    private fun setupClickListener() {
        binding.signUpButton.setOnClickListener {
            submitRegistration()
        }
    }

    /**
     * Name is checked before email, so when both are empty only the name error is shown;
     * hideErrors clears errors left from the previous tap first.
     */
    private fun submitRegistration() {
        hideErrors()
        val name = binding.editName.text.toString()
        if (name.isEmpty()) {
            showNameError(getString(R.string.reg_name_empty))
            return
        }
        val email = binding.editEmail.text.toString()
        if (email.isEmpty()) {
            showEmailError(getString(R.string.reg_email_empty))
            return
        }

        // A fresh id is made on every tap, so a retry after a failure sends a different uid.
        val uid = UUID.randomUUID().toString()

        Logger.d("Competition id - $competitionId")
        // Without purchase info the request carries a placeholder id and a zero time
        val purchaseId = (activity!!.application as TalneTraApp).purchaseAnalyticsInfo?.purchaseId
        val newTime = (activity!!.application as TalneTraApp).purchaseAnalyticsInfo?.purchaseTime
        val registration = CompetitionRegistrationParam(competitionId, uid, name, email,
                firebaseToken, purchaseId ?: "placeholder", newTime ?: 0)
        registrationParam = registration
        val request = api.registerUser(registration)
        // The wait dialog opens before subscribing, and doFinally releases it after success or
        // failure, and also if the subscription is disposed.
        showWaitDialog()
        addDisposable(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { release() }
                .subscribe({
                    response ->
                    Logger.d("Response code is ${response.code()}")
                    // Only a 200 with a non-null body counts as success; any other code, or a 200
                    // with an empty body, goes to showError with the error body text.
                    if (response.code() == 200 && response.body() != null) {
                        navigateToStatus()
                    } else {
                        showError(response.errorBody()?.string())
                    }
                }, { t ->
                    showError(null)
                    // A transport failure passes null, so the user sees the generic message and
                    // the throwable is only printed.
                    t.printStackTrace()

                }))
    }

    /**
     * INVISIBLE keeps the containers' layout space, so the form does not shift when errors appear
     * or clear.
     */
    private fun hideErrors() {
        binding.emailErrorContainer.visibility = View.INVISIBLE
        binding.nameErrorContainer.visibility = View.INVISIBLE
    }

    private fun showNameError(errorMessage: String?) {
        binding.txtNameError.text = errorMessage
        binding.nameErrorContainer.visibility = View.VISIBLE
    }

    private fun showEmailError(errorMessage: String?) {
        binding.txtEmailError.text = errorMessage
        binding.emailErrorContainer.visibility = View.VISIBLE
    }

    /**
     * Order is tracking, saving, starting the status screen, then finishing, so the host activity
     * is not left on the back stack; the -1 fallback applies only if registrationParam is null.
     */
    private fun navigateToStatus() {
        trackEvent()
        competitionUtil.saveUserRegistration(registrationParam)
        CompetitionStatusActivity.start(activity!!, registrationParam?.competitionId ?: -1)
        activity!!.finish()
    }

    private fun trackEvent() {
        analyticsUtil.logCompetitionRegistration(activity!!)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title is restored after returning from another screen.
        setTitleResource(R.string.competition_register_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_competition_register, container, false)
        val view = binding.root
        setHasOptionsMenu(true)
        getActionBar()
        return view
    }

    /**
     * Existing items are cleared before inflating, so the menu holds only this fragment's items.
     */
    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        menu?.clear()
        inflater?.inflate(R.menu.menu_competition_register, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.action_competition_restore -> {
                // Passes the same competition id to the restore screen and finishes the host, so
                // Back does not return to this form.
                CompetitionRestoreContainerActivity.start(activity!!, competitionId)
                activity!!.finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * The bundle key must match the one getArgs reads, or competitionId stays -1.
         */
        fun newInstance(competitionId: Int): CompetitionRegisterFragment {
            val fragment = CompetitionRegisterFragment()
            val bundle = Bundle()
            bundle.putInt("EXTRA_COMPETITION_ID", competitionId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
