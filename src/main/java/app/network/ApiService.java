/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, one method per call, covering
 * login and registration, channels and EPG, favourites, movies, radios, internet channels, news
 * and M3U lists. Every method returns an RxJava Single wrapping Retrofit's Response, so a non-2xx
 * status still arrives as a success value whose code and error body the caller must check, while
 * network and body-parsing failures arrive as errors. Most calls take the caller's token as the
 * Authorization header; those without it, such as login, registration, languages, weather and
 * verification, can be made before a session exists.
 */
package app.network;

import com.obrizo.tv.dto.RequestAddInternetChannels;
import com.obrizo.tv.dto.RequestChangePinCode;
import com.obrizo.tv.dto.RequestChannels;
import com.obrizo.tv.dto.RequestLockUnlockCategory;
import com.obrizo.tv.dto.RequestLogin;
import com.obrizo.tv.dto.RequestRegister;
import com.obrizo.tv.dto.RequestResendCode;
import com.obrizo.tv.models.model.Countries;
import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.models.model.Guide;
import com.obrizo.tv.models.model.NewsFilter;
import com.obrizo.tv.models.model.NewsModel;
import com.obrizo.tv.models.model.PlayerGuide;
import com.obrizo.tv.models.model.TvChannel;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.models.model.User;
import com.obrizo.tv.models.model.Weather;
import com.obrizo.tv.models.response.ResponseAddChannelToCategory;
import com.obrizo.tv.models.response.ResponseAddFavorite;
import com.obrizo.tv.models.response.ResponseBase;
import com.obrizo.tv.models.response.ResponseEpgs;
import com.obrizo.tv.models.response.ResponseFavorites;
import com.obrizo.tv.models.response.ResponseGuides;
import com.obrizo.tv.models.response.ResponseInternetCategories;
import com.obrizo.tv.models.response.ResponseInternetChannelsSearch;
import com.obrizo.tv.models.response.ResponseLanguages;
import com.obrizo.tv.models.response.ResponseLogin;
import com.obrizo.tv.models.response.ResponseM3uChannels;
import com.obrizo.tv.models.response.ResponseM3uLists;
import com.obrizo.tv.models.response.ResponseMovies;
import com.obrizo.tv.models.response.ResponseRadioCategories;
import com.obrizo.tv.models.response.ResponseRadios;
import com.obrizo.tv.models.response.ResponseRefreshToken;
import com.obrizo.tv.models.response.ResponseRegisterInfo;
import com.obrizo.tv.models.response.ResponseSearch;

import retrofit2.Response;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

public interface ApiService {

    @POST("/api/login")
    Single<Response<ResponseLogin>> login(@Body RequestLogin body);

    /**
     * Unlike most list calls, the channel filter travels as a serialized body object rather than
     * as form fields or query parameters.
     */
    @POST("/api/channels")
    Single<Response<List<TvChannel>>> getChannels(@Header("Authorization") String token, @Body RequestChannels requestChannels);

    @FormUrlEncoded
    @POST("/api/favorite/add")
    Single<Response<ResponseAddFavorite>> addFavorite(@Header("Authorization") String token, @Field("channel_id") String channelId, @Field("internet_channel_id") String internetChannelId, @Field("radio_id") String radioId, @Field("vod_id") String vod_id, @Field("m3u_channel_id") String m3uChannelId);

    /**
     * Uses the same five-id form as addFavorite, with the same handling of null ids.
     */
    @FormUrlEncoded
    @POST("/api/favorite/remove")
    Single<Response<ResponseAddFavorite>> removeFavorite(@Header("Authorization") String token, @Field("channel_id") String channelId, @Field("internet_channel_id") String internetChannelId, @Field("radio_id") String radioId, @Field("vod_id") String vod_id, @Field("m3u_channel_id") String m3uChannelId);

    @POST("/api/logout")
    Single<Response<ResponseBase>> logout(@Header("Authorization") String token);

    @POST("/api/favorites")
    Single<Response<ResponseFavorites>> getFavorites(@Header("Authorization") String token);

    //movies
    //-------------------------------------------------------------------------------------------------------
    @GET("api/movies/filter")
    Single<Response<List<TvChannelCategory>>> getMovieFilters(@Header("Authorization") String token);

