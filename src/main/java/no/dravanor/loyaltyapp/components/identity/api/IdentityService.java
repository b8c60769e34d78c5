/*
 * Exposes IdentityApi calls as typed RxJava 1 streams and shapes each request on the way: access
 * tokens become "Bearer <token>" header values, some email identifiers are lowercased, and
 * create-member bodies carry a Boolean read from Config. Most public methods hand a lambda that
 * builds the request to the inherited withDataSourceAvailabilityCheck. sendVerificationEmail,
 * sendVerificationSms, verifyEmail and verifyMsisdn call the API directly instead. The private
 * request helpers return a raw Observable, so the compiler does not check that each one matches
 * its public return type.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import java.util.HashMap;

import okhttp3.ResponseBody;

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

import rx.Observable;
import rx.Single;

import retrofit2.Response;

public class IdentityService extends NetworkDataRepository {

    private final IdentityApi api;
    /**
     * Read once in the constructor from Config.getEndMembershipOptOutMessageEnabled and passed to
     * both CreateMemberBodyRRO factories. It is final, so it does not change afterwards.
     */
    private final Boolean marketingConsent;

    public IdentityService(NetworkConnectivityChecker connectivityChecker, IdentityApi api, Config config) {
        super(connectivityChecker);
        this.api = api;
        this.marketingConsent = config.getEndMembershipOptOutMessageEnabled();
    }

    /**
     * The email is sent exactly as given, while the password reset, email login and email lookup
     * paths lowercase it.
     */
    private Observable requestMagicLink(String email) {
        return api.sendMagicLink(email);
    }

    /**
     * Only the msisdn from the credentials is used.
     */
    private Observable requestOneTimePassword(LoginCredentials credentials) {
        return api.sendOneTimePassword(credentials.getMsisdn());
    }

    /**
     * Lowercases the email, so mixed-case input reaches the server in lower case.
     */
    private Observable requestPasswordResetToken(String email) {
        return api.sendPasswordResetToken(email.toLowerCase());
    }

    private Observable requestRegistrationPassword(LoginCredentials credentials) {
        return api.sendRegistrationPassword(credentials.getMsisdn());
    }

    /**
     * Builds "Bearer <token>", so token abc gives "Bearer abc". It then sends the model plus the
     * extra key-value map through UpdateMemberBodyRRO.ForProfile.
     */
    private Observable requestProfileUpdate(String accessToken, ProfilePersonalDetails model, HashMap<String, Object> data) {
        String bearer = String.format("Bearer %s", accessToken);
        return api.updateMember(bearer, UpdateMemberBodyRRO.ForProfile(model, data));
    }

    /**
     * Uses the same PUT endpoint as profile updates, with a body built from the interests model.
     */
    private Observable requestInterestsUpdate(String accessToken, ProfileInterests model) {
        String bearer = String.format("Bearer %s", accessToken);
        return api.updateMemberInterests(bearer, UpdateMemberInterestsRRO.ForInterests(model));
    }

    /**
     * Works like requestProfileUpdate but uses UpdateMemberBodyRRO.ForProfilePartially and no
     * extra map.
     */
    private Observable requestPartialProfileUpdate(String accessToken, ProfilePersonalDetails model) {
        String bearer = String.format("Bearer %s", accessToken);
        return api.updateMember(bearer, UpdateMemberBodyRRO.ForProfilePartially(model));
    }

    /**
     * Password login keyed by the msisdn from the credentials and tagged with
     * AuthenticationBodyRRO.IDENTIFIER_MSISDN.
     */
    private Observable requestMsisdnAuthentication(LoginCredentials credentials, String password) {
        return api.authenticate(new AuthenticationBodyRRO(
                credentials.getMsisdn(),
                password,
                AuthenticationBodyRRO.IDENTIFIER_MSISDN));
    }

    /**
     * Email login, in which the identifier is lowercased and tagged with IDENTIFIER_EMAIL.
     */
    private Observable requestEmailAuthentication(String identifier, String password) {
        return api.authenticate(new AuthenticationBodyRRO(
                identifier.toLowerCase(),
                password,
                AuthenticationBodyRRO.IDENTIFIER_EMAIL));
    }

    private Observable requestMemberExistByMsisdn(LoginCredentials credentials) {
        return api.checkMemberExist(credentials.getMsisdn());
    }

    /**
     * Lowercased before the lookup, the same as in email login.
     */
    private Observable requestMemberExistByEmail(String email) {
        return api.checkMemberExistByEmail(email.toLowerCase());
    }

    /**
     * The email goes to CreateMemberBodyRRO.ByEmail without lowercasing, together with
     * marketingConsent and the extra map.
     */
    private Observable requestCreateMemberByEmail(String email, String password, ProfilePersonalDetails model, HashMap<String, Object> data) {
        return api.createMember(CreateMemberBodyRRO.ByEmail(email, password, model, marketingConsent, data));
    }

    private Observable requestCreateMemberByMsisdn(LoginCredentials credentials, String password, ProfilePersonalDetails model, HashMap<String, Object> data) {
        return api.createMember(CreateMemberBodyRRO.ByMsisdn(credentials, password, model, marketingConsent, data));
    }

    /**
     * Bearer-authenticated delete of the current member.
     */
    private Observable requestDeleteMember(String accessToken) {
        String bearer = String.format("Bearer %s", accessToken);
        return api.deleteMember(bearer);
    }

    private Observable requestMember(String accessToken) {
        String bearer = String.format("Bearer %s", accessToken);
        return api.getMember(bearer);
    }

    /**
     * Both tokens go in the body, and the identifier is used unchanged as the path email.
     */
    private Observable requestResetPassword(String identifier, String verificationToken, String magicLinkToken) {
        ResetPasswordRRO body = new ResetPasswordRRO(verificationToken, magicLinkToken);
        return api.resetPassword(identifier, body);
    }



    /**
     * Each wrapper passes a lambda to withDataSourceAvailabilityCheck, so the request is built
     * only when that inherited method invokes the lambda.
     */
    public Observable<Response<ResponseBody>> resetPassword(String identifier, String verificationToken, String magicLinkToken) {
        return withDataSourceAvailabilityCheck(() -> requestResetPassword(identifier, verificationToken, magicLinkToken));
    }

    public Observable<Response<ResponseBody>> sendMagicLink(String email) {
        return withDataSourceAvailabilityCheck(() -> requestMagicLink(email));
    }

    public Observable<Response<ResponseBody>> sendOneTimePassword(LoginCredentials credentials) {
        return withDataSourceAvailabilityCheck(() -> requestOneTimePassword(credentials));
    }

    public Observable<Response<ResponseBody>> sendPasswordResetToken(String email) {
        return withDataSourceAvailabilityCheck(() -> requestPasswordResetToken(email));
    }

    public Observable<Response<ResponseBody>> sendRegistrationPassword(LoginCredentials credentials) {
        return withDataSourceAvailabilityCheck(() -> requestRegistrationPassword(credentials));
    }

    /**
     * Not passed through withDataSourceAvailabilityCheck, so the Observable comes straight from
     * the API with the bearer header attached.
     */
    public Observable<Response<VerificationEmailRRO>> sendVerificationEmail(String accessToken) {
        String bearer = String.format("Bearer %s", accessToken);
        return api.sendVerificationEmail(bearer);
    }

    /**
     * Also a direct call. It sends a SendVerificationTokenBodyRRO made with its no-argument
     * constructor and returns a Single.
     */
    public Single<Response<Void>> sendVerificationSms(String accessToken, String msisdn) {
        String bearer = String.format("Bearer %s", accessToken);
        return api.sendVerificationSms(bearer, msisdn, new SendVerificationTokenBodyRRO());
    }

    public Observable<Response<Void>> updateInterests(String accessToken, ProfileInterests model) {
        return withDataSourceAvailabilityCheck(() -> requestInterestsUpdate(accessToken, model));
    }

    public Observable<Response<Void>> updateProfile(String accessToken, ProfilePersonalDetails model, HashMap<String, Object> data) {
        return withDataSourceAvailabilityCheck(() -> requestProfileUpdate(accessToken, model, data));
    }

    public Observable<Response<Void>> updateProfilePartially(String accessToken, ProfilePersonalDetails model) {
        return withDataSourceAvailabilityCheck(() -> requestPartialProfileUpdate(accessToken, model));
    }

    /**
     * A direct call returning a Single, with the token wrapped in VerifyEmailBodyRRO.
     */
    public Single<Response<Void>> verifyEmail(String accessToken, String email, String token) {
        String bearer = String.format("Bearer %s", accessToken);
        return api.verifyEmail(bearer, email, new VerifyEmailBodyRRO(token));
    }

    public Observable<Response<AuthenticationRRO>> authenticateByMsisdn(LoginCredentials credentials, String password) {
        return withDataSourceAvailabilityCheck(() -> requestMsisdnAuthentication(credentials, password));
    }

    /**
     * A direct call returning a Single, with the token wrapped in VerifyMsisdnBodyRRO.
     */
    public Single<Response<Void>> verifyMsisdn(String accessToken, String msisdn, String token) {
        String bearer = String.format("Bearer %s", accessToken);
        return api.verifyMsisdn(bearer, msisdn, new VerifyMsisdnBodyRRO(token));
    }

    public Observable<Response<AuthenticationRRO>> authenticateByEmail(String email, String password) {
        return withDataSourceAvailabilityCheck(() -> requestEmailAuthentication(email, password));
    }

    public Observable<Response<MemberExistRRO>> checkMemberExistByMsisdn(LoginCredentials credentials) {
        return withDataSourceAvailabilityCheck(() -> requestMemberExistByMsisdn(credentials));
    }

    public Observable<Response<MemberExistRRO>>  checkMemberExistByEmail(String email) {
        return withDataSourceAvailabilityCheck(() -> requestMemberExistByEmail(email));
    }

    public Observable<Response<Void>> createMemberByEmail(String email, String password, ProfilePersonalDetails model, HashMap<String, Object> data) {
        return withDataSourceAvailabilityCheck(() -> requestCreateMemberByEmail(email, password, model, data));
    }

    public Observable<Response<Void>> createMemberByMsisdn(LoginCredentials credentials, String password, ProfilePersonalDetails model, HashMap<String, Object> data) {
        return withDataSourceAvailabilityCheck(() -> requestCreateMemberByMsisdn(credentials, password, model, data));
    }

    public Observable<Response<Void>> deleteMember(String accessToken) {
        return withDataSourceAvailabilityCheck(() -> requestDeleteMember(accessToken));
    }

    public Observable<Response<UserRRO>> getMember(String accessToken) {
        return withDataSourceAvailabilityCheck(() -> requestMember(accessToken));
    }

    /**
     * The method reference passes the API call itself as the lambda, and no token is attached.
     */
    public Observable<Response<MemberSchemaRRO>> getSchemaMember(){
        return withDataSourceAvailabilityCheck(api::getSchemaMember);
    }


}
