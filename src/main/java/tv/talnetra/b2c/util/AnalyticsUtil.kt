/*
 * Sends analytics events to Firebase Analytics, and for logEvent also to eSputnik, and reports
 * push statuses to eSputnik. Instance methods pass through logFirebaseEvent, which appends "_U" to
 * every event name, while the companion logEvent logs the name unchanged and needs no instance.
 * eSputnik events need the contact id that AppFirebaseMessagingService.onNewToken stores under
 * PREF_ESPUTNIK_ID; until it exists, only the Firebase side is logged. Network calls run on the io
 * scheduler, and their results are only logged.
 */
package tv.talnetra.b2c.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.orhanobut.logger.Logger
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.schedulers.Schedulers
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.api.TalneTraSputnikApi
import tv.talnetra.b2c.api.param.eSputnikParam.EsputnikEvent
import tv.talnetra.b2c.api.param.eSputnikParam.PushStatusParam

class AnalyticsUtil constructor(private val mContext: Context,
                                private val talneTraSputnikApi: TalneTraSputnikApi,
                                private val sharedPreferences: SharedPreferences) {
    private var analyticsEnabled: Boolean = false

    fun logEventWithProgram(eventName: String, programName: String) {
        Logger.d("Logging event with program name - $programName")
        val bundle = Bundle()
        bundle.putString("program_name", programName)
        logFirebaseEvent(eventName, bundle)
    }

    /**
     * The only instance method that also reaches eSputnik; the name sent there lacks the _U suffix
     * that Firebase gets.
     */
    fun logEvent(eventName: String) {
        Logger.d("Logging event ${eventName}")
        logFirebaseEvent(eventName, null)
        sendEsputnikEvent(eventName)
    }

    fun logEventWithPushAndPricing(eventName: String, pushType: String, pricingType: String) {
        Logger.d("Logging event with program name - $pushType")
        val bundle = Bundle()
        bundle.putString("param_push_type", pushType)
        bundle.putString("param_pricing_type", pricingType)
        logFirebaseEvent(eventName, bundle)
    }

    fun logEventWithPushType(eventName: String, pushType: String) {
        Logger.d("Logging event with program name - $pushType")
        val bundle = Bundle()
        bundle.putString("param_push_type", pushType)
        logFirebaseEvent(eventName, bundle)
    }

    fun logStreamEvent(eventName: String, streamName: String) {
        Logger.d("Logging stream with name - $streamName")
        val bundle = Bundle()
        bundle.putString("stream_name", streamName)
        logFirebaseEvent(eventName, bundle)
    }

    /**
     * Ids 1 to 4 pick the event name, and any other id returns without logging. For example,
     * competitionId 3 with 120 seconds logs stream_view_a_U with value and stream_seconds both
     * 120.
     */
    fun logStreamSeconds(competitionId: Int, seconds: Long) {
        Logger.d("Logging stream with competitionId - $competitionId, seconds - $seconds")
        val bundle = Bundle()
        bundle.putLong("value", seconds)
        bundle.putLong("stream_seconds", seconds)

        val event = when (competitionId) {
            1 -> "stream_view_main"
            2 -> "stream_view_kids"
            3 -> "stream_view_a"
            4 -> "stream_view_b"
            else -> return
        }

        logFirebaseEvent(event, bundle)
    }

    fun setUserProperty(propertyName: String, propertyValue: String) {
        Logger.i("Logging user property $propertyName")
        setFirebaseUserProperty(propertyName, propertyValue)
    }

    @SuppressLint("CheckResult")
    fun reportPushStatus(interactionId: String, status: String) {
        // The push token comes from FirebaseInstanceId and is sent as an empty string if none is
        // available yet. A non-200 answer and a transport error are both only logged.
        talneTraSputnikApi.sendPushStatus(PushStatusParam(FirebaseInstanceId.getInstance().token
                ?: "", status, interactionId))
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.code() == 200) {
                        Logger.d("eSputnik push status opened sent")
                    } else {
                        Logger.e("eSputnik push failed")
                    }
                }, { error ->
                    error.printStackTrace()
                    Logger.d("eSputnik push failed")
                })
    }

    /**
     * Records one registration three ways: a Facebook app event, then the Firebase event
     * registered_in_competition_U plus the eSputnik event through logEvent. Finally, when the
     * user's locale is non-empty, it logs push_contest_registered_U carrying that locale as the
     * push type.
     */
    fun logCompetitionRegistration(activity: Activity) {
        val facebookLogger = AppEventsLogger.newLogger(activity)

        facebookLogger.logEvent("registered_in_competition")
        logEvent("registered_in_competition")

        val userLocale = (activity.application as TalneTraApp).getUserLocale()
        if (userLocale.isNotEmpty()) {
            logEventWithPushType("push_contest_registered", userLocale)
        }
    }

    fun setAnalyticsEnabled(enabled: Boolean) {
        analyticsEnabled = enabled
    }

    fun isAnalyticsEnabled(): Boolean {
        return analyticsEnabled
    }

    private fun logFirebaseEvent(name: String, bundle: Bundle?) {
        // Every instance-level Firebase event gets this suffix; for example, stream_view_main is
        // stored as stream_view_main_U.
        val eventName = name + "_U"
        FirebaseAnalytics.getInstance(mContext).logEvent(eventName, bundle)
    }

    private fun setFirebaseUserProperty(propertyName: String, propertyValue: String) {
        FirebaseAnalytics.getInstance(mContext).setUserProperty(propertyName, propertyValue)
    }

    @SuppressLint("CheckResult")
    private fun sendEsputnikEvent(eventName: String) {
        // Without a stored eSputnik id nothing is sent, which is the case until onNewToken has had
        // an answer from eSputnik.
        sharedPreferences.getString("PREF_ESPUTNIK_ID", null)?.let {
            val event = EsputnikEvent(eventName, it)
            talneTraSputnikApi.sendEvent(event)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response ->
                        if (response.code() == 200) {
                            Logger.i("eSputnik event sent")
                        } else {
                            Logger.e("eSputnik event failed")
                        }
                    }, { error ->
                        error.printStackTrace()
                        Logger.e("eSputnik event failed")
                    })
        }
    }

    companion object {
        /**
         * Unlike the instance methods, this logs the name unchanged and sends nothing to eSputnik.
         */
        fun logEvent(context: Context, eventName: String) {
            Logger.d("Logging event $eventName")
            val fireBaseEventName = eventName
            FirebaseAnalytics.getInstance(context).logEvent(fireBaseEventName, null)
        }
    }
}
