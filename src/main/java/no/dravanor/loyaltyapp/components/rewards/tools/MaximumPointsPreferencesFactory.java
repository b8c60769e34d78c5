/*
 * Dagger factory for MaximumPointsPreferences: get creates the object with the context from the
 * provider, then runs the members injector on it before returning. Every call returns a new
 * instance, and all of them read and write the same named preferences file, so they share the
 * stored flag.
 */
package no.dravanor.loyaltyapp.components.rewards.tools;

import android.content.Context;

public final class MaximumPointsPreferencesFactory implements dagger.internal.Factory<MaximumPointsPreferences> {
    private final dagger.MembersInjector<MaximumPointsPreferences> membersInjector;

    private final javax.inject.Provider<Context> contextProvider;

    public MaximumPointsPreferencesFactory(dagger.MembersInjector<MaximumPointsPreferences> membersInjector, javax.inject.Provider<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    public static dagger.internal.Factory<MaximumPointsPreferences> create(dagger.MembersInjector<MaximumPointsPreferences> membersInjector, javax.inject.Provider<Context> contextProvider) {
        return new MaximumPointsPreferencesFactory(membersInjector, contextProvider);
    }

    @Override
    public MaximumPointsPreferences get() {
        MaximumPointsPreferences maximumPointsPreferences = new MaximumPointsPreferences(contextProvider.get());
        dagger.internal.MembersInjectors.injectMembers(membersInjector, maximumPointsPreferences);
        return maximumPointsPreferences;
    }
}
