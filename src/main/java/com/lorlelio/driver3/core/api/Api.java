/*
 * Declares the Retrofit HTTP endpoints the driver app calls: sign-in, trip lists and status
 * changes, self-assignment and fast trips, chat, push records, payments and pre-fines. Retrofit
 * builds an implementation from these annotations, and each path is resolved against the base URL
 * of the Retrofit instance that creates it. Methods returning Observable send their request when
 * subscribed, while Call methods send theirs through execute() or enqueue(). Query keys ending in
 * [] take arrays, and Retrofit adds one key=value pair per element.
 */
package com.lorlelio.driver3.core.api;

import com.lorlelio.driver3.core.api.dto.ActualAppVersion;
import com.lorlelio.driver3.core.api.dto.Payment;
import com.lorlelio.driver3.core.api.dto.PaymentUpdateRequest;
import com.lorlelio.driver3.core.api.dto.Response;
import com.lorlelio.driver3.model.AuthRequest;
import com.lorlelio.driver3.model.AuthResponse;
import com.lorlelio.driver3.model.ConfirmRequest;
import com.lorlelio.driver3.model.Device;
import com.lorlelio.driver3.model.Dispatcher;
import com.lorlelio.driver3.model.DriversResponse;
import com.lorlelio.driver3.model.FastTripRequest;
import com.lorlelio.driver3.model.MessageChat;
import com.lorlelio.driver3.model.NavPathResponse;
import com.lorlelio.driver3.model.PaginationMessageChat;
import com.lorlelio.driver3.model.PassRequest;
import com.lorlelio.driver3.model.PassResponse;
import com.lorlelio.driver3.model.PaymentsStatistic;
import com.lorlelio.driver3.model.PreFine;
import com.lorlelio.driver3.model.PushRecord;
import com.lorlelio.driver3.model.PushRecordResponse;
import com.lorlelio.driver3.model.SelfAssignment;
import com.lorlelio.driver3.model.Token;
import com.lorlelio.driver3.model.Trip;
import com.lorlelio.driver3.model.TripDetailResponse;
import com.lorlelio.driver3.model.TripStatusRequest;
import com.lorlelio.driver3.model.TripsResponse;
import com.lorlelio.driver3.model.UpdatePushTokenRequest;
import com.lorlelio.driver3.model.UpdatePushTokenResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface Api {

    /**
     * Plain string constants in the form the relations[] query parameters take; as interface
     * fields they are implicitly public, static and final.
     */
    String[] CLIENTS_IDENTITY = new String[]{"car_class", "cost", "chain"};
    /**
     * Passed as a relations[] argument, this array yields relations[]=dispatchers&relations[]=cars
     * on the query string.
     */
    String[] RELATIONS = new String[]{"dispatchers", "cars"};

    /**
     * Request and response bodies are converted by whatever converter the Retrofit instance was
     * built with.
     */
    @POST("driver/auth/password")
    Observable<PassResponse> password(@Body PassRequest passRequest);

    @POST("driver/auth/push-password")
    Observable<PassResponse> pushPassword(@Body Device device);

    @POST("driver/auth/auth")
    Observable<AuthResponse> authorize(@Body AuthRequest authRequest);

    @GET("driver/trips")
    Call<TripsResponse> getTrips(@Query("limit") Integer limit,
                                 @Query("page") Integer page,
                                 @Query("status[]") int[] statuses,
                                 @Query("type") Integer type,
                                 @Query("updated_at") String updatedAt,
                                 @Query("trip_sort") String sort,
                                 @Query("relations[]") String[] relations,
                                 @Query("ids[]") Long[] ids,
                                 @Query("start_time_from") String from,
                                 @Query("start_time_to") String to);

    /**
     * Same endpoint and parameters as getTrips, but the result comes as an Observable instead of a
     * Call.
     */
    @GET("driver/trips")
    Observable<TripsResponse> getTripsObservable(@Query("limit") Integer limit,
                                                 @Query("page") Integer page,
                                                 @Query("status[]") int[] statuses,
                                                 @Query("type") Integer type,
                                                 @Query("updated_at") String updatedAt,
                                                 @Query("trip_sort") String sort,
                                                 @Query("relations[]") String[] relations,
                                                 @Query("ids[]") Long[] ids,
                                                 @Query("start_time_from") String from,
                                                 @Query("start_time_to") String to);

    @GET("driver/trips/current")
    Call<TripDetailResponse> getCurrentTrip(@Query("relations[]") String[] relations);

    @GET("driver/trips/selfassignment-list")
    Observable<Response<SelfAssignment>> getSelfAssignment(@Query("utc_time") String utcTime,
                                                           @Query("location") String location,
                                                           @Query("timezone") String timezone,
                                                           @Query("relations[]") String[] relations,
                                                           @Query("limit") Integer limit);

    /**
     * The X-UUID header value goes with the confirmation body; the result is wrapped in the shared
     * Response type.
     */
    @POST("driver/trips/confirm-selfassignment")
    Observable<Response<Boolean>> confirmSelfAssignment(@Header("X-UUID") String uuid,
                                                        @Body ConfirmRequest confirmRequest);

    /**
     * Same URL and body as postTrip but with no X-UUID header, and the response arrives as an
     * Observable.
     */
    @POST("driver/trips/{tripId}")
    Observable<TripDetailResponse> changeTripStatusByAlert(@Path("tripId") long tripId,
                                                           @Body TripStatusRequest tripStatusRequest,
                                                           @Query("relations[]") String[] relations,
                                                           @Query("lang") String lang);

    @GET("driver/trips/{tripId}")
    Call<TripDetailResponse> getTrip(@Path("tripId") long tripId,
                                     @Query("relations[]") String[] relations);

    /**
     * The tripId is put into the URL path, while relations and lang travel as query parameters
     * next to the JSON body.
     */
    @POST("driver/trips/{tripId}")
    Call<TripDetailResponse> postTrip(@Header("X-UUID") String uuid,
                                      @Path("tripId") long tripId,
                                      @Body TripStatusRequest tripStatusRequest,
                                      @Query("relations[]") String[] relations,
                                      @Query("lang") String lang);

    /**
     * Returns the raw ResponseBody so the PDF bytes can be streamed; OkHttp requires the caller to
     * close that body once it is read.
     */
    @GET("driver/trips/{id}/waybill/download-pdf")
    Call<ResponseBody> getPdf(@Path("id") long tripId,
                              @Query("lang") String lang);

    @GET("drivers")
    Call<DriversResponse> getDrivers(@Query("relations[]") String[] relations);

    @GET("navigation-paths")
    Call<NavPathResponse> getNavPath(@Query("start_point") String startPoint,
                                     @Query("finish_point") String finishPoint);

    @POST("push-messages/update-status")
    Call<PushRecordResponse> postPushRecord(@Body PushRecord pushRecord);

    @GET("dispatchers/{id}")
    Observable<Response<Dispatcher>> getDispatcherById(@Path("id") long id);

    @GET("drivers/get-actual-app-version")
    Observable<Response<ActualAppVersion>> getActualAppVersion(@Query("os") String os);

    @GET("driver/trips/fast-trip/{tripId}")
    Observable<Response<Trip>> getPromptSubmission(@Path("tripId") long tripId,
                                                   @Query("relations[]") String[] relations);

    /**
     * Uses PUT, unlike the GET on the matching fast-trip path above, and sends its FastTripRequest
     * as the body.
     */
    @PUT("driver/trips/take-fast-trip/{id}")
    Observable<Response<Boolean>> putTakeFastTrip(@Path("id") long tripId,
                                                  @Body FastTripRequest fastTripRequest);

    @POST("agora/rtm")
    Observable<Response<Token>> getRtm();

    @Multipart
    @POST("agora/chat/history")
    Observable<Response<MessageChat>> setMessageChat(@Part("trip_id") RequestBody tripId,
                                                     @Part("text") RequestBody text,
                                                     @Part MultipartBody.Part media);

    /**
     * The argument called from is sent under the query key utc_time_to, and page and sort select
     * the slice of history returned.
     */
    @GET("agora/chat/history")
    Observable<Response<PaginationMessageChat>> getMessageChat(@Query("trip_id") Integer tripId,
                                                               @Query("utc_time_to") String from,
                                                               @Query("page") Integer page,
                                                               @Query("sort") String sort);

    @POST("drivers/current-update-device")
    Observable<UpdatePushTokenResponse> updateCurrentDevice(@Body UpdatePushTokenRequest updatePushTokenRequest);

    /**
     * Each id turns into a separate object_ids[] pair, so {5, 9} becomes
     * object_ids[]=5&object_ids[]=9.
     */
    @GET("payments")
    Observable<Response<List<Payment>>> getPaymentsByIds(@Query("object_ids[]") int[] ids);

    /**
     * The id is substituted into the path, and Retrofit throws IllegalArgumentException when a
     * path argument is null.
     */
    @POST("payments/{id}")
    Observable<Response<Payment>> setAmountById(@Path("id") Integer id,
                                                @Body PaymentUpdateRequest paymentUpdateRequest);

    @GET("payments/report")
    Observable<Response<List<PaymentsStatistic>>> getPaymentsReport(@Query("date_from") String from,
                                                                    @Query("date_to") String to);

    @GET("driver/trips/chain/{uuid}")
    Observable<TripsResponse> getCloseChain(@Path("uuid") String uuid,
                                            @Query("relations[]") String[] relations);

    @GET("driver/trips/chain/pre-fine/{uuid}")
    Observable<Response<PreFine>> getPreFineChain(@Path("uuid") String uuid);

    /**
     * The first id fills the path, while tripId is sent as a query parameter.
     */
    @GET("driver/trips/pre-fine/{id}")
    Observable<Response<PreFine>> getPreFine(@Path("id") long tripOfferedId,
                                             @Query("tripId") long tripId);
}
