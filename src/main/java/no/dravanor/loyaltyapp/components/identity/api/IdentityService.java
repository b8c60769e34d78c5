package no.dravanor.loyaltyapp.components.identity.api;

import java.util.HashMap;

import m.d0;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.CreateMemberBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.MemberExistRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfileInterests;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.ResetPasswordRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.SendVerificationTokenBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UpdateMemberBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UpdateMemberInterestsRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.VerificationEmailRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.VerifyEmailBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.VerifyMsisdnBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.session.LoginCredentials;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.dravanor.loyaltyapp.components.networking2.NetworkDataRepository;

import p.d_2;
import p.h_2;

import retrofit2.Response;

public class IdentityService extends NetworkDataRepository {

    private final IdentityApi api;
    private final Boolean marketingConsent;

    public IdentityService(NetworkConnectivityChecker connectivityChecker, IdentityApi api, Config config) {
        super(connectivityChecker);
        this.api = api;
        this.marketingConsent = config.getEndMembershipOptOutMessageEnabled();
    }

    private d_2 requestMagicLink(String email) {
        return api.sendMagicLink(email);
    }

    private d_2 requestOneTimePassword(LoginCredentials credentials) {
        return api.sendOneTimePassword(credentials.getMsisdn());
    }

    private d_2 requestPasswordResetToken(String email) {
        return api.sendPasswordResetToken(email.toLowerCase());
    }

    private d_2 requestRegistrationPassword(LoginCredentials credentials) {
        return api.sendRegistrationPassword(credentials.getMsisdn());
    }

    private d_2 requestProfileUpdate(String accessToken, ProfilePersonalDetails model, HashMap<String, Object> data) {
        String bearer = String.format("Bearer %s", accessToken);
        return api.updateMember(bearer, UpdateMemberBodyRRO.ForProfile(model, data));
    }

    private d_2 requestInterestsUpdate(String accessToken, ProfileInterests model) {
        String bearer = String.format("Bearer %s", accessToken);
        return api.updateMemberInterests(bearer, UpdateMemberInterestsRRO.ForInterests(model));
    }

    private d_2 requestPartialProfileUpdate(String accessToken, ProfilePersonalDetails model) {
        String bearer = String.format("Bearer %s", accessToken);
        return api.updateMember(bearer, UpdateMemberBodyRRO.ForProfilePartially(model));
    }

    private d_2 requestMsisdnAuthentication(LoginCredentials credentials, String password) {
        return api.authenticate(new AuthenticationBodyRRO(
                credentials.getMsisdn(),
                password,
                AuthenticationBodyRRO.IDENTIFIER_MSISDN));
    }

    private d_2 requestEmailAuthentication(String identifier, String password) {
        return api.authenticate(new AuthenticationBodyRRO(
                identifier.toLowerCase(),
                password,
                AuthenticationBodyRRO.IDENTIFIER_EMAIL));
    }

    private d_2 requestMemberExistByMsisdn(LoginCredentials credentials) {
        return api.checkMemberExist(credentials.getMsisdn());
    }

    private d_2 requestMemberExistByEmail(String email) {
        return api.checkMemberExistByEmail(email.toLowerCase());
    }

    private d_2 requestCreateMemberByEmail(String email, String password, ProfilePersonalDetails model, HashMap<String, Object> data) {
        return api.createMember(CreateMemberBodyRRO.ByEmail(email, password, model, marketingConsent, data));
    }

    private d_2 requestCreateMemberByMsisdn(LoginCredentials credentials, String password, ProfilePersonalDetails model, HashMap<String, Object> data) {
        return api.createMember(CreateMemberBodyRRO.ByMsisdn(credentials, password, model, marketingConsent, data));
    }

    private d_2 requestDeleteMember(String accessToken) {
        String bearer = String.format("Bearer %s", accessToken);
        return api.deleteMember(bearer);
    }

    private d_2 requestMember(String accessToken) {
        String bearer = String.format("Bearer %s", accessToken);
        return api.getMember(bearer);
    }

    private d_2 requestResetPassword(String identifier, String verificationToken, String magicLinkToken) {
        ResetPasswordRRO body = new ResetPasswordRRO(verificationToken, magicLinkToken);
        return api.resetPassword(identifier, body);
    }



