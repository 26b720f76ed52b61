/*
 * Declares three calls that post request objects to paths under /api/. Only addOrUpdateUser parses
 * a typed reply; the other two return Object and are judged by status.
 */
package tv.talnetra.b2c.api;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import tv.talnetra.b2c.api.param.eSputnikParam.AddUserParam;
import tv.talnetra.b2c.api.param.eSputnikParam.EsputnikData;
import tv.talnetra.b2c.api.param.eSputnikParam.EsputnikEvent;
import tv.talnetra.b2c.api.param.eSputnikParam.PushStatusParam;

public interface TalneTraSputnikApi {

    @POST("/api/AddOrUpdateUser")
    Observable<Response<EsputnikData>> addOrUpdateUser(@Body AddUserParam param);

    @POST("/api/sendEvent")
    Observable<Response<Object>> sendEvent(@Body EsputnikEvent param);

    @POST("/api/sendPushStatus")
    Observable<Response<Object>> sendPushStatus(@Body PushStatusParam param);
}
