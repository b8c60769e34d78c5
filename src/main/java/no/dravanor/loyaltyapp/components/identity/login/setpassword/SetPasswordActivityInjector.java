/*
 * Dagger members injector that sets SetPasswordActivity's launcherNavigator from the supplied
 * provider. create() is a static factory equal to the constructor. A null activity fails with a
 * NullPointerException before the provider is asked.
 */
package no.dravanor.loyaltyapp.components.identity.login.setpassword;

import dagger.MembersInjector;

import java.util.Objects;

import no.dravanor.loyaltyapp.components.identity.CompletionListener;

public final class SetPasswordActivityInjector implements MembersInjector<SetPasswordActivity> {
    private final javax.inject.Provider<CompletionListener> provider;

    public SetPasswordActivityInjector(javax.inject.Provider<CompletionListener> provider) {
        this.provider = provider;
    }

    public static MembersInjector<SetPasswordActivity> create(javax.inject.Provider<CompletionListener> provider) {
        return new SetPasswordActivityInjector(provider);
    }

    @Override
    public void injectMembers(SetPasswordActivity setPasswordActivity) {
        Objects.requireNonNull(setPasswordActivity, "Cannot inject members into a null reference");
        setPasswordActivity.launcherNavigator = provider.get();
    }
}
