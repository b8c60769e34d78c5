/*
 * Builds the identity component's form, registration and profile objects from Config and other
 * collaborators. FlowFactory and RouterFactory2 call createController and createRouter, so the
 * PropertyFormBuilder type made here feeds the ProfileFormLoader made here. Config drives most
 * choices: its login mode selects both the registration presenter and the fields of the
 * registration FormFactory, and its profile flags are passed into the ProfileFormLoader. No method
 * keeps state between calls; each builds a new object or returns one taken from Config.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.FieldIdMapper;
import no.dravanor.loyaltyapp.components.identity.FormFactory;
import no.dravanor.loyaltyapp.components.identity.ResourceIdResolver;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;
import no.dravanor.loyaltyapp.components.identity.errors.AuthInterceptor2;
import no.dravanor.loyaltyapp.components.identity.fields.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.fields.PropertyFormBuilder;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsManager;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsPresenter2;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsService;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.schema.MemberSchemaHolder;
import no.dravanor.loyaltyapp.components.identity.pickers.IdentityFieldFactory;
import no.dravanor.loyaltyapp.components.identity.profile.FragmentNavigator;
import no.dravanor.loyaltyapp.components.identity.profile.update.TermsContract;
import no.dravanor.loyaltyapp.components.identity.registration.LoginWithLinkPresenter;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationListener;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenter;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenter2;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenter3;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenterView;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationView2;
import no.dravanor.loyaltyapp.components.identity.registration.requests.RegistrationEvents;
import no.dravanor.loyaltyapp.components.identity.registration.requests.RegistrationSubmitter;
import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;
import app.analytics.AnalyticsTracker;

// Provides the form, registration and profile dependencies of the identity component.
public class IdentityModule4 {
    /**
     * Passes its three arguments straight to the PropertyFormBuilder constructor in the same
     * order, so each call yields a separate builder.
     */
    public PropertyFormBuilder createController(Delegate delegate, ResourceIdResolver resourceIdResolver, Config config) {
        return new PropertyFormBuilder(delegate, resourceIdResolver, config);
    }

    /**
     * Reads five Config flags once, when the loader is built: rewards link, geofencing link,
     * parking module, end-membership option and the accept-all consents button. A new empty
     * ArrayList follows them. The constructor takes these by position, so their order must match
     * its parameters.
     */
    public ProfileFormLoader createRouter(FormFactory formFactory, PropertyFormBuilder controller, Config config) {
        return new ProfileFormLoader(
                formFactory,
                controller,
                config.getShowRewardsLinkInProfile(),
                config.getShowGeofencingLinkInProfile(),
                config.getEnableParkingModule(),
                config.getEndMembershipOptionEnabled(),
                config.getShowConsentsAcceptAllButtonInRegistration(),
                new ArrayList<>()
        );
    }

    /**
     * Takes no arguments. createRegistration receives an AuthInterceptor2 as its
     * termsAnalyticsHelper parameter and hands it to whichever presenter it builds.
     */
    public AuthInterceptor2 createBuilder() {
        return new AuthInterceptor2();
    }

    /**
     * The only method here without public access, so code outside this package cannot call it. It
     * binds ResourceIdResolver, the resolver type createController takes, to a new FieldIdMapper.
     */
    ResourceIdResolver createDefaultNavigator() {
        return new FieldIdMapper();
    }

    /**
     * Returns the InterestsPresenter2 implementation, passing the manager, service and event bus
     * through unchanged.
     */
    public InterestsPresenter createEventHandler(InterestsManager interestsManager, InterestsService interestsService, EventBus bus) {
        return new InterestsPresenter2(interestsManager, interestsService, bus);
    }

    /**
     * Builds nothing; it returns whatever Config.getMsisdnParser yields, so that object's lifetime
     * and any null value come from Config.
     */
    public CountryRepository provideSession(Config config) {
        return config.getMsisdnParser();
    }

    /**
     * The EventBus is the only input, and the presenter returned is always a
     * LoginWithLinkPresenter.
     */
    public RegistrationPresenter createRegistrationPresenter(EventBus bus) {
        return new LoginWithLinkPresenter(bus);
    }

    /**
     * Picks the presenter from config.getLoginMode(). Only the Email path receives
     * MagicLinkStorage and the passwordless flag. The event bus is the sixth constructor argument
     * for RegistrationPresenter3 but the eighth for RegistrationPresenter2, so check each call
     * separately when changing parameters.
     */
    public RegistrationPresenterView createRegistration(RegistrationEvents events, RegistrationSubmitter submitter, RegistrationListener onRegisterListener, EventBus bus, MagicLinkStorage magicLinkStorage,
                                                 AnalyticsTracker analyticsTracker, AuthInterceptor2 termsAnalyticsHelper,
                                                 ProfileFormLoader profileFormLoader, InterestsManager interestsManager, MemberSchemaHolder memberSchemaHolder, TermsContract termsContract,
                                                 Config config) {
        // Switching on a null login mode throws NullPointerException before any case runs.
        switch (config.getLoginMode()) {
            // Msisdn builds RegistrationPresenter3, which gets neither MagicLinkStorage nor the
            // passwordless flag.
            case Msisdn:
                return new RegistrationPresenter3(events, submitter, interestsManager, onRegisterListener, config.getAppLocaleProvider(), bus, analyticsTracker, termsAnalyticsHelper, profileFormLoader, memberSchemaHolder, termsContract);
            case Email:
                return new RegistrationPresenter2(events, submitter, interestsManager, onRegisterListener, config.getAppLocaleProvider(), config.getPasswordlessRegistration(), magicLinkStorage, bus, analyticsTracker, termsAnalyticsHelper, profileFormLoader, memberSchemaHolder, termsContract);
            // Any other login mode falls back to the same RegistrationPresenter3 construction as
            // Msisdn, so a new mode with no case of its own gets the Msisdn presenter.
            default:
                return new RegistrationPresenter3(events, submitter, interestsManager, onRegisterListener, config.getAppLocaleProvider(), bus, analyticsTracker, termsAnalyticsHelper, profileFormLoader, memberSchemaHolder, termsContract);
        }
    }


    /**
     * Returns an anonymous RegistrationListener. Its onRegistrationStarted dismisses the picker on
     * the view it is given and does nothing else.
     */
    public RegistrationListener createRegistrationListener(final Config config) {
        return new RegistrationListener() {
            @Override
            public void onRegistrationStarted(RegistrationView2 registrationView) {
                registrationView.dismissPicker();
            }
        };
    }

    /**
     * Chooses the registration form fields from the login mode. Msisdn gets one password field.
     * Passwordless Email gets two e-mail fields. Other Email gets four fields: e-mail, e-mail
     * confirm, password and password confirm. Any other mode gets a FormFactory with no field
     * factories set here, and a null mode throws NullPointerException at the switch.
     */
    public FormFactory createPickerWizard(Activity activity, Config config) {
        switch (config.getLoginMode()) {
            case Msisdn:
                FormFactory pickerWizard2 = new FormFactory(activity);
                // Arrays.asList returns a fixed-size list, so adding to or removing from this list
                // later would throw UnsupportedOperationException. The Msisdn branch sets no field
                // names.
                pickerWizard2.setFieldFactories(Arrays.asList(IdentityFieldFactory.passwordField()));
                return pickerWizard2;
            case Email:
                // Passwordless registration asks only for the e-mail fields
                if (config.getPasswordlessRegistration()) {
                    FormFactory pickerWizard4 = new FormFactory(activity);
                    pickerWizard4.setFieldFactories(Arrays.asList(IdentityFieldFactory.registrationEmailField(), IdentityFieldFactory.registrationEmailConfirmField()));
                    pickerWizard4.setFieldNames(Arrays.asList("email"));
                    return pickerWizard4;
                }
                FormFactory pickerWizard3 = new FormFactory(activity);
                pickerWizard3.setFieldFactories(Arrays.asList(IdentityFieldFactory.registrationEmailField(), IdentityFieldFactory.registrationEmailConfirmField(), IdentityFieldFactory.registrationPasswordField(), IdentityFieldFactory.registrationPasswordConfirmField()));
                // Same single field name "email" as the passwordless branch; only the two password
                // field factories differ.
                pickerWizard3.setFieldNames(Arrays.asList("email"));
                return pickerWizard3;
            // Modes other than Msisdn and Email get a bare FormFactory with no field factories or
            // names.
            default:
                return new FormFactory(activity);
        }
    }

    /**
     * Wraps the activity's support FragmentManager, so this method needs an AppCompatActivity
     * rather than the plain Activity that createPickerWizard accepts.
     */
    public FragmentNavigator createProfileView(AppCompatActivity activity) {
        return new FragmentNavigator(activity.getSupportFragmentManager());
    }

}
