package tv.talnetra.b2c.activity

import c.a.d.d_2
import com.orhanobut.logger.Logger

/**
 * Prints and logs the failure; nothing is rethrown or retried.
 */
internal class ErrorLogger<T> : d_2<Throwable> {
    override fun a(e: Throwable) {
        e.printStackTrace()
        Logger.d("Call failed")
    }

    companion object {
        val LOG_ERROR = ErrorLogger<Any>()
    }
}
