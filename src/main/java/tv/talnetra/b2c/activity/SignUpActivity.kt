/*
 * Registers a new account from an email and password form. submitForm requires both fields to be
 * non-empty, then sendSignUp posts a SignUpParam through the injected auth API on the IO scheduler
 * and handles the answer on the main thread. A confirmed answer shows a confirm-email toast and
 * closes the screen with finish(). Any failure keeps the form open and shows a general error
 * toast.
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
import tv.talnetra.b2c.api.param.auth.GenericAuthAnswer
import tv.talnetra.b2c.api.param.auth.SignUpParam
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseActivity
import tv.talnetra.b2c.databinding.SignUpBaseBinding

class SignUpActivity : BaseActivity() {

    lateinit var mBinding: SignUpBaseBinding

    @Inject
    lateinit var mTalneTraAuthApi: TalneTraAuthApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Here the layout is set before injection; both finish before the sign-up button can fire,
        // and sendSignUp reads mTalneTraAuthApi.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up)
        (application as TalneTraApp).appComponent.inject(this)
        setupViews()
    }

    private fun setupViews() {
        setTitle(R.string.sign_up)
        mBinding.signUpButton.setOnClickListener {
            submitForm()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow acts as Back and is consumed here.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun submitForm() {
        val email = mBinding.editEmail.text.toString()
        val password = mBinding.editPassword.text.toString()
        // Neither field is trimmed, so whitespace-only input still goes to the server.
        if (email.isEmpty() || password.isEmpty()) {
            showToastResource(R.string.empty_credentials)
        } else {
            sendSignUp(email, password)
        }
    }

    fun showGeneralError() {
        showToastResource(R.string.alert_general_error)
    }

    private fun sendSignUp(email: String, password: String) {
        com.orhanobut.logger.Logger.d("Email - $email")
        showWaitDialog()
        // release() in doFinally runs after whichever consumer fires, so on success it runs after
        // finish() has been called.
        addSubscription(mTalneTraAuthApi.signUp(SignUpParam(email, password, true)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doFinally(io.reactivex.functions.Action {
                    release()
                }).subscribe(io.reactivex.functions.Consumer<retrofit2.Response<GenericAuthAnswer>> {
                    com.orhanobut.logger.Logger.d("Response code is ${it.code()}")
                    val answer = it.body()
                    // This uses the same three-part test as RestorePasswordActivity: status 200, a
                    // body, and success exactly true. For example, a 200 with success false lands
                    // in showGeneralError.
                    if (it.code() != 200 || answer == null || answer.success != true) {
                        showGeneralError()
                    } else {
                        showToastResource(R.string.auth_confirm_email)
                        // Unlike the restore screen, success closes this activity and returns to
                        // whatever started it.
                        finish()
                    }
                }, io.reactivex.functions.Consumer<Throwable> {
                    // Thrown errors, such as a failed connection, arrive here rather than in the
                    // response branch, and they get the same toast.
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
            return Intent(context, SignUpActivity::class.java)
        }

    }

}
