/*
 * Drives IdentityApi over Retrofit and OkHttp, without the app, against a fresh stub backend
 * started and stopped around each test. setUp builds an OkHttp client whose interceptor adds the
 * X-Client-Authorization header to every request, points Retrofit at the club's V3 URL, and uses
 * Gson for bodies and the RxJava adapter. Each call is read synchronously with
 * toBlocking().single(). The tests check password login, member lookup by bearer token, and
 * registration by e-mail.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Set;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.CreateMemberBodyRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.errors.ValidationError;
import no.dravanor.loyaltyapp.components.identity.parsers.EmailErrorParser;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** log in: the identity API's password grant against the club's V3 URL, then a member call with its token. */
public class IdentityApiTest {

    private StubBackend backend;
    private IdentityApi api;

    @Before
    public void setUp() {
        backend = StubBackend.start(0);
        // Every request passes through this interceptor, so the client header is sent without any
        // API method having to declare it.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("X-Client-Authorization", "client-key").build()))
                .build();
        // The base URL is built from the backend's own address and club slug, so the relative
        // paths in IdentityApi resolve under that club.
        api = new Retrofit.Builder()
                .baseUrl(new LoyaltyClubV3Url(backend.baseUrl(), backend.clubSlug()).url())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(IdentityApi.class);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void passwordLogInGivesATokenThatOpensTheMemberAndAnUnknownTokenIsRefusedWith460() {
        Response<AuthenticationRRO> login = api.authenticate(new AuthenticationBodyRRO(
                "anna@demo.example", "anna-secret", AuthenticationBodyRRO.IDENTIFIER_EMAIL)).toBlocking().single();
        assertEquals(200, login.code());
        assertNotNull(login.body().accessToken);

        // The access token is sent with the "Bearer " prefix that the Authorization header form
        // uses.
        Response<UserRRO> member = api.getMember("Bearer " + login.body().accessToken).toBlocking().single();
        assertEquals(200, member.code());

        // A token the backend never issued is answered with status 460; because the call returns a
        // Response, the code can be read instead of the call failing.
        assertEquals(460, api.getMember("Bearer not-a-token").toBlocking().single().code());
    }

    /** register: a new e-mail becomes a member who can log in; a taken one comes back as an e-mail field error. */
    @Test
    public void registrationByEmailCreatesAMemberAndATakenEmailIsAFieldError() throws Exception {
        ProfilePersonalDetails details = new ProfilePersonalDetails();
        details.addProperty("first_name", "Nora");
        details.addProperty("last_name", "Berg");
        Response<Void> created = api.createMember(CreateMemberBodyRRO.ByEmail(
                "New.Member@demo.example", "secret-123", details, true, new HashMap<>())).toBlocking().single();
        assertEquals(201, created.code());
        assertEquals(200, api.authenticate(new AuthenticationBodyRRO("new.member@demo.example", "secret-123",
                AuthenticationBodyRRO.IDENTIFIER_EMAIL)).toBlocking().single().code());

        Response<Void> taken = api.createMember(CreateMemberBodyRRO.ByEmail(
                "anna@demo.example", "secret-123", new ProfilePersonalDetails(), true, new HashMap<>()))
                .toBlocking().single();
        // Registering Anna's existing e-mail gives 422; EmailErrorParser then reads the error
        // body, which must contain an error for the field "email".
        assertEquals(422, taken.code());
        Set<ValidationError> errors = new EmailErrorParser().parseErrors(taken.errorBody().string());
        assertTrue(errors.toString(), errors.stream().anyMatch(e -> e.fieldName.equals("email")));
    }
}
