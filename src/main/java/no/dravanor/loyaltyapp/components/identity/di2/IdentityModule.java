/*
 * Builds the identity component's profile, interests, registration and parking objects from Config
 * and the collaborators passed in. Most methods only construct an object. provideProfileFormLoader
 * and provideProfileSettingsView inspect their inputs to decide what to build. Some results match
 * the parameters of other methods: the PropertyFormBuilder from provideLoginRouter is what
 * provideProfileFormLoader takes, and that loader, the ProfileTask and the AuthInterceptor2 are
 * what provideProfilePresenter takes. The module keeps no state between calls.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsTracker;
import app.common.LocaleProvider;
import org.greenrobot.eventbus.EventBus;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.FieldIdMapper;
import no.dravanor.loyaltyapp.components.identity.FormFactory;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.ResourceIdResolver;
import no.dravanor.loyaltyapp.components.identity.errors.AuthInterceptor2;
import no.dravanor.loyaltyapp.components.identity.phone.Country;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ForcedProfileUpdatePresenter;
import no.dravanor.loyaltyapp.components.identity.forced_profile_update.ProfileUpdateCheckScheduler;
import no.dravanor.loyaltyapp.components.identity.fields.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.fields.PropertyFormBuilder;
import no.dravanor.loyaltyapp.components.identity.interests.ForcedInterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsManager;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsService;
import no.dravanor.loyaltyapp.components.identity.interests.ProfileInterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.LanguageVisibility.Visible;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;
import no.dravanor.loyaltyapp.components.identity.parking.LicensePlatesPresenter;
import no.dravanor.loyaltyapp.components.identity.parking.plates.LicensePlatesView;
import no.dravanor.loyaltyapp.components.identity.profile.ExecutingProfileTask;
import no.dravanor.loyaltyapp.components.identity.profile.FragmentNavigator;
import no.dravanor.loyaltyapp.components.identity.profile.ProfilePresenter2;
import no.dravanor.loyaltyapp.components.identity.profile.ProfilePresenter3;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileSettingsPresenter;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileSettingsView;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileTask;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileView2;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileViewBinder;
import no.dravanor.loyaltyapp.components.identity.profile.SessionProfilePresenter;
import no.dravanor.loyaltyapp.components.identity.profile.update.CustomFieldsView;
import no.dravanor.loyaltyapp.components.identity.profile.update.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoadView;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileRefreshContract;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileUpdateView;
import no.dravanor.loyaltyapp.components.identity.profile.update.TermsContract;
import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionPresenter;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenter;

public class IdentityModule {


    /**
     * Creates the {@link PropertyFormBuilder}.
     */
    public PropertyFormBuilder provideLoginRouter(Delegate pickerRouter, ResourceIdResolver resourceIdResolver, Config config) {
        return new PropertyFormBuilder(pickerRouter, resourceIdResolver, config);
    }

    /**
     * Creates the {@link ProfileFormLoader}. Available languages are only passed on when the
     * locale picker config is {@link Visible}.
     */
    public ProfileFormLoader provideProfileFormLoader(FormFactory provider, PropertyFormBuilder loginWizard, Config config) {
        // Starts empty, so with any picker config other than Visible the loader receives an empty
        // list, never null.
        List<Country> localeList = new ArrayList<>();

        if (config.getLocalePickerConfig() instanceof Visible) {
            // Copies the Visible config's languages into this method's own list, so later changes
            // to that list do not alter the config's collection.
            localeList.addAll(((Visible) config.getLocalePickerConfig()).getAvailableLanguages());
        }

        // The four booleans after the builder come from Config in this order: rewards link,
        // geofencing link, parking module and end-membership option. The next argument is fixed to
        // false.
        return new ProfileFormLoader(provider, loginWizard, config.getShowRewardsLinkInProfile(), config.getShowGeofencingLinkInProfile(), config.getEnableParkingModule(), config.getEndMembershipOptionEnabled(), false, localeList);
    }

    public AuthInterceptor2 provideAuthInterceptor() {
        return new AuthInterceptor2();
    }

    /**
     * Binds ResourceIdResolver to FieldIdMapper. Unlike the other methods, this one is
     * package-private.
     */
    ResourceIdResolver provideResourceIdResolver() {
        return new FieldIdMapper();
    }

    public InterestsPresenter provideInterestsPresenter(InterestsManager interestsManager,
                                InterestsService service,
                                EventBus eventBus,
                                ProfileTask profileTask) {
        // Binds the InterestsPresenter interface to ProfileInterestsPresenter.
        return new ProfileInterestsPresenter(interestsManager, service, eventBus, profileTask);
    }

    public ProfileTask provideProfileTask(Config config) {
        // The task is given Config's post-logout operation.
        return new ExecutingProfileTask(config.getPostLogoutOperation());
    }

    public RegistrationPresenter provideRegistrationPresenter(CustomFieldsView pickerStore, EventBus eventBus) {
        // RegistrationPresenter is backed by a SelectionPresenter that uses the given
        // CustomFieldsView.
        return new SelectionPresenter(pickerStore, eventBus);
    }

    public LicensePlatesPresenter provideLicensePlatesPresenter(LicensePlatesView view, Config config, CustomFieldsView customFieldsView, EventBus eventBus) {
        // Takes the post-logout operation from Config; the rest comes from the parameters.
        return new LicensePlatesPresenter(view, config.getPostLogoutOperation(), customFieldsView, eventBus);
    }

    /**
     * The TermsContract parameter is named localeProvider and the LocaleProvider parameter is
     * named localeProvider1; they reach ProfilePresenter3 in that order.
     */
    public ProfilePresenter2 provideProfilePresenter(PersonalDetailsView view, ProfileViewBinder binder, EventBus eventBus, AnalyticsTracker tracker, AuthInterceptor2 interceptor, ProfileFormLoader formLoader, ProfileTask task, TermsContract localeProvider, LocaleProvider localeProvider1) {
        return new ProfilePresenter3(view, binder, eventBus, tracker, interceptor, formLoader, task, localeProvider, localeProvider1);
    }

    public ProfileViewBinder provideProfileViewBinder(Config config) {
        return new ProfileViewBinder() {

            @Override
            public void bind(ProfileView2 view) { }
        };
    }

    public FormFactory provideFormFactory(Activity activity) {
        return new FormFactory(activity);
    }

    public FragmentNavigator provideFragmentNavigator(AppCompatActivity activity) {
        // Uses the activity's support fragment manager, so the navigator works on that activity's
        // fragments.
        return new FragmentNavigator(activity.getSupportFragmentManager());
    }

    public ProfileSettingsView provideProfileSettingsView(ProfileTask profileTask, EventBus eventBus, AnalyticsTracker tracker, IdentityManager profileManager, ProfileLoadView profileLoadView, ProfileRefreshContract refreshContract) {

        // Without a profile the session presenter is used, which also gets the identity manager.
        if (profileManager.getAccountType() == null) {
            return new SessionProfilePresenter(profileTask, profileLoadView, eventBus, tracker, profileManager, refreshContract);
        } else {
            // Any non-null account type lands here. This presenter takes no IdentityManager, and
            // its argument order puts eventBus and tracker before profileLoadView, unlike the
            // session presenter's.
            return new ProfileSettingsPresenter(profileTask, eventBus, tracker, profileLoadView, refreshContract);
        }

    }

    public ForcedProfileUpdatePresenter provideForcedProfileUpdatePresenter(EventBus eventBus, ProfileLoadView profileLoadView, IdentityManager profileManager, Delegate router, AuthInterceptor2 interceptor, ProfileUpdateView primaryView, AnalyticsTracker analyticsTracker, ProfileUpdateCheckScheduler updateCheckScheduler, Config config) {
        // Takes the post-logout operation from Config and also passes Config itself. The tracker
        // comes after the post-logout operation, not in its parameter position.
        return new ForcedProfileUpdatePresenter(eventBus, profileLoadView, profileManager, router, interceptor, primaryView, updateCheckScheduler, config.getPostLogoutOperation(), analyticsTracker, config);
    }

    public ForcedInterestsPresenter provideForcedInterestsPresenter(InterestsManager interestsManager, InterestsService interestsService, EventBus eventBus) {
        // Built straight from the three parameters, with nothing read from Config.
        return new ForcedInterestsPresenter(interestsManager, interestsService, eventBus);
    }
}
