/*
 * Declares two form-encoded calls under one path prefix: checking an access key, and binding a key
 * id to a device name.
 */
package tv.talnetra.b2c.api;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import tv.talnetra.b2c.api.param.auth.GenericAuthAnswer;
import tv.talnetra.b2c.api.param.auth.KeyCheckAuthAnswer;

public interface TalneTraAuthStandaloneApi {

    @FormUrlEncoded
    @POST("/accesskey-api/key_check")
    Observable<Response<KeyCheckAuthAnswer>> signWithKey(@Field("key") String encodedKey);

    @FormUrlEncoded
    @POST("/accesskey-api/key_update")
    Observable<Response<GenericAuthAnswer>> registerDeviceId(@Field("key_id") String keyId,
                                                      @Field("device_name") String deviceName);
}
