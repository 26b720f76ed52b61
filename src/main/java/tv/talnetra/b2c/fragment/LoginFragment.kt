/*
 * Email-and-password sign-in screen. onCreateView inflates the data-bound layout, injects the
 * dependencies, then wires the three buttons. Log in rejects empty fields, otherwise signIn sends
 * the request off the main thread and handles the reply on the main thread. A 200 reply whose body
 * has success true has its session cookie saved, and only a successful save restores subscriptions
 * and switches the host to courses. Any other reply, or a failed call, shows the
 * invalid-credentials toast, and release() runs once the stream terminates.
 */
package tv.talnetra.b2c.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.orhanobut.logger.Logger
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.MainActivity
import tv.talnetra.b2c.activity.RestorePasswordActivity
import tv.talnetra.b2c.activity.SignUpActivity
import tv.talnetra.b2c.api.TalneTraAuthApi
import tv.talnetra.b2c.api.param.auth.SignInParam
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.databinding.FragmentSignInBinding
import tv.talnetra.b2c.purchase.SessionCookieStore
import tv.talnetra.b2c.purchase.SubscriptionManager

class LoginFragment : BaseFragment() {

	@Inject
	lateinit var mSharedPreferences: SharedPreferences
	@Inject lateinit var mTalneTraAuthApi: TalneTraAuthApi

	@Inject lateinit var mAuthManager: SessionCookieStore
	@Inject lateinit var mPurchaseManager: SubscriptionManager

	private lateinit var mBinding: FragmentSignInBinding
	private lateinit var firebaseAuth: FirebaseAuth

	private fun signIn(email: String, password: String) {
		showWaitDialog()
		addDisposable(mTalneTraAuthApi.signInUser(SignInParam(email, password))
			.subscribeOn(Schedulers.newThread())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnTerminate { release() }
			.subscribe(
				Consumer { response ->
					Logger.d("Response code is ${response.code()}")
					val answer = response.body()
					// All three checks must hold; a 200 with a null body, or with success false or
					// null, falls into the invalid-credentials branch.
					if (response.code() == 200 && answer != null && answer.success == true) {
						// If the cookie cannot be saved, nothing more happens: no toast, and the
						// user stays on this screen.
						if (mAuthManager.saveSessionCookie(response)) {
							mPurchaseManager.restoreSubscription()
							redirectToProfile()
						}
					} else {
						showInvalidCredentials()
					}
				}, Consumer { e ->
					showInvalidCredentials()
					e.printStackTrace()
					Logger.d("Call failed")
				})
		)
	}

	/**
	 * Must run after mBinding is inflated, because setClickListeners reads the binding's buttons.
	 */
	private fun initFirebase() {
		firebaseAuth = FirebaseAuth.getInstance()
		setClickListeners()
	}

	private fun setClickListeners() {
		mBinding.buttonLogIn.setOnClickListener { validateAndSignIn() }

		// activity!! throws if the fragment is detached when the button is clicked.
		mBinding.buttonSignUp.setOnClickListener { SignUpActivity.start(activity!!) }

		mBinding.buttonRestorePassword.setOnClickListener { RestorePasswordActivity.start(activity!!) }
	}

	private fun validateAndSignIn() {
		mBinding.let {
			val email = it.editEmail.text.toString()
			val password = it.editPassword.text.toString()

			when {
				// Only an exact empty string is rejected, so a field holding only spaces is still
				// sent to the server.
				email.isEmpty() || password.isEmpty() -> showToastResource(R.string.empty_credentials)
				else -> signIn(email, password)
			}
		}

	}

	private fun showInvalidCredentials() {
		showToastResource(R.string.auth_error_invalid_credentials)
	}

	/**
	 * The safe cast makes this a no-op when the host activity is not a MainActivity.
	 */
	private fun redirectToProfile() {
		Logger.d("Redirecting to profile")
		(activity as? MainActivity)?.showCourses(false)
	}

	override fun onResume() {
		super.onResume()
		setTitleResource(R.string.log_in)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in, container, false)
		val app = activity!!.application as TalneTraApp
		// Injection happens here, before any click can reach the injected API, cookie store or
		// subscription manager.
		app.appComponent.inject(this)
		val rootView = mBinding.root
		setHasOptionsMenu(true)
		initFirebase()
		return rootView
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	companion object {
		fun newInstance(): LoginFragment {
			val fragment = LoginFragment()
			// An empty Bundle is set, so the arguments are never null even though nothing reads
			// them here.
			fragment.arguments = Bundle()
			return fragment
		}
	}
}