    /**
     * Page-based listing: sort, per_page and page are primitives and are always sent, while
     * filter, filter_id and term are dropped when null. With filter and term null, filter_id 5,
     * sort 0, per_page 20 and page 2, the query becomes filter_id=5&sort=0&per_page=20&page=2,
     * following parameter order.
     */
    @GET("api/movies/p")
    Single<Response<ResponseMovies>> getMovies(@Header("Authorization") String token, @Query("filter") String filter, @Query("filter_id") String filter_id, @Query("term") String term,
                                          @Query("sort") long sort, @Query("per_page") int per_page, @Query("page") int page);

    /**
     * The boolean is form-encoded through its string form, so the server receives watched=true or
     * watched=false.
     */
    @FormUrlEncoded
    @POST("/api/movies/watched")
    Single<Response<ResponseBase>> setMovieWatched(@Header("Authorization") String token, @Field("vod_id") long vod_id, @Field("watched") boolean watched
    );

    @GET("/api/guides-new")
    Single<Response<ResponseGuides>> getGuides(@Header("Authorization") String token, @Query("type") String type, @Query("language_id") String language_id);

    /**
     * Returns the channel's EPG as a plain list; getFormattedEpgs posts the same channel_id field
     * but answers with a ResponseEpgs wrapper.
     */
    @FormUrlEncoded
    @POST("/api/epgs")
    Single<Response<List<Epg>>> getEpgs(@Header("Authorization") String token, @Field("channel_id") long channelId);

    @GET("/api/current-epg/{channelId}")
    Single<Response<Epg>> getCurrentEpg(@Header("Authorization") String token, @Path("channelId") long channelId);

    @FormUrlEncoded
    @POST("/api/epgs/formatted")
    Single<Response<ResponseEpgs>> getFormattedEpgs(@Header("Authorization") String token, @Field("channel_id") long channelId);

    @POST("/api/radio/categories")
    Single<Response<ResponseRadioCategories>> getRadioCategories(@Header("Authorization") String token);

    @FormUrlEncoded
    @POST("/api/radios")
    Single<Response<ResponseRadios>> getRadios(@Header("Authorization") String token, @Field("category") String category, @Field("filter") String filter);

    @GET("/api/user")
    Single<Response<User>> getUser(@Header("Authorization") String token);

    @POST("/api/promo-register")
    Single<Response<ResponseBase>> registerPromo(@Body RequestRegister body);

    @FormUrlEncoded
    @POST("/api/channel/categories/add")
    Single<Response<ResponseAddChannelToCategory>> addChannelToCategory(@Header("Authorization") String token, @Field("channel_id") long channelId, @Field("category_id") long category_id);

    @FormUrlEncoded
    @POST("/api/channel/categories/remove")
    Single<Response<ResponseAddChannelToCategory>> removeChannelFromCategory(@Header("Authorization") String token, @Field("channel_id") long channelId, @Field("category_id") long category_id);

    /**
     * Lock and unlock send the same RequestLockUnlockCategory body and differ only in path.
     */
    @POST("api/lock/category")
    Single<Response<ResponseBase>> lockCategory(@Header("Authorization") String token, @Body RequestLockUnlockCategory request);

    @POST("api/unlock/category")
    Single<Response<ResponseBase>> unlockCategory(@Header("Authorization") String token, @Body RequestLockUnlockCategory request);

    /**
     * Add and remove share the RequestAddInternetChannels body type and differ only in path.
     */
    @POST("api/internet-channels/add")
    Single<Response<ResponseBase>> addInternetChannels(@Header("Authorization") String token, @Body RequestAddInternetChannels request);

    @POST("/api/internet-channels/remove")
    Single<Response<ResponseBase>> removeInternetChannels(@Header("Authorization") String token, @Body RequestAddInternetChannels request);

    /**
     * Each of term, country_id and category_id is optional; null ones are omitted, so passing all
     * three as null posts an empty form.
     */
    @FormUrlEncoded
    @POST("/api/internet-channels/search")
    Single<Response<ResponseInternetChannelsSearch>> searchInternetChannels(@Header("Authorization") String token, @Field("term") String term, @Field("country_id") String countryId, @Field("category_id") String category_id);

    @GET("api/internet-channels/filters")
    Single<Response<ResponseInternetCategories>> getInternetFilters(@Header("Authorization") String token);

