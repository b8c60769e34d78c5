/*
 * Builds the identity feature's object graph: each provide method either constructs a collaborator
 * from arguments resolved elsewhere or forwards a value the Application or Config already holds.
 * Configuration flows from the Application, cast to FormFieldSource, into Config, and from Config
 * into the HTTP client, base URLs, request headers and login mode. Gson, an OkHttpClient and a
 * base URL combine into the two Retrofit APIs, which SchemaTranslatorService and IdentityService
 * wrap. Those services, the EventBus and IdentityManager then feed the login, registration,
 * profile, interests and parking presenters. Three methods branch on Config.getLoginMode(), so
 * that one setting picks the login flow, registration request and error parser together.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import app.analytics.AnalyticsTracker;
import app.common.LocaleProvider;
import app.common.AppSettings;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.ConsentsRecheckConfig;
import no.dravanor.loyaltyapp.components.identity.FormFieldSource;
import no.dravanor.loyaltyapp.components.identity.FormVisitor;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.api.LoyaltyClubUrl;
import no.dravanor.loyaltyapp.components.identity.api.LoyaltyClubV3Url;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorApi;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorService;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserConsentsRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserProfileRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileProperties;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentRecheckStore;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsCheckStatusPersistence;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsOrderSorter;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;
import no.dravanor.loyaltyapp.components.identity.delegate.DelegateImpl;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateCheckScheduler;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsManager;
import no.dravanor.loyaltyapp.components.identity.interests.DefaultInterestsManager;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsService;
import no.dravanor.loyaltyapp.components.identity.interests.SaveInterestsOperation;
import no.dravanor.loyaltyapp.components.identity.login.presentation.LoginAuthenticator;
import no.dravanor.loyaltyapp.components.identity.login.presentation.LoginAuthenticatorImpl;
import no.dravanor.loyaltyapp.components.identity.login.presenter.MemberCheckPresenter;
import no.dravanor.loyaltyapp.components.identity.login.presenter.MemberCheck;
import no.dravanor.loyaltyapp.components.identity.login.presenter.LoginTask;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkPresenter;
import no.dravanor.loyaltyapp.components.identity.login.flow.AuthLoginFlow;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.parking.plates.LicensePlatesPresenter;
import no.dravanor.loyaltyapp.components.identity.parking.plates.LicensePlatesView;
import no.dravanor.loyaltyapp.components.identity.parsers.EmailErrorParser;
import no.dravanor.loyaltyapp.components.identity.parsers.ErrorParser;
import no.dravanor.loyaltyapp.components.identity.parsers.JsonTranslationLoader;
import no.dravanor.loyaltyapp.components.identity.parsers.MsisdnErrorParser;
import no.dravanor.loyaltyapp.components.identity.parsers.TranslationLoader;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileCache;
import no.dravanor.loyaltyapp.components.identity.profile.update.CommunityTermsPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.update.CustomFieldsSaver;
import no.dravanor.loyaltyapp.components.identity.profile.update.CustomFieldsView;
import no.dravanor.loyaltyapp.components.identity.profile.update.PersonalDetailsPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.update.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoadView;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoader;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoaderContract;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileRefreshContract;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileRefresher;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileUpdatePresenter;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileUpdateView;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileUpdater;
import no.dravanor.loyaltyapp.components.identity.profile.update.TermsContract;
import no.dravanor.loyaltyapp.components.identity.registration.requests.DirectRegistrationRequest;
import no.dravanor.loyaltyapp.components.identity.registration.requests.EmailRegistrationRequest;
import no.dravanor.loyaltyapp.components.identity.registration.requests.ProfileRegistrationSubmitter;
import no.dravanor.loyaltyapp.components.identity.registration.requests.RegistrationEvents;
import no.dravanor.loyaltyapp.components.identity.registration.requests.RegistrationSubmitter;
import no.dravanor.loyaltyapp.components.identity.schema.MemberSchemaHolder;
import no.dravanor.loyaltyapp.components.identity.schema.MemberSchemaHolderImpl;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Keeps only the two references taken at construction. Methods that call new return a fresh object
 * per call. The others hand out what the Application, Config, IdentityManager.getInstance or
 * EventBus.getDefault supply.
 */
