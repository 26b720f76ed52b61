/*
 * Reports whether the device has a connected active network through ConnectivityManager; with no
 * active network the answer is false.
 */
package tv.talnetra.b2c.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

object NetworkUtil {

    fun getActiveNetworkInfo2(context: Context): NetworkInfo? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo
    }

    fun isNetworkConnected(context: Context): Boolean {
        return getActiveNetworkInfo2(context)?.isConnected ?: false
    }
}
