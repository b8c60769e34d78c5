/*
 * Dagger members injector that fills ConsentDialogFragment.presenter from a Provider each time
 * injectMembers runs, so each injected fragment gets whatever instance the provider yields. create
 * is a static factory for the same object. Injecting into a null reference throws
 * NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.consents.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsentDialogFragment_MembersInjector implements MembersInjector<ConsentDialogFragment> {
    private final Provider<ConsentPresenter> presenterProvider;

    public ConsentDialogFragment_MembersInjector(Provider<ConsentPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ConsentDialogFragment> create(Provider<ConsentPresenter> presenterProvider) {
        return new ConsentDialogFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ConsentDialogFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }
}