    public d_2<Response<d0>> resetPassword(String identifier, String verificationToken, String magicLinkToken) {
        return withDataSourceAvailabilityCheck(() -> requestResetPassword(identifier, verificationToken, magicLinkToken));
    }

    public d_2<Response<d0>> sendMagicLink(String email) {
        return withDataSourceAvailabilityCheck(() -> requestMagicLink(email));
    }

    public d_2<Response<d0>> sendOneTimePassword(LoginCredentials credentials) {
        return withDataSourceAvailabilityCheck(() -> requestOneTimePassword(credentials));
    }

    public d_2<Response<d0>> sendPasswordResetToken(String email) {
        return withDataSourceAvailabilityCheck(() -> requestPasswordResetToken(email));
    }

    public d_2<Response<d0>> sendRegistrationPassword(LoginCredentials credentials) {
        return withDataSourceAvailabilityCheck(() -> requestRegistrationPassword(credentials));
    }

    public d_2<Response<VerificationEmailRRO>> sendVerificationEmail(String accessToken) {
        String bearer = String.format("Bearer %s", accessToken);
        return api.sendVerificationEmail(bearer);
    }

    public h_2<Response<Void>> sendVerificationSms(String accessToken, String msisdn) {
        String bearer = String.format("Bearer %s", accessToken);
        return api.sendVerificationSms(bearer, msisdn, new SendVerificationTokenBodyRRO());
    }

    public d_2<Response<Void>> updateInterests(String accessToken, ProfileInterests model) {
        return withDataSourceAvailabilityCheck(() -> requestInterestsUpdate(accessToken, model));
    }

    public d_2<Response<Void>> updateProfile(String accessToken, ProfilePersonalDetails model, HashMap<String, Object> data) {
        return withDataSourceAvailabilityCheck(() -> requestProfileUpdate(accessToken, model, data));
    }

    public d_2<Response<Void>> updateProfilePartially(String accessToken, ProfilePersonalDetails model) {
        return withDataSourceAvailabilityCheck(() -> requestPartialProfileUpdate(accessToken, model));
    }

    public h_2<Response<Void>> verifyEmail(String accessToken, String email, String token) {
        String bearer = String.format("Bearer %s", accessToken);
        return api.verifyEmail(bearer, email, new VerifyEmailBodyRRO(token));
    }

    public d_2<Response<AuthenticationRRO>> authenticateByMsisdn(LoginCredentials credentials, String password) {
        return withDataSourceAvailabilityCheck(() -> requestMsisdnAuthentication(credentials, password));
    }

    public h_2<Response<Void>> verifyMsisdn(String accessToken, String msisdn, String token) {
        String bearer = String.format("Bearer %s", accessToken);
        return api.verifyMsisdn(bearer, msisdn, new VerifyMsisdnBodyRRO(token));
    }

    public d_2<Response<AuthenticationRRO>> authenticateByEmail(String email, String password) {
        return withDataSourceAvailabilityCheck(() -> requestEmailAuthentication(email, password));
    }

    public d_2<Response<MemberExistRRO>> checkMemberExistByMsisdn(LoginCredentials credentials) {
        return withDataSourceAvailabilityCheck(() -> requestMemberExistByMsisdn(credentials));
    }

    public d_2<Response<MemberExistRRO>>  checkMemberExistByEmail(String email) {
        return withDataSourceAvailabilityCheck(() -> requestMemberExistByEmail(email));
    }

    public d_2<Response<Void>> createMemberByEmail(String email, String password, ProfilePersonalDetails model, HashMap<String, Object> data) {
        return withDataSourceAvailabilityCheck(() -> requestCreateMemberByEmail(email, password, model, data));
    }

    public d_2<Response<Void>> createMemberByMsisdn(LoginCredentials credentials, String password, ProfilePersonalDetails model, HashMap<String, Object> data) {
        return withDataSourceAvailabilityCheck(() -> requestCreateMemberByMsisdn(credentials, password, model, data));
    }

    public d_2<Response<Void>> deleteMember(String accessToken) {
        return withDataSourceAvailabilityCheck(() -> requestDeleteMember(accessToken));
    }

    public d_2<Response<UserRRO>> getMember(String accessToken) {
        return withDataSourceAvailabilityCheck(() -> requestMember(accessToken));
    }

    public d_2<Response<MemberSchemaRRO>> getSchemaMember(){
        return withDataSourceAvailabilityCheck(api::getSchemaMember);
    }


}
