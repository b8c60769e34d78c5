/*
 * Builds the presenters for the consents flow from dependencies supplied by the factories. Each
 * method constructs a new object on every call, so no instance is shared through this module.
 * newConsentsPresenter and newConsentsController forward their arguments to the presenter
 * constructors, while newConsentsStore creates its own EmailValidator and returns it inside a
 * ConsentPresenterImpl.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import app.analytics.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.identity.ConsentsRecheckConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;
import no.dravanor.loyaltyapp.components.identity.validation.EmailValidator;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsCheckStatusPersistence;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsPresenter;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsPresenter2;
import no.dravanor.loyaltyapp.components.identity.consents.dialog.ConsentPresenter;
import no.dravanor.loyaltyapp.components.identity.consents.dialog.ConsentPresenterImpl;
import no.dravanor.loyaltyapp.components.identity.errors.AuthInterceptor2;
import no.dravanor.loyaltyapp.components.identity.fields.ProfileFormLoader;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileTask;
import no.dravanor.loyaltyapp.components.identity.profile.update.PersonalDetailsView;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoadView;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileUpdateView;
import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;
import org.greenrobot.eventbus.EventBus;

public class ConsentsModule {
    public ConsentsPresenter newConsentsPresenter(EventBus eventBus, ProfileLoadView profileView, IdentityManager identityPersistence, Delegate authenticator, PersonalDetailsView profileStore, ConsentsCheckStatusPersistence consentsStore, AnalyticsTracker session, ConsentsRecheckConfig consentsRecheckConfig) {
        // The IdentityManager argument fills two of the ConsentsPresenter constructor's
        // parameters, so both positions receive the same instance.
        return new ConsentsPresenter(eventBus, profileView, identityPersistence, authenticator, profileStore, consentsStore, session, identityPersistence, consentsRecheckConfig);
    }

    public ConsentsPresenter2 newConsentsController(AnalyticsTracker session, ProfileLoadView profileView, EventBus eventBus, ProfileTask profileStore, IdentityManager identityPersistence, ProfileFormLoader consentsStore, PersonalDetailsView profileTerms, AuthInterceptor2 tokenStore) {
        // Arguments pass through in the order received; ConsentsControllerFactory resolves its
        // providers in that same order.
        return new ConsentsPresenter2(session, profileView, eventBus, profileStore, identityPersistence, consentsStore, profileTerms, tokenStore);
    }

    public ConsentPresenter newConsentsStore(CountryRepository countryProvider, ProfileUpdateView formValidator, IdentityManager identityPersistence) {
        // A new EmailValidator is built here on each call instead of coming from a provider, and
        // callers see the result only through the ConsentPresenter interface.
        return new ConsentPresenterImpl(new EmailValidator(), formValidator, identityPersistence);
    }
}
