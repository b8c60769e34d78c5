/*
 * Supplies a SetPasswordInteractor built by ActivityModule2.provideSetPasswordInteractor from an
 * IdentityService, an EventBus and a LoginFlow. Its result type is the input
 * SetPasswordPresenterFactory takes from its first provider.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.login.setpassword.SetPasswordInteractor;
import org.greenrobot.eventbus.EventBus;

public final class SetPasswordControllerFactory implements Factory<SetPasswordInteractor> {
    private final ActivityModule2 module;
    private final Provider<IdentityService> identityServiceProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<LoginFlow> loginFlowProvider;

    /**
     * Unlike the IdentityModule3 factories, it holds an ActivityModule2, so it can only be created
     * where such a module instance is at hand. No provider is called here.
     */
    public SetPasswordControllerFactory(ActivityModule2 module, Provider<IdentityService> identityServiceProvider, Provider<EventBus> eventBusProvider, Provider<LoginFlow> loginFlowProvider) {
        this.module = module;
        this.identityServiceProvider = identityServiceProvider;
        this.eventBusProvider = eventBusProvider;
        this.loginFlowProvider = loginFlowProvider;
    }

    public static Factory<SetPasswordInteractor> create(ActivityModule2 module, Provider<IdentityService> identityServiceProvider, Provider<EventBus> eventBusProvider, Provider<LoginFlow> loginFlowProvider) {
        return new SetPasswordControllerFactory(module, identityServiceProvider, eventBusProvider, loginFlowProvider);
    }

    @Override
    public SetPasswordInteractor get() {
        // Fetches the service, the bus and the login flow in that order, calls the module once,
        // and the next line turns a null result into a NullPointerException.
        SetPasswordInteractor interactor = module.provideSetPasswordInteractor(identityServiceProvider.get(), eventBusProvider.get(), loginFlowProvider.get());
        Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
        return interactor;
    }
}