public class IdentityModule3 {

    /**
     * The Application seen through FormFieldSource. AppSettings comes from its getFieldValidator()
     * and Config from its getFieldError().
     */
    private final FormFieldSource application;
    /**
     * The application-level Context, taken once at construction. getAppContext() returns this
     * reference and provideConsentsSettings() passes it on.
     */
    private final Context appContext;

    public IdentityModule3(final Application application) {
        // The cast throws ClassCastException at construction when the Application does not
        // implement FormFieldSource, so the module cannot be built for such an app.
        this.application = (FormFieldSource) application;
        this.appContext = application.getApplicationContext();
    }

    public ErrorParser provideAuthStrategy(final Config config) {
        // Only the Email mode is singled out here, so any other login mode falls to the default
        // branch. As with any enum switch, a null login mode throws NullPointerException.
        switch (config.getLoginMode()) {
            case Email:
                return new MsisdnErrorParser();
            default:
                return new EmailErrorParser();
        }

    }

    /**
     * ForcedProfileUpdateFactory calls this with its three providers resolved in this same
     * parameter order.
     */
    public ProfileUpdateCheckScheduler provideForcedProfileUpdatePresenter(
            final Config component,
            final Context context,
            final IdentityManager storage) {
        return new ProfileUpdateCheckScheduler(component, context, storage);
    }

    /**
     * Forwards Config's refresh-token delegate as the CallbackHost. provideProfileSaver and
     * provideParkingService call the same getter themselves instead of taking a CallbackHost.
     */
    public CallbackHost provideSessionSettings(final Config config) {
        return config.getRefreshTokenDelegate();
    }

    public RegistrationEvents provideRegistrationPresenter(final IdentityService identityService,
                                                           final EventBus eventBus,
                                                           final ErrorParser errorParser,
                                                           final LoginFlow loginFlow,
                                                           final MagicLinkContract magicLinkContract,
                                                           final Config component,
                                                           final ProfileCache profileCache,
                                                           final ConsentRecheckStore consentRecheckStore) {
        // Only the Email mode builds EmailRegistrationRequest, which also gets the
        // MagicLinkContract and Config.getPasswordlessRegistration(). Every other mode builds
        // DirectRegistrationRequest without those two. magicLinkContract is still a parameter of
        // this method, so it is resolved even when the default branch ignores it.
        switch (component.getLoginMode()) {
            case Email: {
                return new EmailRegistrationRequest(identityService,
                        eventBus,
                        errorParser,
                        loginFlow,
                        magicLinkContract,
                        profileCache,
                        component.getPasswordlessRegistration(),
                        consentRecheckStore);
            }
            default: {
                return new DirectRegistrationRequest(identityService,
                        eventBus,
                        errorParser,
                        loginFlow,
                        profileCache,
                        consentRecheckStore);
            }
        }

    }

    public RegistrationSubmitter provideRegistrationInteractor(final SchemaTranslatorService schemaTranslatorService,
                                                               final IdentityService identityService,
                                                               final Delegate analytics,
                                                               final TranslationLoader translationLoader,
                                                               final InterestsManager interestsManager,
                                                               final MemberSchemaHolder memberSchemaHolder,
                                                               final ConsentsOrderSorter consentsOrderSorter) {
        // Forwards all seven arguments in declaration order. The Delegate parameter fills the
        // constructor slot between identityService and translationLoader.
        return new ProfileRegistrationSubmitter(schemaTranslatorService, identityService, analytics, translationLoader, interestsManager, memberSchemaHolder, consentsOrderSorter);
    }

    public AppSettings provideCoreComponent() {
        // Forwards the AppSettings that the Application supplies through getFieldValidator().
        return application.getFieldValidator();
    }

