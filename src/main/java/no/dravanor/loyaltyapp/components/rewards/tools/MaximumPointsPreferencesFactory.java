package no.dravanor.loyaltyapp.components.rewards.tools;

import android.content.Context;

public final class MaximumPointsPreferencesFactory implements g.b.b<MaximumPointsPreferences> {
    private final g.a<MaximumPointsPreferences> membersInjector;

    private final i.a.a<Context> contextProvider;

    public MaximumPointsPreferencesFactory(g.a<MaximumPointsPreferences> membersInjector, i.a.a<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    public static g.b.b<MaximumPointsPreferences> create(g.a<MaximumPointsPreferences> membersInjector, i.a.a<Context> contextProvider) {
        return new MaximumPointsPreferencesFactory(membersInjector, contextProvider);
    }

    @Override
    public MaximumPointsPreferences get() {
        MaximumPointsPreferences maximumPointsPreferences = new MaximumPointsPreferences(contextProvider.get());
        g.b.c_2.a(membersInjector, maximumPointsPreferences);
        return maximumPointsPreferences;
    }
}
