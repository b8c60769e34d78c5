/*
 * Loads the data a profile update screen needs and announces it on an EventBus. createSource zips
 * three requests (the member with the current access token, the schema translations and the member
 * schema) into one LoadedResponses. When all three succeed, handleResult caches the user, feeds
 * translations, consents, interests and contact details to their stores, and posts
 * LoadedProfileEvent last. A 460 on the member call waits for a token refresh through CallbackHost
 * and then reloads all three; other failures post LoadError.
 */
package no.dravanor.loyaltyapp.components.identity.profile.update;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorService;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserProfileRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.ProfileProperties;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsOrderSorter;
import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;
import no.dravanor.loyaltyapp.components.identity.interests.Interest;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsManager;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;
import no.dravanor.loyaltyapp.components.identity.lookup.BaseRequest;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileCache;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.parsers.TranslationLoader;
import no.dravanor.loyaltyapp.components.identity.parsers.Translations;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public class ProfileUpdatePresenter extends BaseRequest<ProfileLoadView.LoadedResponses> implements ProfileLoadView {

    private IdentityService identityService;
    private SchemaTranslatorService profileService;
    private IdentityManager identityStore;
    private EventBus eventBus;
    /**
     * The constructor fills these fields from parameters with different names: interestsMapper
     * goes to interestsSelector and labelStore goes to profileStore.
     */
    private TranslationLoader profileMapper;
    private Delegate profileStore;
    private InterestsManager interestsSelector;
    private CallbackHost tokenRefresher;
    private ConsentsOrderSorter consentStore;
    private ProfileCache userCache;
    private CountryRepository interestsPicker;

    public ProfileUpdatePresenter(IdentityService identityService, SchemaTranslatorService profileService, IdentityManager identityStore,
                                  EventBus eventBus, TranslationLoader profileMapper, InterestsManager interestsMapper,
                                  Delegate labelStore, CallbackHost tokenRefresher, ConsentsOrderSorter consentStore,
                                  ProfileCache userCache, CountryRepository interestsPicker) {
        super(rx.schedulers.Schedulers.io(),
                rx.android.schedulers.AndroidSchedulers.mainThread());
        this.identityService = identityService;
        this.profileService = profileService;
        this.identityStore = identityStore;
        this.eventBus = eventBus;
        this.profileMapper = profileMapper;
        this.profileStore = labelStore;
        this.interestsSelector = interestsMapper;
        this.tokenRefresher = tokenRefresher;
        this.consentStore = consentStore;
        this.userCache = userCache;
        this.interestsPicker = interestsPicker;

    }

    /**
     * Each call subscribes to a fresh observe, so every call sends all three requests again.
     */
    @Override
    public void onLoadComplete() {
        subscribe(observe());
    }

    @Override
    protected Observable<LoadedResponses> createSource() {
        // zip emits only once all three have emitted, and an error from any of them ends the
        // stream through notifyError.
        return Observable.zip(
                identityService.getMember(identityStore.getAccessToken()),
                profileService.getSchemaTranslations(),
                identityService.getSchemaMember(),
                (userResponse, extraResponse, schemaResponse) -> new LoadedResponses(extraResponse, schemaResponse, userResponse));
    }

    private void subscribe(Observable<LoadedResponses> source) {
        source
                .subscribe(
                        loadedResponses -> handleResult(loadedResponses),
                        e -> notifyError(e));
    }

    /**
     * Only the member response is checked for 460. Otherwise the first failing response in the
     * order member, translations, schema is reported. Example: 200, 500, 404 reports the
     * translations response.
     */
    private void handleResult(LoadedResponses loadedResponses) {
        Response<UserRRO> userResponse = loadedResponses.user;
        Response<ResponseBody> extraResponse = loadedResponses.extra;
        Response<MemberSchemaRRO> schemaResponse = loadedResponses.memberSchema;
        if (userResponse.isSuccessful() && extraResponse.isSuccessful() && schemaResponse.isSuccessful()) {
            userCache.cacheUser(userResponse.body());
            applyResponses(userResponse, extraResponse, schemaResponse);
        } else if (userResponse.code() == 460) {
            // 460: the session has to be refreshed before loading again
            refreshSession();
        } else {
            notifyError(new HttpException(userResponse.isSuccessful() ?
                    extraResponse.isSuccessful() ? schemaResponse : extraResponse : userResponse));
        }
    }

    private void notifyError(Throwable e) {
        eventBus.post(new LoadError(e));
    }

    /**
     * LoadedProfileEvent is posted only after the stores are updated, so subscribers see the new
     * translations, consents and interests.
     */
    private void applyResponses(Response<UserRRO> userResponse, Response<ResponseBody> extraResponse, Response<MemberSchemaRRO> schemaResponse) {
        Translations translations = profileMapper.load(readBody(extraResponse));
        UserProfileRRO profile = userResponse.body().getProfile();
        profileStore.setTarget(translations);
        consentStore.sortConsents(schemaResponse.body());
        updateInterests(translations, profile, schemaResponse.body());
        saveContactDetails(profile);
        eventBus.post(new LoadedProfileEvent(schemaResponse.body(), userResponse.body()));
    }

    /**
     * Each value is cast to String, so a non-string property throws ClassCastException. Only the
     * mobile number save is wrapped in a try, so a failure there is printed and loading goes on.
     */
    private void saveContactDetails(UserProfileRRO profile) {
        String email = (String) profile.getProperties().get("email");
        if (email != null && !email.isEmpty()) {
            identityStore.saveEmail(email);
        }
        String msisdn = (String) profile.getProperties().get("msisdn");
        if (msisdn != null && !msisdn.isEmpty()) {
            try {
                identityStore.saveMobileNumber(msisdn);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Example: if the schema has no interests, both lists are empty; if the schema has options but
     * the profile none, all options are offered with nothing selected.
     */
    private void updateInterests(Translations translations, UserProfileRRO profile, MemberSchemaRRO schemaRRO) {
        if (hasInterests(schemaRRO)) {
            List<Interest> interestOptions = translations.resolveInterests(schemaInterestOptions(schemaRRO));
            if (hasProfileInterests(profile)) {
                List<Interest> interests = Interest.findMatchingApiName(interestOptions, profileInterests(profile));
                interestsSelector.setInterests(interestOptions, interests);
            } else {
                interestsSelector.setInterests(interestOptions, new ArrayList<>());
            }
        } else {
            interestsSelector.setInterests(new ArrayList<>(), new ArrayList<>());
        }
    }

    private boolean hasInterests(MemberSchemaRRO schemaRRO) {
        ProfileProperties profileProperties = schemaRRO.getProfileProperties();
        return profileProperties != null && profileProperties.get("interests") != null;
    }

    /**
     * Assumes getItems and getOptions are non-null once hasInterests has passed.
     */
    private List<String> schemaInterestOptions(MemberSchemaRRO schemaRRO) {
        return schemaRRO.getProfileProperties().get("interests").getItems().getOptions();
    }

    private boolean hasProfileInterests(UserProfileRRO profile) {
        return profile.getProperties().get("interests") != null;
    }

    private List<String> profileInterests(UserProfileRRO profile) {
        return (List<String>) profile.getProperties().get("interests");
    }

    /**
     * An OkHttp body can be read only once; an IOException while reading yields an empty string.
     */
    private String readBody(Response<ResponseBody> extra) {
        try {
            return extra.body().string().toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The three outcomes map as follows: success reloads everything, an expired token posts
     * EmptyEvent, and an error posts LoadError.
     */
    private void refreshSession() {
        tokenRefresher.setCallback(new CallbackHost.Callback2() {
            @Override
            public void success() {
                subscribe(observe());
            }

            @Override
            public void tokenExpired() {
                eventBus.post(new EmptyEvent());
            }

            @Override
            public void error(Throwable t) {
                notifyError(t);
            }
        });

    }
}