    public SchemaTranslatorService provideIdentityService(final NetworkConnectivityChecker networkConnectivityChecker,
                                                          final SchemaTranslatorApi schemaTranslatorApi,
                                                          final Config component) {
        // The public token is read from Config once, when the service is built, so a later change
        // to that Config value is not seen by this service. The locale provider object itself is
        // passed on.
        return new SchemaTranslatorService(networkConnectivityChecker,
                schemaTranslatorApi,
                component.getTranslatorApiPublicToken(),
                component.getAppLocaleProvider());

    }

    /**
     * Builds the schema translator client on the OkHttpClient as given, without the header
     * interceptor that provideIdentityApi adds. Retrofit rejects a baseUrl whose path does not end
     * in '/'. The RxJava call adapter lets API methods return RxJava types.
     */
    public SchemaTranslatorApi provideSchemaTranslatorApi(final OkHttpClient okHttpClient,
                                                          final String baseUrl,
                                                          final Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(SchemaTranslatorApi.class);

    }

    public String provideProfileUrl(final Config component) {
        // Combines the translator API base URL with the loyalty-club value. provideDeviceId also
        // returns a String, but builds it with LoyaltyClubV3Url from getApiBaseUrl() instead.
        return new LoyaltyClubUrl(component.getTranslatorApiBaseUrlValue(), component.getApiLoyaltyClub()).url();
    }

    /**
     * The identityService argument here is a SchemaTranslatorService, not an IdentityService, so
     * CommunityTermsPresenter works against the translator API's service.
     */
    public TermsContract provideProfileDataService(final SchemaTranslatorService identityService,
                                                   final EventBus eventBus) {
        return new CommunityTermsPresenter(identityService, eventBus);
    }

    public TranslationLoader provideTokenHolder() {
        return new JsonTranslationLoader();
    }

    public Delegate provideAnalytics() {
        return new DelegateImpl();
    }

    public InterestsService provideSyncService(final IdentityService identityService,
                                               final IdentityManager identityManager,
                                               final EventBus eventBus,
                                               final InterestsManager iterestsManager,
                                               final CallbackHost callbackHost) {
        // Passes its five arguments to SaveInterestsOperation unchanged and in the same order. The
        // interests writes get the refresh-token CallbackHost along with IdentityService and
        // IdentityManager.
        return new SaveInterestsOperation(identityService, identityManager, eventBus, iterestsManager, callbackHost);
    }

    public PersonalDetailsView provideProfilePresenter(final IdentityService identityService,
                                                       final IdentityManager identityManager,
                                                       final EventBus eventBus,
                                                       final ErrorParser errorParser,
                                                       final Delegate analytics,
                                                       final CallbackHost callbackHost,
                                                       final ProfileCache profileCache,
                                                       final ConsentRecheckStore consentRecheckStore) {
        // Takes an ErrorParser, whose class this module's provideAuthStrategy picks by login mode,
        // plus the same ProfileCache and ConsentRecheckStore types that the registration requests
        // receive.
        return new PersonalDetailsPresenter(identityService, identityManager, eventBus, errorParser, analytics, callbackHost, profileCache, consentRecheckStore);
    }

    public CustomFieldsView provideProfileEditor(final IdentityService identityService,
                                                 final IdentityManager identityManager,
                                                 final EventBus eventBus,
                                                 final CallbackHost callbackHost) {
        return new CustomFieldsSaver(identityService, identityManager, eventBus, callbackHost);
    }

    public ProfileUpdateView provideProfileSaver(final IdentityService identityService,
                                                 final IdentityManager identityManager,
                                                 final Config config,
                                                 final ErrorParser errorParser) {
        // Reads the refresh-token delegate straight from Config instead of taking a CallbackHost
        // argument. The constructor takes errorParser before that delegate, unlike this method's
        // parameter order.
        return new ProfileUpdater(identityService, identityManager, errorParser, config.getRefreshTokenDelegate());
    }

