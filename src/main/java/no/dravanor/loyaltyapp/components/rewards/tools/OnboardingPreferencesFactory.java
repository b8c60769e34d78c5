/*
 * Dagger factory for OnboardingPreferences. get builds the object from the provided context and
 * then applies the members injector, so injection always sees a fully constructed instance. Each
 * call returns a new object, but all of them use the same named preferences file and therefore see
 * the same onboarding flag.
 */
package no.dravanor.loyaltyapp.components.rewards.tools;

import android.content.Context;

public final class OnboardingPreferencesFactory implements dagger.internal.Factory<OnboardingPreferences> {
    private final dagger.MembersInjector<OnboardingPreferences> membersInjector;

    private final javax.inject.Provider<Context> contextProvider;

    public OnboardingPreferencesFactory(dagger.MembersInjector<OnboardingPreferences> membersInjector, javax.inject.Provider<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    public static dagger.internal.Factory<OnboardingPreferences> create(dagger.MembersInjector<OnboardingPreferences> membersInjector, javax.inject.Provider<Context> contextProvider) {
        return new OnboardingPreferencesFactory(membersInjector, contextProvider);
    }

    @Override
    public OnboardingPreferences get() {
        OnboardingPreferences onboardingPreferences = new OnboardingPreferences(contextProvider.get());
        dagger.internal.MembersInjectors.injectMembers(membersInjector, onboardingPreferences);
        return onboardingPreferences;
    }
}
