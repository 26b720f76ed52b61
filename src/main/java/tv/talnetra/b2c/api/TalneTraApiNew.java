package tv.talnetra.b2c.api;

import c.a.e_2;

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

/**
 * Paths have no leading slash, so they resolve under the base URL's path rather than from the host
 * root.
 */
public interface TalneTraApiNew {

    /**
     * registerUser and restoreUser post the same parameter type to different paths.
     */
    @POST("competition/register")
    e_2<Response<Object>> registerUser(@Body CompetitionRegistrationParam param);

    @POST("competition/restore")
    e_2<Response<Object>> restoreUser(@Body CompetitionRegistrationParam param);

    @POST("competition")
    e_2<Response<CompetitionStatus>> getCompetitionStatus(@Body CompetitionParam param);

    @POST("competition/resendEmail")
    e_2<Response<Object>> resendEmail(@Body CompetitionResendParam param);

    /**
     * The only GET call here, and it sends no body.
     */
    @GET("competition/all")
    e_2<Response<List<Competition>>> getAllCompetitions();

    @POST("competition/participate")
    e_2<Response<Object>> participateUser(@Body CompetitionParam param);

    @POST("competition/sendAnswers")
    e_2<Response<Object>> sendAnswers(@Body SendAnswersParam param);

}