    public ProfileLoaderContract provideProfileLoader(final IdentityManager identityManager,
                                                      final IdentityService identityService) {
        // The constructor takes IdentityManager first and IdentityService second, matching this
        // method's parameters.
        return new ProfileLoader(identityManager, identityService);
    }

    public InterestsManager provideInterestsManager(final EventBus eventBus,
                                                    final IdentityManager identityManager) {
        // Each call constructs a new DefaultInterestsManager bound to the given EventBus and
        // IdentityManager.
        return new DefaultInterestsManager(eventBus, identityManager);
    }

    public LicensePlatesView provideParkingService(IdentityService identityService,
                                                   IdentityManager identityManager,
                                                   Config config) {
        // The constructor order is IdentityManager, then the refresh-token delegate from Config,
        // then IdentityService, which is not the order of this method's parameters.
        return new LicensePlatesPresenter(identityManager, config.getRefreshTokenDelegate(), identityService);
    }

    public MemberSchemaHolder provideConsentsStore() {
        // Each call constructs a new MemberSchemaHolderImpl with no arguments.
        return new MemberSchemaHolderImpl();
    }

    public Context getAppContext() {
        // ContextFactory wraps this call and turns a null return into a NullPointerException.
        return appContext;
    }

    public IdentityManager provideIdentityStorage(final Context context,
                                                  final Config config) {
        // Obtains the IdentityManager through its static getInstance, passing the MSISDN parser
        // from Config. Whether repeated calls share one instance is decided inside getInstance,
        // not here.
        return IdentityManager.getInstance(context, config.getMsisdnParser());
    }

    public Config provideIdentityComponent() {
        // Config is whatever the Application's getFieldError() returns. provideSessionHolder calls
        // that getter directly instead of taking Config as an argument.
        return application.getFieldError();
    }

    public ConsentRecheckStore provideConsentsSettings() {
        // Uses the captured appContext field rather than an injected Context, so this method needs
        // no Context binding.
        return new ConsentRecheckStore(appContext);
    }

    public ConsentsCheckStatusPersistence provideConsentsPresenter(final Config component,
                                                                   final Context context,
                                                                   final IdentityManager storage) {
        // Takes the same three dependency types, in the same order, as
        // provideForcedProfileUpdatePresenter.
        return new ConsentsCheckStatusPersistence(component, context, storage);
    }

    public ConsentsOrderSorter provideConsentsTracker() {
        return new ConsentsOrderSorter();
    }

    public ConsentsRecheckConfig provideSessionHolder() {
        // Calls getFieldError() and then getConsentsRecheckConfig() on every call, so the result
        // follows whatever Config the Application returns at that moment.
        return application.getFieldError().getConsentsRecheckConfig();
    }

    public ProfileRefreshContract provideProfileRefresher(final IdentityService identityService,
                                                          final IdentityManager identityManager,
                                                          final EventBus eventBus,
                                                          final CallbackHost callbackHost) {
        // Forwards the four arguments unchanged and in the same order.
        return new ProfileRefresher(identityService, identityManager, eventBus, callbackHost);
    }

    public MagicLinkStorage provideMagicLinkService(final Context context) {
        // Unlike ConsentRecheckStore, this store gets the injected Context rather than the
        // captured appContext field.
        return new MagicLinkStorage(context);
    }

    public EventBus provideEventBus() {
        // EventBus.getDefault() returns the process-wide default bus. Every object built with this
        // value therefore posts to and subscribes on that same instance.
        return EventBus.getDefault();
    }

