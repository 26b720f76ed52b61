package tv.talnetra.b2c.fragment

import com.b.a.f_2
import io.reactivex.functions.Consumer
import retrofit2.Response
import tv.talnetra.b2c.api.param.auth.GenericAuthAnswer

/**
 * Only logs the outcome. A 200 with success false counts as failure. Nothing is retried or shown
 * to the user.
 */
internal object RegisterDeviceSuccessHandler : Consumer<Response<GenericAuthAnswer>> {
	override fun accept(response: Response<GenericAuthAnswer>) {
		f_2.a("Save auth response")
		f_2.a("Response code is ${response.code()}")
		val answer = response.body()
		if (response.code() == 200 && answer != null && answer.success == true) {
			f_2.a("Device registered")
		} else {
			f_2.a("Failed to register device")
		}
	}
}
