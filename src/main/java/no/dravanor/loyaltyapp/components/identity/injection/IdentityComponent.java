/*
 * Declares the identity feature's dependency graph as callers see it: one member-injection entry
 * point for the terms screen and getters for shared services, storage, login, registration and
 * profile objects. IdentityComponentImpl implements it, and IdentityComponentHolder hands out one
 * instance per process. In that implementation every getter returns an object cached in the graph
 * after its first request, except analyticsTracker and profileUpdateView.
 */
package no.dravanor.loyaltyapp.components.identity.injection;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.common.LocaleProvider;
import app.common.AppSettings;

import org.greenrobot.eventbus.EventBus;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.ConsentsRecheckConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.schema.MemberSchemaHolder;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateCheckScheduler;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsManager;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsService;
import no.dravanor.loyaltyapp.components.identity.login.TermsAndConditionsActivity;
import no.dravanor.loyaltyapp.components.identity.login.presentation.LoginAuthenticator;
import no.dravanor.loyaltyapp.components.identity.login.presenter.MemberCheck;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.parking.plates.LicensePlatesView;
import no.dravanor.loyaltyapp.components.identity.profile.update.CustomFieldsView;
import no.dravanor.loyaltyapp.components.identity.profile.update.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoadView;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileRefreshContract;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileUpdateView;
import no.dravanor.loyaltyapp.components.identity.profile.update.TermsContract;
import no.dravanor.loyaltyapp.components.identity.registration.requests.RegistrationEvents;
import no.dravanor.loyaltyapp.components.identity.registration.requests.RegistrationSubmitter;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsCheckStatusPersistence;

public interface IdentityComponent {

    /**
     * Fills the activity's injectable members; IdentityComponentImpl does this with the
     * AnalyticsTracker binding alone.
     */
    void inject(TermsAndConditionsActivity activity);

    AppSettings appSettings();

    /**
     * The same Context that the graph passes to its storage, networking and scheduling objects.
     */
    Context context();

    ConsentsCheckStatusPersistence consentsCheckStatusPersistence();

    ConsentsRecheckConfig consentsRecheckConfig();

    /**
     * Not cached by the implementation, so each call goes back to its factory, while the Config
     * that factory reads stays a single instance.
     */
    AnalyticsTracker analyticsTracker();

    ProfileUpdateCheckScheduler profileUpdateCheckScheduler();

    RegistrationEvents registrationEvents();

    Delegate delegate();

    MemberSchemaHolder memberSchemaHolder();

    InterestsManager interestsManager();

    LoginAuthenticator loginAuthenticator();

    IdentityManager identityManager();

    IdentityService identityService();

    LocaleProvider localeProvider();

    MemberCheck memberCheck();

    RegistrationSubmitter registrationSubmitter();

    InterestsService interestsService();

    LoginFlow loginFlow();

    PersonalDetailsView personalDetailsView();

    CustomFieldsView customFieldsView();

    TermsContract termsContract();

    /**
     * Not cached by the implementation, so callers should not expect the same instance from two
     * calls.
     */
    ProfileUpdateView profileUpdateView();

    MagicLinkContract magicLinkContract();

    Config config();

    MagicLinkStorage magicLinkStorage();

    EventBus eventBus();

    /**
     * Fully qualified because MemberCheck is already imported from login.presenter for
     * memberCheck(); the two types are unrelated by name alone and not interchangeable.
     */
    no.dravanor.loyaltyapp.components.identity.login.flow.MemberCheck loginSession();

    LicensePlatesView licensePlatesView();

    ProfileLoadView profileLoadView();

    ProfileRefreshContract profileRefreshContract();

}
