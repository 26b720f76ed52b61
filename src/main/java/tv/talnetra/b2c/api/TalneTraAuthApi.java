/*
 * Declares the account and purchase-verification calls: sign-up, password reset, log-in, profile
 * fetch and two purchase checks. Every path starts with a slash, so Retrofit resolves it against
 * the host root and drops any path in the base URL.
 */
package tv.talnetra.b2c.api;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import tv.talnetra.b2c.api.param.auth.ForgotPasswordParam;
import tv.talnetra.b2c.api.param.auth.GenericAuthAnswer;
import tv.talnetra.b2c.api.param.auth.ProfileData;
import tv.talnetra.b2c.api.param.auth.PurchaseProductParam;
import tv.talnetra.b2c.api.param.auth.PurchaseSubscriptionParam;
import tv.talnetra.b2c.api.param.auth.SignInParam;
import tv.talnetra.b2c.api.param.auth.SignUpParam;

public interface TalneTraAuthApi {

    @POST("/sign-up/")
    Observable<Response<GenericAuthAnswer>> signUp(@Body SignUpParam param);

    @POST("/forgot-password/")
    Observable<Response<GenericAuthAnswer>> forgotPassword(@Body ForgotPasswordParam param);

    @POST("/log-in/")
    Observable<Response<GenericAuthAnswer>> signInUser(@Body SignInParam param);

    /**
     * The query string is fixed in the annotation, so every profile request carries
     * getProfile=true and callers cannot change it.
     */
    @GET("/profile?getProfile=true")
    Observable<Response<ProfileData>> getProfile();

    /**
     * Products and subscriptions are verified by separate paths with separate parameter types; the
     * reply is untyped, so success is judged from the status.
     */
    @POST("/pricing/google-play/verify-product/")
    Observable<Response<Object>> verifyProductPurchase(@Body PurchaseProductParam param);

    @POST("/pricing/google-play/verify-subscription/")
    Observable<Response<Object>> verifySubscriptionPurchase(@Body PurchaseSubscriptionParam param);

}
