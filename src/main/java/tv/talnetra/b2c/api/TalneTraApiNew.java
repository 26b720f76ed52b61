/*
 * Declares the competition calls: register, restore, status, email resend, listing, participation
 * and answer submission. Each emits a Retrofit Response through an RxJava Observable, so HTTP
 * failures come back as responses rather than errors.
 */
package tv.talnetra.b2c.api;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import java.util.List;

import tv.talnetra.b2c.api.param.CompetitionParam;
import tv.talnetra.b2c.api.param.CompetitionRegistrationParam;
import tv.talnetra.b2c.api.param.CompetitionResendParam;
import tv.talnetra.b2c.api.param.SendAnswersParam;
import tv.talnetra.b2c.model.Competition;
import tv.talnetra.b2c.model.CompetitionStatus;

public interface TalneTraApiNew {

    @POST("competition/register")
    Observable<Response<Object>> registerUser(@Body CompetitionRegistrationParam param);

    @POST("competition/restore")
    Observable<Response<Object>> restoreUser(@Body CompetitionRegistrationParam param);

    /**
     * getCompetitionStatus and participateUser take the same parameter type and differ only by
     * path.
     */
    @POST("competition")
    Observable<Response<CompetitionStatus>> getCompetitionStatus(@Body CompetitionParam param);

    @POST("competition/resendEmail")
    Observable<Response<Object>> resendEmail(@Body CompetitionResendParam param);

    /**
     * The only GET in this interface, so it sends no body.
     */
    @GET("competition/all")
    Observable<Response<List<Competition>>> getAllCompetitions();

    @POST("competition/participate")
    Observable<Response<Object>> participateUser(@Body CompetitionParam param);

    @POST("competition/sendAnswers")
    Observable<Response<Object>> sendAnswers(@Body SendAnswersParam param);

}
