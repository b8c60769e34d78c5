/*
 * Dagger factory for LevelPreferences. get constructs a new instance from the provided context,
 * then hands it to the members injector so injectable fields and methods are filled after
 * construction; the order matters because injection needs the finished object. Each call yields a
 * fresh instance.
 */
package no.dravanor.loyaltyapp.components.rewards.tools;

import android.content.Context;

public final class LevelPreferencesFactory implements dagger.internal.Factory<LevelPreferences> {
    private final dagger.MembersInjector<LevelPreferences> membersInjector;

    private final javax.inject.Provider<Context> contextProvider;

    public LevelPreferencesFactory(dagger.MembersInjector<LevelPreferences> membersInjector, javax.inject.Provider<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    public static dagger.internal.Factory<LevelPreferences> create(dagger.MembersInjector<LevelPreferences> membersInjector, javax.inject.Provider<Context> contextProvider) {
        return new LevelPreferencesFactory(membersInjector, contextProvider);
    }

    @Override
    public LevelPreferences get() {
        LevelPreferences levelPreferences = new LevelPreferences(contextProvider.get());
        dagger.internal.MembersInjectors.injectMembers(membersInjector, levelPreferences);
        return levelPreferences;
    }
}
