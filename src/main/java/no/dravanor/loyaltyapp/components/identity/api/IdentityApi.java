package no.dravanor.loyaltyapp.components.identity.api;

import m.d0;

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

import p.d_2;
import p.h_2;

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

    @Headers("X-Product-Name: android")
    @POST("members/oauth/token")
    d_2<Response<AuthenticationRRO>> authenticate(@Body AuthenticationBodyRRO body);

    @GET("members/by_msisdn/{msisdn}/public_info")
    @Headers("X-Product-Name: android")
    d_2<Response<MemberExistRRO>> checkMemberExist(@Path("msisdn") String msisdn);

    @GET("members/by_email/{email}/public_info")
    @Headers("X-Product-Name: android")
    d_2<Response<MemberExistRRO>> checkMemberExistByEmail(@Path("email") String email);

    @Headers("X-Product-Name: android")
    @POST("members")
    d_2<Response<Void>> createMember(@Body CreateMemberBodyRRO body);

    @DELETE("members/me")
    @Headers("X-Product-Name: android")
    d_2<Response<Void>> deleteMember(@Header("Authorization") String bearer);

    @GET("members/me")
    @Headers("X-Product-Name: android")
    d_2<Response<UserRRO>> getMember(@Header("Authorization") String bearer);

    @GET("member_schema")
    @Headers("X-Product-Name: android")
    d_2<Response<MemberSchemaRRO>> getSchemaMember();

    @Headers("X-Product-Name: android")
    @POST("members/oauth/token")
    d_2<Response<AuthenticationRRO>> refreshToken(@Body RefreshTokenBodyRRO body);

    @Headers("X-Product-Name: android")
    @PUT("members/by_email/{email}/reset_password")
    d_2<Response<d0>> resetPassword(@Path("email") String email, @Body ResetPasswordRRO body);

    @Headers("X-Product-Name: android")
    @POST("members/by_email/{email}/send_one_time_password")
    d_2<Response<d0>> sendMagicLink(@Path("email") String email);

    @Headers("X-Product-Name: android")
    @POST("members/by_msisdn/{msisdn}/send_one_time_password")
    d_2<Response<d0>> sendOneTimePassword(@Path("msisdn") String msisdn);

    @Headers("X-Product-Name: android")
    @POST("members/by_email/{email}/send_password_reset_token")
    d_2<Response<d0>> sendPasswordResetToken(@Path("email") String email);

    @Headers("X-Product-Name: android")
    @POST("members/by_msisdn/{msisdn}/send_registration_password")
    d_2<Response<d0>> sendRegistrationPassword(@Path("msisdn") String msisdn);

    @Headers("X-Product-Name: android")
    @PUT("members/me/channels/send_verification_email")
    d_2<Response<VerificationEmailRRO>> sendVerificationEmail(@Header("Authorization") String bearer);

    @Headers("X-Product-Name: android")
    @PUT("members/channels/msisdn/{msisdn}/send_verification")
    h_2<Response<Void>> sendVerificationSms(@Header("Authorization") String bearer, @Path("msisdn") String msisdn, @Body SendVerificationTokenBodyRRO body);

    @Headers("X-Product-Name: android")
    @PUT("members/me")
    d_2<Response<Void>> updateMember(@Header("Authorization") String bearer, @Body UpdateMemberBodyRRO body);

    @Headers("X-Product-Name: android")
    @PUT("members/me")
    d_2<Response<Void>> updateMemberConsents(@Header("Authorization") String bearer, @Body UpdateMemberBodyRRO body);

    @Headers("X-Product-Name: android")
    @PUT("members/me")
    d_2<Response<Void>> updateMemberInterests(@Header("Authorization") String bearer, @Body UpdateMemberInterestsRRO body);

    @Headers("X-Product-Name: android")
    @PUT("members/channels/email/{email}/verify")
    h_2<Response<Void>> verifyEmail(@Header("Authorization") String bearer, @Path("email") String email, @Body VerifyEmailBodyRRO body);

    @Headers("X-Product-Name: android")
    @PUT("members/channels/msisdn/{msisdn}/verify")
    h_2<Response<Void>> verifyMsisdn(@Header("Authorization") String bearer, @Path("msisdn") String msisdn, @Body VerifyMsisdnBodyRRO body);

}
