/*
 * Declares the content and pricing calls, each posting a request object as the body and emitting
 * one Retrofit Response through an RxJava Observable. Because of the Response wrapper, an HTTP
 * error status arrives as a normal emission with isSuccessful false, and only transport or parsing
 * failures reach onError. The paths have no leading slash, so Retrofit resolves them relative to
 * the base URL's path.
 */
package tv.talnetra.b2c.api;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;
import java.util.Map;

import tv.talnetra.b2c.api.param.EpisodesParam;
import tv.talnetra.b2c.api.param.NewEpisodesParam;
import tv.talnetra.b2c.api.param.PricePromotionParam;
import tv.talnetra.b2c.api.param.ProgramQueryParam;
import tv.talnetra.b2c.api.param.PromoParam;
import tv.talnetra.b2c.api.param.QualityLinksParams;
import tv.talnetra.b2c.api.param.QueryParam;
import tv.talnetra.b2c.api.param.QuestionAnswerParam;
import tv.talnetra.b2c.api.param.QuestionAnswerPricingParam;
import tv.talnetra.b2c.api.param.TokenDataParam;
import tv.talnetra.b2c.api.param.VimeoLinkParams;
import tv.talnetra.b2c.model.Article;
import tv.talnetra.b2c.model.Episode;
import tv.talnetra.b2c.model.Preview;
import tv.talnetra.b2c.model.Program;
import tv.talnetra.b2c.model.QualityLink;

public interface TalneTraApi {

    /**
     * The five calls to episodes/ differ only in body type and in the type the reply is parsed
     * into, so a body must be paired with the reply type its call declares.
     */
    @POST("episodes/")
    Observable<Response<List<Episode>>> getProgramEpisodes(@Body EpisodesParam request);

    @POST("episodes/")
    Observable<Response<List<Preview>>> getAnnouncements(@Body PromoParam request);

    @POST("episodes/")
    Observable<Response<List<Map<String, String>>>> getVimeoLinks(@Body VimeoLinkParams param);

    @POST("episodes/")
    Observable<Response<List<QualityLink>>> getVimeoQualityLinks(@Body QualityLinksParams param);

    @POST("episodes/")
    Observable<Response<List<Episode>>> getNewEpisodes(@Body NewEpisodesParam param);

    /**
     * Three calls share api/; getPrograms and getNews even take the same parameter type, so only
     * the body's contents separate them.
     */
    @POST("api/")
    Observable<Response<List<Program>>> getPrograms(@Body ProgramQueryParam param);

    @POST("api/")
    Observable<Response<List<Article>>> getNews(@Body ProgramQueryParam param);

    @POST("api/")
    Observable<Response<PricePromotionParam>> getPromotionData(@Body QueryParam param);

    /**
     * The reply is typed as Object, so callers get no typed fields and usually check only the
     * status.
     */
    @POST("api/sendpushdata")
    Observable<Response<Object>> sendPushTokenData(@Body TokenDataParam param);

    @POST("api-english911/")
    Observable<Response<PricePromotionParam>> get911PricingData(@Body QuestionAnswerPricingParam param);

    @POST("api-english911/")
    Observable<Response<List<Episode>>> get911Videos(@Body QuestionAnswerParam param);

}
