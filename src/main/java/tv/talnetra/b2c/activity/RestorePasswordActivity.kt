/*
 * Lets a user ask for a password-reset email. The submit button reads the email field, rejects an
 * empty value with a toast, and otherwise calls forgotPassword on the injected auth API. The
 * request runs on the IO scheduler and its result is handled on the main thread. Success shows an
 * email-sent toast and any other outcome shows a general error; the screen stays open either way.
 */
package tv.talnetra.b2c.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import javax.inject.Inject
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.api.TalneTraAuthApi
import tv.talnetra.b2c.api.param.auth.ForgotPasswordParam
import tv.talnetra.b2c.api.param.auth.GenericAuthAnswer
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseActivity
import tv.talnetra.b2c.databinding.RestorePasswordBaseBinding

class RestorePasswordActivity : BaseActivity() {

    lateinit var mBinding: RestorePasswordBaseBinding

    @Inject
    lateinit var mTalneTraAuthApi: TalneTraAuthApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as TalneTraApp).appComponent.inject(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_restore_password)
        setupViews()
    }

    private fun setupViews() {
        setTitle(R.string.auth_forgot_password)
        mBinding.submitButton.setOnClickListener {
            submitEmail()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar Up arrow behaves like Back, and returning true keeps the superclass from
            // handling it too.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun submitEmail() {
        val email = mBinding.editEmail.text.toString()
        // Only emptiness is checked, so a value of spaces alone passes and is sent as typed.
        if (email.isEmpty()) {
            showToastResource(R.string.empty_credentials)
            return
        }
        sendRestoreRequest(email)
    }

    private fun showGeneralError() {
        showToastResource(R.string.alert_general_error)
    }

    private fun sendRestoreRequest(email: String) {
        showWaitDialog()
        // doFinally runs release() after whichever consumer handles the result, and also if the
        // subscription is disposed, so it covers success, error and cancellation alike.
        addSubscription(mTalneTraAuthApi.forgotPassword(ForgotPasswordParam(email)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doFinally(io.reactivex.functions.Action {
                    release()
                }).subscribe(io.reactivex.functions.Consumer<retrofit2.Response<GenericAuthAnswer>> {
                    com.orhanobut.logger.Logger.d("Response code is ${it.code()}")
                    val answer = it.body()
                    // Success needs all three conditions: status exactly 200, a non-null body, and
                    // success equal to true. A 201 with success true fails, and so does a 200
                    // whose success is false or null; each shows the general error.
                    if (it.code() != 200 || answer == null || answer.success != true) {
                        showGeneralError()
                    } else {
                        showToastResource(R.string.auth_email_sent)
                    }
                }, io.reactivex.functions.Consumer<Throwable> {
                    showGeneralError()
                    it.printStackTrace()
                    com.orhanobut.logger.Logger.d("Call failed")
                })
        )
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }

        fun createIntent(context: Context): Intent {
            return Intent(context, RestorePasswordActivity::class.java)
        }

    }

}
