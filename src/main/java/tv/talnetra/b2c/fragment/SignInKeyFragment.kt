/*
 * Sign-in by key. When the view is created, a key already stored under PREF_AUTH_KEY sends the
 * user straight to MainActivity; otherwise the login button is bound. The typed key goes to the
 * standalone API, and a valid reply is matched against the key's bound devices by this device's
 * Android ID. If the device is already bound, or there is room for another, the key is stored and
 * the main screen opened, with registration of a new device sent afterwards. A full device list
 * shows the limit error instead.
 */
package tv.talnetra.b2c.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.MainActivity
import tv.talnetra.b2c.api.TalneTraAuthStandaloneApi
import tv.talnetra.b2c.api.param.auth.AuthKey
import tv.talnetra.b2c.api.param.auth.KeyData
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseFragment
import tv.talnetra.b2c.util.AppUtils

class SignInKeyFragment : BaseFragment() {

	@Inject lateinit var mSharedPreferences: SharedPreferences
	@Inject lateinit var mTalneTraAuthStandaloneApi: TalneTraAuthStandaloneApi

	private fun checkSignedKey(signedKey: String) {
		showWaitDialog()
		addDisposable(mTalneTraAuthStandaloneApi.signWithKey(signedKey)
			.subscribeOn(Schedulers.newThread())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnTerminate { release() }
			.subscribe(
				Consumer { response ->
					Logger.d("Response code is ${response.code()}")
					val answer = response.body()
					val authKey = answer?.key
					val keyData = answer?.keyData
					// A reply without a key, key id or key data counts as an invalid key, while a
					// failed call shows the general error instead.
					if (response.code() == 200 && answer != null && answer.success == true && authKey != null && authKey.id != null && keyData != null) {
						handleKeyData(signedKey, authKey, keyData)
					} else {
						showInvalidKeyError()
					}
				}, Consumer { e ->
					showGeneralError()
					e.printStackTrace()
					Logger.d("Call failed")
				})
		)
	}

	private fun handleKeyData(signedKey: String, authKey: AuthKey, keyData: KeyData) {
		val androidId = AppUtils.getAndroidId(activity!!)
		Logger.d("Device android Id - $androidId")
		val userDevices = keyData.userDevices
		// A device already bound to this key signs in without registering again
		if (userDevices != null && userDevices.any { it.deviceName == androidId }) {
			Logger.d("Key in db")
			mSharedPreferences
				.edit()
				.putString("PREF_AUTH_KEY", signedKey)
				.apply()
			openMainScreen()
		} else if (userDevices != null && userDevices.size >= keyData.allowedNumberOfDevices) {
			Logger.d("too many devices")
			showDeviceLimitError()
		} else if (authKey.id != null) {
			Logger.d("Key wasn't recorded before")
			mSharedPreferences
				.edit()
				.putString("PREF_AUTH_KEY", signedKey)
				.apply()
			openMainScreen()
			// The registration result is only logged by the shared handlers, so the main screen
			// opens without waiting for it.
			registerDevice(deviceId = androidId, keyId = authKey.id)
		} else {
			showGeneralError()
		}
	}

	private fun registerDevice(deviceId: String, keyId: String) {
		addDisposable(mTalneTraAuthStandaloneApi.registerDeviceId(keyId, deviceId)
			.subscribeOn(Schedulers.newThread())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnTerminate { release() }
			.subscribe(RegisterDeviceSuccessHandler, RegisterDeviceErrorHandler)
		)
	}

	private fun checkLoginState() {
		Logger.d("Checking if logged in")
		// Any stored key skips the form without asking the server again.
		mSharedPreferences.getString("PREF_AUTH_KEY", null)?.let { openMainScreen() }
	}

	private fun bindLoginButton() {
		// view!! needs onCreateView to have returned its view, which is why initViews is called
		// from onViewCreated.
		view!!.findViewById<View>(R.id.button_log_in)!!.setOnClickListener { attemptLogin() }
	}

	private fun initViews() {
		// This runs before the button is bound; when it opens the main screen, the button is still
		// bound while the activity finishes.
		checkLoginState()
		bindLoginButton()
	}

	private fun attemptLogin() {
		// The key is typed into the field whose id is edit_password.
		val key = view!!.findViewById<EditText>(R.id.edit_password)!!.text.toString()
		when {
			key.isEmpty() -> showToastResource(R.string.empty_credentials)
			else -> checkSignedKey(key)
		}
	}

	private fun openMainScreen() {
		// Finishing the host activity afterwards means Back does not return to this screen.
		MainActivity.Launcher.start(activity!!)
		activity!!.finish()
	}

	private fun showGeneralError() = showToastResource(R.string.alert_general_error)

	private fun showInvalidKeyError() = showToastResource(R.string.auth_standalone_error_invalid_key)

	private fun showDeviceLimitError() = showToastResource(R.string.auth_standalone_error_device_limit)

	override fun onResume() {
		super.onResume()
		setTitleResource(R.string.title_auth_standalone)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val rootView = inflater.inflate(R.layout.fragment_sign_in_ua, container, false)
		val app = activity!!.application as TalneTraApp
		app.appComponent.inject(this)
		setHasOptionsMenu(true)
		return rootView
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		initViews()
		super.onViewCreated(view, savedInstanceState)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	companion object {
		fun newInstance(): SignInKeyFragment {
			val fragment = SignInKeyFragment()
			fragment.arguments = Bundle()
			return fragment
		}
	}
}
