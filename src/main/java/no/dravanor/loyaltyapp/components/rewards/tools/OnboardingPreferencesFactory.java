package no.dravanor.loyaltyapp.components.rewards.tools;

import android.content.Context;

public final class OnboardingPreferencesFactory implements g.b.b<OnboardingPreferences> {
    private final g.a<OnboardingPreferences> membersInjector;

    private final i.a.a<Context> contextProvider;

    public OnboardingPreferencesFactory(g.a<OnboardingPreferences> membersInjector, i.a.a<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    public static g.b.b<OnboardingPreferences> create(g.a<OnboardingPreferences> membersInjector, i.a.a<Context> contextProvider) {
        return new OnboardingPreferencesFactory(membersInjector, contextProvider);
    }

    @Override
    public OnboardingPreferences get() {
        OnboardingPreferences onboardingPreferences = new OnboardingPreferences(contextProvider.get());
        g.b.c_2.a(membersInjector, onboardingPreferences);
        return onboardingPreferences;
    }
}
