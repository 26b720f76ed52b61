/*
 * RxJava error consumer that prints the stack trace and logs a fixed message; shared through
 * LOG_ERROR.
 */
package tv.talnetra.b2c.activity

import io.reactivex.functions.Consumer
import com.orhanobut.logger.Logger

internal class ErrorLogger<T> : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
        Logger.d("Call failed")
    }

    companion object {
        val LOG_ERROR = ErrorLogger<Any>()
    }
}
