/*
 * Receives Firebase Cloud Messaging pushes and token refreshes for the app. onCreate injects the
 * dependencies and, on Android O and later, creates the notification channel that every
 * notification uses. onMessageReceived reads the data payload, picks the title and text, checks
 * the stored push preferences and routes to showCompetitionNotification or showTypedNotification.
 * Both build a PendingIntent into the app and hand it to showNotification. onNewToken reports the
 * new token to the app's API and to eSputnik, and stores the eSputnik id that AnalyticsUtil later
 * reads from the same SharedPreferences.
 */
package tv.talnetra.b2c.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.orhanobut.logger.Logger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.CompetitionStatusActivity
import tv.talnetra.b2c.activity.MainActivity
import tv.talnetra.b2c.api.TalneTraApi
import tv.talnetra.b2c.api.TalneTraSputnikApi
import tv.talnetra.b2c.api.param.SubscriptionParam
import tv.talnetra.b2c.api.param.TokenDataParam
import tv.talnetra.b2c.api.param.eSputnikParam.AddUserParam
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.purchase.LocaleHelper
import tv.talnetra.b2c.util.AnalyticsUtil
import tv.talnetra.b2c.util.AppUtils

class AppFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var mNotificationManager: NotificationManager

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    @Inject
    lateinit var mAnalyticsUtil: AnalyticsUtil

    @Inject
    lateinit var sputnikApi: TalneTraSputnikApi

    @Inject
    lateinit var api: TalneTraApi

    /**
     * Stays empty below Android O, where NotificationCompat ignores the channel id; onCreate fills
     * it on O and later.
     */
    private var channelId = ""

    /**
     * Builds a two-activity back stack, so pressing back from CompetitionStatusActivity lands in
     * MainActivity. The 15 and "competition" match the code notificationIdsByType holds for that
     * type. Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot, so each new
     * competition push replaces the extras of the previous one.
     */
    private fun buildCompetitionPendingIntent(id: Int): PendingIntent? {
        val competitionIntent = CompetitionStatusActivity.createIntent(this, id)
        val mainActivityIntent = MainActivity.Launcher.newIntentWithExtras(this, 15, "", "competition")
        return TaskStackBuilder.create(this)
            .addNextIntent(mainActivityIntent)
            .addNextIntent(competitionIntent)
            .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun showCompetitionNotification(title: String, text: String, competitionId: Int) {
        Logger.d("Showing competition notification")
        val pendingIntent = buildCompetitionPendingIntent(competitionId)
        // When no PendingIntent comes back, the push is dropped without a notification.
        if (pendingIntent != null) {
            showNotification(title, text, pendingIntent)
        }
    }

    private fun showNotification(title: String, text: String, pendingIntent: PendingIntent) {
        val builder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(title)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.drawable.ic_push)
            .setContentText(text)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
        // Every notification is posted under id 0, so each new push replaces the one still shown
        // instead of stacking. PRIORITY_HIGH only matters below Android O; from O the channel's
        // IMPORTANCE_LOW decides.
        mNotificationManager.notify(0, builder.build())
    }

    /**
     * Types missing from notificationIdsByType show nothing. The mapped number tells MainActivity
     * which screen to open, and id and es_interaction_id ride along as extras. NEW_TASK with
     * CLEAR_TASK starts MainActivity in a fresh task, replacing whatever the app had open.
     */
    private fun showTypedNotification(type: String, title: String, text: String, id: String = "", es_interaction_id: String? = null) {
        if (notificationIdsByType.containsKey(type)) {
            val notificationId = notificationIdsByType[type] ?: 2
            val mainIntent = MainActivity.Launcher.newIntentWithExtras(this, notificationId, id, type, es_interaction_id)
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val newIntentPendingIntent = PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            showNotification(title, text, newIntentPendingIntent)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.d("Got fcm message, from: " + remoteMessage.from)

        if (remoteMessage.notification != null) {
            Logger.d("Message Notification Body: " + remoteMessage.notification?.body)
        }

        val data = remoteMessage.data

        if (data.isNotEmpty()) {
            Logger.d("Message data payload: " + remoteMessage.data)
            try {
                // withDefault only affects getValue, so the [] reads below still return null for
                // missing keys, and each read supplies its own fallback.
                val dataMap = data.withDefault { "" }
                // A payload without type is treated as a main-screen push.
                val type = dataMap["type"] ?: "main"
                val id = dataMap["mainId"] ?: ""
                val news_id = dataMap["newsId"] ?: ""
                val forced = dataMap["forced"] ?: ""
                val interactionId = dataMap["es_interaction_id"] ?: ""

                val title: String
                val text: String

                // eSputnik pushes carry an interaction id and keep their text under es_title and
                // es_content, while other pushes use title and message. A missing key leaves an
                // empty title or text rather than failing.
                if (interactionId.isNotEmpty()) {
                    Logger.d("Push Interaction id not empty")
                    title = dataMap["es_title"] ?: ""
                    text = dataMap["es_content"] ?: ""
                } else {
                    title = dataMap["title"] ?: ""
                    text = dataMap["message"] ?: ""
                }

                // Both switches default to on until the user saves a choice. A forced value of
                // exactly "true" overrides whichever switch applies.
                val pushEnabled = mSharedPreferences.getBoolean("PREF_PUSH_ENABLED", true);
                val isCompetitionsPushEnabled = mSharedPreferences.getBoolean("PREF_COMPETITION_PUSH_ENABLED", true)

                // With competition pushes off and not forced, a competition push still falls to
                // the next branch. If general pushes are on, the else arm there shows it through
                // MainActivity with code 15.
                if (type == "competition" && (isCompetitionsPushEnabled || forced == "true")) {
                    AppUtils.clearCompetitionsDate(mSharedPreferences)
                    val competitionId = dataMap["competitionId"] ?: ""
                    // A non-numeric competitionId throws in toInt and lands in the catch below, so
                    // no notification appears. Without any competitionId, the push opens
                    // MainActivity on code 15 instead.
                    if (competitionId.isNotEmpty()) {
                        showCompetitionNotification(title, text, competitionId.toInt())
                    } else {
                        showTypedNotification(type, title, text)
                    }
                } else if (pushEnabled || forced == "true") {
                    when (type) {
                        "main" -> {
                            AppUtils.clearPreviewsAndCompetitionsDates(mSharedPreferences)
                            showTypedNotification(type, title, text, id, interactionId)
                        }
                        "news" -> {
                            AppUtils.clearNewsDate(mSharedPreferences)
                            showTypedNotification(type, title, text, news_id, interactionId)
                        }
                        "qaPricing" -> {
                            // qaPricing pushes open the questions screen, code 25, with a fixed
                            // marker id in place of a payload id.
                            val newType = "questions"
                            val newId = "SHOULD_OPEN_PRICING_ID"
                            showTypedNotification(newType, title, text, newId, interactionId)
                        }
                        else -> showTypedNotification(type, title, text, es_interaction_id = interactionId)
                    }

                    // Delivery is reported to eSputnik only in this branch, so competition pushes
                    // handled by the first branch send no DELIVERED status.
                    if (interactionId.isNotEmpty()) {
                        Logger.d("Sending eSputnik push status delivered")
                        mAnalyticsUtil.reportPushStatus(interactionId, "DELIVERED")
                    }
                }
            } catch (e: Exception) {
                // Any failure while reading or showing the push is logged and swallowed, and the
                // message is dropped.
                e.printStackTrace()
                Logger.e("No required push data")
            }
        }
    }

    /**
     * Firebase hands each new token here. The app's API learns where to push and which pushes are
     * on, and eSputnik registers the device; the contact id it answers is the one AnalyticsUtil
     * sends events under.
     */
    @SuppressLint("CheckResult")
    override fun onNewToken(token: String) {
        // With no subscription, listOfNotNull yields an empty subscription list in the request.
        val subscriptionId = (application as TalneTraApp).subscription?.subscriptionId
        // Both requests run on the io scheduler without waiting for each other, and failures are
        // only printed. The returned Disposables are dropped, hence the CheckResult suppression.
        api.sendPushTokenData(TokenDataParam(mSharedPreferences.getBoolean("PREF_PUSH_ENABLED", true),
                mSharedPreferences.getBoolean("PREF_COMPETITION_PUSH_ENABLED", true), token,
                listOfNotNull(subscriptionId).map { SubscriptionParam(it, null) }))
            .subscribeOn(Schedulers.io())
            .subscribe({ Logger.d("Push token sent, code " + it.code()) }, { it.printStackTrace() })
        sputnikApi.addOrUpdateUser(AddUserParam(token, AppUtils.getAndroidId(this), Build.MODEL, "android",
                LocaleHelper.getLanguage(this)))
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                response.body()?.sputnik_id?.let { mSharedPreferences.edit().putString("PREF_ESPUTNIK_ID", it).apply() }
            }, { it.printStackTrace() })
    }

    /**
     * Injection has to come before anything touches the lateinit fields; the service framework
     * calls onCreate before delivering messages or tokens.
     */
    override fun onCreate() {
        super.onCreate()
        (application as TalneTraApp).appComponent.inject(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createNotificationChannel2()
        }
    }

    /**
     * Creating a channel whose id already exists keeps the single channel and does not change its
     * importance, so repeating this on every service start leaves the user's channel settings in
     * place.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel2(): String {
        val channelId = "tv.talnetra.b2c.push"
        val name = "Push notifications"
        val channel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_LOW)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
        return channelId
    }

    companion object {
        /**
         * Maps a push type to the screen code that MainActivity receives. "competition" and
         * "competitionList" share 15, and types absent here produce no notification.
         */
        private val notificationIdsByType = hashMapOf<String, Int>(
            Pair("pricing", 8),
            Pair("news", 9),
            Pair("competition", 15),
            Pair("competitionList", 15),
            Pair("questions", 25),
            Pair("bookmarks", 23),
            Pair("offline", 16),
            Pair("main", 2),
            Pair("newEpisodes", 11),
            Pair("update", 24)
        )
    }
}
