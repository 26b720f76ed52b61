/*
 * Collects only an email and sends a restore request for the competition id taken from the
 * arguments, off the main thread. On a 200 reply with a body it writes the request's uid, name and
 * email to SharedPreferences, opens the status screen and finishes the host activity. onCreateView
 * inflates the binding before injecting and wiring the button, which the click path depends on.
 * Server errors of type "invalidEmail" appear under the email field, and all others appear in a
 * toast.
 */
package tv.talnetra.b2c.fragment.competition

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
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
import tv.talnetra.b2c.api.TalneTraApiNew
import tv.talnetra.b2c.api.param.CompetitionRegistrationParam
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.databinding.AbstractRestorePasswordBinding
import tv.talnetra.b2c.util.AppUtils

class CompetitionRestoreFragment : BaseFragment() {

    lateinit var binding: AbstractRestorePasswordBinding
    @Inject
    lateinit var api: TalneTraApiNew
    @Inject
    lateinit var preferences: SharedPreferences

    /**
     * Holds the FirebaseInstanceId token read at view creation, which may be null, and is sent in
     * the request's token position.
     */
    private var userId: String? = null
    private var registrationParam: CompetitionRegistrationParam? = null

    /**
     * Null or empty input, or an empty parsed description, gives the generic message; only
     * "invalidEmail" is shown on the field.
     */
    private fun showError(errorMessage: String?) {
        Logger.d("Error - $errorMessage")
        if (!errorMessage.isNullOrEmpty()) {
            val userError = AppUtils.parseError(errorMessage!!)
            if (userError.errorDescription.isNotEmpty()) {
                if (userError.errorType == "invalidEmail")  {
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
     * Injection comes first because submitRestore and saveAndNavigate use the lateinit api and
     * preferences fields.
     */
    private fun getActionBar() {
        (activity!!.application as TalneTraApp).appComponent.inject(this)
        userId = FirebaseInstanceId.getInstance().token
        setupClickListener()
    }

    private fun setupClickListener() {
        binding.restoreButton.setOnClickListener {
            submitRestore()
        }
    }

    private fun submitRestore() {
        hideErrors()
        val email = binding.editEmail.text.toString()
        if (email.isEmpty()) {
            showEmailError(getString(R.string.reg_email_empty))
            return
        }

        // Bundle.getInt without a default returns 0 when the key is absent, unlike the -1
        // fallbacks used elsewhere.
        val competitionId = arguments!!.getInt("EXTRA_COMPETITION_ID")
        // A new uid is made per tap, and on success this uid, not one from the response, is what
        // gets stored.
        val uid = UUID.randomUUID().toString()
        // Purchase fields are left at their defaults when restoring
        val registration = CompetitionRegistrationParam(competitionId, uid, null, email, userId, "test", 0)
        registrationParam = registration
        Logger.d("Restoring user, comp id -$competitionId")
        val request = api.restoreUser(registration)
        showWaitDialog()
        addDisposable(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { release() }
                .subscribe({
                    response ->
                    Logger.d("Response code is ${response.code()}")
                    // Success needs both code 200 and a non-null body; anything else is shown
                    // through showError using the error body text.
                    if (response.code() == 200 && response.body() != null) {
                        saveAndNavigate()
                    } else {
                        showError(response.errorBody()?.string())
                    }
                }, { t ->
                    showError(null)
                    // A transport failure shows the generic message; the throwable is only printed
                    // and logged.
                    t.printStackTrace()
                    Logger.d("Call failed")
                }))
    }

    /**
     * Values come from the sent request, not the reply, and a null value passed to putString
     * removes that key. No name is sent here, so the name entry comes from the null name argument.
     */
    private fun saveAndNavigate() {
        // apply writes asynchronously, so the status screen can start before the write reaches
        // disk; reads through the same preferences see the new values at once.
        preferences.edit()
                .putString("PREF_USER_UID", registrationParam?.uid)
                .putString("PREF_USER_NAME", registrationParam?.userName)
                .putString("PREF_USER_EMAIL", registrationParam?.email)
                .apply()
        CompetitionStatusActivity.start(activity!!, registrationParam?.competitionId ?: -1)
        activity!!.finish()
    }

    /**
     * Only the email error exists on this screen, so only that container is reset before each
     * attempt.
     */
    private fun hideErrors() {
        binding.emailErrorContainer.visibility = View.INVISIBLE
    }

    private fun showEmailError(errorMessage: String?) {
        binding.txtEmailError.text = errorMessage
        binding.emailErrorContainer.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        setTitleResource(R.string.competition_register_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_competition_restore, container, false)
        val view = binding.root
        setHasOptionsMenu(true)
        getActionBar()
        return view
    }

    companion object {
        /**
         * The key must match the one submitRestore reads; otherwise the request is sent with
         * competition id 0.
         */
        fun newInstance(competitionId: Int): CompetitionRestoreFragment {
            val fragment = CompetitionRestoreFragment()
            val bundle = Bundle()
            bundle.putInt("EXTRA_COMPETITION_ID", competitionId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
