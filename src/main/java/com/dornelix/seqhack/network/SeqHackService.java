/*
 * Declares the backend HTTP API as a Retrofit interface. Each method maps to a relative path
 * resolved against the Retrofit base URL: @Path values are substituted into the URL, @Query values
 * are appended and @Body objects are serialized as JSON. All methods but refreshAccessToken return
 * an RxJava 1 Observable, which sends nothing until it is subscribed. Endpoints returning
 * Response<ResponseBody> give the caller the status code and raw body instead of a parsed model.
 */
package com.dornelix.seqhack.network;

import com.dornelix.seqhack.parser.Participant;
import com.dornelix.seqhack.parser.RequestOtp;
import com.dornelix.seqhack.parser.RequestRsvp;
import com.dornelix.seqhack.parser.RequestSendInvite;
import com.dornelix.seqhack.parser.RequestTeam;
import com.dornelix.seqhack.parser.RequestToken;
import com.dornelix.seqhack.parser.ResponseAgenda;
import com.dornelix.seqhack.parser.ResponseAllTeams;
import com.dornelix.seqhack.parser.ResponseGetInvitations;
import com.dornelix.seqhack.parser.ResponseGetMe;
import com.dornelix.seqhack.parser.ResponseGetParticipants;
import com.dornelix.seqhack.parser.ResponseInterest;
import com.dornelix.seqhack.parser.ResponsePendingRequestAction;
import com.dornelix.seqhack.parser.ResponseRegistration;
import com.dornelix.seqhack.parser.ResponseRequestPending;
import com.dornelix.seqhack.parser.ResponseTeams;
import com.dornelix.seqhack.parser.ResponseToken;
import com.dornelix.seqhack.parser.ResponseTrack;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface SeqHackService {

    /**
     * Shares its path with refreshAccessToken and differs only in return type, so the RequestToken
     * body carries the difference, such as the refresh_token grant set by TokenAuthenticator.
     */
    @POST("token")
    Observable<ResponseToken> getToken(@Body RequestToken requestToken);

    /**
     * Returns a Call rather than an Observable so TokenAuthenticator can execute it on OkHttp's
     * thread and wait for the new tokens.
     */
    @POST("token")
    Call<ResponseToken> refreshAccessToken(@Body RequestToken requestToken);

    @GET("me")
    Observable<ResponseGetMe> getMe();

    @POST("users")
    Observable<ResponseRegistration> createParticipant(@Body Participant participant);

    /**
     * Partial update of a user; it returns the same model as getMe.
     */
    @PATCH("users/{id}")
    Observable<ResponseGetMe> editUserProfile(@Path("id") String id, @Body Participant participant);

    @GET("users/{id}")
    Observable<ResponseRegistration> getUser(@Path("id") String id);

    /**
     * Raw response, so callers check the status code themselves; no body model is parsed.
     */
    @POST("hotp")
    Observable<Response<ResponseBody>> getOtp(@Body RequestOtp requestOtp);

    @POST("users/status")
    Observable<Response<ResponseBody>> updateRsvp(@Body RequestRsvp requestRsvp);

    @GET("tracks")
    Observable<ResponseTrack> getTracks();

    @POST("teams")
    Observable<ResponseTeams> addTeam(@Body RequestTeam requestTeam);

    /**
     * limit is sent as a string query parameter, and Retrofit leaves out a query parameter whose
     * value is null.
     */
    @GET("teams")
    Observable<ResponseAllTeams> getTeams(@Query("limit") String limit);

    @GET("teams/{id}")
    Observable<ResponseTeams> fetchTeam(@Path("id") String id);

    @PATCH("teams/{id}")
    Observable<ResponseTeams> updateTeam(@Path("id") String id, @Body RequestTeam updatedTeam);

    @POST("invitations/{invitationId}/accept")
    Observable<ResponseTeams> acceptInvitation(@Path("invitationId") String invitationId);

    @POST("invitations/{invitationId}/decline")
    Observable<ResponseTeams> declineInvitation(@Path("invitationId") String invitationId);

    /**
     * Typed as Object, so the body is parsed without a model class and callers get no named
     * fields.
     */
    @POST("invitations")
    Observable<Object> sendInvite(@Body RequestSendInvite requestSendInvite);

    @POST("teams/{id}/requests")
    Observable<ResponseTeams> sendJoinRequest(@Path("id") String id);

    @GET("teams/{id}/requests")
    Observable<ResponseRequestPending> getPendingRequests(@Path("id") String id);

    /**
     * Accepting and rejecting share one URL and differ only by method: POST accepts, DELETE
     * rejects.
     */
    @POST("teams/{teamId}/requests/{requestId}")
    Observable<ResponsePendingRequestAction> acceptJoinRequest(@Path("teamId") String teamId,
                                                               @Path("requestId") String requestId);

    @DELETE("teams/{teamId}/requests/{requestId}")
    Observable<ResponsePendingRequestAction> rejectJoinRequest(@Path("teamId") String teamId,
                                                               @Path("requestId") String requestId);

    /**
     * Any of limit, filter or source that is left null is left out of the query string.
     */
    @GET("users")
    Observable<ResponseGetParticipants> getParticipants(@Query("limit") String limit,
                                                        @Query("filter") String filter,
                                                        @Query("source") String source);

    @GET("agenda")
    Observable<ResponseAgenda> getAgenda();

    @GET("invitations")
    Observable<ResponseGetInvitations> getInvitations();

    /**
     * The body is untyped, as with sendInvite.
     */
    @DELETE("teams/{teamId}/member/{memberId}")
    Observable<Object> removeTeamMember(@Path("teamId") String teamId,
                                        @Path("memberId") String memberId);

    @GET("interests")
    Observable<ResponseInterest> getInterests();
}
