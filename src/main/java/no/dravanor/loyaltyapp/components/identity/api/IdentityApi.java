/*
 * Declares the member identity HTTP endpoints for Retrofit with RxJava 1 return types. Every call
 * sends the header X-Product-Name: android. Paths have no leading slash, so Retrofit resolves them
 * relative to its base URL. Calls on the signed-in member take the full Authorization header value
 * as the bearer argument. Results are wrapped in Retrofit's Response, so a non-2xx status reaches
 * the subscriber as a Response rather than as an error. The three channel verification calls
 * return a Single, and the rest return an Observable.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import okhttp3.ResponseBody;

import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.CreateMemberBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.MemberExistRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.RefreshTokenBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.ResetPasswordRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.SendVerificationTokenBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UpdateMemberBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UpdateMemberInterestsRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.VerificationEmailRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.VerifyEmailBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.VerifyMsisdnBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

import rx.Observable;
import rx.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface IdentityApi {

    /**
     * Password login and refreshToken post to the same token endpoint and differ only in the body
     * type they send.
     */
    @Headers("X-Product-Name: android")
    @POST("members/oauth/token")
    Observable<Response<AuthenticationRRO>> authenticate(@Body AuthenticationBodyRRO body);

    /**
     * The msisdn is placed in a path segment, and Retrofit URL-encodes path values by default.
     */
    @GET("members/by_msisdn/{msisdn}/public_info")
    @Headers("X-Product-Name: android")
    Observable<Response<MemberExistRRO>> checkMemberExist(@Path("msisdn") String msisdn);

    @GET("members/by_email/{email}/public_info")
    @Headers("X-Product-Name: android")
    Observable<Response<MemberExistRRO>> checkMemberExistByEmail(@Path("email") String email);

    /**
     * Sign-up sends no Authorization header, and its outcome is carried only by the status code
     * because the body type is Void.
     */
    @Headers("X-Product-Name: android")
    @POST("members")
    Observable<Response<Void>> createMember(@Body CreateMemberBodyRRO body);

    /**
     * Deletes the member identified by the bearer token.
     */
    @DELETE("members/me")
    @Headers("X-Product-Name: android")
    Observable<Response<Void>> deleteMember(@Header("Authorization") String bearer);

    @GET("members/me")
    @Headers("X-Product-Name: android")
    Observable<Response<UserRRO>> getMember(@Header("Authorization") String bearer);

    /**
     * Fetched without an Authorization header.
     */
    @GET("member_schema")
    @Headers("X-Product-Name: android")
    Observable<Response<MemberSchemaRRO>> getSchemaMember();

    @Headers("X-Product-Name: android")
    @POST("members/oauth/token")
    Observable<Response<AuthenticationRRO>> refreshToken(@Body RefreshTokenBodyRRO body);

    /**
     * A PUT with the email in the path and the token pair in the body.
     */
    @Headers("X-Product-Name: android")
    @PUT("members/by_email/{email}/reset_password")
    Observable<Response<ResponseBody>> resetPassword(@Path("email") String email, @Body ResetPasswordRRO body);

    /**
     * This and the next three one-time sends post with no body and return the raw ResponseBody
     * unparsed.
     */
    @Headers("X-Product-Name: android")
    @POST("members/by_email/{email}/send_one_time_password")
    Observable<Response<ResponseBody>> sendMagicLink(@Path("email") String email);

    @Headers("X-Product-Name: android")
    @POST("members/by_msisdn/{msisdn}/send_one_time_password")
    Observable<Response<ResponseBody>> sendOneTimePassword(@Path("msisdn") String msisdn);

    @Headers("X-Product-Name: android")
    @POST("members/by_email/{email}/send_password_reset_token")
    Observable<Response<ResponseBody>> sendPasswordResetToken(@Path("email") String email);

    @Headers("X-Product-Name: android")
    @POST("members/by_msisdn/{msisdn}/send_registration_password")
    Observable<Response<ResponseBody>> sendRegistrationPassword(@Path("msisdn") String msisdn);

    /**
     * A PUT with no body, whose response is parsed into VerificationEmailRRO.
     */
    @Headers("X-Product-Name: android")
    @PUT("members/me/channels/send_verification_email")
    Observable<Response<VerificationEmailRRO>> sendVerificationEmail(@Header("Authorization") String bearer);

    /**
     * Returns a Single, so it emits exactly one Response or one error.
     */
    @Headers("X-Product-Name: android")
    @PUT("members/channels/msisdn/{msisdn}/send_verification")
    Single<Response<Void>> sendVerificationSms(@Header("Authorization") String bearer, @Path("msisdn") String msisdn, @Body SendVerificationTokenBodyRRO body);

    /**
     * updateMember, updateMemberConsents and updateMemberInterests all PUT to members/me. The
     * first two send the same body type and differ only in method name.
     */
    @Headers("X-Product-Name: android")
    @PUT("members/me")
    Observable<Response<Void>> updateMember(@Header("Authorization") String bearer, @Body UpdateMemberBodyRRO body);

    @Headers("X-Product-Name: android")
    @PUT("members/me")
    Observable<Response<Void>> updateMemberConsents(@Header("Authorization") String bearer, @Body UpdateMemberBodyRRO body);

    @Headers("X-Product-Name: android")
    @PUT("members/me")
    Observable<Response<Void>> updateMemberInterests(@Header("Authorization") String bearer, @Body UpdateMemberInterestsRRO body);

    /**
     * Confirms an email channel with a token carried in VerifyEmailBodyRRO, with the email as a
     * path segment.
     */
    @Headers("X-Product-Name: android")
    @PUT("members/channels/email/{email}/verify")
    Single<Response<Void>> verifyEmail(@Header("Authorization") String bearer, @Path("email") String email, @Body VerifyEmailBodyRRO body);

    /**
     * Confirms a phone channel with a token carried in VerifyMsisdnBodyRRO, with the msisdn as a
     * path segment.
     */
    @Headers("X-Product-Name: android")
    @PUT("members/channels/msisdn/{msisdn}/verify")
    Single<Response<Void>> verifyMsisdn(@Header("Authorization") String bearer, @Path("msisdn") String msisdn, @Body VerifyMsisdnBodyRRO body);

}