    @POST("/api/change/pincode")
    Single<Response<ResponseBase>> changePinCode(@Header("Authorization") String token, @Body RequestChangePinCode body);

    @GET("/api/channel/categories/{channel_id}")
    Single<Response<List<TvChannelCategory>>> getChannelCategories(@Header("Authorization") String token, @Path("channel_id") long channel_id);

    @GET("api/info")
    Single<Response<ResponseRegisterInfo>> getRegisterInfo(@Query("language_id") String language_id);


    @FormUrlEncoded
    @POST("/api/search-new")
    Single<Response<ResponseSearch>> searchAll(@Header("Authorization") String token, @Field("term") String searchText);


    @POST("/api/change-language")
    @FormUrlEncoded
    Single<Response<ResponseBase>> changeLanguage(@Header("Authorization") String token, @Field("language_id") String languageId);


    @FormUrlEncoded
    @POST("/api/categories")
    Single<Response<List<TvChannelCategory>>> getCategories(@Header("Authorization") String token, @Field("filter") String filter);

    @GET("/api/video-tutorials/categories ")
    Single<Response<List<TvChannelCategory>>> getVideoTutorialCategories(@Header("Authorization") String token);

    @GET("/api/video-tutorials")
    Single<Response<List<PlayerGuide>>> getVideoTutorials(@Header("Authorization") String token, @Query("category_id") String categoryId);

    /**
     * The stream token goes in the query string of a POST with no declared body, so Retrofit sends
     * an empty request body.
     */
    @POST("api/auth/stream/reissue")
    Single<Response<ResponseRefreshToken>> reissueStreamToken(@Header("Authorization") String token, @Query("stream_token") String refreshToken);

    @GET("api/current-weather")
    Single<Response<Weather>> getCurrentWeather();

    @GET("api/background-images")
    Single<Response<List<Guide>>> getBackgroundImages(@Header("Authorization") String token);

    @GET("/api/languages")
    Single<Response<ResponseLanguages>> getLanguages();

    /**
     * No Authorization header is sent; the code travels as a query parameter on an empty-bodied
     * POST.
     */
    @POST("/api/verify")
    Single<Response<ResponseBase>> verifyCode(@Query("verification_code") String verificationCode);

    @GET("/api/m3u/vods/p")
    Single<Response<ResponseM3uChannels>> getM3uVods(@Header("Authorization") String token, @Query("per_page") int per_page, @Query("page") int page, @Query("country_id") String country_id);

    //news
    //-------------------------------------------------------------------------------------------------------
    @GET("api/news/countries")
    Single<Response<List<Countries>>> getNewsCountries(@Header("Authorization") String token);

    /**
     * country_id is a boxed Long: null omits the parameter, and any other value is sent in decimal
     * form.
     */
    @GET("api/news/filter")
    Single<Response<List<NewsFilter>>> getNewsFilters(@Header("Authorization") String token, @Query("country_id") Long country_id);

    @GET("api/news/feed")
    Single<Response<List<NewsModel>>> getNewsFeed(@Header("Authorization") String token, @Query("country_id") String country_id, @Query("filter_id") String filter_id);


    @POST("api/resend/verification-code")
    Single<Response<ResponseBase>> resendVerificationCode(@Body RequestResendCode body);

    /**
     * Upload and delete both answer with ResponseM3uLists; path and name are sent as form fields.
     */
    @FormUrlEncoded
    @POST("/api/m3u/upload")
    Single<Response<ResponseM3uLists>> uploadM3uList(@Header("Authorization") String token, @Field("path") String path, @Field("name") String name);

    /**
     * The argument named path is sent as the list_id form field.
     */
    @FormUrlEncoded
    @POST("/api/m3u/delete")
    Single<Response<ResponseM3uLists>> deleteM3uList(@Header("Authorization") String token, @Field("list_id") String path);

    @GET("/api/m3u/lists")
    Single<Response<ResponseM3uLists>> getM3uLists(@Header("Authorization") String token);

    /**
     * Same paging shape as getM3uVods: per_page and page are always sent, country_id only when
     * non-null.
     */
    @GET("/api/m3u/channels/p")
    Single<Response<ResponseM3uChannels>> getM3uChannels(@Header("Authorization") String token,
                                                    @Query("per_page") int per_page,
                                                    @Query("page") int page,
                                                    @Query("country_id") String country_id);


}