    public Gson provideGson() {
        // The resulting Gson is meant for both Retrofit converter factories below. It writes dates
        // as yyyy-MM-dd and writes null fields instead of omitting them. It uses custom adapters
        // for the RRO classes and ProfileProperties. Reflection handles only @Expose fields.
        final GsonBuilder gsonBuilder = new GsonBuilder();
        // Applies to java.util.Date values, so the time of day is not written and cannot be read
        // back under this pattern.
        gsonBuilder.setDateFormat("yyyy-MM-dd");
        gsonBuilder.serializeNulls();

        // UserProfileRRO and UserConsentsRRO each get a deserializer and a serializer registered
        // separately, so reading goes through the Deserializer and writing through the Serializer.
        // ProfileProperties gets only a deserializer.
        gsonBuilder.registerTypeAdapter(UserProfileRRO.class, new UserProfileRRO.Deserializer());
        gsonBuilder.registerTypeAdapter(UserConsentsRRO.class, new UserConsentsRRO.Deserializer());
        gsonBuilder.registerTypeAdapter(UserProfileRRO.class, new UserProfileRRO.Serializer());
        gsonBuilder.registerTypeAdapter(UserConsentsRRO.class, new UserConsentsRRO.Serializer());
        gsonBuilder.registerTypeAdapter(ProfileProperties.class, new ProfileProperties.Deserializer());
        // Whole-number doubles are written without a fractional part
        gsonBuilder.registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
            @Override
            public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                // Example: 3.0 equals its long value 3 and is written as 3, while 2.5 differs from
                // its long value 2 and stays 2.5. For 1e20, longValue() saturates at
                // Long.MAX_VALUE, the comparison fails, and the value stays a double.
                if (src == src.longValue())
                    return new JsonPrimitive(src.longValue());
                return new JsonPrimitive(src);
            }
        });

        // Reflective serialization and deserialization skip every field without @Expose. A newly
        // added RRO field is therefore ignored in JSON until it is annotated.
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        return gsonBuilder.create();
    }

    public AnalyticsTracker provideLibraryStore(final Config config) {
        return config.getAnalytics();
    }

    public IdentityApi provideIdentityApi(final OkHttpClient okHttpClient,
                                          final String baseUrl,
                                          final Gson gson,
                                          final Config config) {

        // newBuilder() derives a client that shares the injected client's connection pool and
        // dispatcher, and leaves the injected client itself unchanged. The extra interceptor
        // therefore reaches only IdentityApi calls.
        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        // Every identity API request carries the client's user agent and authorization headers
        builder.addInterceptor(chain -> {
            Request.Builder requestBuilder = chain.request().newBuilder();
            // The Config getters run on every request, so the header values follow Config at send
            // time. header() replaces an earlier value of the same name rather than adding a
            // second one.
            requestBuilder.header("X-User-Agent", config.getUserAgentHeaderValue());
            requestBuilder.header("X-Client-Authorization", config.getApiClientAuthorization());
            return chain.proceed(requestBuilder.build());
        });

        // Uses the same Gson converter and RxJava call adapter as provideSchemaTranslatorApi. Only
        // the client differs.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(IdentityApi.class);
    }

    public IdentityService provideApiClient(final NetworkConnectivityChecker networkConnectivityChecker,
                                            final IdentityApi identityApi,
                                            final Config config) {
        // Receives Config whole, unlike SchemaTranslatorService, which gets individual values read
        // from Config.
        return new IdentityService(networkConnectivityChecker, identityApi, config);
    }

    public LocaleProvider provideCoreStore(final Config config) {
        // Forwards Config's locale provider, the same getter provideIdentityService reads.
        return config.getAppLocaleProvider();
    }

    public LoginFlow provideLoginPresenter(final IdentityService identityService,
                                           final IdentityManager identityManager,
                                           final EventBus eventBus,
                                           final SchemaTranslatorService translatorService,
                                           final TranslationLoader translationLoader,
                                           final Delegate analytics,
                                           final InterestsManager iterestsManager,
                                           final FormVisitor registrationSettings,
                                           final Config identitySettings) {
        // Only the Email mode builds LoginTask, and every other mode builds AuthLoginFlow. Both
        // receive the same eight arguments in the same order, so the branch changes only the
        // class. identitySettings is used for the switch and is not passed on.
        switch (identitySettings.getLoginMode()) {
            case Email: {
                return new LoginTask(identityService, identityManager, eventBus, translatorService, translationLoader, analytics, iterestsManager, registrationSettings);
            }
            default: {
                return new AuthLoginFlow(identityService, identityManager, eventBus, translatorService, translationLoader, analytics, iterestsManager, registrationSettings);
            }
        }

    }

    public String provideDeviceId(final Config component) {
        // Builds the URL from getApiBaseUrl() with LoyaltyClubV3Url. provideProfileUrl builds its
        // String from the translator base URL with LoyaltyClubUrl.
        return new LoyaltyClubV3Url(component.getApiBaseUrl(), component.getApiLoyaltyClub()).url();
    }

    public MagicLinkContract provideLoginView(final IdentityService identityService,
                                              final EventBus eventBus,
                                              final Config identitySettings) {
        // MagicLinkPresenter receives the whole Config rather than a single value read from it.
        return new MagicLinkPresenter(identityService, eventBus, identitySettings);
    }

    public MemberCheck provideLoginInteractor(final IdentityService identityService,
                                                   final EventBus eventBus,
                                                   final AnalyticsTracker analytics,
                                                   final RegistrationSubmitter registrationInteractor,
                                                   final Config identitySettings) {
        // Returns the login.presenter MemberCheck. Config is used only to pass
        // getPasswordlessRegistration() on, whereas provideLoginHelper builds the login.flow
        // variant without that flag.
        return new MemberCheckPresenter(identityService, eventBus, analytics, registrationInteractor, identitySettings.getPasswordlessRegistration());
    }

    /**
     * The fully qualified name separates this login.flow MemberCheck from the imported
     * login.presenter type of the same simple name.
     */
    public no.dravanor.loyaltyapp.components.identity.login.flow.MemberCheck provideLoginHelper(final IdentityService identityService,
                                          final EventBus eventBus,
                                          final AnalyticsTracker analytics,
                                          final RegistrationSubmitter registrationInteractor) {
        return new no.dravanor.loyaltyapp.components.identity.login.flow.MemberCheckPresenter(identityService, eventBus, analytics, registrationInteractor);
    }

    public NetworkConnectivityChecker provideNetworkService(final Context context) {
        return new NetworkConnectivityChecker(context);
    }

    public OkHttpClient provideHttpClient(final Config config) {
        // The OkHttpClient comes from Config. provideIdentityApi derives a client from it, while
        // provideSchemaTranslatorApi uses it as is.
        return config.getOkHttpClient();
    }

    public LoginAuthenticator provideLoginBridge(final IdentityService identityService,
                                                 final EventBus eventBus,
                                                 final ErrorParser errorParser) {
        // Shares the ErrorParser type with the registration requests and the personal-details
        // presenter.
        return new LoginAuthenticatorImpl(identityService, eventBus, errorParser);
    }

    public FormVisitor provideSchemaSettings(final Config identitySettings) {
        // Forwards Config.getPostAuthenticationOperation() as the FormVisitor.
        // provideLoginPresenter takes a FormVisitor under the name registrationSettings.
        return identitySettings.getPostAuthenticationOperation();
    }

    public ProfileLoadView provideProfileScreen(final IdentityService identityService,
                                                final SchemaTranslatorService translatorService,
                                                final IdentityManager identityManager,
                                                final EventBus eventBus,
                                                final TranslationLoader translationLoader,
                                                final InterestsManager interestsManager,
                                                final Delegate analytics,
                                                final CallbackHost callbackHost,
                                                final ConsentsOrderSorter tracker,
                                                final ProfileCache profileCache,
                                                final Config formSettings) {
        // Of the eleven inputs, Config contributes only getMsisdnParser(). The ConsentsOrderSorter
        // parameter, named tracker, fills the slot after callbackHost.
        return new ProfileUpdatePresenter(identityService, translatorService, identityManager, eventBus, translationLoader, interestsManager, analytics, callbackHost, tracker, profileCache, formSettings.getMsisdnParser());
    }

}
