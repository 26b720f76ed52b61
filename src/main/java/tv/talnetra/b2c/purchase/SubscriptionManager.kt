/*
 * Answers entitlement questions from the subscription stored on the TalneTraApp instance, the
 * campaign code and promo info, and the app's package name. Plan membership is checked against the
 * SubscriptionPlans groups, which drive the tier name, the content checks and the choice of server
 * endpoint. verifyPurchase sends a store purchase id and token to the server on a background
 * thread and logs the outcome on the main thread. setMainSubscription and applyProfile replace the
 * stored subscription only when the new plan should take over from the current one, and the
 * is*Allowed checks read that stored state.
 */
package tv.talnetra.b2c.purchase

import android.app.Application
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import com.orhanobut.logger.Logger
import retrofit2.Response
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.api.TalneTraAuthApi
import tv.talnetra.b2c.api.param.auth.ProfileData
import tv.talnetra.b2c.api.param.auth.PurchaseProductParam
import tv.talnetra.b2c.api.param.auth.PurchaseSubscriptionParam
import tv.talnetra.b2c.model.EctvSubscription
import tv.talnetra.b2c.model.Episode
import tv.talnetra.b2c.util.SubscriptionPlans

class SubscriptionManager(private val application: Application,
                          private val talneTraAuthApi: TalneTraAuthApi,
                          private val authManager: SessionCookieStore) {

    /**
     * Throws ClassCastException on construction if the Application is not an TalneTraApp.
     */
    private val app: TalneTraApp = application as TalneTraApp

    val currentSubscriptionId: String?
        get() = app.subscription?.subscriptionId

    val subscription: EctvSubscription?
        get() = app.subscription

    val currentGroup: String?
        get() = app.campaignCode

    val productInfo: TalneTraApp.PromoInfo?
        get() = app.promoInfo

    /**
     * The first group that contains the current id wins, checked as unlimited, then non-streams,
     * then all plans; no subscription or an unknown id gives "Free".
     */
    val subscriptionTier: String
        get() {
            val subscriptionId = currentSubscriptionId
            if (subscriptionId != null) {
                if (SubscriptionPlans.SubscriptionPlanGroups.getUnlimitedPlans().contains(subscriptionId)) {
                    return "Unlimited"
                }

                if (SubscriptionPlans.SubscriptionPlanGroups.getNonStreamsPlans().contains(subscriptionId)) {
                    return "Premium"
                }

                if (SubscriptionPlans.SubscriptionPlanGroups.getAllPlans().contains(subscriptionId)) {
                    return "Standard"
                }
            }
            return "Free"
        }

    /**
     * The caller owns the returned Disposable and must dispose it to cancel the pending request.
     */
    fun verifyPurchase(purchaseId: String, token: String): Disposable {
        Logger.d("Subscription id - $purchaseId")

        val observable: Observable<Response<Any>>
        // Ids in the unlimited group are verified as one-off products; every other id is verified
        // as a subscription.
        if (!isProductPurchase(purchaseId)) {
            val purchaseParam = PurchaseSubscriptionParam(purchaseId, token)
            observable = talneTraAuthApi.verifySubscriptionPurchase(purchaseParam)
        } else {
            val purchaseParam = PurchaseProductParam(purchaseId, token)
            observable = talneTraAuthApi.verifyProductPurchase(purchaseParam)
        }
        // The request runs on a new thread and the result callbacks run on the Android main
        // thread.
        return observable.subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doFinally(NoOpAction.instance)
            .subscribe(Consumer<Response<Any>> { voidResponse ->
                Logger.d("Response code is " + voidResponse.code())
                // Only HTTP 200 counts as success; any other code logs a purchase error even
                // though the request itself completed.
                if (voidResponse.code() == 200) {
                    Logger.d("Response string is " + voidResponse.body())
                } else {
                    logPurchaseError()
                }
            }, Consumer<Throwable> { throwable ->
                logPurchaseError()
                Logger.e("Login failed")
                throwable.printStackTrace()
            })
    }

    private fun logPurchaseError() {
        Logger.e("Could not send purchase to server")
    }

    /**
     * Leaves the subscription unchanged when newSubId is null, when the current plan is unlimited,
     * or when the id is the same. For a non-Android purchase that replaces an existing plan, the
     * current plan must also not be at least as good, e.g. current non-streams and new not
     * unlimited leaves it unchanged.
     */
    fun setMainSubscription(newSubId: String?, oldPurchaseToken: String? = null, isAndroid: Boolean = true) {
        Logger.d("Setting main subscription with id - $newSubId")
        val currentSubId = app.subscription?.subscriptionId
        if (newSubId == null || currentSubId == null || isAndroid || !isSubscriptionAtLeast(newSubId)) {
            if (newSubId != null && !SubscriptionPlans.SubscriptionPlanGroups.getUnlimitedPlans().contains(currentSubId) && currentSubId != newSubId && currentSubId != currentSubId + "_discount") {
                app.subscription = EctvSubscription(newSubId, oldPurchaseToken, isAndroid)
            }
        }
    }

    /**
     * Only profiles with a non-empty package name update the subscription; the server's purchase
     * type id is mapped through the plan aliases, and an unmapped id gives null, so nothing
     * changes.
     */
    fun applyProfile(profileData: ProfileData) {
        if (profileData.currentRate.packageName.isNotEmpty()) {
            // Only the exact type "google play" counts as an Android purchase.
            val isGooglePlay = profileData.currentRate.type == "google play"
            val serverSubId = profileData.currentRate.purchaseTypeId
            Logger.d("Server sub id - $serverSubId")
            setMainSubscription(SubscriptionPlans.SubscriptionPlanGroups.getPlanAliases()[serverSubId], isAndroid = isGooglePlay)
        }
    }

    /**
     * True when the current plan is unlimited, or when it is non-streams and the new plan is not
     * unlimited; false when there is no current subscription.
     */
    fun isSubscriptionAtLeast(newSubscriptionId: String): Boolean {
        val currentSubscriptionId = subscription?.subscriptionId
        return (currentSubscriptionId != null
                && (SubscriptionPlans.SubscriptionPlanGroups.getUnlimitedPlans().contains(currentSubscriptionId)
                || (SubscriptionPlans.SubscriptionPlanGroups.getUnlimitedPlans().contains(newSubscriptionId).not()
                && SubscriptionPlans.SubscriptionPlanGroups.getNonStreamsPlans().contains(currentSubscriptionId))))
    }

    /**
     * Free episodes are always allowed; otherwise the episode's category picks the check, with
     * regular meaning neither QA nor kids.
     */
    fun isEpisodeAllowed(episode: Episode): Boolean {
        Logger.d("Is allowed regular content - ${isRegularContentAllowed()}")
        return episode.isFree
                || (episode.isQaEpisode.not() && episode.isForKids.not() && isRegularContentAllowed())
                || (episode.isQaEpisode && isQaContentAllowed())
                || (episode.isForKids && isKidsContentAllowed())
    }

    /**
     * Same category checks as isEpisodeAllowed, but the isQa argument replaces the episode's own
     * QA flag and the free flag is not considered.
     */
    fun isEpisodeAllowedFor(isQa: Boolean, episode: Episode): Boolean {
        return (isQa.not() && episode.isForKids.not() && isRegularContentAllowed())
                || (isQa && isQaContentAllowed())
                || (episode.isForKids && isKidsContentAllowed())
    }

    fun isProductPurchase(purchaseId: String): Boolean {
        return SubscriptionPlans.SubscriptionPlanGroups.getUnlimitedPlans().contains(purchaseId)
    }

    /**
     * Re-sends the stored id and token for verification only when both are present; the returned
     * Disposable is not kept.
     */
    fun restoreSubscription() {
        val subscription = this.subscription
        if (subscription?.subscriptionId != null && subscription.subscriptionToken != null) {
            verifyPurchase(subscription.subscriptionId!!, subscription.subscriptionToken!!)
        }
    }

    /**
     * Clears the stored subscription unless it is marked as an Android purchase.
     */
    fun clearNonAndroidSubscription() {
        if (isAndroidSubscription.not()) {
            app.subscription = null
        }
    }

    val isAndroidSubscription: Boolean
        get() {
            val subscription = this.subscription
            return subscription != null && subscription.isAndroid
        }

    /**
     * Allowed when the current id is in any plan, the build is the free or auth flavor, or the
     * promo id is in any plan.
     */
    fun isRegularContentAllowed(): Boolean {
        return !(SubscriptionPlans.SubscriptionPlanGroups.getAllPlans().contains(currentSubscriptionId).not() && isFreeOrAuthFlavor().not()
                && SubscriptionPlans.SubscriptionPlanGroups.getAllPlans().contains(productInfo?.promoId).not())
    }

    /**
     * Same as regular content, except the current id must be in the non-streams group rather than
     * any plan.
     */
    fun isKidsContentAllowed(): Boolean {
        return !(SubscriptionPlans.SubscriptionPlanGroups.getNonStreamsPlans().contains(currentSubscriptionId).not() && isFreeOrAuthFlavor().not()
                && SubscriptionPlans.SubscriptionPlanGroups.getAllPlans().contains(productInfo?.promoId).not())
    }

    /**
     * Depends on the campaign code rather than the subscription id.
     */
    fun isQaContentAllowed(): Boolean {
        return SubscriptionPlans.SubscriptionPlanGroups.getQaPlans().contains(currentGroup) || isFreeOrAuthFlavor()
    }

    fun isUnlimited(): Boolean {
        return SubscriptionPlans.SubscriptionPlanGroups.getUnlimitedPlans().contains(currentSubscriptionId)
    }

    /**
     * Allowed when the current id is in any plan or the promo id is in the programmes group
     * without unlimited plans; the build flavor is not considered.
     */
    fun isFeatureAllowed(): Boolean {
        return !(SubscriptionPlans.SubscriptionPlanGroups.getAllPlans().contains(currentSubscriptionId).not()
                && SubscriptionPlans.SubscriptionPlanGroups.getProgrammesPlansWithoutUnlimited().contains(productInfo?.promoId).not())
    }

    /**
     * Denied only when all three fail: no known plan, no QA campaign code, and no qualifying promo
     * id.
     */
    fun isSpecialAccessAllowed(): Boolean {
        if (SubscriptionPlans.SubscriptionPlanGroups.getAllPlans().contains(currentSubscriptionId).not()
                && SubscriptionPlans.SubscriptionPlanGroups.getQaPlans().contains(currentGroup).not()
                && SubscriptionPlans.SubscriptionPlanGroups.getProgrammesPlansWithoutUnlimited().contains(productInfo?.promoId).not()) {
            TalneTraApp.getInstance()
            return false
        }
        return true
    }

    /**
     * Flavors are told apart by comparing the running app's package name with fixed ids.
     */
    fun isFreeOrAuthFlavor(): Boolean {
        TalneTraApp.getInstance()
        return isFreeFlavor() || isAuthFlavor()
    }

    fun isFreeFlavor(): Boolean {
        return app.packageName == "tv.talnetra.b2c.free"
    }

    fun isAuthFlavor(): Boolean {
        return app.packageName == "tv.talnetra.b2c.auth"
    }

    /**
     * Empty finally action used by verifyPurchase; one shared instance is reused.
     */
    private class NoOpAction : io.reactivex.functions.Action {
        override fun run() {
        }

        companion object {
            val instance = NoOpAction()
        }
    }
}
