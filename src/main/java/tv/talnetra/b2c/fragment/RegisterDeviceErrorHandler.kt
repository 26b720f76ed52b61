/*
 * Logs a failed device-registration call and prints its stack trace; nothing is shown to the user.
 */
package tv.talnetra.b2c.fragment

import com.orhanobut.logger.Logger
import io.reactivex.functions.Consumer

internal object RegisterDeviceErrorHandler : Consumer<Throwable> {
	override fun accept(throwable: Throwable) {
		throwable.printStackTrace()
		Logger.d("Call failed")
	}
}
