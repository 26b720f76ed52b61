/*
 * Handles the device-registration reply by logging alone: a 200 code with a non-null body whose
 * success is true counts as registered, any other reply is logged as a failure.
 */
package tv.talnetra.b2c.fragment

import com.orhanobut.logger.Logger
import io.reactivex.functions.Consumer
import retrofit2.Response
import tv.talnetra.b2c.api.param.auth.GenericAuthAnswer

internal object RegisterDeviceSuccessHandler : Consumer<Response<GenericAuthAnswer>> {
	override fun accept(response: Response<GenericAuthAnswer>) {
		Logger.d("Save auth response")
		Logger.d("Response code is ${response.code()}")
		val answer = response.body()
		if (response.code() == 200 && answer != null && answer.success == true) {
			Logger.d("Device registered")
		} else {
			Logger.d("Failed to register device")
		}
	}
}
