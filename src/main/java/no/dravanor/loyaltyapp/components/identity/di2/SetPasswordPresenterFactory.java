/*
 * Builds a SetPasswordPresenter through ActivityModule2.provideSetPasswordPresenter, feeding it a
 * SetPasswordInteractor, an EventBus and a Config. The interactor arrives through a provider of
 * the type SetPasswordControllerFactory implements. Every get() here first obtains an interactor
 * and only then the bus and the config.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.login.setpassword.SetPasswordInteractor;
import no.dravanor.loyaltyapp.components.identity.login.setpassword.SetPasswordPresenter;
import org.greenrobot.eventbus.EventBus;

public final class SetPasswordPresenterFactory implements Factory<SetPasswordPresenter> {
    private final ActivityModule2 module;
    private final Provider<SetPasswordInteractor> setPasswordInteractorProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Config> configProvider;

    /**
     * No provider is called during construction; the interactor and its own dependencies are
     * requested only when get() runs.
     */
    public SetPasswordPresenterFactory(ActivityModule2 module, Provider<SetPasswordInteractor> setPasswordInteractorProvider, Provider<EventBus> eventBusProvider, Provider<Config> configProvider) {
        this.module = module;
        this.setPasswordInteractorProvider = setPasswordInteractorProvider;
        this.eventBusProvider = eventBusProvider;
        this.configProvider = configProvider;
    }

    public static Factory<SetPasswordPresenter> create(ActivityModule2 module, Provider<SetPasswordInteractor> setPasswordInteractorProvider, Provider<EventBus> eventBusProvider, Provider<Config> configProvider) {
        return new SetPasswordPresenterFactory(module, setPasswordInteractorProvider, eventBusProvider, configProvider);
    }

    @Override
    public SetPasswordPresenter get() {
        SetPasswordPresenter presenter = module.provideSetPasswordPresenter(setPasswordInteractorProvider.get(), eventBusProvider.get(), configProvider.get());
        // A null presenter from the module raises NullPointerException with this message instead
        // of being returned.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
