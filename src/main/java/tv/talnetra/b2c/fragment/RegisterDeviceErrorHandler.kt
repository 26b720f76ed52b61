package tv.talnetra.b2c.fragment

import com.b.a.f_2
import io.reactivex.functions.Consumer

/**
 * Device-registration transport errors are logged only, never shown.
 */
internal object RegisterDeviceErrorHandler : Consumer<Throwable> {
	override fun accept(throwable: Throwable) {
		throwable.printStackTrace()
		f_2.a("Call failed")
	}
}
